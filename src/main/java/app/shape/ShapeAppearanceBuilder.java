package app.shape;

import corner.CornerTreatment;

/** The twelve mutable fields a ShapeAppearanceModel is built from. */
public final class ShapeAppearanceBuilder {
  public CornerTreatment topLeftCorner;
  public CornerTreatment topRightCorner;
  public CornerTreatment bottomRightCorner;
  public CornerTreatment bottomLeftCorner;
  public CornerSize topLeftCornerSize;
  public CornerSize topRightCornerSize;
  public CornerSize bottomRightCornerSize;
  public CornerSize bottomLeftCornerSize;
  public EdgeTreatment topEdge;
  public EdgeTreatment rightEdge;
  public EdgeTreatment bottomEdge;
  public EdgeTreatment leftEdge;

  /** Starts from the defaults of new ShapeAppearanceModel(). */
  public ShapeAppearanceBuilder() {
    this(new ShapeAppearanceModel());
  }

  public ShapeAppearanceBuilder(ShapeAppearanceModel other) {
    topLeftCorner = other.topLeftCorner;
    topRightCorner = other.topRightCorner;
    bottomRightCorner = other.bottomRightCorner;
    bottomLeftCorner = other.bottomLeftCorner;
    topLeftCornerSize = other.topLeftCornerSize;
    topRightCornerSize = other.topRightCornerSize;
    bottomRightCornerSize = other.bottomRightCornerSize;
    bottomLeftCornerSize = other.bottomLeftCornerSize;
    topEdge = other.topEdge;
    rightEdge = other.rightEdge;
    bottomEdge = other.bottomEdge;
    leftEdge = other.leftEdge;
  }

  /** A corner family that names no treatment leaves null, which no model may hold. */
  public static void validate(CornerTreatment treatment) {
    if (treatment == null) {
      throw new IllegalArgumentException("Unknown corner family");
    }
  }
}
