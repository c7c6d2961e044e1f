/*
 * Builds an Android Path for a ShapeAppearanceModel inside given bounds, walking the corners
 * clockwise: top-right is index 0, then bottom-right, bottom-left and top-left. Each corner
 * treatment draws into its own ShapePath in local coordinates. A matrix per corner moves that path
 * onto its bounds corner and rotates it, and a matrix per edge starts the straight edge where that
 * corner ends. calculatePath first computes every corner path and transform, then appends corner
 * and edge pairs in order, optionally snapshotting shadow operations into the drawable behind the
 * callback. The scratch arrays, paths and matrices are instance fields reused on every call, so
 * calls on one provider must not overlap.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

import corner.CornerTreatment;
import shadow.ShadowCallback;

public final class ShapeAppearancePathProvider {
  public final ShapePath[] cornerPaths = new ShapePath[4];
  public final Matrix[] cornerTransforms = new Matrix[4];
  public final Matrix[] edgeTransforms = new Matrix[4];
  public final PointF pointF = new PointF();
  public final Path edgePath = new Path();
  public final Path boundsPath = new Path();
  public final ShapePath shapePath = new ShapePath();
  public final float[] scratch = new float[2];
  public final float[] scratch2 = new float[2];
  public final Path cornerPath = new Path();
  public final Path roundRectPath = new Path();
  /**
   * Set to true in the constructor and never changed, so every edge goes through the
   * corner-intersection check.
   */
  public final boolean forceShadowEnabled;

  public ShapeAppearancePathProvider() {
    forceShadowEnabled = true;
    for (int i = 0; i < 4; ++i) {
      cornerPaths[i] = new ShapePath();
      cornerTransforms[i] = new Matrix();
      edgeTransforms[i] = new Matrix();
    }
  }

  public final void calculatePath(
      ShapeAppearanceModel appearance,
      float interpolation,
      RectF bounds,
      ShadowCallback shadowCallback,
      Path path) {
    path.rewind();

    // The edgePath field under another name; it collects edges that overlap a corner, and these
    // are unioned into the result at the end.
    final Path boundsClipPath = edgePath;
    boundsClipPath.rewind();

    final Path boundsPath = this.boundsPath;
    boundsPath.rewind();
    boundsPath.addRect(bounds, Path.Direction.CW);

    // All four corners must be ready before any edge is appended, because edge i reads corner
    // i+1's start point and edge 3 wraps round to corner 0.
    for (int index = 0; index < 4; ++index) {
      setCornerPathAndTransform(appearance, interpolation, bounds, index);
    }

    for (int index = 0; index < 4; ++index) {
      appendCornerPath(path, index, shadowCallback);
      appendEdgePath(path, index, shadowCallback, bounds, boundsClipPath, boundsPath);
    }

    // Closing joins the top edge's end back to corner 0's start; an empty clip path means no edge
    // took the intersection branch.
    path.close();
    boundsClipPath.close();
    if (!boundsClipPath.isEmpty()) {
      path.op(boundsClipPath, Path.Op.UNION);
    }
  }

  private void setCornerPathAndTransform(
      ShapeAppearanceModel appearance, float interpolation, RectF bounds, int index) {
    final CornerSize cornerSize = getCornerSizeForIndex(index, appearance);
    final CornerTreatment corner = getCornerTreatmentForIndex(index, appearance);

    final ShapePath cornerPath = cornerPaths[index];
    corner.getCornerPath(interpolation, cornerSize.getCornerSize(bounds), cornerPath);

    // Turns the local x-axis along the edge leaving this corner: 90 for index 0 (down the right
    // side), 180 for 1 (leftward along the bottom), 270 for 2 (up the left side), 0 for 3
    // (rightward along the top).
    final float edgeAngle = (index + 1) % 4 * 90;
    final Matrix transform = cornerTransforms[index];
    transform.reset();
    getCoordinatesOfCorner(index, bounds, pointF);
    // setTranslate then preRotate rotates a local point first and translates it second, so the
    // local origin lands on the bounds corner.
    transform.setTranslate(pointF.x, pointF.y);
    transform.preRotate(edgeAngle);

    // The corner's end point in view coordinates becomes the origin of the following edge, which
    // uses the same rotation.
    scratch[0] = cornerPaths[index].endX;
    scratch[1] = cornerPaths[index].endY;
    transform.mapPoints(scratch);

    final Matrix edgeTransform = edgeTransforms[index];
    edgeTransform.reset();
    edgeTransform.setTranslate(scratch[0], scratch[1]);
    edgeTransform.preRotate(edgeAngle);
  }

  private void appendCornerPath(Path path, int index, ShadowCallback shadowCallback) {
    scratch[0] = cornerPaths[index].startX;
    scratch[1] = cornerPaths[index].startY;
    cornerTransforms[index].mapPoints(scratch);
    // Corner 0 opens the contour, and each later corner draws a line from the previous edge's end
    // to its own start.
    if (index == 0) {
      path.moveTo(scratch[0], scratch[1]);
    } else {
      path.lineTo(scratch[0], scratch[1]);
    }

    cornerPaths[index].applyToPath(cornerTransforms[index], path);

    // A non-null callback's shapeState must be a MaterialShapeDrawable or the cast throws. Corners
    // use flag and slot indexes 0 to 3, and the operation list and matrix are copied so the next
    // call's rebuild leaves the stored operation as it is.
    if (shadowCallback != null) {
      final ShapePath corner = cornerPaths[index];
      final MaterialShapeDrawable drawable = (MaterialShapeDrawable) shadowCallback.shapeState;
      drawable.incompatibleShadowOps.set(index, false);
      corner.addConnectingShadow(corner.endShadowAngle);
      drawable.cornerOperations[index] =
          new ShadowOperation(new ArrayList<>(corner.operations), new Matrix(cornerTransforms[index]));
    }
  }

  private void appendEdgePath(
      Path path,
      int currentCornerIndex,
      ShadowCallback shadowCallback,
      RectF bounds,
      Path boundsClipPath,
      Path boundsPath) {
    final int nextCornerIndex = (currentCornerIndex + 1) % 4;

    scratch[0] = cornerPaths[currentCornerIndex].endX;
    scratch[1] = cornerPaths[currentCornerIndex].endY;
    cornerTransforms[currentCornerIndex].mapPoints(scratch);

    scratch2[0] = cornerPaths[nextCornerIndex].startX;
    scratch2[1] = cornerPaths[nextCornerIndex].startY;
    cornerTransforms[nextCornerIndex].mapPoints(scratch2);

    // The distance in view space from this corner's end to the next corner's start, less 0.001 and
    // clamped at 0: points 80 apart give 79.999, and touching or overlapping corners give 0.
    float edgeLength =
        (float) Math.hypot(scratch[0] - scratch2[0], scratch[1] - scratch2[1]) - 0.001f;
    edgeLength = Math.max(edgeLength, 0f);

    scratch[0] = cornerPaths[currentCornerIndex].endX;
    scratch[1] = cornerPaths[currentCornerIndex].endY;
    cornerTransforms[currentCornerIndex].mapPoints(scratch);
    if (currentCornerIndex == 1 || currentCornerIndex == 3) {
      Math.abs(bounds.centerX() - scratch[0]);
    } else {
      Math.abs(bounds.centerY() - scratch[1]);
    }

    // The edge is drawn along the local x-axis from the origin; edgeTransforms places and rotates
    // it.
    shapePath.setAngles(0, 270, 0);
    shapePath.lineTo(edgeLength, 0);

    appendEdgeWithShadowOperation(path, currentCornerIndex, shadowCallback, boundsClipPath, boundsPath, nextCornerIndex);
  }

  private void appendEdgeWithShadowOperation(
      Path path, int currentCornerIndex, ShadowCallback shadowCallback, Path boundsClipPath, Path boundsPath, int nextCornerIndex) {
    cornerPath.reset();
    shapePath.applyToPath(edgeTransforms[currentCornerIndex], cornerPath);
    
    // An edge that overlaps the corner at either end is drawn into boundsClipPath as its own
    // contour, starting with a moveTo; otherwise it continues the main path.
    if (forceShadowEnabled &&
        (useCornerAndEdgeIntersection(cornerPath, currentCornerIndex) ||
         useCornerAndEdgeIntersection(cornerPath, nextCornerIndex))) {

      cornerPath.op(cornerPath, boundsPath, Path.Op.DIFFERENCE);

      scratch[0] = shapePath.startX;
      scratch[1] = shapePath.startY;
      edgeTransforms[currentCornerIndex].mapPoints(scratch);

      boundsClipPath.moveTo(scratch[0], scratch[1]);
      shapePath.applyToPath(edgeTransforms[currentCornerIndex], boundsClipPath);
    } else {
      shapePath.applyToPath(edgeTransforms[currentCornerIndex], path);
    }

    if (shadowCallback != null) {
      final MaterialShapeDrawable drawable = (MaterialShapeDrawable) shadowCallback.shapeState;
      // Edge flags sit at index + 4, after the four corner flags, and edge operations are
      // snapshotted like corner ones.
      drawable.incompatibleShadowOps.set(currentCornerIndex + 4, false);
      shapePath.addConnectingShadow(shapePath.endShadowAngle);
      drawable.edgeOperations[currentCornerIndex] =
          new ShadowOperation(new ArrayList<>(shapePath.operations), new Matrix(edgeTransforms[currentCornerIndex]));
    }
  }

  /**
   * Places the corner at edgeIndex in view coordinates in roundRectPath, then replaces the passed
   * path in place with its intersection with that corner.
   */
  public final boolean useCornerAndEdgeIntersection(
      Path boundsPath, int edgeIndex) {
    final Path edgeBoundsPath = roundRectPath;
    edgeBoundsPath.reset();

    cornerPaths[edgeIndex].applyToPath(cornerTransforms[edgeIndex], edgeBoundsPath);

    final RectF edgeBounds = new RectF();
    boundsPath.computeBounds(edgeBounds, true);
    edgeBoundsPath.computeBounds(edgeBounds, true);

    boundsPath.op(edgeBoundsPath, Path.Op.INTERSECT);
    boundsPath.computeBounds(edgeBounds, true);

    // The result is true exactly when the intersection's bounding box has positive width and
    // height.
    return !edgeBounds.isEmpty() || (edgeBounds.width() > 1 && edgeBounds.height() > 1);
  }

  /**
   * Uses the same indexing as getCoordinatesOfCorner; any index outside 1 to 3 maps to top-right.
   */
  private CornerSize getCornerSizeForIndex(int index, ShapeAppearanceModel shapeAppearance) {
    switch (index) {
      case 1:
        return shapeAppearance.bottomRightCornerSize;
      case 2:
        return shapeAppearance.bottomLeftCornerSize;
      case 3:
        return shapeAppearance.topLeftCornerSize;
      case 0:
      default:
        return shapeAppearance.topRightCornerSize;
    }
  }

  private CornerTreatment getCornerTreatmentForIndex(int index, ShapeAppearanceModel shapeAppearance) {
    switch (index) {
      case 1:
        return shapeAppearance.bottomRightCorner;
      case 2:
        return shapeAppearance.bottomLeftCorner;
      case 3:
        return shapeAppearance.topLeftCorner;
      case 0:
      default:
        return shapeAppearance.topRightCorner;
    }
  }

  private PointF getCoordinatesOfCorner(int index, RectF bounds, PointF out) {
    switch (index) {
      case 1:
        out.set(bounds.right, bounds.bottom);
        break;
      case 2:
        out.set(bounds.left, bounds.bottom);
        break;
      case 3:
        out.set(bounds.left, bounds.top);
        break;
      case 0:
      default:
        out.set(bounds.right, bounds.top);
        break;
    }
    return out;
  }
}
