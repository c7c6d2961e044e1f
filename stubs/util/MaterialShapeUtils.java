// Stand-in for the shape library's utility that turns a style's corner family into a corner treatment.
package util;

import app.shape.CutCornerTreatment;
import app.shape.RoundedCornerTreatment;
import corner.CornerTreatment;

public final class MaterialShapeUtils {
  private MaterialShapeUtils() {
  }

  /** Family 0 is rounded, 1 is cut; any other family names no treatment and gives null. */
  public static CornerTreatment getCornerTreatment(int family) {
    switch (family) {
      case 0:
        return new RoundedCornerTreatment();
      case 1:
        return new CutCornerTreatment();
      default:
        return null;
    }
  }
}
