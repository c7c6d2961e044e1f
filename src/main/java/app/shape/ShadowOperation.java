package app.shape;

import android.graphics.Matrix;

import java.util.List;

/** The shadow record of one corner or edge: its path operations and the transform that places them. */
public final class ShadowOperation {
  public final List<ShapePath.Operation> operations;
  public final Matrix matrix;

  public ShadowOperation(List<ShapePath.Operation> operations, Matrix matrix) {
    this.operations = operations;
    this.matrix = matrix;
  }
}
