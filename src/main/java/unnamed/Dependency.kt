/*
 * Pairs a coroutine mutex with an optional, replaceable subscriber.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

internal data class Dependency(
  val mutex: Mutex,
  var subscriber: DependencySubscriber? = null
)
