/*
 * Helpers over SparseArrayCompat that treat the DELETED object as a removed-slot marker: get
 * ignores marked slots, and compact shifts live entries left in place.
 */
package unnamed;

import androidx.collection.SparseArrayCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SparseArrayCompatKt {
  @NotNull
  private static final Object DELETED = new Object();

  public static final void compact(SparseArrayCompat compat) {
    compactArrays(compat);
  }

  public static final Object getDeleted() {
    return DELETED;
  }

  @Nullable
  public static final <E> E get(@NotNull SparseArrayCompat<E> array, int key) {
    // ArraySetEmptyArrays.binarySearch looks up key from X and s. A non-negative result indexes W,
    // and a DELETED value there counts as absent, so null is returned.
    int index = ArraySetEmptyArrays.binarySearch(array.X, key, array.s);
    if (index >= 0) {
      Object value = array.W[index];
      if (value != DELETED) {
        return (E) value;
      }
    }
    return null;
  }

  private static final <E> void compactArrays(SparseArrayCompat<E> array) {
    int length = array.X;
    int[] keys = array.s;
    Object[] values = array.W;
    int end = 0;
    // Values a, DELETED, c with X at 3 become a, c, null, and X becomes 2; each key moves with its
    // value, and vacated value slots are nulled.
    for (int i = 0; i < length; i++) {
      Object value = values[i];
      if (value != DELETED) {
        if (i != end) {
          keys[end] = keys[i];
          values[end] = value;
          values[i] = null;
        }
        end++;
      }
    }
    array.e = false;
    array.X = end;
  }
}
