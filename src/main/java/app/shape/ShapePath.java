package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * One corner or edge, built in its own local frame as a list of operations that applyToPath
 * replays through a transform. Shadow angles give the outward direction in degrees (y down, so 270
 * is up); each line or arc first connects the shadow from the current angle to its own.
 */
public final class ShapePath {
  public float startX;
  public float startY;
  public float endX;
  public float endY;
  public float currentShadowAngle;
  public float endShadowAngle;
  public final List<Operation> operations = new ArrayList<>();

  /**
   * Starts a fresh path at (0, startY) whose shadow faces shadowStartAngle and hands over facing
   * shadowStartAngle + shadowSweepAngle. The provider's edges pass (0, 270, 0): the local origin,
   * facing up, no turn.
   */
  public void setAngles(float startY, float shadowStartAngle, float shadowSweepAngle) {
    startX = 0;
    this.startY = startY;
    endX = 0;
    endY = startY;
    currentShadowAngle = shadowStartAngle;
    endShadowAngle = (shadowStartAngle + shadowSweepAngle) % 360;
    operations.clear();
  }

  /** A straight line; going clockwise, its shadow faces 90 degrees left of its direction. */
  public void lineTo(float x, float y) {
    float direction = (float) Math.toDegrees(Math.atan2(y - endY, x - endX));
    addConnectingShadow((direction + 270) % 360);
    operations.add(new LineOperation(x, y));
    endX = x;
    endY = y;
  }

  /** An arc of the oval, with Path.arcTo's angles; its shadow turns with it. */
  public void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
    addConnectingShadow(startAngle);
    operations.add(new ArcOperation(new RectF(left, top, right, bottom), startAngle, sweepAngle));
    double end = Math.toRadians(startAngle + sweepAngle);
    endX = (float) ((left + right) / 2 + (right - left) / 2 * Math.cos(end));
    endY = (float) ((top + bottom) / 2 + (bottom - top) / 2 * Math.sin(end));
    currentShadowAngle = (startAngle + sweepAngle) % 360;
  }

  /** Turns the shadow at the current end point from its current angle to angle, the short way. */
  public void addConnectingShadow(float angle) {
    float sweep = ((angle - currentShadowAngle) % 360 + 540) % 360 - 180;
    if (sweep == 0) {
      return;
    }
    operations.add(new ShadowArcOperation(endX, endY, currentShadowAngle, sweep));
    currentShadowAngle = angle;
  }

  /** Appends the operations to path through transform; an empty path first moves to the start. */
  public void applyToPath(Matrix transform, Path path) {
    if (path.isEmpty()) {
      float[] start = {startX, startY};
      transform.mapPoints(start);
      path.moveTo(start[0], start[1]);
    }
    for (Operation operation : operations) {
      operation.applyToPath(transform, path);
    }
  }

  /** One step of a ShapePath, in local coordinates. */
  public abstract static class Operation {
    public abstract void applyToPath(Matrix transform, Path path);
  }

  public static final class LineOperation extends Operation {
    public final float x;
    public final float y;

    LineOperation(float x, float y) {
      this.x = x;
      this.y = y;
    }

    @Override
    public void applyToPath(Matrix transform, Path path) {
      float[] point = {x, y};
      transform.mapPoints(point);
      path.lineTo(point[0], point[1]);
    }
  }

  /** The transform may translate and rotate by quarter turns, as the provider's transforms do. */
  public static final class ArcOperation extends Operation {
    public final RectF oval;
    public final float startAngle;
    public final float sweepAngle;

    ArcOperation(RectF oval, float startAngle, float sweepAngle) {
      this.oval = oval;
      this.startAngle = startAngle;
      this.sweepAngle = sweepAngle;
    }

    @Override
    public void applyToPath(Matrix transform, Path path) {
      RectF mapped = new RectF();
      transform.mapRect(mapped, oval);
      float[] axis = {1, 0};
      transform.mapVectors(axis);
      float rotation = (float) Math.toDegrees(Math.atan2(axis[1], axis[0]));
      path.arcTo(mapped, startAngle + rotation, sweepAngle, false);
    }
  }

  /** A shadow that wraps around a point; it adds nothing to the outline. */
  public static final class ShadowArcOperation extends Operation {
    public final float x;
    public final float y;
    public final float startAngle;
    public final float sweepAngle;

    ShadowArcOperation(float x, float y, float startAngle, float sweepAngle) {
      this.x = x;
      this.y = y;
      this.startAngle = startAngle;
      this.sweepAngle = sweepAngle;
    }

    @Override
    public void applyToPath(Matrix transform, Path path) {
    }
  }
}
