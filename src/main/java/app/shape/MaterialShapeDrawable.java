package app.shape;

import java.util.BitSet;

/**
 * The shadow state a shape keeps: one operation per corner and per edge. A bit of
 * incompatibleShadowOps stays set until its operation is recorded (corners 0 to 3, edges 4 to 7).
 */
public final class MaterialShapeDrawable {
  public final BitSet incompatibleShadowOps = new BitSet(8);
  public final ShadowOperation[] cornerOperations = new ShadowOperation[4];
  public final ShadowOperation[] edgeOperations = new ShadowOperation[4];

  public MaterialShapeDrawable() {
    incompatibleShadowOps.set(0, 8);
  }
}
