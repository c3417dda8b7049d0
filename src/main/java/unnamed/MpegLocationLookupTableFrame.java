/*
 * Parcelable ID3 "MLLT" frame, the MPEG location lookup table. It holds three reference intervals
 * and two int arrays of deviation bit widths. The Parcel constructor and writeToParcel must use
 * the same field order. equals and hashCode use the same five fields, comparing the arrays by
 * content.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class MpegLocationLookupTableFrame extends gi4 {
    public static final Parcelable.Creator<MpegLocationLookupTableFrame> CREATOR = new ip5(8);
    public final int bytesBetweenReference;
    public final int mpegFramesBetweenReference;
    public final int millisecondsBetweenReference;
    public final int[] bitsForBytesDeviation;
    public final int[] bitsForMillisecondsDeviation;

    public MpegLocationLookupTableFrame(Parcel parcel) {
        super("MLLT");
        // The Parcel order is frames, bytes, milliseconds, byte deviations, millisecond
        // deviations. This differs from the field declaration order, and swapping the reads would
        // exchange values silently.
        this.mpegFramesBetweenReference = parcel.readInt();
        this.bytesBetweenReference = parcel.readInt();
        this.millisecondsBetweenReference = parcel.readInt();
        int[] array = parcel.createIntArray();
        int version = w5a.a;
        this.bitsForBytesDeviation = array;
        this.bitsForMillisecondsDeviation = parcel.createIntArray();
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
        if (obj == null || MpegLocationLookupTableFrame.class != obj.getClass()) {
            return false;
        }
        MpegLocationLookupTableFrame mpegLocationLookupTableFrame = (MpegLocationLookupTableFrame) obj;
        return this.mpegFramesBetweenReference == mpegLocationLookupTableFrame.mpegFramesBetweenReference && this.bytesBetweenReference == mpegLocationLookupTableFrame.bytesBetweenReference && this.millisecondsBetweenReference == mpegLocationLookupTableFrame.millisecondsBetweenReference && Arrays.equals(this.bitsForBytesDeviation, mpegLocationLookupTableFrame.bitsForBytesDeviation) && Arrays.equals(this.bitsForMillisecondsDeviation, mpegLocationLookupTableFrame.bitsForMillisecondsDeviation);
    }

    @Override
    public final int hashCode() {
        // Each field is folded with 31, starting from 527. With zero ints and null arrays
        // (Arrays.hashCode gives 0), the steps are 527*31 = 16337, then *31 = 506447, then *31 =
        // 15699857, then *31 = 486695567.
        return Arrays.hashCode(this.bitsForMillisecondsDeviation) + ((Arrays.hashCode(this.bitsForBytesDeviation) + ((((((this.mpegFramesBetweenReference + 527) * 31) + this.bytesBetweenReference) * 31) + this.millisecondsBetweenReference) * 31)) * 31);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i2) {
        parcel.writeInt(this.mpegFramesBetweenReference);
        parcel.writeInt(this.bytesBetweenReference);
        parcel.writeInt(this.millisecondsBetweenReference);
        // Parcel.writeIntArray writes length -1 for a null array, and createIntArray reads that
        // back as null, so null arrays round-trip as null.
        parcel.writeIntArray(this.bitsForBytesDeviation);
        parcel.writeIntArray(this.bitsForMillisecondsDeviation);
    }

    /**
     * The arrays are stored by reference. Later changes the caller makes to them show up in
     * equals, hashCode and writeToParcel.
     */
    public MpegLocationLookupTableFrame(int readInt, int readInt2, int readInt3, int[] iArr, int[] iArr2) {
        super("MLLT");
        this.mpegFramesBetweenReference = readInt;
        this.bytesBetweenReference = readInt2;
        this.millisecondsBetweenReference = readInt3;
        this.bitsForBytesDeviation = iArr;
        this.bitsForMillisecondsDeviation = iArr2;
    }
}
