/*
 * Stores int, float and string values, each tagged with an int key, in three pairs of parallel
 * arrays. Each type has its own count of used slots. Every put appends its key and value at that
 * count's index, so a repeated key is stored again rather than replaced. toString reports only the
 * counts.
 */
package unnamed;

import java.util.Arrays;

public final class TypedBundle {
    public String[] stringValues;
    public float[] floatValues;
    public int[] intValues;
    public int[] stringKeys;
    public int[] floatKeys;
    public int[] intKeys;
    public int stringCount;
    public int floatCount;
    public int intCount;

    public final void putFloat(int i, float f) {
        int i2 = this.floatCount;
        int[] iArr = this.floatKeys;
        // When the count reaches the key array's length, the key and value arrays both double, for
        // example from 8 slots to 16. This keeps the two arrays the same length, so the write
        // below has room.
        if (i2 >= iArr.length) {
            this.floatKeys = Arrays.copyOf(iArr, iArr.length * 2);
            float[] fArr = this.floatValues;
            this.floatValues = Arrays.copyOf(fArr, fArr.length * 2);
        }
        int[] iArr2 = this.floatKeys;
        int i3 = this.floatCount;
        iArr2[i3] = i;
        this.floatValues[i3] = f;
        // The count advances only after both slots are written, so it always marks the next free
        // index.
        this.floatCount = i3 + 1;
    }

    public final void putInt(int i, int i2) {
        int i3 = this.intCount;
        int[] iArr = this.intKeys;
        // Grows the int arrays in the same paired way as floats.
        if (i3 >= iArr.length) {
            this.intKeys = Arrays.copyOf(iArr, iArr.length * 2);
            int[] iArr2 = this.intValues;
            this.intValues = Arrays.copyOf(iArr2, iArr2.length * 2);
        }
        int[] iArr3 = this.intKeys;
        int i4 = this.intCount;
        iArr3[i4] = i;
        this.intValues[i4] = i2;
        this.intCount = i4 + 1;
    }

    public final void putString(int i, String str) {
        int i2 = this.stringCount;
        int[] iArr = this.stringKeys;
        // Grows the string arrays in the same paired way as floats.
        if (i2 >= iArr.length) {
            this.stringKeys = Arrays.copyOf(iArr, iArr.length * 2);
            String[] strArr = this.stringValues;
            this.stringValues = Arrays.copyOf(strArr, strArr.length * 2);
        }
        int[] iArr2 = this.stringKeys;
        int i3 = this.stringCount;
        iArr2[i3] = i;
        this.stringValues[i3] = str;
        this.stringCount = i3 + 1;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TypedBundle{mCountInt=");
        sb.append(this.intCount);
        sb.append(", mCountFloat=");
        sb.append(this.floatCount);
        sb.append(", mCountString=");
        // The boolean count is printed as a fixed 0, since the class has no boolean storage.
        return StringHelpers.appendAndBuild(this.stringCount, ", mCountBoolean=0}", sb);
    }
}
