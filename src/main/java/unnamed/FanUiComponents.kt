/*
 * Stateless Compose building blocks for fan screens: a progress indicator, a status dot, chips,
 * titled text, padded and surfaced columns, a clickable card strip and a layered cover card. Each
 * reads its colors from LocalAppColors.current during composition, so each must run where that
 * local is provided. FanCoverCard uses HighlightedBox and stacks its layers in a Box, where later
 * children draw over earlier ones. HighlightedText builds a remembered annotated string that
 * splits text into base and highlight spans. Apart from that remembered string, callers pass in
 * all data and click callbacks.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import unnamed.AsyncImage
import coil.request.ImageRequest
import com.valvodor.loyalfanscreator.R

const val ZERO_INT = 0

/**
 * A top-level instance created once with false, so every use of defaultFlagState refers to this
 * same object.
 */
val defaultFlagState = FlagState(false)

@Composable
fun ThemedIcon() {
    // Fills the width and centers a 24dp circular progress indicator in the theme's primary color;
    // with 16dp padding on each side, the box is 56dp tall.
    Box(
        Modifier
            .fillMaxWidth()
            .padding(16.dp), Alignment.Center
    ) {
        CircularProgressIndicator(
            Modifier.size(24.dp),
            LocalAppColors.current.primary
        )
    }
}

@Composable
fun HighlightedBox(modifier: Modifier, highlighted: Boolean) {
    // An 8dp circle filled with accents.active when highlighted is true and inactive otherwise.
    // The caller's modifier comes before size, so padding it carries offsets the dot without
    // shrinking it.
    Box(
        modifier
            .size(8.dp)
            .dropShadow(
                CircleShape,
                Shadow(
                    radius = 0.dp,
                    color = LocalAppColors.current.surface,
                    offset = DpOffset(0.dp, 0.dp)
                )
            )
            .background(
                if (highlighted) {
                    LocalAppColors.current.accents.active
                } else {
                    LocalAppColors.current.inactive
                },
                CircleShape
            )
    )
}

@Composable
fun TwoSlotColumn(
    first: @Composable ColumnScope.() -> Unit,
    second: @Composable ColumnScope.() -> Unit
) {
    // ButtonStyles.small supplies the shape for both the clip and the surface background, so the
    // children's corners and the fill match.
    val content = ButtonStyles

    Column(
        Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .clip(content.small)
            .background(LocalAppColors.current.surface, content.small)
            .clip(content.small),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
        content = {
            first()
            second()
        }
    )
}

@Composable
fun IconButton(icon: ImageVector, onClick: () -> Unit) {

    // Tint is Unspecified, so the vector's own colors are drawn. The icon's bounds are the click
    // target, and the empty content description gives screen readers no label.
    Icon(
        imageVector = icon,
        contentDescription = "",
        modifier = Modifier.clickable(
            onClick = onClick
        ), tint = Color.Unspecified,
    )

}

@Composable
fun LabeledIconText(
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    text: String,
    backgroundColor: Color,
    iconColor: Color = Color.Unspecified,
    textColor: Color,
    textStyle: TextStyle
) {
    val content = ButtonStyles

    // Chip-style row: backgroundColor is painted in the ButtonStyles.medium shape, then 8dp
    // horizontal and 4dp vertical padding is applied inside it. The caller's modifier goes to the
    // Text, not the Row. When icon is null only the text is shown, and no 4dp gap is added.
    Row(
        Modifier
            .wrapContentHeight()
            .background(backgroundColor, content.medium)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            if (icon != null)
                Icon(
                    imageVector = icon,
                    contentDescription = "",
                    modifier = Modifier.size(12.dp),
                    tint = iconColor
                )
            Text(text = text, modifier = modifier, color = textColor, style = textStyle)
        })
}

@Composable
fun PaddedColumn(
    content: @Composable ColumnScope.() -> Unit
) {

    // Fills the available space, insets children 12dp on each side and places 12dp between them,
    // aligned to the start.
    Column(
        Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
        content = {
            content()
        }
    )

}


@Composable
fun ClickableList(
    list: List<FanActionCard?>,
    onClick: () -> Unit
) {

    // The click handler sits on the outer Box, and onClick receives no card or index. Each list
    // entry, null ones included, is passed to FanActionCardItem as it stands.
    Box(
        Modifier
            .fillMaxWidth()
            .clickable(
                onClick = onClick
            ),
        Alignment.TopStart
    ) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            items(list) { card ->
                FanActionCardItem(card)
            }
        }
    }


}

@Composable
fun FanCoverCard(
    avatar: String?,
    solid: String?,
    name: String,
    isHighlighted: Boolean,
    isBlocked: Boolean,
    titlePart1: @Composable RowScope.() -> Unit = { },
    titlePart2: @Composable RowScope.() -> Unit,
    trailing: @Composable BoxScope.() -> Unit = { },
) {

    // Draw order: the 100dp cover image, the title row, then a box holding the badge, the optional
    // block overlay, the highlight dot and the trailing content. Later layers draw over earlier
    // ones.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(), Alignment.TopStart
    ) {
        // A null or empty avatar falls back to the bundled placeholder drawable. Otherwise the
        // string is loaded through an ImageRequest with crossfade. Both images are cropped to full
        // width by 100dp.
        if (avatar.isNullOrEmpty()) {
            Image(
                painterResource(R.drawable.fan_cover_photo_placeholder),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp),
                contentScale = ContentScale.Crop
            )

        } else {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(avatar)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)

            )
        }
        // The weighted Spacer pushes titlePart2 to the end edge while titlePart1 stays at the
        // start. The row starts 12dp down, over the cover image.
        Row(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(start = 8.dp, end = 8.dp, top = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            content = {
                titlePart1()
                Spacer(Modifier.weight(1f))
                titlePart2()
            }
        )
        // Starting 50dp down, the 100dp badge spans 50dp to 150dp. Its upper half therefore
        // overlaps the lower half of the 100dp cover.
        Box(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(start = 8.dp, end = 8.dp, top = 50.dp), Alignment.TopStart
        ) {
            // A null solid is passed as an empty string. The third argument is true exactly when
            // solid is null or empty.
            LetterBadge(
                Modifier.size(100.dp),
                solid ?: "",
                solid.isNullOrEmpty(),
                name, bold(createDefaultTextStyles().headline)
            )

            if (isBlocked) {
                // Same 100dp size as the badge, but with 1dp padding, so the circular overlay sits
                // just inside the badge's edge and is drawn over it.
                Box(
                    Modifier
                        .size(100.dp)
                        .padding(1.dp)
                        .background(
                            LocalAppColors.current.accents.blockedOverlay, CircleShape
                        ),
                    Alignment.Center
                ) {
                    Icon(
                        ImageVector.vectorResource(R.drawable.ic_block_solid),
                        contentDescription = "",
                        tint = LocalAppColors.current.accents.blockedIcon
                    )
                }
            }


            // Drawn after the badge, so the dot sits over the badge's upper-left area. The box's
            // 8dp start and 50dp top padding plus this 12dp offset place it 20dp from the card's
            // start and 62dp from its top.
            HighlightedBox(Modifier.padding(start = 12.dp, top = 12.dp), isHighlighted)

            // trailing runs last in this BoxScope, so it draws above every other layer and can
            // align itself anywhere in the box.
            trailing()

        }
    }
}

@Composable
fun StyledTitleSubtitle(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    textStyle1: TextStyle,
    textStyle2: TextStyle,
    titleColor: Color = LocalAppColors.current.textPrimary,
    subtitleColor: Color = LocalAppColors.current.textSecondary,
    alignmentHolder: Alignment.Horizontal = Alignment.Start,
    arrangement: Arrangement.Vertical = Arrangement.spacedBy(4.dp),
    titleLines: Int = 1,
    subtitleLines: Int = 1
) {
    // Both lines are cut with an ellipsis at their maxLines, which default to one line each. The
    // colors come from LocalAppColors unless the caller overrides them.
    Column(
        modifier.wrapContentHeight(),
        arrangement,
        alignmentHolder,
        content = {
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                color = titleColor,
                style = textStyle1, maxLines = titleLines
            )
            Text(
                text = subtitle,
                overflow = TextOverflow.Ellipsis,
                color = subtitleColor,
                style = textStyle2,
                maxLines = subtitleLines
            )
        }
    )
}


// Colors the first case-insensitive occurrence of [highlight] inside [text].
@Composable
fun HighlightedText(
    modifier: Modifier = Modifier,
    text: String,
    highlight: String,
    baseColor: Color,
    highlightColor: Color,
    baseTextStyle: TextStyle,
    highlightTextStyle: TextStyle? = null
) {
    // The keys cover highlightTextStyle too, so the string is rebuilt when text, highlight, either
    // color or the highlight style changes.
    val annotated = remember(text, highlight, baseColor, highlightColor, highlightTextStyle) {
        buildAnnotatedString {
            append(text)
            // With an empty highlight nothing is highlighted, so the whole text takes baseColor,
            // as in the no-match case.
            if (highlight.isEmpty()) {
                addStyle(SpanStyle(color = baseColor), 0, text.length)
                return@buildAnnotatedString
            }

            // indexOf with ignoreCase compares character by character, so the matched span has the
            // same length as highlight. Example: text "Hello World" with highlight "world" gives
            // start 6.
            val start = text.indexOf(highlight, ignoreCase = true)
            if (start == -1) {
                addStyle(SpanStyle(color = baseColor), 0, text.length)
                return@buildAnnotatedString
            }
            // Base color runs from 0 up to start. A match at index 0 makes this range empty.
            addStyle(
                SpanStyle(color = baseColor),
                0,
                start
            )
            // Only these fields are copied from highlightTextStyle. When it is null, or a field is
            // unset, the span leaves that attribute to baseTextStyle on the Text below.
            val fontSize = highlightTextStyle?.fontSize ?: TextUnit.Unspecified
            val fontWeight = highlightTextStyle?.fontWeight
            val fontStyle = highlightTextStyle?.fontStyle
            val fontFamily = highlightTextStyle?.fontFamily
            val textDecoration = highlightTextStyle?.textDecoration
            val background =
                highlightTextStyle?.background ?: Color.Unspecified
            val letterSpacing =
                highlightTextStyle?.letterSpacing ?: TextUnit.Unspecified

            // In the example this styles indices 6 to 11, the word "World", with highlightColor
            // and the copied attributes.
            addStyle(
                SpanStyle(
                    color = highlightColor,
                    background = background,
                    fontSize = fontSize,
                    fontWeight = fontWeight,
                    fontStyle = fontStyle,
                    fontFamily = fontFamily,
                    letterSpacing = letterSpacing,
                    textDecoration = textDecoration
                ),
                start,
                start + highlight.length
            )
            // In the example this range is 11 to 11 and therefore empty, because the match ends
            // the text.
            addStyle(
                SpanStyle(color = baseColor),
                start + highlight.length,
                text.length
            )
        }
    }
    // baseTextStyle sets the defaults for the whole string, and the span colors and highlight
    // attributes override it range by range.
    Text(text = annotated, modifier = modifier, style = baseTextStyle)
}
