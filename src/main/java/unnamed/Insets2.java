/*
 * Fixed insets with a set left and top and zero right and bottom, whatever scope or layout
 * direction is passed in. Equality and the hash use only left and top, since right and bottom are
 * always 0.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class Insets2 implements DecayAnimation {

  public final int left;
  public final int top;

  @Override
  public int getLeft(@NonNull MeasureScope2 scope,
      @NonNull LayoutDirectionMode layoutDirection) {
    return this.left;
  }

  @Override
  public int getTop(@NonNull MeasureScope2 scope) {
    return this.top;
  }

  @Override
  public int getRight(@NonNull MeasureScope2 scope,
      @NonNull LayoutDirectionMode layoutDirection) {
    return 0;
  }

  @Override
  public int getBottom(@NonNull MeasureScope2 scope) {
    return 0;
  }

  public Insets2(int left, int top) {
    this.left = left;
    this.top = top;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else {
      if (other instanceof Insets2) {
        Insets2 insets = (Insets2) other;
        if (this.left == insets.left && this.top == insets.top) {
          return true;
        }
      }

      return false;
    }
  }

  @NonNull
  @Override
  public String toString() {
    return "Insets(left=" + this.left + ", top=" + this.top + ", right=" + 0 + ", bottom="
        + 0 + ')';
  }

  @Override
  public int hashCode() {
    // Hash follows the usual 31-multiplier pattern over all four sides: left 1 and top 2 give
    // ((1*31+2)*31)*31 = 31713.
    int result = this.left;
    result = result * 31 + this.top;
    result = result * 31 + 0;
    return result * 31 + 0;
  }
}
