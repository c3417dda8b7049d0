/*
 * Renders one video store item as a card: a 16:9 poster carrying corner badges, a pin, a duration
 * label and, in voucher selection mode, a checkbox overlay, followed by the date, an action
 * button, the title, subscriber-only hashtags and description, and the price. videoCard builds on
 * the smaller badge and price composables. Tapping the whole card and tapping the action button
 * both pass the item to the same callback. While discount vouchers are being selected, the
 * selection overlay appears and the action button is hidden. All colors come from LocalAppColors
 * and all text styles from appTypography.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.valvodor.loyalfanscreator.R

/**
 * Draws a rounded pill of text. The background is applied to the caller's modifier before the
 * padding, so the 6dp by 2dp padding falls inside the colored shape rather than around it.
 */
@Composable
internal fun badge(
    text: String,
    color: BadgeColor,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(20.dp)
    // This `when` has no else branch. As an expression it compiles only if SolidBadgeColor and
    // Gradient together cover every BadgeColor. A solid color and a brush each use their own
    // background overload.
    val boxModifier = when (color) {
        is SolidBadgeColor -> modifier.background(color.color, shape)
        is Gradient -> modifier.background(color.brush, shape)
    }

    Text(
        text = text,
        modifier = boxModifier.padding(horizontal = 6.dp, vertical = 2.dp),
        color = LocalAppColors.current.palette.badgeText,
        style = appTypography.caption.withItalicTextStyle(),
    )
}

/**
 * Shows an optional struck-through old price followed by the current price. videoCard passes the
 * post's discount percent as selectedVideosForDiscount, so any positive value counts as a
 * discount. For example, oldPrice 10.0, price 8.0 and 20 give a struck 10.0, a 4dp gap, and 8.0 in
 * the accent color. If both prices are null, the Row is left empty.
 */
@Composable
internal fun price(
    price: Double?,
    oldPrice: Double?,
    selectedVideosForDiscount: Int,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Old price is only shown while a discount applies
        if (selectedVideosForDiscount > 0 && oldPrice != null) {
            Text(
                text = stringResource(R.string.video_store_price_format, oldPrice),
                color = LocalAppColors.current.textPrimary,
                textDecoration = TextDecoration.LineThrough,
                style = appTypography.title.withItalicTextStyle()
            )
            Spacer(modifier = Modifier.width(4.dp))
        }
        if (price != null) {
            // The current price takes the accent color only while a discount applies, which
            // matches the condition for showing the old price.
            val priceColor = if (selectedVideosForDiscount > 0) LocalAppColors.current.accent else LocalAppColors.current.textPrimary
            Text(
                text = stringResource(R.string.video_store_price_format, price),
                color = priceColor,
                style = appTypography.title.withItalicTextStyle()
            )
        }
    }
}

/**
 * isSubscribed comes after the defaulted modifier and has no default of its own, so callers that
 * skip modifier must pass isSubscribed by name.
 */
@Composable
internal fun videoCard(
    item: VideoStoreItem,
    isSelectingDiscountVouchers: Boolean,
    actionCallback: (VideoStoreItem) -> Unit,
    modifier: Modifier = Modifier,
    isSubscribed: Boolean
) {
    val context = LocalContext.current
    val post = item.post

    val isPinned = item.isPinned
    val isSelectedForDiscount = item.isSelectedForDiscount

    // clickable comes before the bottom padding, so the 12dp gap under the card also responds to
    // taps.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable { actionCallback(item) }
            .padding(bottom = 12.dp)
    ) {
        // 16:9 poster area
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .height(202.dp)
        ) {
            val video = post.videoObject
            // The poster is requested only when the post has a videoObject. Otherwise the data is
            // null. matchParentSize together with Crop fills the whole 16:9 box, so the image is
            // cropped rather than letterboxed.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(video?.poster)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop
            )
            // Left-side badges. The spacer is emitted only after the "new" badge, so a lone
            // download badge has no trailing gap.
            Row(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(8.dp)
            ) {
                // Promotional/differentiating badges
                if (post.isNew) {
                    badge(text = stringResource(R.string.video_store_badge_new), color = SolidBadgeColor(LocalAppColors.current.accent))
                    Spacer(modifier = Modifier.width(4.dp))
                }
                // isDownloadable is compared to true, so a null value is treated the same as
                // false.
                if (post.isDownloadable == true) {
                    badge(text = stringResource(R.string.video_store_badge_download), color = Gradient(Brush.linearGradient(colors = listOf(LocalAppColors.current.palette.gradientStart, LocalAppColors.current.palette.gradientEnd))))
                }
            }
            // Right-side group. Children are laid out in order, so the discount badge appears
            // before the pin.
            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Discount percent badge
                if (post.discountPercent > 0) {
                    // Builds the label from the integer percent. For example, 25 becomes "-25%".
                    // The badge is skipped at zero or below.
                    badge(text = "-" + post.discountPercent + "%", color = SolidBadgeColor(LocalAppColors.current.accent))
                }
                if (isPinned) {
                    // This spacer exists only alongside the pin. When no discount badge is shown,
                    // it still leaves a 4dp gap before the icon.
                    Spacer(modifier = Modifier.width(4.dp))
                    Icon(
                        painter = painterResource(R.drawable.ic_pin_solid),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = LocalAppColors.current.contrast
                    )
                }
            }
            // Duration, bottom start
            post.videoObject?.let {
                // The duration is split into its quotient and remainder by 60 and passed as the
                // two format arguments. For an integer duration of 125, that gives 2 and 5.
                val duration = it.duration
                // The first 8dp padding offsets the label from the poster corner. The background
                // then draws the translucent scrim pill, and the inner padding sits inside that
                // pill.
                Text(
                    text = stringResource(R.string.video_store_duration_format, (duration / 60), (duration % 60)),
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(8.dp)
                        .background(LocalAppColors.current.palette.scrim.copy(alpha = 0.6f), RoundedCornerShape(20.dp))
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    color = LocalAppColors.current.contrast,
                    style = appTypography.caption
                )
            }
            // Selection indicator
            if (isSelectingDiscountVouchers) {
                // This Box is the last child of the poster, so its 20% tint is drawn over the
                // image and every badge. The tint uses the accent color when the item is selected
                // and the background color otherwise.
                val overlayColor = if (isSelectedForDiscount) {
                    LocalAppColors.current.accent.copy(alpha = 0.2f)
                } else {
                    LocalAppColors.current.background.copy(alpha = 0.2f)
                }
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(overlayColor),
                    contentAlignment = Alignment.Center
                ) {
                    // The outlined 20dp box is always drawn and is filled with the contrast color
                    // only when selected. The check icon is then tinted with the background color
                    // so it stays visible on that fill.
                    val checkboxColor = if (isSelectedForDiscount) LocalAppColors.current.contrast else Color.Transparent
                    Box(
                        modifier = Modifier
                            .size(20.dp)
                            .background(checkboxColor, RoundedCornerShape(6.dp))
                            .border(2.dp, LocalAppColors.current.contrast, RoundedCornerShape(6.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        if (isSelectedForDiscount) {
                            Icon(
                                painter = painterResource(R.drawable.ic_check_solid),
                                contentDescription = null,
                                modifier = Modifier.size(12.dp),
                                tint = LocalAppColors.current.background
                            )
                        }
                    }
                }
            }
        }
        // Date and action button
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, top = 6.dp, end = 8.dp, bottom = 0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Date on left
            Text(
                text = DateUtils.formatDate(context, post.createdAt.date),
                modifier = Modifier.weight(1f),
                color = LocalAppColors.current.textSecondary,
                style = appTypography.body
            )
            // While selecting, the action button is removed, so only the card's own clickable
            // reports taps. It passes the same item to actionCallback.
            if (!isSelectingDiscountVouchers) {
                ActionButton(
                    onClick = { actionCallback(item) },
                    modifier = Modifier.size(24.dp)
                )
            }
        }
        // Title
        val title = post.title
        // A blank title skips the row entirely. Otherwise it is limited to one line with an
        // ellipsis.
        if (title.isNotBlank()) {
            Text(
                text = title,
                modifier = Modifier.padding(start = 10.dp, top = 0.dp, end = 8.dp, bottom = 4.dp),
                color = LocalAppColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTypography.title.withItalicTextStyle()
            )
        }

        // Hashtags
        val tags = post.hashtags
        // Hashtags appear only for subscribers and only when the list is non-null and non-empty.
        // The isNullOrEmpty check lets tags be used as non-null below.
        if (isSubscribed && !tags.isNullOrEmpty()) {
            Text(
                text = stringResource(R.string.video_store_tags_title),
                modifier = Modifier.padding(start = 10.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
                color = LocalAppColors.current.textSecondary,
                style = appTypography.body
            )
            // Each tag is converted with toString and joined with single spaces.
            Text(
                text = tags.joinToString(" ") { it.toString() },
                modifier = Modifier.padding(start = 10.dp, top = 4.dp, end = 8.dp, bottom = 0.dp),
                color = LocalAppColors.current.textPrimary,
                style = appTypography.body
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        // Description
        val desc = remember(post.content) { HtmlUtils.htmlToText(post.content) }
        // desc comes from a remember keyed on post.content, so the HTML-to-text conversion runs
        // again only when the content changes. The section is shown only to subscribers with a
        // non-blank result and is cut to two lines.
        if (isSubscribed && desc.isNotBlank()) {
            Text(
                text = stringResource(R.string.video_store_description_title),
                modifier = Modifier.padding(start = 10.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
                color = LocalAppColors.current.textSecondary,
                style = appTypography.body
            )
            Text(
                text = desc,
                modifier = Modifier.padding(start = 10.dp, top = 4.dp, end = 8.dp, bottom = 0.dp),
                color = LocalAppColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = appTypography.body
            )
            // This spacer, like the one after the hashtags, adds 8dp only when its section is
            // shown, which keeps the price from leaving a gap beneath a hidden section.
            Spacer(modifier = Modifier.height(8.dp))
        }

        // Price
        price(
            price = post.postPrice,
            oldPrice = post.oldPrice,
            selectedVideosForDiscount = post.discountPercent,
            modifier = Modifier.padding(horizontal = 10.dp)
        )
    }
}
