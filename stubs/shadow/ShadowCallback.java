// Stand-in for the shape library's shadow callback, which carries the drawable state that receives shadow operations.
package shadow;

public final class ShadowCallback {
  public final Object shapeState;

  public ShadowCallback(Object shapeState) {
    this.shapeState = shapeState;
  }
}
