/*
 * Fades content in and out with a transition: a float animated by the given spec goes to 1 when
 * the transition's state equals expectedValue and to 0 otherwise.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

@Composable
fun <T> ComposableStateContent(
    state: Transition<T>,
    animationSpec: FiniteAnimationSpec<Float>,
    expectedValue: T,
    childContent: @Composable (targetValue: T) -> Unit,
) {
    // Fully visible while the transition state equals expectedValue, hidden otherwise.
    val childFactor = state.animateFloat(transitionSpec = { animationSpec }) { value ->
        if (value == expectedValue) 1f else 0f
    }

    // Alpha is read inside graphicsLayer, so the fade redraws the layer without recomposing; the
    // content always receives expectedValue.
    Box(
        modifier = Modifier.graphicsLayer { alpha = childFactor.value },
        content = { childContent(expectedValue) },
    )
}
