package unnamed

import androidx.compose.runtime.State

import android.os.Build

import com.valvodor.loyalfanscreator.userlib.model.body.SubmitReportBody
import com.valvodor.loyalfanscreator.userreport.ui.viewmodel.UserReportViewModel

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx3.await

/**
 * Suspending block whose body is chosen by [case]. [base] holds captured state;
 * blocks built without it take their input from the invocation argument.
 * Only case 4 (start a block after a job completes, CoroutineHelpersKt) is an app case with a creator; the
 * library-copy cases and the uncreated user-report case are commented out below, each with its reason.
 */
class MultiCaseSuspendLambda(val base: Any?, val delta : Any?, val amount: Any?, val case: Int) : suspend (Any?) -> Any? {
    /**
     * Leaves base null, so it suits only cases that never read base, unlike 2, 5, 8 and the
     * default.
     */
    constructor(delta: Any?, amount: Any?, case: Int) : this(null, delta, amount, case)

    override suspend fun invoke(param: Any?): Any? {
        when(case){
            /* Left out: cases 0-3 are library copies (Compose animation scope, snapshotFlow collection, the slider's drag mutation, a flow collected in a context); their creators (SliderState) are copies too.
            0->{
                // The interpolator is stored before amount runs, so the animation block already
                // sees it.
                param as Interpolator
                delta as DiscountRepository
                delta.interpolator = param
                amount as suspend AnimationScope.() -> Unit
                amount(delta.animationScope)
            }

            1->{
                param as CoroutineScope
                delta as State
                ObservedFlows.from(ValueReader(delta, 1)).collect(ValueCollector(3,amount,param))
            }
            2->{
                base as SliderState
                // dragging is true while the mutation runs and is cleared once it returns.
                val firstCheckpointFraction = base.dragging
                val scope = base.mutatorMutex
                val currentOnSteadyListener = base.dragListener
                delta as InputSource
                amount as SuspendWorkLambda
                firstCheckpointFraction.value = true
                // coroutineScope also waits for any children started inside mutate before dragging
                // is cleared.
                coroutineScope {
                    scope.mutate(currentOnSteadyListener, delta, amount)
                }
                firstCheckpointFraction.value = false
            }
            3 -> {
                amount as Flow<*>
                delta as CoroutineContext
                param as ScopedState<*>
                // An empty context skips withContext and collects directly in the caller's
                // context.
                if (delta == EmptyCoroutineContext) {
                    amount.collect(ScopedCollector(param, 2))
                } else {
                    // Context switch before starting to collect.
                    withContext(delta) {
                        amount.collect(ScopedCollector(param, 2))
                    }
                }
            }
            */

            4 -> {
                param as CoroutineScope
                delta as Job
                // amount starts only after delta has completed, whether it finished normally or
                // was cancelled.
                delta.join()
                amount as suspend CoroutineScope.() -> Unit
                amount(param)
            }
            /* Left out: cases 5, 6 (library action runners), 8 and the old else (WorkManager's constraints tracker and worker start) are library copies; case 7 (user report submit) is created by nothing, and reads a uiState/settingsSaver UserReportViewModel lacks: its onEvent submits the report.
            5-> {
                (base as ActionHost).preStep?.invoke()
                delta as SuspendableAction
                amount as ActionArgs?
                delta.execute(amount)
            }
            6->{
                delta as ActionRecord
                amount as SuspendableAction
                try{
                    // after runs even if before or execute throws; if before throws, execute is
                    // skipped.
                    delta.before?.invoke()
                    amount.execute(delta)
                }finally {
                    delta.after?.invoke()
                }
            }

            7 -> {
                delta as UserReportViewModel
                // Chọn lý do
                delta.uiState.value.selectedWhyReason?.let { reason ->
                    try {
                        amount as FormEvent
                        delta.settingsSaver.repository
                            .followersApi
                            .run {
                            // A non-null messageId sends a message report; otherwise a plain
                            // report is submitted.
                            if (amount.messageId != null) {
                                submitMessageReport(
                                    SubmitReportBody(
                                        reportId = amount.reportId,
                                        reasonId = reason.id,
                                        messageId = amount.messageId,
                                        reasonDescription = delta.uiState.value.reasonDescription,
                                        filesId = delta.uiState.value.filesSelected.map { it.fileId }
                                    )
                                ).map(MessageAddonsConverter.MessageAddonsConverter0)
                            } else {
                                submitReport(SubmitReportBody(
                                    reportId = amount.reportId,
                                    reasonId = reason.id,
                                    reasonDescription = delta.uiState.value.reasonDescription,
                                    filesId = delta.uiState.value.filesSelected.map { it.fileId }
                                )).map(MultiCallbackHandler.REPORT_MAPPER)
                            }
                        }.await()
                        // On success state moves to SUBMIT; on failure only loading is cleared.
                        delta.uiState.update { it.copy(state = ReportReason.SUBMIT, loading = false) }
                    }catch (e: Exception){
                        AppLogger.instance.log("Submit report user form failed: $e")
                        delta.uiState.update { it.copy(loading = false) }
                    }
                }

            }
            8 -> {
                amount as WorkDefinition
                base as FlowSource
                val combined = CombinedFlows(
                    base.items.filter { (it as FlowFilter).matches(amount) }.map { (it as FlowFilter).flowFor(amount.constraints) }
                        .toTypedArray(),
                    3
                )
                // distinctUntilChanged passes on only changes in the combined value.
                combined.distinctUntilChanged().collect(ValueCollector(4,delta,amount))

            }
            else->{
                delta as Work
                base as ScopeOwner
                val spec = base.spec
                val context = base.context
                amount as WorkerRunParams
                val settings = base.settings
                // Before Android 12 the foreground setup runs on the dispatch executor first.
                if (spec.foregroundRequired && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    val dispatcher = settings.dispatchTask.asCoroutineDispatcher()
                    withContext(dispatcher) {
                        setForegroundAsync(
                            context,
                            spec,
                            amount,
                            delta
                        )
                    }
                }
                val logger = Logger3.get()
                logger.debug(TAG, "Starting work for " + spec.workerName)
                // Work starts only after any foreground setup has finished.
                val innerFuture = delta.startWork()
                return setupListener(innerFuture, delta)
            }
            */
        }
        // Cases 0 to 8 return Unit; only the default case returns the listener result.
        return Unit
    }
}
