/*
 * Checks that the path provider turns a shape model into an outline that fills the given bounds. A
 * default model should give the plain rectangle, and a model with 10-unit corners should give the
 * rounded rectangle. When a shadow callback is passed, the drawable should receive a corner and an
 * edge operation for each side. Paths are compared by the area where they differ, not point by
 * point.
 */
package app.shape;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Path;
import android.graphics.RectF;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import shadow.ShadowCallback;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeAppearancePathProviderTest {
  /**
   * A 100 by 60 rectangle whose corner is at (10, 20), shared by every call in the test.
   */
  private final RectF bounds = new RectF(10, 20, 110, 80);
  private final ShapeAppearancePathProvider provider = new ShapeAppearancePathProvider();

  /**
   * XOR keeps only the area covered by exactly one of the two paths. Two equal outlines therefore
   * leave an empty path, whose bounds have zero width and height. Any difference, even the small
   * corner slivers of a rounded rectangle, gives bounds with an area above 0.01.
   */
  private boolean sameArea(Path a, Path b) {
    Path diff = new Path();
    diff.op(a, b, Path.Op.XOR);
    RectF r = new RectF();
    diff.computeBounds(r, true);
    return r.width() * r.height() < 0.01f;
  }

  @Test
  public void outlineFollowsCornersAndRecordsShadows() {
    Path path = new Path();
    provider.calculatePath(new ShapeAppearanceModel(), 1f, bounds, null, path);
    Path rect = new Path();
    rect.addRect(bounds, Path.Direction.CW);
    assertTrue(sameArea(path, rect));

    MaterialShapeDrawable drawable = new MaterialShapeDrawable();
    ShapeAppearanceModel rounded = new ShapeAppearanceModel().withCornerSize(10);
    // The same path object is passed again. The rounded-rectangle assertion can only hold if this
    // call replaces the earlier rectangle instead of adding to it.
    provider.calculatePath(rounded, 1f, bounds, new ShadowCallback(drawable), path);
    Path roundRect = new Path();
    roundRect.addRoundRect(bounds, 10, 10, Path.Direction.CW);
    assertTrue(sameArea(path, roundRect));
    assertFalse(sameArea(path, rect));
    assertTrue(drawable.incompatibleShadowOps.isEmpty());
    // Each of the four corner slots and four edge slots must be filled, not just the ones that
    // changed shape.
    for (int i = 0; i < 4; i++) {
      assertNotNull(drawable.cornerOperations[i]);
      assertNotNull(drawable.edgeOperations[i]);
    }
  }
}
