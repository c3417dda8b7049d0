/*
 * Parcelable record of a session's version, type, priority, time span, texts, status and retry
 * count. writeToParcel opens an object header, writes each field under numbers 1 to 9 in
 * declaration order, and then closes the header. CREATOR comes from ParcelableCreatorFactory.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SessionRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SessionRecord> CREATOR = new ParcelableCreatorFactory(29);
    public final int versionCode;
    public final int sessionType;
    public final int priority;
    public final long startTime;
    public final long endTime;
    public final String label;
    public final String description;
    public final int status;
    public final int retryCount;

    public SessionRecord(int versionCode, int sessionType, int priority, long startTime, long endTime, String label, String description, int status, int retryCount) {
        this.versionCode = versionCode;
        this.sessionType = sessionType;
        this.priority = priority;
        this.startTime = startTime;
        this.endTime = endTime;
        this.label = label;
        this.description = description;
        this.status = status;
        this.retryCount = retryCount;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value returned here must reach finishObjectHeader after the last field.
        int header = ParcelWriter.beginObjectHeader(dest, 20293);
        // Each int gets a header with size 4 before its value and each long one with size 8, so
        // the declared size must match the write call that follows.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.versionCode);
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(this.sessionType);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(this.priority);
        ParcelWriter.writeHeader(dest, 4, 8);
        dest.writeLong(this.startTime);
        ParcelWriter.writeHeader(dest, 5, 8);
        dest.writeLong(this.endTime);
        // The strings at 6 and 7 go through a helper that writes their headers; the remaining ints
        // follow at 8 and 9.
        ParcelWriter.writeString(dest, 6, this.label);
        ParcelWriter.writeString(dest, 7, this.description);
        ParcelWriter.writeHeader(dest, 8, 4);
        dest.writeInt(this.status);
        ParcelWriter.writeHeader(dest, 9, 4);
        dest.writeInt(this.retryCount);
        ParcelWriter.finishObjectHeader(dest, header);
    }
}
