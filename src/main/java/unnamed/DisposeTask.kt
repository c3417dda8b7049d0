/*
 * Runs one of fifteen cleanup actions when disposed: types 0 to 13 each have their own branch, and
 * any other value falls to the last branch. Each branch casts target to the type its case expects,
 * so type and target must be created as a matching pair. The last branch releases the media player
 * of the thumbnail view that ComposerCallback's video branch stores in a BooleanState.
 */
package unnamed

import com.valvodor.loyalfanscreator.R
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A target that does not match its type fails with a ClassCastException when dispose runs.
 */
class DisposeTask(val target: Any, val type: Int) : Disposable {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (type) {
            0 -> {
                val launcher = (target as LauncherHolder).launcher
                if (launcher != null) {
                    launcher.unregister()
                } else {
                    // A launcher that was never set is reported through Logger6.fail instead of
                    // being unregistered.
                    Logger6.fail("Launcher has not been initialized")
                }
            }
            1 -> (target as DisposeActionHolder).onDispose.invoke()
            2 -> {
                val sheet = target as DialogPresenter

                sheet.dismiss()
                sheet.dialogLayout.disposeComposition()
            }
            3 -> {
                val container = target as PopupWindowController
                container.disposeComposition()

                // The lifecycle-owner tag is cleared before the view is removed, and
                // removeViewImmediate removes the view from the window synchronously.
                container.setTag(R.id.view_tree_lifecycle_owner, null)
                val wm = container.windowManager
                wm.removeViewImmediate(container)
            }
            4 -> {
                val holder = target as ActionModeHolder
                val toolbar = (holder.toolbar)
                toolbar.pendingRequest?.cancel()
                toolbar.clear()
                // The action mode is finished and then set to null, so a repeated dispose finds
                // nothing left to finish.
                holder.actionMode?.finish()
                holder.actionMode = null
            }
            5 -> {
                val lifecycleObserver = target as LifecycleObserver
                // Iterating a CopyOnWriteArrayList walks a snapshot, so a cancel that changes the
                // list cannot disturb the loop.
                for (cancellable in lifecycleObserver.cancellables as CopyOnWriteArrayList<Cancellable2>) {
                    cancellable.cancel()
                }
            }
            6 -> {
                val webviewHolder = target as ContentHost
                val webView = (webviewHolder.currentState.value) as ChannelCloser?
                webView?.close()
            }
            7 -> {
                val loadingController = (target as LaunchParams)
                loadingController.job?.cancel()
            }
            8 -> (target as AcquireStateMachine).release()
            9 -> {
                val listener = target as LayoutListener
                val previewView = listener.view

                // The layout listener is removed only while the listener is registered, and its
                // flag is reset. The attach-state listener is removed in every case.
                if (listener.isListening) {
                    previewView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                    listener.isListening = false
                }
                previewView.removeOnAttachStateChangeListener(listener)
            }
            10 -> (target as Observer2).callback = null
            11 -> {
                (target as PrefetchScheduler).composer?.active = false
                // The composer is deactivated before its reference is cleared.
                target.composer = null
            }
            12 -> (target as Flagged).flag = true
            13 -> {
                val dialog = target as Dialog2

                dialog.dismiss()
                dialog.dialogLayout.disposeComposition()
            }
            else -> {
                // Releases the media player of the thumbnail picker, if one was shown
                val thumbnailViewHolder = (target as BooleanState).value as VideoCropThumbnailView?
                if (thumbnailViewHolder != null) {
                    val videoView = thumbnailViewHolder.viewThumbnail
                    // The prepared flag is reset and the player is nulled after release, so later
                    // code sees no player.
                    videoView.isPrepared = false
                    videoView.mediaPlayer?.release()
                    videoView.mediaPlayer = null
                }
            }
        }
    }
}
