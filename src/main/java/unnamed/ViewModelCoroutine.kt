/*
 * A single suspend lambda whose caseIndex picks one of ten start-up routines to run on its target.
 * invoke builds a fresh instance through create, which casts the target according to caseIndex,
 * and then runs invokeSuspend with a successful Unit result. Most cases launch further tasks in
 * the target view model's scope or dispatch an action. Others restore screen state from saved
 * values, maintain a journal under the handler's lock, or create a text classification session. No
 * branch suspends, so each returns its value directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.view.textclassifier.TextClassificationManager
import com.valvodor.loyalfanscreator.audiostore.viewmodel.AudioStoreComposeViewModel
import com.valvodor.loyalfanscreator.createimagestore.bundle.ui.viewmodel.CreateBundleViewModel
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.FansViewModel
import com.valvodor.loyalfanscreator.imagebundledetails.preview.ui.viewmodel.BundlePreviewViewModel
import com.valvodor.loyalfanscreator.imagestorelib.model.response.ImageStoreItem
import com.valvodor.loyalfanscreator.releaseformslib.model.AddonsTagReleaseForm
import com.valvodor.loyalfanscreator.userreport.ui.viewmodel.UserReportViewModel
import com.valvodor.loyalfanscreator.videostore.viewmodel.VideoStoreViewModel
import java.io.IOException
import java.time.LocalDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Coroutine body shared by several screens; [caseIndex] selects which work is run on [target].
 */
internal class ViewModelCoroutine(val target: Any?, completion: Continuation<Any?>?, val caseIndex: Int) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {


    /**
     * Any caseIndex outside 0 to 8 becomes case 9, so the target must then be a
     * VideoStoreViewModel. A target of the wrong type fails here with a ClassCastException. The
     * value argument is not kept.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseIndex) {
            0 -> ViewModelCoroutine(target = target as SheetDialog, completion = completion as Continuation<Any?>, caseIndex = 0)

            1 -> ViewModelCoroutine(target = target as AudioStoreComposeViewModel, completion = completion as Continuation<Any?>, caseIndex = 1)

            2 -> ViewModelCoroutine(target = target as LaunchParams, completion = completion as Continuation<Any?>, caseIndex = 2)

            3 -> ViewModelCoroutine(target = target as BundlePreviewViewModel, completion = completion as Continuation<Any?>, caseIndex = 3)

            4 -> ViewModelCoroutine(target = target as CreateBundleViewModel, completion = completion as Continuation<Any?>, caseIndex = 4)

            5 -> ViewModelCoroutine(target = target as ConnectionHandler, completion = completion as Continuation<Any?>, caseIndex = 5)

            6 -> ViewModelCoroutine(target = target as FansViewModel, completion = completion as Continuation<Any?>, caseIndex = 6)

            7 -> ViewModelCoroutine(target = target as TextClassifierWrapper, completion = completion as Continuation<Any?>, caseIndex = 7)

            8 -> ViewModelCoroutine(target = target as UserReportViewModel, completion = completion as Continuation<Any?>, caseIndex = 8)

            else -> ViewModelCoroutine(target = target as VideoStoreViewModel, completion = completion as Continuation<Any?>, caseIndex = 9)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The scope in p1 is only cast. Every launch below goes through the view model's own
        // scope, not through this one.
        return (create(value = p1 as CoroutineScope, completion = p2 as Continuation<Unit>) as ViewModelCoroutine).invokeSuspend(result = Result.success(value = Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseIndex) {
            0 -> {
                // Rethrows any failure carried in the result before work starts. Every branch
                // begins this way.
                result.getOrThrow()
                (target as SheetDialog).show()
                Unit
            }
            1 -> {
                result.getOrThrow()
                val viewModel = target as AudioStoreComposeViewModel
                // launch does not wait for task 1 to finish before onAction is called.
                ViewModelScopes.scopeOf(viewModel).launch(block = ViewModelLaunchTask(viewModel, null, 1) as (suspend CoroutineScope.() -> Unit))
                viewModel.onAction(ImageStoreAction)
                Unit
            }
            2 -> {
                result.getOrThrow()
                (target as LoadingController).resetLoading()
                Unit
            }
            3 -> {
                result.getOrThrow()
                val viewModel = target as BundlePreviewViewModel
                val interactor = viewModel.interactor
                // Missing saved values fall back to an empty list, index 0 and preview mode off.
                // The thumbnail strip starts expanded only in preview mode.
                val images = interactor.get("preview_images") as ArrayList<ImageStoreItem>? ?: arrayListOf()
                val startIndex = interactor.get("start_index") as Int? ?: 0
                val isPreviewMode = interactor.get("is_preview_mode") as Boolean? ?: false
                viewModel.mutableUiState.update { currentState ->
                    currentState.copy(
                        images = images,
                        currentIndex = startIndex,
                        isThumbnailStripExpanded = isPreviewMode,
                    )
                }
                Unit
            }
            4 -> {
                result.getOrThrow()
                val viewModel = target as CreateBundleViewModel
                val repository = viewModel.repository
                val mutableUiState = viewModel.mutableUiState
                // canPutPrice is set in its own update, so it applies even when no bundle uid was
                // saved.
                mutableUiState.update { currentState ->
                    currentState.copy(canPutPrice = viewModel.analytics.canPutPrice())
                }
                val bundleUid = repository.get("bundle_uid") as String?
                if (bundleUid != null) {
                    val item = repository.get("image_store_item") as ImageStoreItem?
                    val isScheduled = item?.scheduledAt != null
                    // Compare-and-set loop. The copy is rebuilt from the latest state until no
                    // other update has changed the value in between.
                    do {
                        val oldValue = mutableUiState.value
                        val newValue = oldValue.copy(
                            title = item?.title.orEmpty(),
                            description = item?.cleanContent.orEmpty(),
                            price = (item?.price)?.toString() ?: "",
                            hashtags = item?.hashtags ?: emptyList(),

                            originalPostId = bundleUid,
                            isCollaborated = true,
                            showPostOptions = false,

                            // Tags
                            selectedMembersFromBundle = item?.tagsReleaseForms?.map { tagForm ->
                                when (tagForm) {
                                    is AddonsTagReleaseForm.AddonsCreatorTag -> TagItem(
                                        tagForm.id,
                                        tagForm.name,
                                        tagForm.type,
                                        tagForm.profilePhoto?.images?.small
                                    )

                                    is AddonsTagReleaseForm.AddonsReleaseForm -> TagItem(
                                        tagForm.id.toString(),
                                        tagForm.refName,
                                        tagForm.type,
                                        null
                                    )

                                    else -> {
                                        // Any other tag form is reported and ends the whole
                                        // coroutine with null. The state is then left unchanged,
                                        // and the scheduling and launches below are skipped.
                                        ErrorReporter.unexpectedBranch()
                                        return null
                                    }
                                }
                            } ?: emptyList(),
                            isScheduled = isScheduled
                        )
                    } while (!mutableUiState.compareAndSet(oldValue, newValue))
                    // The item's own scheduled date is applied here. A date saved under
                    // image_store_schedule_date_item is applied after it, further down.
                    if (isScheduled) {
                        val scheduledAt = item?.scheduledAt
                        if (scheduledAt != null) {
                            viewModel.scheduleBundle(scheduledAt)
                        }
                    }

                    // Task 17 receives the bundle uid and runs on the IO dispatcher.
                    ViewModelScopes.scopeOf(viewModel).launch(Dispatchers.IO, block = KeyedLaunchTask(viewModel, bundleUid, null, 17) as (suspend CoroutineScope.() -> Unit))
                }

                // Restore scheduled time if available
                val scheduledTime = repository.get("image_store_schedule_date_item") as LocalDateTime?
                if (scheduledTime != null) {
                    viewModel.scheduleBundle(scheduledTime)
                }
                // These three tasks are launched whether or not a bundle is being edited.
                ViewModelScopes.scopeOf(viewModel).launch(block = CreateBundleLaunchTask(viewModel, null, 1) as (suspend CoroutineScope.() -> Unit))
                ViewModelScopes.scopeOf(viewModel).launch(block = CreateBundleLaunchTask(viewModel, null, 2) as (suspend CoroutineScope.() -> Unit))
                ViewModelScopes.scopeOf(viewModel).launch(block = CreateBundleLaunchTask(viewModel, null, 3) as (suspend CoroutineScope.() -> Unit))
                Unit
            }
            5 -> {
                result.getOrThrow()
                val handler = target as ConnectionHandler
                // Holding the handler's monitor keeps these journal steps from interleaving with
                // other code that locks the same handler.
                synchronized(lock = handler) {
                    // Nothing is done before initialization or after close.
                    if (!handler.initialized || handler.closed) {
                        return Unit
                    }
                    try {
                        handler.processJournal()
                    } catch (ignored: IOException) {
                        // A read failure is only recorded as a flag, and the rebuild check below
                        // still runs.
                        handler.hasReadError = true
                    }

                    try {
                        // Rebuilds once there are 2000 or more redundant operations. For example,
                        // 1999 leaves the journal as it is.
                        if (handler.redundantOpCount >= 2000) {
                            handler.rebuildJournal()
                        }
                    } catch (ignored: IOException) {
                        handler.hasWriteError = true
                        // After a write failure, the journal writer is replaced by a wrapper over
                        // a DiscardingSink.
                        handler.journalWriter = BufferedSinkWrapper(DiscardingSink())
                    }
                }
                Unit
            }
            6 -> {
                result.getOrThrow()
                val viewModel = target as FansViewModel
                ViewModelScopes.scopeOf(viewModel).launch(Dispatchers.IO, block = FansLaunchTask(viewModel, null, 6) as (suspend CoroutineScope.() -> Unit))
                Unit
            }
            7 -> {
                result.getOrThrow()
                val wrapper = target as TextClassifierWrapper
                val context = wrapper.context
                val fieldKind = wrapper.fieldKind
                val systemService = context.getSystemService(TextClassificationManager::class.java)
                // Only the two known field kinds map to a widget type. Any other kind is reported,
                // and the coroutine returns null without creating a session.
                val widgetType = when (fieldKind) {
                    TextFieldKind.EditableText -> "edittext"
                    TextFieldKind.StaticText -> "textview"
                    else -> {
                        ErrorReporter.unexpectedBranch()
                        return null
                    }
                }
                // prepare runs before the classification context is built.
                TextClassificationOutline.prepare()
                // The !! throws if TextClassificationManager is not available from the context.
                val classifier = systemService!!.createTextClassificationSession(TextClassificationOutline.newContextBuilder(context.packageName, widgetType).build())
                wrapper.classifier = classifier
                // The session is stored on the wrapper and also returned as the coroutine's
                // result.
                classifier
            }
            8 -> {
                result.getOrThrow()
                val viewModel = target as UserReportViewModel
                // Task 23 runs on the IO dispatcher.
                ViewModelScopes.scopeOf(viewModel).launch(Dispatchers.IO, block = ViewModelLaunchTask(viewModel, null, 23) as (suspend CoroutineScope.() -> Unit))
                Unit
            }
            else -> {
                result.getOrThrow()
                val viewModel = target as VideoStoreViewModel
                // Task 2 is launched before task 1, and EmptyValue is dispatched without waiting
                // for either.
                ViewModelScopes.scopeOf(viewModel).launch(block = VideoStoreLaunchTask(viewModel, null, 2) as (suspend CoroutineScope.() -> Unit))
                ViewModelScopes.scopeOf(viewModel).launch(block = VideoStoreLaunchTask(viewModel, null, 1) as (suspend CoroutineScope.() -> Unit))
                viewModel.dispatch(EmptyValue)
                Unit
            }
        }
    }
}
