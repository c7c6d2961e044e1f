/*
 * Describes a rectangle's outline as one treatment and one size for each corner, plus one
 * treatment for each edge, all held in final fields. A model comes from the default constructor,
 * from a ShapeAppearanceBuilder, or from theme attributes. createFromAttributes resolves two style
 * resource IDs, and createBuilder then reads corner families and sizes from them. Each per-corner
 * attribute falls back to a shared value and then to the caller's default. isRoundRect tests for a
 * uniform rounded rectangle, and withCornerSize derives a copy with one absolute size on all four
 * corners.
 */
package app.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import corner.CornerTreatment;
import res.AppShapeAttrs;
import util.MaterialShapeUtils;

public final class ShapeAppearanceModel {

  public final CornerTreatment topLeftCorner;

  public final CornerTreatment topRightCorner;

  public final CornerTreatment bottomRightCorner;

  public final CornerTreatment bottomLeftCorner;

  public final CornerSize topLeftCornerSize;

  public final CornerSize topRightCornerSize;

  public final CornerSize bottomRightCornerSize;

  public final CornerSize bottomLeftCornerSize;

  public final EdgeTreatment topEdge;

  public final EdgeTreatment rightEdge;

  public final EdgeTreatment bottomEdge;

  public final EdgeTreatment leftEdge;

  /**
   * Every corner gets a RoundedCornerTreatment with an AbsoluteCornerSize of 0, and every edge
   * gets a plain EdgeTreatment.
   */
  public ShapeAppearanceModel() {
    topLeftCorner = new RoundedCornerTreatment();
    topRightCorner = new RoundedCornerTreatment();
    bottomRightCorner = new RoundedCornerTreatment();
    bottomLeftCorner = new RoundedCornerTreatment();
    topLeftCornerSize = new AbsoluteCornerSize(0);
    topRightCornerSize = new AbsoluteCornerSize(0);
    bottomRightCornerSize = new AbsoluteCornerSize(0);
    bottomLeftCornerSize = new AbsoluteCornerSize(0);
    topEdge = new EdgeTreatment();
    rightEdge = new EdgeTreatment();
    bottomEdge = new EdgeTreatment();
    leftEdge = new EdgeTreatment();
  }

  /**
   * Copies the builder's references as they are, with no null check, so the builder must have all
   * twelve set; later reassignments on the builder do not reach this model.
   */
  public ShapeAppearanceModel(ShapeAppearanceBuilder builder) {
    topLeftCorner = builder.topLeftCorner;
    topRightCorner = builder.topRightCorner;
    bottomRightCorner = builder.bottomRightCorner;
    bottomLeftCorner = builder.bottomLeftCorner;
    topLeftCornerSize = builder.topLeftCornerSize;
    topRightCornerSize = builder.topRightCornerSize;
    bottomRightCornerSize = builder.bottomRightCornerSize;
    bottomLeftCornerSize = builder.bottomLeftCornerSize;
    topEdge = builder.topEdge;
    rightEdge = builder.rightEdge;
    bottomEdge = builder.bottomEdge;
    leftEdge = builder.leftEdge;
  }

  /**
   * Only the four corner treatments and sizes are set from the theme; the edge fields stay as the
   * ShapeAppearanceBuilder constructor leaves them.
   */
  public static ShapeAppearanceBuilder createBuilder(
      Context context,
      int shapeAppearanceResId,
      int shapeAppearanceOverlayResId,
      AbsoluteCornerSize defaultCornerSize) {

    // The overlay theme wraps the base one, so an attribute defined in both is read from the
    // overlay; an overlay ID of 0 means the base style is used alone.
    Context wrappedContext = new ContextThemeWrapper(context, shapeAppearanceResId);
    if (shapeAppearanceOverlayResId != 0) {
      wrappedContext = new ContextThemeWrapper(wrappedContext, shapeAppearanceOverlayResId);
    }
    
    TypedArray a = wrappedContext.obtainStyledAttributes(AppShapeAttrs.SHAPE_APPEARANCE);
    try {
      // Index 0 is the shared corner family (default 0), and indexes 3, 4, 2 and 1 override it per
      // corner, so a style that sets only index 0 gives all four corners the same treatment.
      int cornerFamily = a.getInt(0, 0);
      int cornerFamilyTopLeft = a.getInt(3, cornerFamily);
      int cornerFamilyTopRight = a.getInt(4, cornerFamily);
      int cornerFamilyBottomRight = a.getInt(2, cornerFamily);
      int cornerFamilyBottomLeft = a.getInt(1, cornerFamily);

      // Sizes cascade the same way: index 5 falls back to defaultCornerSize, and indexes 8, 9, 7
      // and 6 fall back to index 5's result. With index 5 at 8dp and only index 8 at 50%, one
      // corner is relative and the other three are 8dp in pixels.
      CornerSize cornerSize = getCornerSize(a, 5, defaultCornerSize);
      CornerSize cornerSizeTopLeft = getCornerSize(a, 8, cornerSize);
      CornerSize cornerSizeTopRight = getCornerSize(a, 9, cornerSize);
      CornerSize cornerSizeBottomRight = getCornerSize(a, 7, cornerSize);
      CornerSize cornerSizeBottomLeft = getCornerSize(a, 6, cornerSize);

      ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder();
      builder.topLeftCorner = MaterialShapeUtils.getCornerTreatment(cornerFamilyTopLeft);
      ShapeAppearanceBuilder.validate(builder.topLeftCorner);
      builder.topLeftCornerSize = cornerSizeTopLeft;
      builder.topRightCorner = MaterialShapeUtils.getCornerTreatment(cornerFamilyTopRight);
      ShapeAppearanceBuilder.validate(builder.topRightCorner);
      builder.topRightCornerSize = cornerSizeTopRight;
      builder.bottomRightCorner = MaterialShapeUtils.getCornerTreatment(cornerFamilyBottomRight);
      ShapeAppearanceBuilder.validate(builder.bottomRightCorner);
      builder.bottomRightCornerSize = cornerSizeBottomRight;
      builder.bottomLeftCorner = MaterialShapeUtils.getCornerTreatment(cornerFamilyBottomLeft);
      ShapeAppearanceBuilder.validate(builder.bottomLeftCorner);
      builder.bottomLeftCornerSize = cornerSizeBottomLeft;
      return builder;
    } finally {
      // Recycling in finally releases the TypedArray even when a lookup or validate throws.
      a.recycle();
    }
  }

  /**
   * Both IDs read 0 when the attribute is absent; the corner size default is an absolute 0.
   */
  public static ShapeAppearanceBuilder createFromAttributes(
      Context context,
      AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {
    AbsoluteCornerSize defaultCornerSize = new AbsoluteCornerSize(0);
    TypedArray a = context.obtainStyledAttributes(attrs, AppShapeAttrs.SHAPE_APPEARANCE_OVERLAY, defStyleAttr, defStyleRes);
    int shapeAppearanceResId = a.getResourceId(0, 0);
    int shapeAppearanceOverlayResId = a.getResourceId(1, 0);
    // Recycled before createBuilder obtains its own array, since only the two IDs are needed from
    // this one.
    a.recycle();

    return createBuilder(context, shapeAppearanceResId, shapeAppearanceOverlayResId, defaultCornerSize);
  }

  /**
   * A missing attribute gives defaultValue, and so does any type other than dimension or fraction.
   * A dimension becomes whole pixels, so 8dp at density 2.0 gives 16, and a fraction with base 1
   * turns 50% into 0.5.
   */
  public static CornerSize getCornerSize(
      TypedArray a, int index, CornerSize defaultValue) {
    TypedValue value = a.peekValue(index);
    if (value == null) {
      return defaultValue;
    }
    if (value.type == TypedValue.TYPE_DIMENSION) {
      return new AbsoluteCornerSize(TypedValue.complexToDimensionPixelSize(value.data,
              a.getResources().getDisplayMetrics()));
    } else if (value.type == TypedValue.TYPE_FRACTION) {
      return new RelativeCornerSize(value.getFraction(1.0f, 1.0f));
    }

    return defaultValue;
  }

  /**
   * Edges must be exactly EdgeTreatment, so a subclass fails, while corners pass as
   * RoundedCornerTreatment or any subclass of it. Sizes are computed for these bounds and compared
   * with ==, so they must be identical floats.
   */
  public final boolean isRoundRect(final RectF bounds) {
    boolean edgeTreatmentsMatch =
        leftEdge.getClass().equals(EdgeTreatment.class)
            && rightEdge.getClass().equals(EdgeTreatment.class)
            && topEdge.getClass().equals(EdgeTreatment.class)
            && bottomEdge.getClass().equals(EdgeTreatment.class);

    float cornerRadius = topLeftCornerSize.getCornerSize(bounds);
    boolean cornerSizesMatch =
        (topRightCornerSize.getCornerSize(bounds) == cornerRadius)
            && (bottomLeftCornerSize.getCornerSize(bounds) == cornerRadius)
            && (bottomRightCornerSize.getCornerSize(bounds) == cornerRadius);

    boolean cornerTreatmentsMatch =
        (topRightCorner instanceof RoundedCornerTreatment)
            && (topLeftCorner instanceof RoundedCornerTreatment)
            && (bottomRightCorner instanceof RoundedCornerTreatment)
            && (bottomLeftCorner instanceof RoundedCornerTreatment);

    return edgeTreatmentsMatch && cornerSizesMatch && cornerTreatmentsMatch;
  }

  /**
   * Starts from a builder seeded with this model, replaces only the four sizes, and leaves this
   * model unchanged.
   */
  public final ShapeAppearanceModel withCornerSize(float cornerSize) {
    ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder(this);
    builder.topLeftCornerSize = new AbsoluteCornerSize(cornerSize);
    builder.topRightCornerSize = new AbsoluteCornerSize(cornerSize);
    builder.bottomRightCornerSize = new AbsoluteCornerSize(cornerSize);
    builder.bottomLeftCornerSize = new AbsoluteCornerSize(cornerSize);
    return new ShapeAppearanceModel(builder);
  }
}
