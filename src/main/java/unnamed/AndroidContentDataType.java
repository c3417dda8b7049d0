/*
 * Value type with no fields: any two instances are equal, hashCode is always Integer.hashCode(1),
 * and toString returns one fixed string.
 */
package unnamed;

public final class AndroidContentDataType {
  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof AndroidContentDataType)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(1);
  }

  @Override
  public final String toString() {
    return "AndroidContentDataType(androidAutofillType=1)";
  }
}
