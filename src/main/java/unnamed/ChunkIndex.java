/*
 * Describes a stream split into consecutive chunks, each with a byte size, byte offset, duration
 * and start time, kept in parallel arrays indexed by chunk number. The constructor stores the
 * arrays as given, without copying, and derives the chunk count and total duration once. Seeks
 * then map a time onto chunk start points.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Arrays;

public final class ChunkIndex implements Listener {
    public final int[] sizes;

    public final int length;

    public final long[] offsets;

    public final long[] durationsUs;

    public final long totalDurationUs;

    public final long[] timesUs;

    public ChunkIndex(@NonNull int[] sizes,
                      @NonNull long[] offsets,
                      @NonNull long[] durationsUs,
                      @NonNull long[] timesUs) {
        this.offsets = offsets;
        this.sizes = sizes;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;

        // The chunk count comes from sizes alone, and the other arrays are indexed with it without
        // a length check.
        this.length = sizes.length;
        if (length > 0) {
            int last = this.length - 1;
            // The total is the last chunk's start plus its duration. For example, times [0,
            // 2000000] and durations [2000000, 1500000] give 3500000.
            totalDurationUs = durationsUs[last] + timesUs[last];
        } else {
            // With no chunks the duration is 0.
            this.totalDurationUs = 0;
        }
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final TypedPair getSeekPoints(long timeUs) {
        long[] timesUs = this.timesUs;
        // The index returned by AppVersion.searchFloor over the start times is used directly to
        // index timesUs and offsets.
        int index = AppVersion.searchFloor(timesUs, timeUs, true);
        long startTimeUs = timesUs[index];
        long[] offsets;
        SeekPosition linearPosition =
                new SeekPosition(startTimeUs,
                    (offsets = this.offsets)[index]);

        // A chunk that starts at or after the target, or is the last one, yields two identical
        // seek points. Otherwise the second point is the next chunk's start: for times [0, 1000,
        // 2000], timeUs 1500 and index 1, the pair is (1000, offsets[1]) and (2000, offsets[2]).
        if (startTimeUs >= timeUs || index == length - 1) {
            return new TypedPair(linearPosition,
                    linearPosition);
        } else {
            int next = index + 1;
            return new TypedPair(
                    linearPosition,
                    new SeekPosition(timesUs[next],
                        offsets[next]));
        }
    }

    @Override
    public final long getDurationUs() {
        return totalDurationUs;
    }

    @Override
    @NonNull
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ChunkIndex(");
        builder.append("length=");
        builder.append(this.length);
        builder.append(", ");
        builder.append("sizes=");
        builder.append(
                Arrays.toString(this.sizes));
        builder.append(", ");
        builder.append("offsets=");
        builder.append(
                Arrays.toString(this.offsets));
        builder.append(", ");
        builder.append("timeUs=");
        builder.append(
                Arrays.toString(this.timesUs));
        builder.append(", ");
        builder.append("durationsUs=");
        builder.append(
                Arrays.toString(this.durationsUs));
        builder.append(')');
        return builder.toString();
    }
}
