/*
 * Base for media sources that tracks which callers have prepared and enabled it. prepareSource
 * binds the source to the first caller's looper and starts subclass preparation. Later callers get
 * the cached timeline at once, if there is one. refreshSourceInfo stores a new timeline and sends
 * it to every prepared caller. onEnabled and onDisabled fire only when the enabled set goes
 * between empty and non-empty, and releaseSource resets all state when the last prepared caller
 * leaves.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseMediaSource {
    /**
     * A set, so enabling the same caller twice counts once.
     */
    public final HashSet enabledCallers = new HashSet(1);
    public Looper looper;
    public final PacketBuffer eventDispatcher;
    public final DrmListenerList drmEventDispatcher;
    public MediaTimeline timeline;
    /**
     * Every caller that prepared the source, in order; each one is notified on refresh.
     */
    public final ArrayList sourceCallers;
    public AudioSessionInfo playerId;

    public BaseMediaSource() {
        ArrayList<SourceCaller> arrayList = new ArrayList<SourceCaller>(1);
        this.sourceCallers = arrayList;
        this.eventDispatcher = new PacketBuffer(new CopyOnWriteArrayList(), 0, null);
        this.drmEventDispatcher = new DrmListenerList(new CopyOnWriteArrayList(), 0, null);
    }

    public final void disableSource(SourceCaller caller) {
        // Emptiness is read before removal, so onDisabled fires only when this call empties a set
        // that held callers.
        boolean isEmpty = this.enabledCallers.isEmpty();
        this.enabledCallers.remove(caller);
        if (!isEmpty && this.enabledCallers.isEmpty()) {
            onDisabled();
        }
    }

    public void onDisabled() {
    }

    public final void enableSource(SourceCaller caller) {
        // Requires prepareSource to have set the looper first.
        Objects.requireNonNull(this.looper);
        boolean isEmpty = this.enabledCallers.isEmpty();
        this.enabledCallers.add(caller);
        if (isEmpty) {
            onEnabled();
        }
    }

    public void onEnabled() {
    }

    public MediaTimeline getInitialTimeline() {
        return null;
    }

    public boolean canUpdateMediaItem() {
        return true;
    }

    public final void prepareSource(SourceCaller caller, TransferCallback transferCallback, AudioSessionInfo audioSessionInfo) {
        Looper myLooper = Looper.myLooper();
        Looper looper = this.looper;
        // Every caller must prepare on the same looper as the first.
        xpb.b(looper == null || looper == myLooper);
        this.playerId = audioSessionInfo;
        MediaTimeline timeline = this.timeline;
        this.sourceCallers.add(caller);
        if (this.looper == null) {
            this.looper = myLooper;
            // The first caller is enabled directly, without onEnabled, and then subclass
            // preparation starts.
            this.enabledCallers.add(caller);
            prepareSourceInternal(transferCallback);
        } else if (timeline != null) {
            enableSource(caller);
            caller.onSourceRefreshed(this, timeline);
        }
    }

    public final void refreshSourceInfo(MediaTimeline timeline) {
        this.timeline = timeline;
        ArrayList callers = this.sourceCallers;
        int size = callers.size();
        for (int index = 0; index < size; index++) {
            ((SourceCaller) callers.get(index)).onSourceRefreshed(this, timeline);
        }
    }

    public abstract void maybeThrowSourceInfoRefreshError();

    public abstract void prepareSourceInternal(TransferCallback transferCallback);

    public final void releaseSource(SourceCaller caller) {
        ArrayList arrayList = this.sourceCallers;
        arrayList.remove(caller);
        // When the last caller leaves, all state is cleared, so the source can be prepared again
        // on another looper. Otherwise only this caller is disabled.
        if (arrayList.isEmpty()) {
            this.looper = null;
            this.timeline = null;
            this.playerId = null;
            this.enabledCallers.clear();
            releaseSourceInternal();
            return;
        }
        disableSource(caller);
    }

    public abstract void releaseSourceInternal();

    /**
     * Removes every entry wrapping this exact listener, compared by identity. Removing while
     * iterating works because the list is copy-on-write.
     */
    public final void p(DrmListener listener) {
        Iterator<DrmListenerEntry> it = this.drmEventDispatcher.listeners.iterator();
        while (it.hasNext()) {
            DrmListenerEntry next = it.next();
            if (next.listener == listener) {
                this.drmEventDispatcher.listeners.remove(next);
            }
        }
    }

    /**
     * Same removal by identity, applied to source event listeners.
     */
    public final void q(SourceEventListener listener) {
        Iterator it = ((CopyOnWriteArrayList) this.eventDispatcher.listeners).iterator();
        while (it.hasNext()) {
            SourceListenerEntry entry = (SourceListenerEntry) it.next();
            if (entry.listener == listener) {
                ((CopyOnWriteArrayList) this.eventDispatcher.listeners).remove(entry);
            }
        }
    }

    public abstract SourcePeriod createPeriod(PeriodId periodId, BufferAllocator allocator, long startPosition);

    public abstract hq5 getMediaItem();

    public abstract void releasePeriod(SourcePeriod period);
}
