/*
 * A value key made of an id, two Formats and two sizes, with equals and hashCode over all five.
 * The constructor requires at least one size to be 0, so (0, 5) passes and (3, 5) fails
 * checkArgument. A null or empty id goes to fail, and throw null ends that branch with an
 * exception even if fail returns. Null formats throw NullPointerException.
 */
package unnamed;

import android.text.TextUtils;

public final class TrackKey {
    public final String id;
    public final Format firstSpec;
    public final Format secondSpec;
    public final int sizeA;
    public final int sizeB;

    public TrackKey(String str, Format format, Format format2, int i, int i2) {
        Assertions.checkArgument(i == 0 || i2 == 0);
        if (TextUtils.isEmpty(str)) {
            Assertions2.fail();
            throw null;
        }
        this.id = str;
        format.getClass();
        this.firstSpec = format;
        format2.getClass();
        this.secondSpec = format2;
        this.sizeA = i;
        this.sizeB = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TrackKey.class != obj.getClass()) {
            return false;
        }
        TrackKey trackKey = (TrackKey) obj;
        return this.sizeA == trackKey.sizeA && this.sizeB == trackKey.sizeB && this.id.equals(trackKey.id) && this.firstSpec.equals(trackKey.firstSpec) && this.secondSpec.equals(trackKey.secondSpec);
    }

    @Override
    public final int hashCode() {
        return ((BundleFactory.hash((((this.sizeA + 527) * 31) + this.sizeB) * 31, 31, this.id) + this.firstSpec.hashCode()) * 31) + this.secondSpec.hashCode();
    }
}
