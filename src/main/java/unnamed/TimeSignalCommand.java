/*
 * Holds an SCTE-35 time signal's PTS time and playback position, writes them to a Parcel as two
 * longs and is rebuilt through CREATOR. parseSpliceTime reads a splice time from a byte stream and
 * applies the PTS adjustment.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimeSignalCommand extends SpliceCommand {
    public static final Parcelable.Creator<TimeSignalCommand> CREATOR = new CreatorFactory(14);

    public final long ptsTime;
    public final long playbackPositionUs;

    public TimeSignalCommand(long ptsTime, long playbackPositionUs) {
        this.ptsTime = ptsTime;
        this.playbackPositionUs = playbackPositionUs;
    }

    public static long parseSpliceTime(long ptsAdjustment, ParsableByteArray input) {
        long firstByte = input.readUnsignedByte();
        // The top bit of the first byte is the time-specified flag; when it is clear, only that
        // one byte is consumed.
        if ((firstByte & 0x80L) != 0L) {
            // Bit 0 of the first byte is bit 32 of the 33-bit PTS, and the next four bytes give
            // the low 32 bits. For example, an adjustment of 0x100000000 plus a ptsTime of
            // 0x100000001 gives 0x200000001, which the mask reduces to 1.
            long ptsTime = ((firstByte & 0x01) << 32) | input.readUnsignedInt();
            // The result wraps around at 33 bits.
            return (ptsAdjustment + ptsTime) & 0x1ffffffffL;
        }
        // Time not set.
        return -9223372036854775807L;
    }

    @Override
    public String toString() {
        return "SCTE-35 TimeSignalCommand { ptsTime="
                + ptsTime
                + ", playbackPositionUs= "
                + playbackPositionUs
                + " }";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as ptsTime then playbackPositionUs, so the reading side must take them back in
        // the same order.
        dest.writeLong(ptsTime);
        dest.writeLong(playbackPositionUs);
    }
}
