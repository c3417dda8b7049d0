/*
 * Packs four suspend routines into one function object; mode picks the routine and how receiver
 * and argument are cast. Mode 0 runs a drag block against a draggable state. Mode 1 shows a
 * floating text toolbar and waits for it to close. Mode 2 publishes a slot request until it is
 * done, and any other mode refreshes a session.
 */
package unnamed

import android.os.Looper
import android.view.ActionMode

/**
 * Runs one of several suspend blocks; [mode] selects which one and how
 * [receiver] and [argument] are read.
 */
class SuspendBlock(
  private val receiver: Any?,
  private val argument: Any?,
  private val mode: Int
) : suspend () -> Any? {

  /**
   * A repository alone selects the refresh branch, mode 3, with no receiver.
   */
  constructor(repository: SessionRepository) : this(null, repository, 3)

  override suspend fun invoke(): Any? {
    return when (mode) {
      0 -> {
        val state = receiver as DraggableState
        androidx.compose.material3.internal.a.a(
          StateReader(state, 3),
          DragBlock(argument as Function3<*, *, *, *>, state, null, 2)
        )
        Unit
      }
      1 -> {
        val host = receiver as TextToolbarHost
        val session = host.session
        val view = host.view
        val result = ToolbarResult()
        val request = argument as ToolbarRequest
        var callback: ToolbarCallback = ToolbarMenuCallback(
          result,
          ToolbarAction(host, request, 0),
          ToolbarAction(host, request, 1),
          view
        )
        val transform = host.callbackTransform
        if (transform != null) {
          val transformed = transform(callback)
          if (transformed != null) {
            callback = transformed
          }
        }
        if (Looper.myLooper() !== view.handler?.looper) {
          // Not on the view's thread: show the toolbar from a posted runnable
          var show = host.showRunnable
          if (show == null) {
            show = ShowToolbarRunnable(host, callback, result, 0)
            host.showRunnable = show
          }
          view.post(show)
        } else {
          // On the view's own thread the toolbar starts directly; a null action mode returns Unit
          // at once without waiting.
          host.actionMode = view.startActionMode(
            FloatingActionModeCallback(callback),
            ActionMode.TYPE_FLOATING
          ) ?: return Unit
        }
        // Suspends until the closed channel delivers; the finally block resets the session, ends
        // the action mode and drops any pending show even when the wait is cancelled.
        try {
          result.closed.receive()
        } finally {
          session.reset()
          host.actionMode?.finish()
          host.showRunnable?.let { view.removeCallbacks(it) }
          host.showRunnable = null
          host.actionMode = null
        }
        Unit
      }
      2 -> {
        val request = argument as SlotRequest
        val current = (receiver as RequestSlot).current
        // The slot exposes the request only while it is awaited; finally clears it on completion
        // or cancellation.
        try {
          current.setValue(request)
          request.done.receive()
        } finally {
          current.setValue(null)
        }
        Unit
      }
      else -> {
        val repository = argument as SessionRepository
        // Catching Throwable also catches cancellation; any failure becomes a RefreshFailure
        // carrying the current attempts value, so the caller always gets a pair with true.
        val result: RefreshResult = try {
          SessionRepository.refresh(repository, true)
        } catch (e: Throwable) {
          RefreshFailure(repository.attempts().current(), e)
        }
        Pair(result, true)
      }
    }
  }
}
