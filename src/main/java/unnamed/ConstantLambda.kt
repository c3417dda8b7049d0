package unnamed

// Composable content lambda that always yields the captured value.
class ConstantLambda(@JvmField val value: ViewFactory2) : (ObjectPair<*, *>, UiComposer, Int) -> ViewFactory2 {

    /**
     * Opens and closes an empty group with a fixed key so the composer's group structure stays
     * consistent, then returns the captured value unchanged.
     */
    override fun invoke(scope: ObjectPair<*, *>, composer: UiComposer, changed: Int): ViewFactory2 {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startGroup(955869654)
        composerImpl.endGroup(false)
        return value
    }
}
