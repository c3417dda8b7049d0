/*
 * Shows a paged carousel of empty-state cards for one fans group, with a row of page dots and a
 * confirm dialog. The FansGroupType decides which cards are built. FansEmptyStateContent builds
 * the card list during composition and drops the entries gated on the is_lf_app resource flag. It
 * then hands the list to a HorizontalPager that advances on a timer until the user drags or
 * presses it. Card buttons call the callbacks passed in, open a URL from string resources with an
 * ACTION_VIEW intent, or set the local showDialog flag, whose dialog then opens the web URL.
 */
package unnamed

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.userlib.response.v2.FansGroupType
import kotlinx.coroutines.delay

/**
 * Takes one callback for each card button that leads elsewhere in the app. The caller's modifier
 * is applied to the inner scrolling column, not the outer full-width column that paints the
 * background. The type decides how many cards appear: FOLLOWERS gives five cards when is_lf_app is
 * true and three when it is false, while CREATORS always gives two.
 */
@Composable
fun FansEmptyStateContent(
    modifier: Modifier,
    type: FansGroupType,
    onActiveTimelineClick: () -> Unit,
    onShareLinkClick: () -> Unit,
    onReferralClick: () -> Unit,
    onCreatorsClick: () -> Unit,
) {
    // Remembered across recompositions. Only the first SUBSCRIBERS/FOLLOWERS card sets it to true,
    // and either dialog action clears it.
    var showDialog by remember { mutableStateOf(false) }
    // Read from a boolean resource on each composition. When it is false, the listOfNotNull
    // branches below drop the cards that open external pages.
    val isLfApp = LocalResources.current.getBoolean(R.bool.is_lf_app)
    // Captured by the click lambdas so they can start ACTION_VIEW activities from this
    // composable's context.
    val context = LocalContext.current
    // The URLs are resolved here because stringResource can only be called during composition. The
    // click lambdas below capture these strings rather than reading resources when tapped.
    val webUrl = stringResource(R.string.web_url_string)
    val educationalEventsUrl = stringResource(id = R.string.educational_events_url_string)
    val checkTutorialsUrl = stringResource(id = R.string.check_tutorials_url_string)

    // This when is used as an expression and every branch yields at least one card, so
    // emptyStates.size is never zero. The modulo in the auto-advance loop depends on that.
    val emptyStates = when (type) {
        // Both types share one list, and its order is the page order shown in the pager.
        FansGroupType.SUBSCRIBERS,
        FansGroupType.FOLLOWERS -> {
            // listOfNotNull keeps the three fixed cards and filters out the two optional ones when
            // isLfApp is false, so this list has either three or five entries.
            listOfNotNull(
                FansEmptyState(
                    iconResource = R.drawable.ic_connect_x_150,
                    title = stringResource(id = R.string.fans_empty_state_connect_x_title),
                    message = stringResource(id = R.string.fans_empty_state_connect_x_message),
                    buttonText = stringResource(id = R.string.fans_empty_state_connect_x_button_text),
                    onButtonClick = { showDialog = true },
                    buttonColor = AppColors.secondary,
                    buttonTextColor = AppColors.onSecondary
                ),
                FansEmptyState(
                    iconResource = R.drawable.ic_maintain_active_timeline,
                    title = stringResource(id = R.string.fans_empty_state_active_timeline_title),
                    message = stringResource(id = R.string.fans_empty_state_active_timeline_message),
                    buttonText = stringResource(id = R.string.fans_empty_state_active_timeline_button_text),
                    onButtonClick = onActiveTimelineClick,
                    firstGradientButtonColor = Color(0xFF136EF0),
                    secondGradientButtonColor = Color(0xFF0A4EAF),
                    buttonTextColor = AppColors.onPrimary
                ),
                FansEmptyState(
                    iconResource = R.drawable.ic_share_your_link,
                    title = stringResource(id = R.string.fans_empty_state_share_link_title),
                    message = stringResource(id = R.string.fans_empty_state_share_link_message),
                    buttonText = stringResource(id = R.string.fans_empty_state_share_link_button_text),
                    onButtonClick = onShareLinkClick,
                    firstGradientButtonColor = Color(0xFFFDBA5E),
                    secondGradientButtonColor = Color(0xFFFE8821),
                    buttonTextColor = AppColors.onPrimary
                ),
                if (isLfApp) FansEmptyState(
                    iconResource = R.drawable.ic_educational_events,
                    title = stringResource(id = R.string.fans_empty_state_educational_events_title),
                    message = stringResource(id = R.string.fans_empty_state_educational_events_message),
                    buttonText = stringResource(id = R.string.fans_empty_state_educational_events_button_text),
                    onButtonClick = {
                        context.startActivity(Intent(Intent.ACTION_VIEW, educationalEventsUrl.toUri()))
                    },
                    firstGradientButtonColor = Color(0xFFFF7043),
                    secondGradientButtonColor = Color(0xFFF32A18),
                    buttonTextColor = AppColors.text.onButton
                ) else null,
                if(isLfApp) FansEmptyState(
                    iconResource = R.drawable.ic_check_tutorials,
                    title = stringResource(id = R.string.fans_empty_state_check_tutorials_title),
                    message = stringResource(id = R.string.fans_empty_state_check_tutorials_message),
                    buttonText = stringResource(id = R.string.fans_empty_state_check_tutorials_button_text),
                    onButtonClick = {
                        context.startActivity(Intent(Intent.ACTION_VIEW, checkTutorialsUrl.toUri()))
                    },
                    firstGradientButtonColor = Color(0xFFFF6F43),
                    secondGradientButtonColor = Color(0xFFF32A18),
                    buttonTextColor = AppColors.text.onButton
                ) else null,
            )
        }

        // Starts with an informational card that passes a null buttonText and no click handler.
        // The optional tutorials card follows it, giving one or two pages.
        FansGroupType.CUSTOM_GROUPS -> {
            listOfNotNull(
                FansEmptyState(
                    iconResource = R.drawable.ic_educational_events,
                    title = stringResource(id = R.string.fans_empty_state_no_users_title),
                    message = stringResource(id = R.string.fans_empty_state_no_users_message),
                    buttonText = null,
                ),
                if(isLfApp) FansEmptyState(
                    iconResource = R.drawable.ic_check_tutorials,
                    title = stringResource(id = R.string.fans_empty_state_check_tutorials_title),
                    message = stringResource(id = R.string.fans_empty_state_check_tutorials_message),
                    buttonText = stringResource(id = R.string.fans_empty_state_check_tutorials_button_text),
                    onButtonClick = {
                        context.startActivity(Intent(Intent.ACTION_VIEW, checkTutorialsUrl.toUri()))
                    },
                    firstGradientButtonColor = Color(0xFFFF6F43),
                    secondGradientButtonColor = Color(0xFFF32A18),
                    buttonTextColor = AppColors.text.onButton
                ) else null,
            )
        }

        // The referral card calls onReferralClick. With isLfApp true the tutorials card follows
        // and there are two pages; otherwise there is one page and no indicator.
        FansGroupType.REFERRALS -> {
            listOfNotNull(
                FansEmptyState(
                    iconResource = R.drawable.ic_refer_creator,
                    title = stringResource(id = R.string.fans_empty_state_referral_title),
                    message = stringResource(id = R.string.fans_empty_state_referral_message),
                    buttonText = stringResource(id = R.string.fans_empty_state_referral_button_text),
                    onButtonClick = onReferralClick,
                    firstGradientButtonColor = Color(0xFFFDBA5E),
                    secondGradientButtonColor = Color(0xFFFE8821),
                    buttonTextColor = AppColors.onPrimary
                ),
                if(isLfApp) FansEmptyState(
                    iconResource = R.drawable.ic_check_tutorials,
                    title = stringResource(id = R.string.fans_empty_state_check_tutorials_title),
                    message = stringResource(id = R.string.fans_empty_state_check_tutorials_message),
                    buttonText = stringResource(id = R.string.fans_empty_state_check_tutorials_button_text),
                    onButtonClick = {
                        context.startActivity(Intent(Intent.ACTION_VIEW, checkTutorialsUrl.toUri()))
                    },
                    firstGradientButtonColor = Color(0xFFFF6F43),
                    secondGradientButtonColor = Color(0xFFF32A18),
                    buttonTextColor = AppColors.text.onButton
                ) else null,
            )
        }

        // Uses listOf rather than listOfNotNull because neither card is conditional. Both cards
        // use the same button text and the onCreatorsClick callback, with a solid buttonColor
        // instead of a gradient pair.
        FansGroupType.CREATORS -> {
            listOf(
                FansEmptyState(
                    iconResource = R.drawable.ic_befriend_creator,
                    message = stringResource(id = R.string.fans_empty_state_friends_creators_message),
                    title = stringResource(id = R.string.fans_empty_state_friends_creators_title),
                    buttonText = stringResource(id = R.string.fans_empty_state_friends_creators_button_text),
                    onButtonClick = onCreatorsClick,
                    buttonColor = Color(0xFF4270B7),
                    buttonTextColor = AppColors.onPrimary
                ),
                FansEmptyState(
                    iconResource = R.drawable.ic_interacting_with_creators,
                    message = stringResource(id = R.string.fans_empty_state_interact_creators_message),
                    title = stringResource(id = R.string.fans_empty_state_interact_creators_title),
                    buttonText = stringResource(id = R.string.fans_empty_state_friends_creators_button_text),
                    onButtonClick = onCreatorsClick,
                    buttonTextColor = AppColors.onPrimary,
                    buttonColor = Color(0xFF4270B7)
                ),
            )
        }

        // Same shape as CUSTOM_GROUPS: a card without a button, plus the optional tutorials card.
        FansGroupType.BLOCKED_USERS -> {
            listOfNotNull(
                FansEmptyState(
                    iconResource = R.drawable.ic_blocked_users,
                    title = stringResource(id = R.string.fans_empty_state_blocked_fans_title),
                    message = stringResource(id = R.string.fans_empty_state_blocked_fans_message),
                    buttonText = null,
                ),
                if(isLfApp) FansEmptyState(
                    iconResource = R.drawable.ic_check_tutorials,
                    title = stringResource(id = R.string.fans_empty_state_check_tutorials_title),
                    message = stringResource(id = R.string.fans_empty_state_check_tutorials_message),
                    buttonText = stringResource(id = R.string.fans_empty_state_check_tutorials_button_text),
                    onButtonClick = {
                        context.startActivity(Intent(Intent.ACTION_VIEW, checkTutorialsUrl.toUri()))
                    },
                    firstGradientButtonColor = Color(0xFFFF6F43),
                    secondGradientButtonColor = Color(0xFFF32A18),
                    buttonTextColor = AppColors.text.onButton
                ) else null,
            )
        }

        // Same shape again, with the discounts card first. Without isLfApp this yields a single
        // page, so the auto-advance loop stays on page 0.
        FansGroupType.DISCOUNTS -> {
            listOfNotNull(
                FansEmptyState(
                    iconResource = R.drawable.ic_no_discounts,
                    title = stringResource(id = R.string.fans_empty_state_discounts_title),
                    message = stringResource(id = R.string.fans_empty_state_discounts_message),
                    buttonText = null
                ),
                if(isLfApp) FansEmptyState(
                    iconResource = R.drawable.ic_check_tutorials,
                    title = stringResource(id = R.string.fans_empty_state_check_tutorials_title),
                    message = stringResource(id = R.string.fans_empty_state_check_tutorials_message),
                    buttonText = stringResource(id = R.string.fans_empty_state_check_tutorials_button_text),
                    onButtonClick = {
                        context.startActivity(Intent(Intent.ACTION_VIEW, checkTutorialsUrl.toUri()))
                    },
                    firstGradientButtonColor = Color(0xFFFF6F43),
                    secondGradientButtonColor = Color(0xFFF32A18),
                    buttonTextColor = AppColors.text.onButton
                ) else null,
            )
        }
    }

    // The outer column fills the width and paints the background. The inner column carries the
    // caller's modifier, scrolling and padding.
    Column(modifier = Modifier.fillMaxWidth().background(AppColors.background)) {
        // weight with fill = false lets the scrolling column shrink to its content but never grow
        // past the height left in the outer column. Tall cards therefore scroll instead of
        // overflowing.
        Column(
            modifier = modifier
                .verticalScroll(rememberScrollState())
                .weight(1f, fill = false)
                .padding(start = 16.dp, top = 60.dp, end = 16.dp),
        ) {
            // pageCount is a lambda, so the pager reads the current list size whenever it asks,
            // not a value fixed at first composition.
            val pagerState = rememberPagerState(pageCount = { emptyStates.size })
            // True while the user is swiping the pager. It is collected from the pager's own
            // interaction source, separate from the press source below.
            val isDragged by pagerState.interactionSource.collectIsDraggedAsState()
            // Remembered so the same source survives recomposition. The clickable modifier on the
            // pager feeds it, turning touches on the pager into press interactions.
            val interactionSource = remember { MutableInteractionSource() }
            // True while a finger rests on the pager without dragging. Together with isDragged it
            // decides whether the auto-advance effect is in composition.
            val isPressed by interactionSource.collectIsPressedAsState()

            // Moves on to the next card while the user is not interacting with the pager
            if (!isDragged && !isPressed) {
                // The keys never change, so this effect does not restart on its own. It runs while
                // this block is in composition, advancing one page every 3 seconds. A drag or press
                // removes the block, which cancels the loop. When the interaction ends, the block
                // re-enters and the timing starts over.
                LaunchedEffect(pagerState, interactionSource) {
                    while (true) {
                        delay(3000)
                        // Wraps to the first page after the last. With five cards, page 4 goes to
                        // (4 + 1) % 5 = 0. With one card, (0 + 1) % 1 = 0 keeps the pager on page
                        // 0.
                        pagerState.animateScrollToPage((pagerState.currentPage + 1) % emptyStates.size)
                    }
                }
            }

            // The clickable has an empty action and no indication. Its only effect is to report
            // presses to interactionSource, which pauses the auto-advance without showing a
            // ripple.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.clickable(interactionSource = interactionSource, indication = null) {}
            ) { page ->
                FansEmptyStateItem(emptyState = emptyStates[page])
            }

            // Fixed gap between the card and the indicator dots, matching the 60dp top padding
            // above the pager.
            Spacer(modifier = Modifier.height(60.dp))

            // With a single card there is nothing to page through, so no dots are drawn.
            if (emptyStates.size > 1) {
                // currentPage is read here, so the highlighted dot follows both user swipes and
                // the timed scrolls.
                PageIndicator(
                    count = emptyStates.size,
                    selectedIndex = pagerState.currentPage,
                )
            }
        }
    }

    // Placed after the columns and outside them, so the dialog does not take part in the scroll or
    // pager layout. It appears once the connect card's button sets showDialog.
    if (showDialog) {
        // Confirm opens webUrl with an ACTION_VIEW intent and then hides the dialog, while dismiss
        // only hides it. The title reuses the connect card's button text.
        ConfirmDialog(
            title = stringResource(R.string.fans_empty_state_connect_x_button_text),
            onConfirm = {
                context.startActivity(Intent(Intent.ACTION_VIEW, webUrl.toUri()))
                showDialog = false
            },
            confirmText = stringResource(R.string.continue_text),
            dismissText = stringResource(R.string.cancel_button),
            onDismiss = {
                showDialog = false
            },
        )
    }

}

/**
 * Draws count dots in a centred row and highlights the one whose index equals selectedIndex. If
 * selectedIndex is outside 0 until count, every dot uses the disabled colour. A count of zero or
 * less draws an empty row.
 */
@Composable
fun PageIndicator(
    count: Int,
    selectedIndex: Int,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The colour is chosen per index, so exactly one dot is highlighted whenever selectedIndex
        // is in range.
        repeat(count) { index ->
            val color = if (selectedIndex == index) AppColors.primary else AppColors.disabled
            // Padding comes before clip and background, so the 4dp margin stays unpainted. Each
            // dot is an 8dp circle that takes 16dp of width in all, for example 48dp for three
            // cards.
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .clip(CircleShape)
                    .background(color)
                    .size(8.dp)
            )
        }
    }
}
