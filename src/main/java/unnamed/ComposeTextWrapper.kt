/*
 * Holds two helpers: a Compose row that lays out optional icons around text that fills the
 * leftover width, and a wrapper that routes print calls to a byte stream or a character writer by
 * an integer tag, returning itself so calls chain.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import java.io.PrintStream
import java.io.PrintWriter
import java.io.Serializable

// Clickable full-width row: optional leading icon, weighted text, optional trailing icon
@Composable
fun WeightedTextRow(
    trailingIcon: ImageVectorHolder? = null,
    text: String,
    shape: Shape = LFShapes.rowShape,
    leadingIcon: ImageVectorHolder? = null,
    onClick: () -> Unit,
) {
    // The background is drawn before clip and clickable, and padding comes last, so the ripple and
    // click area cover the whole padded row within the shape.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalLFColors.current.rowBackground, shape)
            .clip(shape)
            .clickableItem(onClick)
            .padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        leadingIcon?.let { icon -> IconComponent(icon = icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = LocalLFColors.current.iconTint) }
        // Weight 1f gives the text all width left after the icons and 8dp gaps, which pushes any
        // trailing icon to the row's end.
        LFText(text = text, modifier = Modifier.weight(1f), color = LocalLFColors.current.rowText, style = getDefaultTextStyles().body)
        trailingIcon?.let { icon -> IconComponent(icon = icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = LocalLFColors.current.iconTint) }
    }
}

// Prints to a PrintStream (kind 0) or to a PrintWriter (any other kind)
class ComposeTextWrapper(val wrapped: Any, val kind: Int) {

    /**
     * Precondition: wrapped must be a PrintStream when kind is 0 and a PrintWriter otherwise, or
     * the cast throws ClassCastException; a null value prints as the text null.
     */
    fun append(value: Serializable?): ComposeTextWrapper {
        when (kind) {
            0 -> (wrapped as PrintStream).print(value)
            else -> (wrapped as PrintWriter).print(value)
        }
        return this
    }

    /**
     * Bytes are signed, so 0x80..0xBF are -128..-65 and > -65 accepts 0x00..0x7F and 0xC0..0xFF;
     * for example 0x41 (65) gives true and 0xA9 (-87) gives false.
     */
    companion object {
        // True unless the byte is a UTF-8 continuation byte (0x80..0xBF)
        val Byte.isNotContinuationByte inline get() = this > -65
    }
}
