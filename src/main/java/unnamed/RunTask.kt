/*
 * Starts the task, schedules it, and in mode 1 marks it started.
 */
package unnamed

internal suspend fun runTask(task: Task, mode: Int) {
    task.start()
    Task.schedule(task)
    if (mode == 1) {
        task.started = true
    }
}
