/*
 * Exposes backend operations as futures: queryAsync, submitUri and submitUriWithEvent each start
 * an async block on Dispatchers.Default and convert the resulting Deferred with
 * DeferredFutures.toFuture.
 */
package unnamed

import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

@Suppress("UNCHECKED_CAST")
class RemoteActions(@JvmField val backend: ActionBackend) {
  fun queryAsync(): ResultFuture {
    // Each call creates a new CoroutineScope with no parent job, so the work is not cancelled
    // together with any scope of the caller.
    return DeferredFutures.toFuture(CoroutineScope(Dispatchers.Default).async(
      block = ReceiverTaskLambda(this, null, 11) as suspend CoroutineScope.() -> Any?
    ))
  }

  fun submitExtraParams(spec: ExtraParamsSpec): ResultFuture {
    throw NullPointerException()
  }

  fun submitParams(spec: ParamsSpec): ResultFuture {
    throw NullPointerException()
  }

  fun submitRequest(spec: RequestSpec): ResultFuture {
    throw NullPointerException()
  }

  fun submitUri(uri: Uri): ResultFuture {
    return DeferredFutures.toFuture(CoroutineScope(Dispatchers.Default).async(
      block = PairArgLambda(this, uri, null, 14) as suspend CoroutineScope.() -> Any?
    ))
  }

  fun submitOptions(spec: OptionsSpec): ResultFuture {
    throw NullPointerException()
  }

  fun submitUriWithEvent(uri: Uri, event: InputEvent?): ResultFuture {
    // The event may be null, and it reaches the block unchanged along with the uri.
    return DeferredFutures.toFuture(CoroutineScope(Dispatchers.Default).async(
      block = TripleArgLambda(this, uri, event, null, 26) as suspend CoroutineScope.() -> Any?
    ))
  }
}
