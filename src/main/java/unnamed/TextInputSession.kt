/*
 * Starts a text input session for a pointer-input modifier node by looking up its owner and
 * handing the block to the owner's textInputSession. An unattached node is only logged, and a
 * value already stored under sessionKey calls Assertions.fail.
 */
package unnamed

private val sessionKey = CompositionLocal(ApplierFn.keyDefault)

suspend fun SuspendingPointerInputModifierNode.establishTextInputSession(
    block: suspend PlatformTextInputSessionScope.() -> Nothing
): Nothing {
    if (!node.isAttached) {
        Logger.error("establishTextInputSession called from an unattached node")
    }

    val owner = DelegatableNodeUtils.owner(this)

    // Fails when the node's local map already holds a value for the session key.
    val oldOwner = DelegatableNodeUtils.node(this).localMap.read(sessionKey)
    if (oldOwner != null) {
        Assertions.fail()
    }
    owner.runTextInputSession(block)
}

suspend fun LayoutNodeRef.runTextInputSession(
    block: suspend PlatformTextInputSessionScope.() -> Nothing
): Nothing = (this as OwnerView).textInputSession(block)
