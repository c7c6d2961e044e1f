package app.shape;

import corner.CornerTreatment;

/** A straight cut from (0, size) to (size, 0) in the corner's local frame, size scaled by interpolation. */
public class CutCornerTreatment extends CornerTreatment {
  @Override
  public void getCornerPath(float interpolation, float size, ShapePath shapePath) {
    float cut = size * interpolation;
    shapePath.setAngles(cut, 180, 90);
    shapePath.lineTo(cut, 0);
  }
}
