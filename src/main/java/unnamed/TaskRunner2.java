/*
 * Schedules named tasks from many work queues on a shared thread pool. readyQueues holds queues
 * with pending tasks and busyQueues holds queues running one. nextTask takes a due task and moves
 * its queue to busy, or parks one coordinator thread until the earliest pending task is due.
 * runTask calls getDelay on the task and passes the result to endTask, which may reschedule the
 * task and returns the queue to ready if work remains. nextTask and kickQueue call wait or notify
 * and so must run while holding this instance's monitor; runTask takes it before calling endTask.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import kotlin.Unit;

public final class TaskRunner2 {
    public static final TaskRunner2 INSTANCE;
    public static final Logger logger;
    public final MultiHandler backend;
    /**
     * True while one thread is parked in nextTask's timed wait. Other threads then notify it
     * instead of waiting themselves.
     */
    public boolean coordinatorWaiting;
    public final IndexedRunnable coordinatorRunnable;
    /**
     * Absolute nanoTime at which the parked coordinator expects to wake. It is compared against
     * newly found delays to decide whether a notify is needed.
     */
    public long nextExecuteNanos;
    public int nextQueueId;
    public final ArrayList busyQueues;
    public final ArrayList readyQueues;

    static {
        String name = StringUtils.appendToString(new StringBuilder(), ByteConstants.CLIENT_NAME, " TaskRunner");
        NamedThreadFactory threadFactory = new NamedThreadFactory(name, true);
        MultiHandler handler = new MultiHandler(threadFactory);
        INSTANCE = new TaskRunner2(handler);
        Logger taskLogger = Logger.getLogger(TaskRunner2.class.getName());
        logger = taskLogger;
    }

    public TaskRunner2(MultiHandler multiHandler) {
        this.backend = multiHandler;
        // Queue ids start at 10000 and increase by one on each newQueue call.
        this.nextQueueId = 10000;
        this.busyQueues = new ArrayList();
        this.readyQueues = new ArrayList();
        this.coordinatorRunnable = new IndexedRunnable(this, 3);
    }

    public static void runTask(TaskRunner2 taskRunner, NamedTask namedTask) {
        byte[] emptyBytes = ByteConstants.EMPTY_BYTE_ARRAY;
        Thread currentThread = Thread.currentThread();
        String name = currentThread.getName();
        // The thread carries the task's name while it runs and gets its previous name back on both
        // the normal and the throwing path.
        currentThread.setName(namedTask.name);
        long delay;
        try {
            delay = namedTask.getDelay();
        } catch (Throwable th) {
            synchronized (taskRunner) {
                // Passing -1 tells endTask not to reschedule, so a task whose getDelay throws is
                // finished before the throwable propagates.
                taskRunner.endTask(namedTask, -1L);
                Unit unit = Unit.INSTANCE;
            }
            currentThread.setName(name);
            throw th;
        }
        synchronized (taskRunner) {
            taskRunner.endTask(namedTask, delay);
            Unit unit = Unit.INSTANCE;
        }
        currentThread.setName(name);
    }

    public final void endTask(NamedTask namedTask, long delayNanos) {
        byte[] emptyBytes = ByteConstants.EMPTY_BYTE_ARRAY;
        WorkQueue workQueue = namedTask.owner;
        // The task must be its queue's active task; otherwise the check fails.
        if (workQueue.activeTask == namedTask) {
            boolean cancelActive = workQueue.cancelActiveTask;
            workQueue.cancelActiveTask = false;
            workQueue.activeTask = null;
            this.busyQueues.remove(workQueue);
            // The task is rescheduled only for a real delay, when it was not cancelled while
            // running and the queue is not shut down. The cancel flag is reset in every case.
            if (delayNanos != -1 && !cancelActive && !workQueue.shutdown) {
                workQueue.scheduleAndDecide(namedTask, delayNanos, true);
            }
            // The queue goes back to readyQueues only if tasks remain; otherwise it is left in
            // neither list.
            if (!workQueue.futureTasks.isEmpty()) {
                this.readyQueues.add(workQueue);
                return;
            }
            return;
        }
        Logger6.fail("Check failed.");
    }

    public final void kickQueue(WorkQueue workQueue) {
        byte[] emptyBytes = ByteConstants.EMPTY_BYTE_ARRAY;
        // A queue with a running task is not touched here, because endTask re-adds it when that
        // task ends.
        if (workQueue.activeTask == null) {
            if (!workQueue.futureTasks.isEmpty()) {
                ArrayList arrayList = this.readyQueues;
                if (!arrayList.contains(workQueue)) {
                    arrayList.add(workQueue);
                }
            } else {
                this.readyQueues.remove(workQueue);
            }
        }
        // A parked coordinator is woken to rescan. Otherwise the coordinator runnable is submitted
        // to the pool.
        if (this.coordinatorWaiting) {
            notify();
            return;
        }
        IndexedRunnable runnable = this.coordinatorRunnable;
        ((ThreadPoolExecutor) this.backend.target).execute(runnable);
    }

    public final WorkQueue newQueue() {
        int queueId;
        synchronized (this) {
            queueId = this.nextQueueId;
            this.nextQueueId = queueId + 1;
        }
        return new WorkQueue(this, BundleFactory.join("Q", queueId));
    }

    public final NamedTask nextTask() {
        boolean multipleReady;
        byte[] emptyBytes = ByteConstants.EMPTY_BYTE_ARRAY;
        // The outer loop repeats after each timed wait, so the queues are rescanned with a fresh
        // nanoTime.
        while (!this.readyQueues.isEmpty()) {
            long nanoTime = System.nanoTime();
            int size = this.readyQueues.size();
            long minDelay = Long.MAX_VALUE;
            int index = 0;
            NamedTask namedTask = null;
            while (true) {
                if (index >= size) {
                    multipleReady = false;
                    break;
                }
                // Only the head of each ready queue's futureTasks is examined.
                NamedTask candidate = (NamedTask) ((WorkQueue) this.readyQueues.get(index)).futureTasks.get(0);
                index++;
                // This is the remaining delay, clamped at zero. A head due 3 ms from now gives
                // 3,000,000 ns and can lower minDelay; a past timestamp gives 0 and counts as due.
                long max = Math.max(0L, candidate.timestamp - nanoTime);
                if (max > 0) {
                    minDelay = Math.min(max, minDelay);
                } else {
                    if (namedTask != null) {
                        // More than one task is ready; another thread should pick up the rest.
                        multipleReady = true;
                        break;
                    }
                    namedTask = candidate;
                }
            }
            if (namedTask != null) {
                byte[] lockBytes = ByteConstants.EMPTY_BYTE_ARRAY;
                // The task's timestamp is reset to -1 as it leaves futureTasks and becomes its
                // queue's active task.
                namedTask.timestamp = -1L;
                WorkQueue workQueue = namedTask.owner;
                workQueue.futureTasks.remove(namedTask);
                this.readyQueues.remove(workQueue);
                workQueue.activeTask = namedTask;
                this.busyQueues.add(workQueue);
                // Another coordinator runnable is started when a second task was already due, or
                // when ready queues remain and nobody is waiting on them.
                if (multipleReady || (!this.coordinatorWaiting && (!this.readyQueues.isEmpty()))) {
                    IndexedRunnable runnable = this.coordinatorRunnable;
                    ((ThreadPoolExecutor) this.backend.target).execute(runnable);
                }
                return namedTask;
            }
            if (this.coordinatorWaiting) {
                // Another thread is already parked, so this one returns null. The parked thread is
                // woken only if the earliest delay found here ends before its planned wake time.
                if (minDelay < this.nextExecuteNanos - nanoTime) {
                    notify();
                }
                return null;
            }
            this.coordinatorWaiting = true;
            this.nextExecuteNanos = nanoTime + minDelay;
            try {
                try {
                    // minDelay is split into wait's millisecond and nanosecond arguments. For
                    // example, 2,500,000 ns gives 2 ms plus 500,000 ns.
                    long waitMillis = minDelay / 1000000;
                    long waitNanos = minDelay - (1000000 * waitMillis);
                    if (waitMillis > 0 || minDelay > 0) {
                        wait(waitMillis, (int) waitNanos);
                    }
                } catch (InterruptedException unused) {
                    // An interrupt cancels every busy and ready queue. The lists are walked
                    // backwards so removing by index does not skip entries, and ready queues left
                    // empty are dropped.
                    for (int busyIndex = this.busyQueues.size() - 1; -1 < busyIndex; busyIndex--) {
                        ((WorkQueue) this.busyQueues.get(busyIndex)).cancelAll();
                    }
                    for (int readyIndex = this.readyQueues.size() - 1; -1 < readyIndex; readyIndex--) {
                        WorkQueue readyQueue = (WorkQueue) this.readyQueues.get(readyIndex);
                        readyQueue.cancelAll();
                        if (readyQueue.futureTasks.isEmpty()) {
                            this.readyQueues.remove(readyIndex);
                        }
                    }
                }
                // The waiting flag is cleared on every exit from the wait, a thrown one included.
                this.coordinatorWaiting = false;
            } catch (Throwable th) {
                this.coordinatorWaiting = false;
                throw th;
            }
        }
        return null;
    }
}
