/*
 * A Parcelable state record written as a fixed sequence of ints, int arrays and a list. The write
 * order in writeToParcel defines the layout, and whatever CREATOR reads has to follow that same
 * order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableState implements Parcelable {
    public int firstValue;
    public int secondValue;

    public int firstIntCount;
    public int[] firstInts;
    public int secondIntCount;
    public int[] secondInts;

    public boolean flagOne;
    public boolean flagTwo;
    public boolean flagThree;

    public ArrayList items;

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(firstValue);
        parcel.writeInt(secondValue);

        parcel.writeInt(firstIntCount);
        // An array is written only when its count is positive, so a reader must take the count
        // first and skip the array when it is zero or less.
        if (firstIntCount > 0) parcel.writeIntArray(firstInts);

        parcel.writeInt(secondIntCount);
        if (secondIntCount > 0) parcel.writeIntArray(secondInts);

        // Booleans go out as ints, 1 for true and 0 for false.
        parcel.writeInt(flagOne ? 1 : 0);
        parcel.writeInt(flagTwo ? 1 : 0);
        parcel.writeInt(flagThree ? 1 : 0);

        parcel.writeList(items);

    }

    public static final Creator<ParcelableState> CREATOR = new CreatorFactory(9);
}
