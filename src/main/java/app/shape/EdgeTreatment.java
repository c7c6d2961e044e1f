package app.shape;

/** The plain straight edge; ShapeAppearancePathProvider draws it as a line between two corners. */
public class EdgeTreatment {
}
