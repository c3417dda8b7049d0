/*
 * Declares the steps a chunking routine relies on: planning buffer sizes, building a chunk from
 * measured children over index ranges, computing a duration, and counting samples in or locating a
 * track.
 */
package unnamed;

public interface ChunkPlanner {
    void planBuffers(int count, int[] sizes, int[] counts, MeasuringScope scope);

    ViewModelContract createChunk(MeasuredChild[] tracks, MeasuringScope scope, int[] counts, int startIdx, int midIdx, int[] offsets, int endIdxStart, int endIdxEnd, int idx);

    long computeDuration(boolean isLast, int startIdx, int endIdx, int count);

    int countSamples(MeasuredChild track);

    int indexOfTrack(MeasuredChild track);
}
