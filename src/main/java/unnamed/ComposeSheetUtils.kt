/*
 * Builds Compose pieces for a bottom sheet used to pick a cover image and to enter a price.
 * SheetLayout draws a dimming scrim behind a sheet that starts below the screen and slides up on
 * first composition. It calls onDismiss on a back press, a scrim tap or a long enough downward
 * drag. CoverPickerSheet places the three CoverSourceButtons in that sheet and sends an image from
 * the system picker or from the media cloud to the same onCustomCoverPicked callback.
 * PriceOptionButton is a bordered row with a caption sitting on its top edge, and PriceTextField
 * is an outlined numeric field that can take focus when shown.
 */
package unnamed

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.R
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Default drag handle that draws nothing, but its 8dp vertically padded holder box still leaves a
 * 16dp gap above the content.
 */
private val sheetLambda: @Composable () -> Unit = {}

@Composable
fun SheetLayout(
    onDismiss: () -> Unit,
    dragHandle: @Composable () -> Unit = sheetLambda,
    content: @Composable () -> Unit
) {
    // Screen height in pixels, for example 800dp at density 2.5 gives 2000px. The sheet starts
    // translated by this amount, fully below the bottom edge, and the drag-dismiss threshold is
    // derived from it.
    val hiddenOffset = with(LocalDensity.current) { LocalConfiguration.current.screenHeightDp.dp.toPx() }

    val coroutineScope = rememberCoroutineScope()
    // Remembered without keys, so a later change in screen height does not reset the current
    // offset.
    val translationY = remember { Animatable(hiddenOffset) }
    val alpha = remember { Animatable(0f) }

    // The back press dismisses at once, with no slide-out animation.
    BackHandler(onBack = onDismiss)

    // Runs once per entry into composition. The two child launches run the slide-up and the scrim
    // fade together, and the scrim stops at half opacity.
    LaunchedEffect(Unit) {
        launch {
            translationY.animateTo(0f)
        }
        launch {
            alpha.animateTo(0.5f)
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Scrim; tapping it dismisses the sheet
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = alpha.value))
                .pointerInput(Unit) {
                    // Any tap on the scrim dismisses at once, without animating the sheet away.
                    detectTapGestures { onDismiss() }
                }
        )

        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .offset { IntOffset(0, translationY.value.roundToInt()) }
                // Dragging the sheet down far enough dismisses it, otherwise it snaps back
                .pointerInput(Unit) {
                    detectVerticalDragGestures(
                        onDragEnd = {
                            coroutineScope.launch {
                                // Dismisses once the sheet is dragged below a quarter of the
                                // screen height, for example 500px of a 2000px screen. The fade
                                // runs concurrently while the slide is awaited, so onDismiss fires
                                // only after the sheet has left the screen.
                                if (translationY.value > hiddenOffset / 4) {
                                    launch { alpha.animateTo(0f) }
                                    translationY.animateTo(hiddenOffset)
                                    onDismiss()
                                } else {
                                    // A shorter drag springs back to the resting position.
                                    translationY.animateTo(0f)
                                }
                            }
                        },
                        onVerticalDrag = { change, dragAmount ->
                            change.consume()
                            coroutineScope.launch {
                                // Each drag event snaps the offset by the drag amount without
                                // animating. The floor of zero stops the sheet from being pulled
                                // above its resting position.
                                translationY.snapTo((translationY.value + dragAmount).coerceAtLeast(0f))
                            }
                        }
                    )
                }
                .background(
                    color = LocalThemeConfig.current.surface,
                    shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                )
        ) {
            Column {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The handle is centred in a full-width row with 8dp of padding above and
                    // below it.
                    dragHandle()
                }

                content()
            }
        }
    }
}

@Composable
fun CoverPickerSheet(
    modifier: Modifier = Modifier,
    coverOptions: CoverOptions,
    onDismiss: () -> Unit = {},
    onCustomCoverPicked: (Uri) -> Unit = {}
) {
    // GetContent yields null when the user leaves the picker without choosing, and that case is
    // ignored.
    val imagePicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) onCustomCoverPicked(uri)
    }
    // Only the sheet's own gestures and back press dismiss it. Choosing a cover here does not
    // close it.
    SheetLayout(onDismiss = onDismiss) {
        // The media cloud option receives onCustomCoverPicked directly, so both custom sources
        // deliver their Uri through the same callback.
        CoverSourceButtons(
            onSelectCoverFromVideo = { coverOptions.selectCoverFromVideo() },
            onSelectCustomCover = { imagePicker.launch("image/*") },
            onSelectCustomCoverFromMediaCloud = { coverOptions.selectFromMediaCloud(onCustomCoverPicked) }
        )
    }
}

@Composable
fun PriceOptionButton(
    text: String,
    label: String?,
    showClose: Boolean,
    onClose: () -> Unit,
    onClickListener: () -> Unit
) {
    // The outer Box lets the caption overlay the row's top border.
    Box(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(appShapes.medium)
                .border(1.dp, LocalThemeConfig.current.outline, appShapes.medium)
                .background(LocalThemeConfig.current.surface)
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only this weighted left part is clickable, so a tap on the close button does not
            // also fire onClickListener.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = onClickListener),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_dollar),
                    contentDescription = null,
                    tint = LocalThemeConfig.current.palette.accent
                )
                Text(
                    text = text,
                    style = appTypography().body,
                    color = LocalThemeConfig.current.textPrimary
                )
            }
            // When hidden, the text row takes the full width because of its weight.
            if (showClose) {
                IconButton(
                    iconRes = R.drawable.ic_close_solid,
                    onClick = onClose
                )
            }
        }
        if (label != null) {
            // Modifiers after layout act on the shifted caption. The surface-coloured background
            // plus 4dp of side padding cut a gap in the border behind the text.
            Text(
                text = label,
                style = appTypography().caption,
                color = LocalThemeConfig.current.textSecondary,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 12.dp)
                    // Lifts the label half its height so it sits on the top border
                    .layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints)
                        // The reported size is unchanged, but the content is drawn half its height
                        // higher. For example, a 16px caption is placed at y = -8, so the border
                        // line passes through its middle.
                        layout(placeable.width, placeable.height) {
                            placeable.place(0, -placeable.height / 2)
                        }
                    }
                    .background(LocalThemeConfig.current.surface)
                    .padding(horizontal = 4.dp)
            )
        }
    }
}

@Composable
fun PriceTextField(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Number,
    onTrailingIconClick: () -> Unit = {},
    errorText: String? = null,
    requestFocus: Boolean = true,
    labelText: String = stringResource(R.string.price_for_non_subscribers),
    showSupportingText: Boolean = true
) {
    // Any non-null errorText, even a blank one, turns the border and label to the error colour.
    val hasError = errorText != null
    val focusRequester = remember { FocusRequester() }
    val textStyle = appTypography().body
    val colors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = themeConfig().textPrimary,
        unfocusedTextColor = themeConfig().textPrimary,
        errorTextColor = themeConfig().palette.error,
        cursorColor = themeConfig().primary,
        focusedBorderColor = if (hasError) themeConfig().palette.error else themeConfig().outline,
        unfocusedBorderColor = if (hasError) themeConfig().palette.error else themeConfig().outline
    )
    // When enabled, the supporting slot is always present and shows nothing if errorText is null,
    // so the field keeps the same height with or without an error.
    val supportingText: (@Composable () -> Unit)? = if (showSupportingText) {
        { Text(text = errorText.orEmpty()) }
    } else {
        null
    }
    // The caller owns the value. Edits only show up when onValueChange feeds the new
    // TextFieldValue back in.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .focusRequester(focusRequester),
        readOnly = false,
        textStyle = textStyle,
        label = {
            Text(
                text = labelText,
                color = if (hasError) themeConfig().palette.error else themeConfig().outline
            )
        },
        leadingIcon = {
            Icon(
                painter = painterResource(R.drawable.ic_dollar),
                contentDescription = null
            )
        },
        trailingIcon = {
            IconButton(
                iconRes = R.drawable.ic_close_solid,
                onClick = onTrailingIconClick
            )
        },
        supportingText = supportingText,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        colors = colors
    )

    // Keyed on requestFocus, so focus is requested when the field first appears with true and
    // again each time the flag turns back to true. Effects run after composition, once the
    // focusRequester modifier is attached.
    LaunchedEffect(requestFocus) {
        if (requestFocus) {
            focusRequester.requestFocus()
        }
    }
}

@Composable
fun CoverSourceButtons(
    onSelectCoverFromVideo: () -> Unit,
    onSelectCustomCover: () -> Unit,
    onSelectCustomCoverFromMediaCloud: () -> Unit
) {
    // Lists three cover sources 4dp apart, each label uppercased from its string resource.
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        IconWithText(
            iconRes = R.drawable.ic_checkbox_msg,
            text = stringResource(R.string.select_cover_from_video).uppercase(),
            iconSize = IconSize.SMALL,
            color = Color(0xFFFDB71B),
            onClick = { onSelectCoverFromVideo() },
        )
        IconWithText(
            iconRes = R.drawable.ic_upload_solid,
            text = stringResource(R.string.post_upload_custom_cover_button).uppercase(),
            iconSize = IconSize.SMALL,
            color = Color(0xFFC2D468),
            onClick = { onSelectCustomCover() },
        )
        // Unlike the other two options, this one uses the medium icon size and the theme's primary
        // colour instead of a fixed colour.
        IconWithText(
            iconRes = R.drawable.ic_mediacloud_solid,
            text = stringResource(R.string.post_upload_custom_cover_media_cloud_button).uppercase(),
            iconSize = IconSize.MEDIUM,
            color = LocalThemeConfig.current.primary,
            onClick = { onSelectCustomCoverFromMediaCloud() },
        )
    }
}
