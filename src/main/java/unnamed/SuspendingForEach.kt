/*
 * Runs the list's suspending lambdas one after another, after they are copied in through
 * runner.execute, and keeps going past failures.
 */
package unnamed

suspend fun List<suspend () -> Unit>.forEachSuspending(
	runner: TaskRunner,
) {
	val tasks = ArrayList<suspend () -> Unit>()

	// collect coroutines
	runner.execute {
		tasks.addAll(this@forEachSuspending)
	}

	// execute them, one by one
	var throwable: Throwable? = null

	for (task in tasks) {
		try {
			task()
		} catch (task: Throwable) {
			// The first failure is rethrown at the end, with any later failures attached to it as
			// suppressed.
			if (throwable == null) {
				throwable = task
			} else {
				throwable.addSuppressed(task)
			}
		}
	}

	if (throwable != null) throw throwable
}
