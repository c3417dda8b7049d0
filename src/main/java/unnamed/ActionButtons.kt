/*
 * Provides a compact clickable icon container and a dialog for entering a fund amount.
 * ActionButton forwards every argument unchanged to ActionButtonContent. ActionButtonContent
 * sizes, clips, colors and makes a Box clickable, then publishes a content color so the children
 * take the enabled or disabled tint. FundAmountDialog keeps the typed text in remembered state and
 * enables saving only for numbers of at least 10. It hands the raw text, not a parsed number, to
 * onSave.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.TextField
import androidx.compose.material3.internal.ChildSemanticsNodeElement
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.valvodor.loyalfanscreator.R

@Composable
fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
    shape: Shape = IconButtonDefaults.standardShape,
    content: @Composable () -> Unit,
) {
    ActionButtonContent(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        shape = shape,
        colors = colors,
        content = content
    )
}

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun ActionButtonContent(
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
    shape: Shape,
    colors: IconButtonColors,
    content: @Composable () -> Unit,
) {
    // Remembered so the same source reaches clickable on every recomposition and the press and
    // ripple state is not reset.
    val interactionSource = remember { MutableInteractionSource() }
    // minimumInteractiveComponentSize comes first so the touch target can exceed the small visual
    // size. clip precedes clickable so the ripple stays inside the shape.
    Box(
        modifier = modifier
            .minimumInteractiveComponentSize()
            .size(IconButtonDefaults.smallContainerSize())
            .clip(shape)
            .background(
                color = if (enabled) colors.containerColor else colors.disabledContainerColor,
                shape = shape
            )
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = enabled,
                role = Role.Button,
                onClick = onClick
            )
            .then(ChildSemanticsNodeElement {}),
        contentAlignment = Alignment.Center
    ) {
        // Children such as an Icon read LocalContentColor, so a disabled button tints them with
        // disabledContentColor without any extra parameter.
        CompositionLocalProvider(
            LocalContentColor provides if (enabled) colors.contentColor else colors.disabledContentColor,
            content = content
        )
    }
}

@Composable
fun FundAmountDialog(
    amount: Double,
    onDismiss: () -> Unit,
    onSave: (amount: String) -> Unit
) {
    // remember has no key, so the field is seeded from amount only on first composition. A later
    // change to amount does not reset the text.
    val fundAmount = remember {
        // Zero shows an empty field. For example, 25.0 becomes "25.0" with the cursor at
        // TextRange(4, 4), the end of the text.
        val text = if (amount == 0.0) "" else amount.toString()
        mutableStateOf(TextFieldValue(text, TextRange(text.length, text.length)))
    }
    ActionTextButtonDialog(
        title = stringResource(id = R.string.create_post_fund_create_title),
        onDismiss = onDismiss,
        actionText = stringResource(id = R.string.save_text).uppercase(),
        cancelText = stringResource(id = R.string.cancel_button_text),
        onSave = { onSave(fundAmount.value.text) },
        actionEnabled = fundAmount.value.text.isNotEmpty() &&
            fundAmount.value.text.toDoubleOrNull() != null &&
            fundAmount.value.text.toDouble() >= 10.0,
        icon = R.drawable.ic_fundraising,
        iconTint = LocalAppColors.current.icons.accent,
    ) {
        // Each edit replaces the state value, which recomposes the dialog and re-evaluates
        // actionEnabled.
        TextField(
            value = fundAmount.value,
            onValueChange = { fundAmount.value = it }
        )
    }
}
