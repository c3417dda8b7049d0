package unnamed;

import android.media.MediaCodec;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

/**
 * A base implementation of {@link ItemQueue} that hands out pooled input items, keeps queued
 * items ordered in a priority queue and turns them into pooled output buffers once the current
 * time has reached their timestamp.
 */
public abstract class AbstractPooledQueue implements ItemQueue {

    public final ArrayDeque<PendingItem> freeItems;
    public final ArrayDeque<OutputBuffer> readyItems;
    public final PriorityQueue<PendingItem> pendingItems;

    public long sequenceCounter;
    public PendingItem currentItem;
    public long currentTime;

    public AbstractPooledQueue() {
        freeItems = new ArrayDeque<>();
        // Fixed pool of 10 input items. acquire() returns null once all of them are out.
        for (int i = 0; i < 10; i++) {
            freeItems.add(new PendingItem(1));
        }
        readyItems = new ArrayDeque<>();
        // Only two output buffers exist. obtainNextBuffer() returns null while neither is in
        // readyItems.
        for (int i = 0; i < 2; i++) {
            QueueCallback onBufferAvailableListener = new QueueCallback(this, 7);
            OutputBuffer outputItem = new OutputBuffer();
            outputItem.owner = onBufferAvailableListener;
            readyItems.add(outputItem);
        }
        pendingItems = new PriorityQueue<>();
    }

    @Override
    public final void setTime(long timeUs) {
        this.currentTime = timeUs;
    }

    /**
     * Returns whether an output buffer should be produced for the item last passed to
     * {@link #processItem(PendingItem)}.
     */
    public abstract boolean hasWork();

    /**
     * Creates the state for the output buffer of the item last passed to
     * {@link #processItem(PendingItem)}.
     */
    public abstract OutputState createState();

    /**
     * Processes the given queued {@link PendingItem item}; {@link #hasWork()} is asked afterwards.
     */
    public abstract void processItem(PendingItem item);

    /** Returns all queued and current items to the free pool and resets the counters. */
    @Override
    public void flush() {
        // Resets the sequence counter and clock. Output buffers already handed out are not
        // reclaimed here.
        sequenceCounter = 0;
        currentTime = 0;

        while (!pendingItems.isEmpty()) {
            PendingItem pendingItem = pendingItems.poll();
            pendingItem.clear();
            freeItems.add(pendingItem);
        }

        if (currentItem != null) {
            currentItem.clear();
            freeItems.add(currentItem);
            currentItem = null;
        }
    }

    @Override
    public void release() {}

    /** Returns the next output buffer whose item time has been reached, or null. */
    @Override
    public OutputBuffer obtainNextBuffer() {
        // Checked first so that no due item is consumed while there is no buffer to take its
        // output.
        if (readyItems.isEmpty()) {
            return null;
        }
        // An item is due when its time is at or before currentTime. At most one buffer is returned
        // per call.
        while (!pendingItems.isEmpty() && pendingItems.peek().timeUs <= currentTime) {
            PendingItem nextItem = pendingItems.poll();
            // An end-of-stream item yields a buffer carrying only that flag. processItem is not
            // called for it.
            if (nextItem.hasFlag(MediaCodec.BUFFER_FLAG_END_OF_STREAM)) {
                OutputBuffer nextOutputBuffer = readyItems.pollFirst();
                nextOutputBuffer.addFlag(MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                nextItem.clear();
                freeItems.add(nextItem);
                return nextOutputBuffer;
            }
            processItem(nextItem);
            // Items that produce no work go back to the pool, and the loop moves on to the next
            // due item.
            if (hasWork()) {
                OutputState state = createState();
                OutputBuffer nextOutputBuffer = readyItems.pollFirst();
                nextOutputBuffer.setContent(nextItem.timeUs, state, Long.MAX_VALUE);
                nextItem.clear();
                freeItems.add(nextItem);
                return nextOutputBuffer;
            }
            nextItem.clear();
            freeItems.add(nextItem);
        }
        return null;
    }

    @Override
    public final Object acquire() {
        // Only one item may be out at a time. Calling acquire twice without recycle fails this
        // check.
        Preconditions3.checkState(currentItem == null);

        if (freeItems.isEmpty()) {
            return null;
        }
        currentItem = freeItems.pollFirst();
        return currentItem;
    }

    /**
     * Queues an item obtained from {@link #acquire()}; an item flagged with
     * {@link Integer#MIN_VALUE} goes straight back to the free pool.
     */
    @Override
    public final void recycle(QueueInput inputBuffer) {
        // Only the item last returned by acquire() may be passed back.
        Preconditions3.checkArgument(inputBuffer == currentItem);
        PendingItem item = (PendingItem) inputBuffer;

        // An item with this flag is dropped without being queued, and no sequence number is used
        // up.
        if (item.hasFlag(Integer.MIN_VALUE)) {
            item.clear();
            freeItems.add(item);
        } else {
            // Sequence numbers rise by one per queued item and restart from 0 after flush().
            item.sequence = sequenceCounter++;
            pendingItems.add(item);
        }
        currentItem = null;
    }
}
