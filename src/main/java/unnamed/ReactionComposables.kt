/*
 * Builds a sheet of editable text rows that can be reordered by dragging. reactionSheet stacks a
 * header, reactionList and a caller-supplied footer. reactionList lays out one reactionItem per
 * string and keeps the drag in a remembered ReorderState, shifting rows while a drag is active.
 * Each reactionItem sends text edits, close taps and long-press drags on its icon back up as
 * index-based callbacks. reactionCountBadge draws overlapping reaction icons beside a total, and
 * formatTemplate fills %s placeholders with arguments, tolerating nulls and toString calls that
 * throw.
 */
package unnamed

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.postlib.model.PostReactionSummary
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.roundToInt

/**
 * visible is handed down as every row's enabled flag, so false disables all the text fields.
 * labels are matched to items by position, and a row past the end of labels shows no label.
 */
@Composable
fun reactionSheet(
    title: String,
    headerIcon: ReactionIcon?,
    items: List<String>,
    subIcon: ReactionIcon? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onClose: () -> Unit,
    onItemSelected: (index: Int, item: String) -> Unit,
    onItemLongClick: (index: Int) -> Unit,
    onItemDismiss: (from: Int, to: Int) -> Unit,
    footer: @Composable ColumnScope.() -> Unit,
    visible: Boolean,
    labels: List<String> = emptyList(),
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.surface, RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp, vertical = 14.dp),
    ) {
        reactionHeader(headerIcon, title, onClose)
        Spacer(Modifier.height(16.dp))
        reactionList(
            items = items,
            onItemSelected = onItemSelected,
            onItemLongClick = onItemLongClick,
            onItemDismiss = onItemDismiss,
            subIcon = subIcon,
            keyboardOptions = keyboardOptions,
            visible = visible,
            labels = labels,
        )
        Spacer(Modifier.height(16.dp))
        footer()
    }
}

/**
 * Text edits send the whole new string to onClick, and the close button calls onLongClick. Without
 * an icon the row has no drag handle. With one, a long press and drag on the icon calls onHover
 * once, then onStart with each vertical delta in pixels, then onEnd on release or onDismiss on
 * cancel.
 */
@Composable
fun reactionItem(
    index: Int,
    text: String,
    selected: Boolean,
    onClick: (String) -> Unit,
    onLongClick: () -> Unit,
    onHover: () -> Unit,
    onStart: (Float) -> Unit,
    onEnd: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    icon: ReactionIcon?,
    keyboardOptions: KeyboardOptions,
    enabled: Boolean,
    labels: String?,
) {
    val elevation by animateDpAsState(
        targetValue = if (selected) 12.dp else 0.dp,
        label = "elevation",
    )
    // graphicsLayer scaling only changes drawing, so the 3% growth of a selected card does not
    // change the measured height that reactionList records for the row.
    val scale by animateFloatAsState(
        targetValue = if (selected) 1.03f else 1f,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioMediumBouncy,
            stiffness = Spring.StiffnessMedium,
        ),
        label = "scale",
    )
    // The drag detector outlives recompositions, so it calls the latest callbacks, which hold the
    // current items list.
    val currentOnHover by rememberUpdatedState(onHover)
    val currentOnStart by rememberUpdatedState(onStart)
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        val colors = LocalAppColors.current
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer {
                    scaleX = scale
                    scaleY = scale
                }
                .zIndex(if (selected) 10f else 0f),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = colors.card),
            elevation = CardDefaults.cardElevation(defaultElevation = elevation),
            border = BorderStroke(
                if (selected) 2.dp else 1.dp,
                if (selected) colors.border.copy(alpha = 0.6f) else colors.border,
            ),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (icon != null) {
                    Icon(
                        painter = painterResource(icon.resId),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .pointerInput(index) {
                                detectDragGesturesAfterLongPress(
                                    onDragStart = { currentOnHover() },
                                    onDragEnd = onEnd,
                                    onDragCancel = onDismiss,
                                    onDrag = { change, dragAmount ->
                                        change.consume()
                                        currentOnStart(dragAmount.y)
                                    },
                                )
                            },
                        tint = icon.tint,
                    )
                }
                // value always comes from the caller, so a typed change shows only after the
                // caller updates items and recomposes.
                TextField(
                    value = text,
                    onValueChange = onClick,
                    modifier = Modifier.weight(1f),
                    enabled = enabled,
                    keyboardOptions = keyboardOptions,
                    singleLine = true,
                )
                AppIconButton(
                    iconRes = R.drawable.ic_close_solid,
                    onClick = onLongClick,
                    tint = colors.icon,
                )
            }
        }
        // labels is null when the labels list is shorter than items, and then neither the spacer
        // nor the caption is drawn.
        if (labels != null) {
            Spacer(Modifier.height(4.dp))
            Text(
                text = labels,
                modifier = Modifier.padding(start = 10.dp),
                color = LocalAppColors.current.primary,
                style = appTypography().caption.medium(),
            )
        }
    }
}

/**
 * The row reacts to clicks only when onClick is non-null. Otherwise no clickable modifier is
 * added.
 */
@Composable
fun reactionCountBadge(
    count: List<PostReactionSummary>,
    totalCount: Int,
    onClick: (() -> Unit)?,
) {
    Row(
        modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Reaction icons overlap, each shifted 12dp to the right of the previous one
        Box {
            // Offsets come from the index in count, so a reaction type with no icon leaves an
            // empty 12dp slot rather than closing the gap.
            count.forEachIndexed { index, reaction ->
                val icon = reactionIconRes(reaction.type)
                if (icon != null) {
                    Image(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                            .offset(x = (index * 12).dp)
                            .zIndex(index.toFloat())
                            .border(1.dp, LocalAppColors.current.card, RoundedCornerShape(100.dp)),
                    )
                }
            }
        }
        // offset does not widen the Box, which stays 16dp wide, so this spacer supplies the width
        // the shifted icons need. With 3 reactions it is 28dp: the last icon ends at 40dp and the
        // total starts at 44dp, leaving a 4dp gap.
        Spacer(Modifier.width(((count.size - 1) * 12 + 4).dp))
        Text(
            text = totalCount.toString(),
            color = LocalAppColors.current.textPrimary,
            style = appTypography().body,
        )
    }
}

@Composable
fun reactionList(
    items: List<String>,
    onItemSelected: (index: Int, item: String) -> Unit,
    onItemLongClick: (index: Int) -> Unit,
    onItemDismiss: (from: Int, to: Int) -> Unit,
    modifier: Modifier = Modifier,
    subIcon: ReactionIcon?,
    keyboardOptions: KeyboardOptions,
    visible: Boolean,
    labels: List<String>,
) {
    // The drag state and version counter are remembered, so they survive recompositions caused by
    // the drag itself.
    val state = remember { ReorderState() }
    val listVersion = remember { mutableIntStateOf(0) }
    Column(
        modifier = modifier.background(LocalAppColors.current.surface),
    ) {
        items.forEachIndexed { index, item ->
            key(listVersion.intValue, index) {
                val draggingIndex = state.draggingIndex
                val targetIndex = state.targetIndex
                val dragOffset = state.dragOffset
                val defaultHeight = state.defaultItemHeight
                // Items between the dragged item and its target shift by the dragged item's height
                val targetOffset = if (draggingIndex == null || targetIndex == null) {
                    0f
                } else if (index == draggingIndex) {
                    // The dragged row follows dragOffset directly instead of taking a neighbour's
                    // shift.
                    dragOffset
                } else if (draggingIndex < targetIndex && index in draggingIndex + 1..targetIndex) {
                    -(state.itemHeights[draggingIndex] ?: defaultHeight)
                } else if (draggingIndex > targetIndex && index in targetIndex until draggingIndex) {
                    // When dragging row 3 to target 1, rows 1 and 2 move down by row 3's recorded
                    // height, for example +120px. The earlier branch mirrors this, so dragging 1
                    // to 3 moves rows 2 and 3 up by -120px. defaultHeight stands in until the
                    // dragged row has been measured.
                    state.itemHeights[draggingIndex] ?: defaultHeight
                } else {
                    0f
                }
                // The dragged row uses a stiff spring with no bounce so it tracks the finger
                // closely. The rows it passes use a softer, bouncy spring as they make room.
                val offset by animateFloatAsState(
                    targetValue = targetOffset,
                    animationSpec = spring(
                        dampingRatio = if (state.draggingIndex == index) {
                            Spring.DampingRatioNoBouncy
                        } else {
                            Spring.DampingRatioMediumBouncy
                        },
                        stiffness = if (state.draggingIndex == index) {
                            Spring.StiffnessHigh
                        } else {
                            Spring.StiffnessMediumLow
                        },
                    ),
                    label = "offset_$index",
                )
                // The 8dp gap is added to each recorded height, so a shift also covers the spacer
                // between rows. The last row gets it too, although no spacer follows it.
                val spacingPx = with(LocalDensity.current) { 8.dp.toPx() }
                val selected = state.draggingIndex == index
                // Heights are stored by position on every layout pass. The lambda form of offset
                // is applied at placement and does not change the Box's size, so the rows around
                // it never reflow while offsets animate.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onGloballyPositioned { coordinates ->
                            state.itemHeights[index] = coordinates.size.height + spacingPx
                        }
                        .offset { IntOffset(0, offset.roundToInt()) },
                ) {
                    // Each callback captures this row's index. The drag callbacks also pass the
                    // current items list to the state so it can relate positions to the list.
                    reactionItem(
                        index = index,
                        text = item,
                        selected = selected,
                        onClick = { onItemSelected(index, it) },
                        onLongClick = { onItemLongClick(index) },
                        onHover = { state.startDrag(index, items) },
                        onStart = { state.drag(it, items) },
                        onEnd = { state.endDrag(onItemDismiss, listVersion) },
                        onDismiss = { state.cancelDrag() },
                        icon = subIcon,
                        keyboardOptions = keyboardOptions,
                        enabled = visible,
                        labels = labels.getOrNull(index),
                    )
                }
                // Spacers go only between rows, so n items get n - 1 gaps.
                if (index < items.size - 1) {
                    Spacer(Modifier.height(8.dp))
                }
            }
        }
    }
}

/**
 * The icon and its 8dp gap appear only when icon is non-null. The title takes the remaining width,
 * which keeps the close button at the end of the row.
 */
@Composable
fun reactionHeader(
    icon: ReactionIcon?,
    text: String,
    onClose: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
    ) {
        if (icon != null) {
            Icon(
                painter = painterResource(icon.resId),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = icon.tint,
            )
            Spacer(Modifier.width(8.dp))
        }
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary,
            style = appTypography().title.medium(),
        )
        AppIconButton(
            iconRes = R.drawable.ic_close_solid,
            onClick = onClose,
            tint = LocalAppColors.current.icon,
        )
    }
}

/**
 * Replaces each %s in order with the next argument's string form. Extra placeholders stay as
 * literal %s, and extra arguments are appended in brackets. For example, "a %s b
 * %s".formatTemplate(1) gives "a 1 b %s", and "x %s".formatTemplate(1, 2, 3) gives "x 1 [2, 3]".
 */
fun String.formatTemplate(vararg args: Any?): String {
    @Suppress("UNCHECKED_CAST")
    val template = args as Array<Any?>
    for (i in template.indices) {
        val arg = template[i]
        template[i] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                // If toString throws, the argument is named by class and identity hash instead. A
                // warning is logged with the exception, and a marker naming the exception class is
                // put in the output, so the call does not fail.
                val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                        Level.WARNING,
                        "com.google.common.base.Strings",
                        "lenientToString",
                        "Exception during lenientFormat for $objectToString",
                        e,
                    )
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }

    // The capacity is only a starting guess of 16 characters per argument. The builder grows if
    // the result is longer.
    val builder = StringBuilder((this.length + (template.size * 16)))
    var templateStart = 0
    var i = 0
    while (i < template.size) {
        // Searching from templateStart means text already copied is never scanned again, so an
        // argument whose string contains %s is not expanded.
        val placeholderStart = this.indexOf("%s", templateStart)
        // Once no placeholder is left, the remaining arguments go to the bracketed tail below.
        if (placeholderStart == -1) {
            break
        }

        builder.append(this, templateStart, placeholderStart)
        builder.append(template[i++])
        // Skipping the two characters of %s moves the next search past the placeholder just
        // filled.
        templateStart = placeholderStart + 2
    }

    // This copies the text after the last filled placeholder, including any placeholders left
    // unfilled.
    builder.append(this, templateStart, this.length)

    // if we run out of placeholders, append the extra args in square braces
    if (i < template.size) {
        builder.append(" [")
        // The first extra argument is written without a leading comma, and each later one is
        // preceded by ", ".
        builder.append(template[i++])
        while (i < template.size) {
            builder.append(", ")
            builder.append(template[i++])
        }
        builder.append(']')
    }

    return builder.toString()
}
