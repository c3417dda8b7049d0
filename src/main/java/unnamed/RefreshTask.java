/*
 * Runnable that takes the database helper from the handler's payload client, ensures that client
 * is initialised, and then posts a ReadyCallback holding this task. That callback can then read
 * startTime and endTime through the task.
 */
package unnamed;

public final class RefreshTask implements Runnable {

    public final MultiRoleHandler handler;

    public final long startTime;
    public final long endTime;

    public RefreshTask(MultiRoleHandler multiRoleHandler, long j, long j2) {
        this.handler = multiRoleHandler;
        this.startTime = j;
        this.endTime = j2;
    }

    @Override
    public final void run() {
        DatabaseHelper info = ((MeasurementClient) ((PayloadHolder) this.handler.payload).client).databaseHelper;
        MeasurementClient.ensureInitialized(info);
        info.post(new ReadyCallback(this, 21));
    }
}
