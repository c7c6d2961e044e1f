package app.shape;

import corner.CornerTreatment;

/**
 * A quarter circle of radius size * interpolation. In the corner's local frame the corner point is
 * the origin, the arc starts on the y axis and ends on the x axis.
 */
public class RoundedCornerTreatment extends CornerTreatment {
  @Override
  public void getCornerPath(float interpolation, float size, ShapePath shapePath) {
    float radius = size * interpolation;
    shapePath.setAngles(radius, 180, 90);
    shapePath.addArc(0, 0, 2 * radius, 2 * radius, 180, 90);
  }
}
