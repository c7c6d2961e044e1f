/*
 * Checks how ShapeAppearanceModel is built from style attributes, with a base style and an overlay
 * style, and checks its isRoundRect rule. That rule holds only when all four corners are rounded
 * and resolve to the same size for the given bounds.
 */
package app.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.ellabex.singaporemrt.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShapeAppearanceModelTest {
  /**
   * The bounds are 100 by 60, so a RelativeCornerSize resolves against the shorter side of 60.
   */
  private final RectF bounds = new RectF(0, 0, 100, 60);

  @Test
  public void stylesGiveTreatmentsAndSizesWithOverlayWinning() {
    Context context = RuntimeEnvironment.getApplication();
    AttributeSet attrs = Robolectric.buildAttributeSet()
        .addAttribute(R.attr.shapeAppearance, "@style/ShapeTest")
        .addAttribute(R.attr.shapeAppearanceOverlay, "@style/ShapeTestOverlay")
        .build();
    ShapeAppearanceModel m =
        new ShapeAppearanceModel(ShapeAppearanceModel.createFromAttributes(context, attrs, 0, 0));
    // The mix of cut and rounded corners and of 30 and 4 pixel sizes shows that treatments and
    // sizes are set corner by corner from the two styles.
    assertTrue(m.topLeftCorner instanceof CutCornerTreatment);
    assertTrue(m.topRightCorner instanceof RoundedCornerTreatment);
    assertTrue(m.bottomRightCorner instanceof CutCornerTreatment);
    assertTrue(m.bottomLeftCorner instanceof CutCornerTreatment);
    assertEquals(30f, m.topLeftCornerSize.getCornerSize(bounds), 0f);
    assertEquals(4f, m.topRightCornerSize.getCornerSize(bounds), 0f);
    assertEquals(4f, m.bottomRightCornerSize.getCornerSize(bounds), 0f);
    assertEquals(4f, m.bottomLeftCornerSize.getCornerSize(bounds), 0f);

    ShapeAppearanceModel plain =
        new ShapeAppearanceModel(ShapeAppearanceModel.createFromAttributes(context, null, 0, 0));
    // With no attributes, every corner keeps its default, which counts as a round rect of size 0.
    assertTrue(plain.isRoundRect(bounds));
    assertEquals(0f, plain.bottomLeftCornerSize.getCornerSize(bounds), 0f);
  }

  @Test
  public void roundRectOnlyForFourEqualRoundedCorners() {
    ShapeAppearanceModel base = new ShapeAppearanceModel();
    // withCornerSize gives all four corners 10 pixels. The check on base below shows that base
    // keeps its 0 sizes.
    ShapeAppearanceModel sized = base.withCornerSize(10);
    assertTrue(sized.isRoundRect(bounds));
    assertEquals(10f, sized.bottomRightCornerSize.getCornerSize(bounds), 0f);
    assertEquals(0f, base.topLeftCornerSize.getCornerSize(bounds), 0f);

    ShapeAppearanceBuilder cut = new ShapeAppearanceBuilder(sized);
    // The sizes stay equal, but a single cut corner is enough to fail the rule.
    cut.bottomLeftCorner = new CutCornerTreatment();
    assertFalse(new ShapeAppearanceModel(cut).isRoundRect(bounds));
    ShapeAppearanceBuilder smaller = new ShapeAppearanceBuilder(sized);
    // 0.1 × min(100, 60) = 6, which differs from the other corners' 10, so the model is no longer
    // a round rect.
    smaller.topRightCornerSize = new RelativeCornerSize(0.1f);
    assertFalse(new ShapeAppearanceModel(smaller).isRoundRect(bounds));
  }
}
