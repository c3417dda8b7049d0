/*
 * Serves two unrelated callbacks, and its fields hold different types for each. onComplete
 * inspects a finished Task and, only for a result of 402, starts a new bindToService call with the
 * stored Context and Intent. create turns a track group into an immutable list of
 * LocaleTrackCandidate objects using the stored selector and parameters. Calling the method that
 * does not match the stored field types throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.Arrays;

public final class PlayServicesRecoveryTask implements ChannelFactory, Callback3 {
    public final Object payload;
    public final Object request;
    public final boolean withFallback;

    public PlayServicesRecoveryTask(Object payload, Object request, boolean withFallback) {
        this.payload = payload;
        this.request = request;
        this.withFallback = withFallback;
    }

    @Override
    public Object onComplete(Task result) {
        Context context = (Context) payload;
        Intent intent = (Intent) request;
        // Any other result returns the same task unchanged; the Integer result is unboxed, so a
        // null result throws.
        return (((Integer) result.getResult()).intValue() != 402) ? result : TypedHolder.bindToService(context, intent, withFallback).f(new ResolutionCallback(1), new CoroutineSupport(25));
    }

    // Builds one candidate per track of the group, growing the backing array as needed.
    @Override
    public ImmutableList create(int rendererIndex, TrackGroupInfo trackGroups, int[] support) {
        MatchUtils selector = (MatchUtils) payload;
        TrackSelectionParameters params = (TrackSelectionParameters) request;

        FormatFilter formatFilter = new FormatFilter(selector);
        ListIteratorBase emptyIterator = ImmutableListSupport.emptyIterator;
        CollectionChecks.checkNonnegative(4, "initialCapacity");
        Object[] candidates = new Object[4];
        int size = 0;
        // Reads support[trackIndex] for every track, so support must have at least
        // trackGroups.length entries.
        for (int trackIndex = 0; trackIndex < trackGroups.length; ++trackIndex) {
            LocaleTrackCandidate candidate = new LocaleTrackCandidate(rendererIndex, trackGroups, trackIndex, params, support[trackIndex],
                    withFallback, formatFilter);
            // Example: with 6 tracks, the fifth add asks for capacity 5 against a length of 4, so
            // the array is copied into a larger one; only the first size slots are wrapped below.
            int capacity = CapacityGrowth.expandedCapacity(candidates.length, size + 1);
            if (capacity > candidates.length) {
                candidates = Arrays.copyOf(candidates, capacity);
            }
            candidates[size++] = candidate;
        }
        return ImmutableListSupport.asImmutableList(candidates, size);
    }

}
