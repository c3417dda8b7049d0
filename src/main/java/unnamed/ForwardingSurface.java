/*
 * Wraps a delegate contract, forwarding its attributes, interaction callback, width and height. On
 * recycle it records a count on a shared SurfaceOwner before recycling a second contract. With
 * variant 0 it stores the count as keepCount, then drops every cached record in the owner's map
 * whose key the owner's lookup places outside the first keepCount positions. With any other
 * variant it stores activeCount and passes it to applyCount.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ForwardingSurface implements ViewModelContract {
    public final int variant;
    public final SurfaceOwner owner;
    public final int value;
    public final ViewModelContract delegate;
    public final ViewModelContract sam;

    /**
     * Both switch arms call the delegate the same way, so variant has no effect on the four
     * getters.
     */
    @Override
    public final Map getAttributes() {
        switch (this.variant) {
            case 0:
                return this.delegate.getAttributes();
            default:
                return this.delegate.getAttributes();
        }
    }

    @Override
    public final Function1 getInteractionCallback() {
        switch (this.variant) {
            case 0:
                return this.delegate.getInteractionCallback();
            default:
                return this.delegate.getInteractionCallback();
        }
    }

    @Override
    public final int getHeight() {
        switch (this.variant) {
            case 0:
                return this.delegate.getHeight();
            default:
                return this.delegate.getHeight();
        }
    }

    @Override
    public final int getWidth() {
        switch (this.variant) {
            case 0:
                return this.delegate.getWidth();
            default:
                return this.delegate.getWidth();
        }
    }

    @Override
    public final void recycle() {
        int i = this.variant;
        ViewModelContract inner = this.sam;
        int i2 = this.value;
        SurfaceOwner owner2 = this.owner;
        switch (i) {
            case 0:
                // keepCount is written before the inner recycle and the scan, so the range test
                // below uses the new count.
                owner2.keepCount = i2;
                inner.recycle();
                ObjectOpenMap map = owner2.map;
                long[] jArr = map.metadata;
                // Metadata holds one long per group of 8 slots, and length is the index of the
                // last word the loop visits.
                int length = jArr.length - 2;
                // Walk the occupied slots of the map and dispose records whose key index is out of range.
                if (length >= 0) {
                    int i3 = 0;
                    while (true) {
                        long j = jArr[i3];
                        if ((((~j) << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                            // i4 is 8 for every word before index length and 7 for the word at
                            // length. For example, with 3 metadata words length is 1: word 0 scans
                            // slots 0 to 7, word 1 scans slots 8 to 14, then the loop returns.
                            int i4 = 8 - ((~(i3 - length)) >>> 31);
                            for (int i5 = 0; i5 < i4; i5++) {
                                // A low byte below 128 marks an occupied slot; shifting j right by
                                // 8 after each slot brings the next slot's byte down.
                                if ((255 & j) < 128) {
                                    int i6 = (i3 << 3) + i5;
                                    Object obj = map.keys[i6];
                                    CacheRecord record = (CacheRecord) map.values[i6];
                                    int findKeyIndex = owner2.keyLookup.findKeyIndex(obj);
                                    // A key the lookup cannot find (negative index) or finds at
                                    // keepCount or beyond is disposed before its entry is removed.
                                    if (findKeyIndex < 0 || findKeyIndex >= owner2.keepCount) {
                                        record.dispose();
                                        map.removeAt(i6);
                                    }
                                }
                                j >>= 8;
                            }
                            if (i4 != 8) {
                                return;
                            }
                        }
                        if (i3 == length) {
                            return;
                        }
                        i3++;
                    }
                } else {
                    return;
                }
            default:
                // applyCount receives the field rather than the local i2, so any value the inner
                // recycle writes to activeCount is the one applied.
                owner2.activeCount = i2;
                inner.recycle();
                owner2.applyCount(owner2.activeCount);
                return;
        }
    }

    public ForwardingSurface(ViewModelContract viewModelContract, SurfaceOwner surfaceOwner, int i, ViewModelContract viewModelContract2, int i2) {
        this.variant = i2;
        this.delegate = viewModelContract;
        this.owner = surfaceOwner;
        this.value = i;
        this.sam = viewModelContract2;
    }
}
