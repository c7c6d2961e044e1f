// Stand-in for the shape library's styleable attribute arrays, taken from this app's R.styleable.
package res;

import com.ellabex.singaporemrt.R;

public final class AppShapeAttrs {
  private AppShapeAttrs() {
  }

  /** cornerFamily, its four corners, cornerSize, its four corners: indices 0 to 9. */
  public static final int[] SHAPE_APPEARANCE = R.styleable.ShapeAppearance;

  /** shapeAppearance at 0, shapeAppearanceOverlay at 1. */
  public static final int[] SHAPE_APPEARANCE_OVERLAY = R.styleable.ShapeAppearanceOverlay;
}
