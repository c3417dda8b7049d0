/*
 * Draws a themed text field whose text is held by the caller. drawCounterTextField shows the value
 * passed in and sends edits up through onValueChange only while they fit maxChar. Below the field
 * it shows either a remaining-characters counter or the supporting text as an error message. Focus
 * is requested after composition when autoFocus is set. type2Index separately maps a single-bit
 * flag to its bit position.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

object TextFieldWithCounter {
    /**
     * Index returned by type2Index for any unmapped type; it is also the index of type 1, so the
     * two cannot be told apart.
     */
    const val DEFAULT_INDEX = 0
    @Composable
    fun drawCounterTextField(
        modifier: Modifier = Modifier,
        value: String,
        label: String? = null,
        placeholder: String? = null,
        fontSize: TextFieldSize,
        onValueChange: (String) -> Unit,
        maxChar: Int?,
        isPassword: Boolean = false,
        supportingText: String? = null,
        autoFocus: Boolean = true,
        maxLines: Int = 10,
        onFocusChanged: ((FocusState) -> Unit)? = null,
    ) {
        var isFocused by remember { mutableStateOf(false) }
        var hasBeenFocused by remember { mutableStateOf(false) }
        // Any non-null supportingText puts the field in error, which gives the indicator, the
        // label and the counter the accent color.
        val isError = supportingText != null
        val focusRequester = remember { FocusRequester() }
        Column(modifier = modifier) {
            val colors = KnockoutTheme.colors
            val indicatorColor = if (isError) colors.accent else colors.outline
            val labelColor = if (isError) colors.accent else colors.secondaryText
            // The field size sets the lines shown, never more than maxLines
            val sizeLines = when (fontSize) {
                TextFieldSize.NORMAL -> 1
                TextFieldSize.MEDIUM -> 3
                TextFieldSize.BIG -> 5
            }
            // The selection is rebuilt at the end of the text on each recomposition, so the caret
            // sits after the last character; minLines takes the smaller of the size's lines and
            // maxLines, e.g. BIG (5) with maxLines 3 gives 3.
            TextField(
                value = TextFieldValue(text = value, selection = TextRange(value.length)),
                onValueChange = {
                    if (maxChar == null || (maxChar != null && it.text.length <= maxChar)) {
                        // An edit longer than maxChar is dropped whole rather than cut, e.g. with
                        // maxChar 5 typing a sixth character leaves the caller's value unchanged;
                        // only the text goes up, not the selection.
                        onValueChange(it.text)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            hasBeenFocused = true
                        }
                        isFocused = focusState.isFocused
                        // Every focus change, gain or loss, is passed to the caller's callback
                        // when one is given.
                        onFocusChanged?.invoke(focusState)
                    },
                textStyle = KnockoutTheme.typography.body.copy(color = colors.text),
                label = {
                    if (label != null) {
                        Text(text = label, color = labelColor)
                    }
                },
                placeholder = {
                    if (placeholder != null) {
                        Text(text = placeholder)
                    }
                },
                isError = isError,
                visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
                maxLines = maxLines,
                minLines = minOf(sizeLines, maxLines),
                shape = KnockoutShapes.small,
                colors = TextFieldDefaults
                    .colors(
                        focusedTextColor = colors.text,
                        unfocusedTextColor = colors.text,
                        cursorColor = colors.accent,
                        focusedIndicatorColor = indicatorColor,
                        unfocusedIndicatorColor = indicatorColor,
                        errorIndicatorColor = colors.accent,
                        focusedLabelColor = labelColor,
                        unfocusedLabelColor = labelColor,
                        errorLabelColor = colors.accent,
                    ),
            )
            // The counter takes the place of supportingText, which then shows only as the accent
            // color; remainingChar goes negative when the caller's value is already too long, e.g.
            // maxChar 10 with 12 characters shows -2 in accent.
            if (maxChar != null) {
                val remainingChar = maxChar - value.length
                Text(
                    text = "$remainingChar characters left",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp, end = 8.dp),
                    color = if (remainingChar >= 0 && !isError) colors.secondaryText else colors.accent,
                    style = KnockoutTheme.counterStyle(KnockoutTheme.typography.caption)
                )
            }
            else if (supportingText != null) {
                Text(
                    text = supportingText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp, end = 8.dp),
                    color = colors.accent,
                    style = KnockoutTheme.typography.footnote
                )
            }
        }
        // Keyed on autoFocus, the effect runs after the field carrying focusRequester is composed
        // and again whenever autoFocus changes; focus is requested only when it is true.
        LaunchedEffect(autoFocus) {
            if (autoFocus) {
                focusRequester.requestFocus()
            }
        }
    }

    /**
     * Returns the bit position of a single-bit flag from 1 to 512, e.g. 16 gives 4; zero, combined
     * flags such as 3, and values of 1024 or more are reported and fall back to DEFAULT_INDEX.
     */
    fun type2Index(type: Int): Int {
        return when (type) {
            1 -> 0
            2 -> 1
            4 -> 2
            8 -> 3
            16 -> 4
            32 -> 5
            64 -> 6
            128 -> 7
            256 -> 8
            512 -> 9
            else -> {
                ErrorReporter2.reportError("type needs to be >= FIRST and <= LAST, type=$type")
                DEFAULT_INDEX
            }
        }
    }
}
