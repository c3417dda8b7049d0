/*
 * Bridges android.text.SegmentFinder to a whitespace-scanning delegate, one delegate call per
 * boundary query. The names pair crosswise: nextEndBoundary uses skipWhitespaceBackward, and
 * previousStartBoundary uses skipWhitespaceForward.
 */
package unnamed;

import android.text.SegmentFinder;

public final class SegmentFinderAdapter extends SegmentFinder {
    public final DispatchWrapper2 delegate;

    public SegmentFinderAdapter(DispatchWrapper2 dispatchWrapper2) {
        this.delegate = dispatchWrapper2;
    }

    public final int nextEndBoundary(int i) {
        return this.delegate.skipWhitespaceBackward(i);
    }

    public final int nextStartBoundary(int i) {
        return this.delegate.nextNonWhitespace(i);
    }

    public final int previousEndBoundary(int i) {
        return this.delegate.previousNonWhitespace(i);
    }

    public final int previousStartBoundary(int i) {
        return this.delegate.skipWhitespaceForward(i);
    }
}
