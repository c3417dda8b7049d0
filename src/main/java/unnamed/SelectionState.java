/*
 * Parcelable holder for a selection config, enabled and visible flags, a mode, and selected and
 * excluded id arrays. writeToParcel wraps the fields in one object header and numbers them 1 to 6.
 * Flags and the mode are each written as a four-byte int, while each array is written in its own
 * nested header only when non-null, so a missing field 4 or 6 means that array was null. The
 * shared CREATOR reads them back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SelectionState extends ParcelableBase {
    public static final Parcelable.Creator<SelectionState> CREATOR = new ParcelableCreator(17);
    public final SelectionConfig config;
    public final boolean enabled;
    public final boolean visible;
    public final int[] selectedIds;
    public final int mode;
    public final int[] excludedIds;

    public SelectionState(SelectionConfig config, boolean enabled, boolean visible, int[] selectedIds, int mode, int[] excludedIds) {
        this.config = config;
        this.enabled = enabled;
        this.visible = visible;
        this.selectedIds = selectedIds;
        this.mode = mode;
        this.excludedIds = excludedIds;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The outer header must be closed last, after all six fields, so its recorded length
        // covers everything written between.
        int objectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, this.config, i);
        ParcelWriter.writeHeader(parcel, 2, 4);
        // Booleans go out as ints, 1 for true and 0 for false, under headers declaring four bytes.
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.visible ? 1 : 0);
        int[] selected = this.selectedIds;
        if (selected != null) {
            int objectHeader2 = ParcelWriter.beginObjectHeader(parcel, 4);
            parcel.writeIntArray(selected);
            ParcelWriter.finishObjectHeader(parcel, objectHeader2);
        }
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.mode);
        int[] excluded = this.excludedIds;
        if (excluded != null) {
            int objectHeader3 = ParcelWriter.beginObjectHeader(parcel, 6);
            parcel.writeIntArray(excluded);
            ParcelWriter.finishObjectHeader(parcel, objectHeader3);
        }
        ParcelWriter.finishObjectHeader(parcel, objectHeader);
    }
}
