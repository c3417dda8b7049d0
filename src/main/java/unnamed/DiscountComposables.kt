/*
 * Renders an editable list of discounts with Jetpack Compose. DiscountList puts an add row on top,
 * then one DiscountCard per model, and wraps each card's edit and delete callbacks so the caller
 * receives the model that was tapped. Each card picks its leading visual through DiscountIcon,
 * builds its title from a chain of name fallbacks, and adds a row of start and end dates built
 * from LabeledValue when either date is present. All colours are read from LocalAppColors.current
 * and text styles from createDefaultTextStyles.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountModel

// Shows the linked profile's avatar when there is one, otherwise an icon for the discount type.
@Composable
fun DiscountIcon(model: DiscountModel) {
    // The avatar branch needs both a medium image URL from the linked profile and a null
    // discountIcon. A missing foreignInfo, photo or images object all give null here and send
    // control to the type icon branch.
    val resolvedAvatarUrl = model.foreignInfo?.userProfilePhoto?.images?.medium
    if (resolvedAvatarUrl != null && model.discountIcon == null) {
        val displayName = model.foreignInfo?.name.orEmpty()
        // isDefaultImage is a plain substring test on the URL, so any URL containing "default"
        // anywhere, even in a path segment, counts as a default image. A missing profile name is
        // passed as an empty string, not null.
        AuthorHeader(
            modifier = Modifier.size(44.dp),
            avatarUrl = resolvedAvatarUrl,
            isDefaultImage = resolvedAvatarUrl.contains("default"),
            name = displayName
        )
    } else {
        val appColors = LocalAppColors.current
        // Only three discount types get an icon. Each uses its colour at 15% alpha for the circle
        // and at full opacity for the glyph. Matching is exact and case-sensitive, so "follower"
        // yields null.
        val iconSpec: DiscountIconSpec? = when (model.discountType) {
            "FOLLOWER" -> DiscountIconSpec(
                resId = R.drawable.ic_loyal,
                background = appColors.primary.withAlpha(0.15f),
                tint = appColors.primary
            )
            "SUBSCRIBER" -> DiscountIconSpec(
                resId = R.drawable.ic_membership,
                background = appColors.accents.subscriber.withAlpha(0.15f),
                tint = appColors.accents.subscriber
            )
            "GROUP" -> DiscountIconSpec(
                resId = R.drawable.ic_subscribers_solid,
                background = appColors.accents.group.withAlpha(0.15f),
                tint = appColors.accents.group
            )
            else -> null
        }
        // With no spec nothing is drawn at all. The row then loses its 44 dp leading slot, and the
        // text column starts right after the spacer.
        if (iconSpec != null) {
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .background(iconSpec.background, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // contentDescription is null, so accessibility services treat the icon as
                // decorative and skip it.
                Icon(
                    painter = painterResource(iconSpec.resId),
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = iconSpec.tint
                )
            }
        }
    }
}

/**
 * Stacks a bold label over its value, both in the small style. The alignment parameter lets
 * DiscountCard anchor the start date to the left and the end date to the right.
 */
@Composable
fun LabeledValue(label: String, value: String, contentAlignment: Alignment.Horizontal) {
    Column(horizontalAlignment = contentAlignment) {
        Text(
            text = (label),
            color = LocalAppColors.current.textPrimary,
            style = ((createDefaultTextStyles().small.withBoldTextStyle()))
        )
        Text(
            text = (value),
            color = LocalAppColors.current.textPrimary,
            style = ((createDefaultTextStyles().small))
        )
    }
}

/**
 * Card for one discount: the leading icon, then the title and percent in a weighted column, then
 * edit and delete buttons on the right. A date row appears below only when a date is present.
 */
@Composable
fun DiscountCard(model: DiscountModel, onEditClick: () -> Unit, onDeleteClick: () -> Unit) {
    val discountName = model.foreignInfo?.name
    // hasTypeLabel is true when the model's own discountName has non-blank text, and
    // hasDiscountName is true when the linked profile's name does. Blank strings such as " " count
    // as absent.
    val hasTypeLabel = !model.discountName.isNullOrBlank()
    val hasDiscountName = !discountName.isNullOrBlank()
    // Falls back from the discount's own name to the linked profile's name, then to the audience type.
    val displayName = when {
        hasTypeLabel -> model.discountName.orEmpty()
        hasDiscountName -> model.foreignInfo?.name.orEmpty()
        // Only FOLLOWER and SUBSCRIBER have a localized fallback. A GROUP discount with no own
        // name and no profile name matches none of these branches and shows an empty title.
        model.discountType == "FOLLOWER" -> (stringResource(R.string.followers_text))
        model.discountType == "SUBSCRIBER" -> (stringResource(R.string.subscribers_text))
        else -> ""
    }
    val startDate = model.startDateText
    val endDate = model.endDateText
    val hasStartDate = !startDate.isNullOrBlank()
    val hasEndDate = !endDate.isNullOrBlank()
    // Either date alone is enough to show the date row. When both are blank, the card ends after
    // the header row.
    val hasDateInfo = hasStartDate || hasEndDate

    val appColors = LocalAppColors.current
    val textColor = appColors.textPrimary

    // Padding is applied before background, so the 10 dp horizontal inset sits outside the rounded
    // card, and the card is narrower than the list.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .background(appColors.secondary, RoundedCornerShape(12.dp))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            DiscountIcon(model)
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives this column whatever width the icon and buttons leave. That is what
            // lets the single-line title ellipsize instead of pushing the buttons out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = (displayName),
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ((createDefaultTextStyles().regular.withDefaultTextStyle()))
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = (stringResource(R.string.discount_label)),
                        color = textColor,
                        style = ((createDefaultTextStyles().small.withBoldTextStyle()))
                    )
                    // discountPercent is printed as it is with a percent sign appended, so a value
                    // of 15 shows "15%". No rounding or range check happens here.
                    Text(
                        text = ("${model.discountPercent}%"),
                        color = textColor,
                        style = ((createDefaultTextStyles().small))
                    )
                }
            }
            // Both buttons call the card's lambdas directly, because DiscountList has already
            // bound the model into them.
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                IconActionButton(
                    iconRes = R.drawable.ic_pencil_edit_outline,
                    onClick = onEditClick,
                    tint = appColors.secondary,
                    iconSize = 18.dp
                )
                IconActionButton(
                    iconRes = R.drawable.ic_delete_outline,
                    onClick = onDeleteClick,
                    tint = appColors.secondary,
                    iconSize = 18.dp
                )
            }
        }
        if (hasDateInfo) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, bottom = 12.dp, end = 12.dp),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // With only one date present, SpaceEvenly centres the lone LabeledValue. With both
                // present, the start date is left-aligned within its column and the end date
                // right-aligned.
                if (hasStartDate) {
                    LabeledValue(
                        label = (stringResource(R.string.discount_start_date_label)),
                        value = (startDate.orEmpty()),
                        contentAlignment = Alignment.Start
                    )
                }
                if (hasEndDate) {
                    LabeledValue(
                        label = (stringResource(R.string.discount_end_date_label)),
                        value = (endDate.orEmpty()),
                        contentAlignment = Alignment.End
                    )
                }
            }
        }
    }
}

/**
 * Header row where the icon and the optional-discounts text take the spare width, with a tappable
 * add box at the end that calls onClick.
 */
@Composable
fun AddDiscountButton(onClick: () -> Unit) {
    val appColors = LocalAppColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = (painterResource(R.drawable.ic_discount_solid)),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = Color(0xFFCB93EE)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = (stringResource(R.string.discounts_optional_text)),
            modifier = Modifier.weight(1f),
            color = appColors.textPrimary,
            style = (createDefaultTextStyles().regular.withDefaultTextStyle())
        )
        // clickable comes before the inner padding, so the whole padded box, not just the text, is
        // the touch target.
        Box(
            modifier = Modifier
                .background(appColors.surfaceVariant, RoundedCornerShape(6.dp))
                .clickable { onClick() }
                .padding(horizontal = 16.dp, vertical = 14.dp)
        ) {
            // uppercase() uses the invariant locale, not the device locale, so language-specific
            // casing rules are not applied to the label.
            Text(
                text = (stringResource(R.string.post_tag_add_button).uppercase()),
                color = appColors.textPrimary,
                style = (createDefaultTextStyles().regular.withBoldTextStyle())
            )
        }
    }
}

/**
 * The add row is always shown first, even when the list is empty.
 */
@Composable
fun DiscountList(
    discounts: List<DiscountModel>,
    onAddClick: () -> Unit,
    onEditClick: (DiscountModel) -> Unit,
    onDeleteClick: (DiscountModel) -> Unit
) {
    Column(
        modifier = Modifier
            .background(LocalAppColors.current.surface, RoundedCornerShape(6.dp))
            .padding(2.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        AddDiscountButton(onClick = onAddClick)
        // Each card gets new lambdas that capture its own model, so an edit or delete tap reports
        // that exact DiscountModel back to the caller.
        discounts.forEach { model ->
            DiscountCard(
                model = model,
                onEditClick = { onEditClick(model) },
                onDeleteClick = { onDeleteClick(model) }
            )
        }
        // The extra 6 dp bottom gap is added only when at least one card follows the add row.
        if (discounts.isNotEmpty()) {
            Spacer(modifier = Modifier.height(6.dp))
        }
    }
}
