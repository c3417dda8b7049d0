/*
 * Parcelable record of an event's time span, enabled flag, texts, extras and ID; writeToParcel
 * writes each field under a numbered header inside one object header, and CREATOR comes from
 * ParcelableCreator.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class EventRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EventRecord> CREATOR = new ParcelableCreator(13);
    public final long startTime;
    public final long endTime;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final String url;
    public final Bundle extras;
    public final String id;

    public EventRecord(long startTime, long endTime, boolean enabled, String title, String subtitle, String url, Bundle extras, String id) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.extras = extras;
        this.id = id;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value returned here must be passed to finishObjectHeader after the last field to
        // close the object.
        int header = ParcelWriter.beginObjectHeader(dest, 20293);
        // Fixed-size fields get an explicit header with their field number and byte size: 8 for
        // each long and 4 for the int-encoded flag.
        ParcelWriter.writeHeader(dest, 1, 8);
        dest.writeLong(this.startTime);
        ParcelWriter.writeHeader(dest, 2, 8);
        dest.writeLong(this.endTime);
        boolean enabled = this.enabled;
        ParcelWriter.writeHeader(dest, 3, 4);
        // The boolean is written as an int, 1 for true and 0 for false.
        dest.writeInt(enabled ? 1 : 0);
        // Strings and the Bundle go through helpers that write their own headers, under field
        // numbers 4 to 8.
        ParcelWriter.writeString(dest, 4, this.title);
        ParcelWriter.writeString(dest, 5, this.subtitle);
        ParcelWriter.writeString(dest, 6, this.url);
        ParcelWriter.writeBundle(dest, 7, this.extras);
        ParcelWriter.writeString(dest, 8, this.id);
        ParcelWriter.finishObjectHeader(dest, header);
    }
}
