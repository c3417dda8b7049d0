package unnamed

import androidx.compose.runtime.Composer

// Composable content lambda that always yields the captured value.
class ConstantLambda(@JvmField val value: ViewFactory2) : (ObjectPair<*, *>, Composer, Int) -> ViewFactory2 {

    /**
     * Opens and closes an empty group with a fixed key so the composer's group structure stays
     * consistent, then returns the captured value unchanged.
     */
    override fun invoke(scope: ObjectPair<*, *>, composer: Composer, changed: Int): ViewFactory2 {
        val composerImpl = composer as Composer
        composerImpl.startGroup(955869654)
        composerImpl.endGroup(false)
        return value
    }
}
