/*
 * Timer callback for one work generation id. Under the work timer's lock it removes the pending
 * timeout and the listener, then runs the listener's time-limit task on that listener's executor.
 */
package unnamed;

public final class TimeLimitRunnable implements Runnable {
    public final WorkTimer mWorkTimer;
    public final WorkGenerationalId mWorkGenerationalId;

    public TimeLimitRunnable(WorkTimer workTimer, WorkGenerationalId workGenerationalId) {
        this.mWorkTimer = workTimer;
        this.mWorkGenerationalId = workGenerationalId;
    }

    @Override
    public final void run() {
        synchronized (this.mWorkTimer.mLock) {
            // The timeout entry acts as the guard: if it is already gone, the timer was marked
            // complete and only a debug line is logged, so this runnable fires its listener at
            // most once.
            if (this.mWorkTimer.mTimeouts.remove(this.mWorkGenerationalId) != null) {
                ExecutionWrapper timeLimitExceededListener = (ExecutionWrapper) this.mWorkTimer.mListeners.remove(this.mWorkGenerationalId);
                if (timeLimitExceededListener != null) {
                    Logger3.get().debug(ExecutionWrapper.TAG, "Exceeded time limits on execution for " + this.mWorkGenerationalId);
                    timeLimitExceededListener.executor.execute(new ExecutionWrapperTask(timeLimitExceededListener, 0));
                }
            } else {
                Logger3.get().debug("WrkTimerRunnable", "Timer with " + this.mWorkGenerationalId + " is already marked as complete.");
            }
        }
    }
}
