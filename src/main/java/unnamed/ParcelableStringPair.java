/*
 * Holds a pair of strings, built either from two strings or from a Parcel, with StringPairBase
 * doing the work. CREATOR is the factory Android calls to rebuild it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStringPair extends StringPairBase {
    public static final Parcelable.Creator<ParcelableStringPair> CREATOR = new CreatorFactory(21);

    public ParcelableStringPair(Parcel parcel) {
        super(parcel);
    }

    public ParcelableStringPair(String first, String second) {
        super(first, second);
    }
}
