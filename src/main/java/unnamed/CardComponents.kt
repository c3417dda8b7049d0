/*
 * Builds a card in Compose. CardContent forwards its data, selection flag, background color and a
 * size value to CardLayout, and supplies CardInnerLambda, with the border color, as the box
 * content. CardLayout chains the caller's modifier through three wrapping calls that add a
 * remembered ModifierLambda and a remembered CardMeasureLambda, then gives the result, the
 * background color and the shape to a Box that places the content at its top start.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object CardComponents {
    const val DEFAULT_HEIGHT = 80f
    const val DEFAULT_STROKE_WIDTH = 3f
    val DEFAULT_SHAPE = ShapeDefaults.standard

    val DEFAULT_WIDTH=80f

    @Composable
    fun CardContent(
        data: CardData,
        isSelected: Boolean,
        modifier: Modifier,
        backgroundColor: Long = ColorLocal.colors.current.containerColor,
        borderColor: Long = ColorLocal.colors.current.outlineColor,
        borderWidth: Float = DEFAULT_HEIGHT,
    ) {

        // CardContent's borderWidth argument reaches CardLayout as height, while CardLayout's own
        // borderWidth keeps DEFAULT_STROKE_WIDTH.
        CardLayout(
            data = data,
            isSelected = isSelected,
            modifier = modifier,
            height = borderWidth,
            backgroundColor = backgroundColor,
            content = {
                CardInnerLambda(isSelected, borderColor,data)
            }
        )
    }
    @Composable
    fun  CardLayout(
        data: CardData,
        isSelected: Boolean,
        modifier: Modifier,
        height: Float,
        shape: ColorShape = DEFAULT_SHAPE,
        backgroundColor: Long,
        borderWidth: Float = DEFAULT_STROKE_WIDTH,
        content: @Composable BoxScope.() -> Unit
    ) {
        val sizedModifier = androidx.compose.foundation.layout.c.j(modifier, 40f)
        // ModifierLambda(10) has no remember keys, so one instance is created on first composition
        // and kept for as long as the card stays composed.
        val drawModifier = androidx.compose.ui.draw.a.c(
            sizedModifier,
            remember { ModifierLambda(10) }
        )
        val layoutModifier = androidx.compose.ui.layout.a.b(
            drawModifier,
            remember(isSelected, data, height, borderWidth, shape) {
                // Rebuilt only when isSelected, data, height, borderWidth or shape changes;
                // otherwise the remembered instance is reused across recompositions.
                CardMeasureLambda(data, isSelected, height, borderWidth, shape)
            }
        )

        Box(
            androidx.compose.foundation.a.b(layoutModifier, backgroundColor, shape),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }


}
