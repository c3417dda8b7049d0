/*
 * Cancellation hook that forwards onCancel to the job it was built with.
 */
package unnamed;

public final class CancelTask extends CancellableTimeout {

    public final CancellableJob job;

    public CancelTask(CancellableJob job) {
        this.job = job;
    }

    @Override
    public final void onCancel() {
        job.cancel();
    }
}
