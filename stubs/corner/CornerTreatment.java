// Stand-in for the shape library's corner treatment base: draws one corner into a ShapePath.
package corner;

import app.shape.ShapePath;

public abstract class CornerTreatment {
  /** Draws the corner of the given size, scaled by interpolation, in the corner's local frame. */
  public abstract void getCornerPath(float interpolation, float size, ShapePath shapePath);
}
