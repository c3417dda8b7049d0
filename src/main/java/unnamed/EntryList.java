/*
 * Holds an array of entries and a presentation time, and can be sent through a Parcel and compared
 * by value. appendEntries returns a new list rather than changing this one. equals and hashCode
 * depend on both the entry contents and the time.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

public final class EntryList implements Parcelable {
    public static final Parcelable.Creator<EntryList> CREATOR = new ParcelCreator(7);
    public final ListEntry[] entries;
    public final long presentationTimeUs;

    /**
     * Reads the count, then each entry, then the time, which is the exact order writeToParcel
     * writes them; changing one side without the other corrupts the data.
     */
    public EntryList(Parcel parcel) {
        ListEntry[] readEntries = new ListEntry[parcel.readInt()];
        this.entries = readEntries;
        for (int i = 0; i < readEntries.length; i++) {
            this.entries[i] = (ListEntry) parcel.readParcelable(ListEntry.class.getClassLoader());
        }
        this.presentationTimeUs = parcel.readLong();
    }

    /**
     * With no extras, this same instance is returned. Otherwise, for example, 2 existing and 3
     * extra entries give a 5-slot copy with the extras at indexes 2 to 4 and the same presentation
     * time.
     */
    public final EntryList appendEntries(ListEntry... extraEntries) {
        if (extraEntries.length == 0) {
            return this;
        }
        ListEntry[] entries = this.entries;
        Object[] combined = Arrays.copyOf(entries, entries.length + extraEntries.length);
        System.arraycopy(extraEntries, 0, combined, entries.length, extraEntries.length);
        return new EntryList(this.presentationTimeUs, (ListEntry[]) combined);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EntryList.class != obj.getClass()) {
            return false;
        }
        EntryList entryList = (EntryList) obj;
        return Arrays.equals(this.entries, entryList.entries) && this.presentationTimeUs == entryList.presentationTimeUs;
    }

    @Override
    public final int hashCode() {
        // Combines 31 times the array hash with the time hash, matching the fields that equals
        // compares.
        return ComposeRenderer.hashLong(this.presentationTimeUs) + (Arrays.hashCode(this.entries) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("entries=");
        sb.append(Arrays.toString(this.entries));
        long j = this.presentationTimeUs;
        // The default time set by the no-time constructors is left out of the text, so only an
        // explicitly given time is shown.
        sb.append(j == -9223372036854775807L ? "" : ", presentationTimeUs=" + j);
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        ListEntry[] entries = this.entries;
        parcel.writeInt(entries.length);
        for (ListEntry entry : entries) {
            parcel.writeParcelable(entry, 0);
        }
        parcel.writeLong(this.presentationTimeUs);
    }

    public EntryList(List<? extends ListEntry> list) {
        this((ListEntry[]) list.toArray(new ListEntry[0]));
    }

    public EntryList(ListEntry... entries) {
        this(-9223372036854775807L, entries);
    }

    public EntryList(long j, ListEntry... entries) {
        this.presentationTimeUs = j;
        this.entries = entries;
    }
}
