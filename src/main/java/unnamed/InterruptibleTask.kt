/*
 * Runs its ResultFunction through runInterruptible when the task is executed.
 */
package unnamed

import kotlinx.coroutines.runInterruptible

class InterruptibleTask(val source: TaskSource, val dispatcher: ImageRequestOptions) : Task {
    override suspend fun execute(): Any = runInterruptible(block = ResultFunction(this, 20))
}
