/*
 * Declares one suspending handle call that takes a NodeOwner scope and a DispatchLambda2 callback.
 */
package unnamed

interface SuspendHandler : AttachedAnchor {
    suspend fun handle(scope: NodeOwner, callback: DispatchLambda2)
}
