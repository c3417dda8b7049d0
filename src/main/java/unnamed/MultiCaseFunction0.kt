/*
 * Runs one of five behaviours, chosen by the case index, on four untyped fields cast to the types
 * each case needs. A wrong argument type therefore shows up only as a ClassCastException when
 * invoke runs. Cases 0 to 3 each return Unit: an image-upload update, a float-animation restart,
 * bottom-sheet dismissal and sheet motion-spec assignment. Any other index falls through to the
 * WorkManager path. That path moves a running worker to the foreground under the processor lock,
 * then sends a notify intent to the foreground service, and returns null.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.work.impl.foreground.SystemForegroundService
import com.valvodor.loyalfanscreator.imagestorelib.model.common.ImageUploadObject
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MultiCaseFunction0(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val case: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (this.case) {
            0 -> {
                val upload = first as ImageUploadObject
                @Suppress("UNCHECKED_CAST")
                val onUpdate = second as Function1<ImageUploadObject, Any?>
                val status = third as IntHolder
                val progress = fourth as FloatHolder
                // Status 1 resets rotation to 0 with cropping on. Status 2 turns cropping off and
                // truncates the progress float, so 89.7 becomes rotation 89. Any other status
                // turns cropping off with rotation 0.
                val noRotation = 0
                val statusValue = status.value()
                onUpdate.invoke(
                    when (statusValue) {
                        1 -> upload.copy(isCropping = true, currentRotation = noRotation)
                        2 -> upload.copy(isCropping = false, currentRotation = progress.value().toInt())
                        else -> upload.copy(isCropping = false, currentRotation = noRotation)
                    }
                )
                return Unit
            }
            1 -> {
                val initialValue = first as Float
                val state = second as AnimatedFloatState
                val targetValue = third as Float
                val spec = fourth as TimedLruCache
                // The animation is rebuilt only when the start or target value changed, so
                // repeated calls with the same pair leave the running animation untouched.
                if (!initialValue.equals(state.from) || !targetValue.equals(state.to)) {
                    state.from = initialValue
                    state.to = targetValue
                    state.animation =
                        TargetAnimation(spec, VectorConverters.DEFAULT, initialValue, targetValue, null)
                    // Marks the owner as needing a child refresh so the new animation gets picked
                    // up.
                    state.owner.refreshChildNeeded.value = true
                    state.pending = false
                    state.started = true
                }
                return Unit
            }
            2 -> {
                val sheetState = first as ModalSheetState
                val scope = second as CoroutineScope
                val animatable = third as AnimatableValue
                val onDismiss = fourth as Function0<*>
                // An expanded sheet that also has a partially expanded anchor is stepped down by
                // two coroutines, and onDismiss is not attached in that branch.
                if (sheetState.draggableState.currentValueState.value == SheetValue.Expanded) {
                    val anchors = sheetState.draggableState.anchors
                    val partiallyExpanded = SheetValue.PartiallyExpanded
                    if (anchors.anchorMap.containsKey(partiallyExpanded)) {
                        scope.launch(block = AnimatableSuspendLambda(animatable, null, 3))
                        scope.launch(block = SheetStateSuspendLambda(sheetState, null, 0))
                        return Unit
                    }
                }
                // Every other sheet state goes through the case-1 sheet lambda, and onDismiss is
                // wired to the job's completion. Completion handlers also fire when the job is
                // cancelled.
                scope.launch(block = SheetStateSuspendLambda(sheetState, null, 1))
                    .invokeOnCompletion(CompletionLambda(onDismiss, 3))
                return Unit
            }
            3 -> {
                val sheetState = first as ModalSheetState
                sheetState.expandSpec = second as MotionSpec
                sheetState.collapseSpec = third as MotionSpec
                sheetState.hideSpec = fourth as MotionSpec
                return Unit
            }
        }
        // Reached for any case value other than 0 to 3.
        val updater = first as WorkForegroundUpdater
        val id = second as UUID
        val foregroundInfo = third as ForegroundInfo
        val context = fourth as Context
        val workSpecId = id.toString()
        val workSpec = updater.workSpecDao.getWorkSpec(workSpecId)
        // Missing or finished work specs end in StateErrors.fail instead of any foreground move.
        if (workSpec != null && !workSpec.state.isFinished) {
            val processor = updater.foregroundProcessor
            // Holding the processor lock keeps the move from the enqueued map to the foreground
            // map atomic with respect to other users of those maps.
            synchronized(processor.lock) {
                Logger.get().info(Processor.TAG, "Moving WorkSpec ($workSpecId) to the foreground")
                val wrapper = processor.enqueuedWorkMap.remove(workSpecId) as WorkerWrapper?
                if (wrapper != null) {
                    // The wake lock is created and acquired only once. Later moves reuse it while
                    // foregroundLock stays non-null.
                    if (processor.foregroundLock == null) {
                        val wakeLock = WakeLocks.newWakeLock(processor.appContext, "ProcessorForegroundLck")
                        processor.foregroundLock = wakeLock
                        wakeLock.acquire()
                    }
                    // If no wrapper was enqueued under this id, the map and service start are
                    // skipped, but the notify intent below is still sent.
                    processor.foregroundWorkMap.put(workSpecId, wrapper)
                    val intent = SystemForegroundDispatcher.createStartForegroundIntent(
                        processor.appContext,
                        WorkSpecIds.generationalId(wrapper.workSpec),
                        foregroundInfo
                    )
                    ContextCompat.startForegroundService(processor.appContext, intent)
                }
            }
            // The notify intent carries the notification plus the generational id, so the service
            // can tie it to this exact generation of the work spec.
            val generationalId = WorkSpecIds.generationalId(workSpec)
            val intent = Intent(context, SystemForegroundService::class.java)
            intent.action = "ACTION_NOTIFY"
            intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId)
            intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType)
            intent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification)
            intent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId)
            intent.putExtra("KEY_GENERATION", generationalId.generation)
            context.startService(intent)
        } else {
            StateErrors.fail("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
        }
        return null
    }
}
