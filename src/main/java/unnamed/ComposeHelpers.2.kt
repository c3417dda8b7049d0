package unnamed

const val STABILITY = 0

// Emits a column layout node and runs the content inside its scope
fun ScreenContent(content: ComposableContent, composer: UiComposer, changed: Int) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(1467382418)
    // The second argument is false only when the low two bits of changed equal 2. Whether or not
    // the body runs, the restart group must still be closed below.
    if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
        val policy = ColumnPolicies.create(Arrangements.top, Alignments.start, impl, 0)
        val keyHash = impl.compoundKeyHash.hashCode()
        val locals = impl.currentLocals()
        val modifier = rememberModifier(impl, EmptyModifier.INSTANCE)
        val factory = NodeOps.create
        impl.startReusableNode()
        // A node is created only while inserting. On recomposition the existing node is reused and
        // only updated.
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        UpdaterSupport.set(impl, policy, NodeOps.setMeasurePolicy)
        UpdaterSupport.set(impl, locals, NodeOps.setLocals)
        val setKeyHash = NodeOps.setKeyHash
        // The key hash is written on first insertion or when it differs from the remembered value.
        // Otherwise the write is skipped.
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            NodeHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        UpdaterSupport.set(impl, modifier, NodeOps.setModifier)
        content.invoke(ColumnScopeImpl.INSTANCE, impl, 54)
        impl.end(true)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    // A scope exists only if this group can recompose. Its block then re-runs the function with
    // the same content and changed.
    if (scope != null) {
        scope.block = RestartLambda(content, changed, 1)
    }
}

fun decorate(
    modifier: UiModifier,
    inspectorInfo: Function1<*, *>,
    factory: Function3<*, *, *, *>
): UiModifier = modifier.then(ComposedElement(inspectorInfo, factory))

/**
 * Expands the composed elements of the chain inside a replace group.
 * A chain without any is returned unchanged.
 */
fun resolveModifier(composer: UiComposer, modifier: UiModifier): UiModifier {
    // A chain with no composed elements needs no group and is returned unchanged.
    if (modifier.all(ElementChecks.NOT_COMPOSED)) return modifier

    val impl = composer as UiComposerImpl
    impl.startReplaceGroup(1219399079)
    // Folding starts from the empty modifier, so the result is a new chain with the composed
    // elements expanded.
    val result = modifier.foldIn(EmptyModifier.INSTANCE, ComposerLambda(impl, 4)) as UiModifier
    impl.end(false)
    return result
}

fun rememberModifier(composer: UiComposer, modifier: UiModifier): UiModifier {
    val impl = composer as UiComposerImpl
    impl.startReplaceableGroup(439770924)
    val result = resolveModifier(impl, modifier)
    impl.end(false)
    return result
}
