package unnamed

import androidx.compose.runtime.internal.composableLambdaInstance

import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambda

import android.app.Notification
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.databinding.FragmentGoLiveGoalDetailsBinding
import com.valvodor.loyalfanscreator.emojilib.model.DisplayableCategory
import com.valvodor.loyalfanscreator.emojilib.model.DisplayableEmojiData
import com.valvodor.loyalfanscreator.emojilib.ui.EmojiViewModel
import com.valvodor.loyalfanscreator.goliveskeleton.model.LiveRoomGoal
import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel
import com.valvodor.loyalfanscreator.service.LFFirebaseMessagingService
import com.valvodor.loyalfanscreator.service.call.IncomingCallService
import com.valvodor.loyalfanscreator.ui.view.live.GoLiveGoalDetailsProgress
import com.valvodor.loyalfanscreator.userlib.model.body.BlockUserOnLiveBody
import com.valvodor.loyalfanscreator.usersettingslib.model.DisplayableSettingsPrice
import com.valvodor.loyalfanscreator.usersettingslib.response.EmailNotificationsResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.InternalNotificationsResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.UserProfileDetails
import com.valvodor.loyalfanscreator.viewmodel.live.GoLiveSettingsViewModel
import com.valvodor.loyalfanscreator.viewmodel.videocall.IncomingVideoCallViewModel
import com.zalmeza.android.fpjs_pro.ZalmeZaProResponse
import java.util.Locale
import java.util.concurrent.CompletableFuture

/**
 * A single function object whose behaviour depends on kind. captured holds the value that each
 * branch casts and uses. An unknown kind returns captured unchanged.
 */
class SwitchLambda3(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    // Cases of other merged classes commented out below (their only creators are library copies, or none):
    // copies of Compose's press-state check (17), effect controller stop (18) and disposers (27, 28),
    // object-list release (8), font-family resolver (9), the outlined border's label cutout (22),
    // lazy-list drag scrolling (26) and an indexed lookup (25), a CompletableFuture failure (10),
    // the device-signal library's visitor-id callback (7; that library stays out of the build), and
    // a compiled sticky-header lambda whose HeaderContent is in no file (6).
    override operator fun invoke(input: Any?): Any? {
        val result: Any? = when (kind) {
        0 -> {
        val baseKeywordsItem = captured as KeywordItem
        val state = input as EditProfileViewState
        // The keywords are copied into a new list before appending, so the previous list object is
        // never modified.
        val newList = ArrayList<Any?>()
        newList.addAll(state.keywordsList)
        newList.add(baseKeywordsItem)
        state.keywordsList = newList
        Unit
    }
        1 -> {
        val userProfileDetails = captured as UserProfileDetails
        val state = input as EditProfileViewState
        state.bioContentInput = userProfileDetails.about
        // bio is copied as is, while the other text fields fall back to an empty string when null.
        state.creatorTypeInput = userProfileDetails.artistType ?: ""
        state.locationInput = userProfileDetails.stageLocation ?: ""
        state.facebookInput = userProfileDetails.facebook ?: ""
        state.twitterInput = userProfileDetails.twitter ?: ""
        state.instagramInput = userProfileDetails.instagram ?: ""
        state.youtubeInput = userProfileDetails.youtube ?: ""
        state.tiktokInput = userProfileDetails.tiktok ?: ""
        state.acceptSubscriptionSwitch = userProfileDetails.acceptSubscription
        
        // Missing keywords become an empty list.
        state.keywordsList = userProfileDetails.keywords?.let { keywordsResponseList ->
            keywordsResponseList.map{ keywordResponse -> keywordResponse.toKeywordItem() }
        } ?: listOf()
        
        // Cleared only after every field is filled.
        state.loading = false
        Unit
    }
        // Locale.US keeps a dot as the decimal separator, so 4.5 becomes "4.50" in every locale.
        2 -> ((captured as DisplayableSettingsPrice).let { priceSettingsData ->
        (input as EditProfileViewState).subscriptionPriceInput = String.format(Locale.US, "%.2f", priceSettingsData.subscriptionPrice)
    })
        3 -> ((captured as EmailNotificationsResponse).let { emailNotificationSettingsResponse ->
        (input as EmailNotificationSettingsState).loginNotifications = emailNotificationSettingsResponse.response.loginNotificationEmail
        input.loginNotificationsLoading = false
        input.newMessageNotifications = emailNotificationSettingsResponse.response.messageNotifications
        input.newMessageNotificationsLoading = false
        input.friendRequestNotifications = emailNotificationSettingsResponse.response.friendRequestNotification
        input.friendRequestNotificationsLoading = false
        input.salesSummary = emailNotificationSettingsResponse.response.salesSummaryEmailNotification
        input.salesSummaryLoading = false
        input.salesNotification = emailNotificationSettingsResponse.response.salesNotification
        input.salesNotificationLoading = false
        input.newFollowersSummary = emailNotificationSettingsResponse.response.newFollowersNotification
        input.newFollowersSummaryLoading = false
        input.newSignupReferral = emailNotificationSettingsResponse.response.newReferralEmailNotification
        input.newSignupReferralLoading = false

    })
        4 -> ((captured as EmojiViewModel).let { emojiViewModel ->
        val result = input as EmojiResult
        // The loaded emojis and their categories replace the shown ones; the pending scroll is kept.
        @Suppress("UNCHECKED_CAST")
        emojiViewModel.setState {
            EmojiListState(
                result.emojisWithCategories as List<DisplayableEmojiData>,
                result.emojiCategories as List<DisplayableCategory>,
                emptyList(),
                pendingScrollPosition
            )
        }
        Unit
    })
        5 -> ((captured as DisplayableCategory).let { selectedGroup ->
        val state = input as EmojiListState
        // The full list is restored first, so the index below refers to it. The lookup ignores
        // case and gives -1 when no category name matches.
        state.filteredEmojis = emptyList()
        state.pendingScrollPosition.value =
            state.emojisPerCategoryRow.indexOfFirst { it.name.equals(selectedGroup.name, ignoreCase = true) }
/* Commented out: a role or case named in the note at the class head (kept for reference).
        state.shownEmojiList = state.displayableEmojiList
        state.currentSelectedDisplayableCategory = SelectionEvent(
            state.shownEmojiList.indexOfFirst { it.name.equals(selectedGroup.name, ignoreCase = true) }
        )
    })
        6 -> ((captured as Modifier).let { m ->
        val stickyHeader = input as ListScope
        stickyHeader.stickyHeader(
            10,
            content = composableLambdaInstance(497153560, true, HeaderContent(m, 2))
        )
*/
        Unit
    })
/* Commented out: a role or case named in the note at the class head (kept for reference).
        7 -> ((captured as StringPair).let { stringPair ->
        val fingerprintResp = input as ZalmeZaProResponse

        Logger.tree.info("Fingerprint: visitor id loaded: ${fingerprintResp.visitorId} :: ${fingerprintResp.requestId}")
        stringPair.key = fingerprintResp.visitorId
        stringPair.value = fingerprintResp.requestId
    })
        8 -> {
        val list = captured as ObjectArrayList
        // Only the first size entries are released. Any slots in elements beyond size are not
        // touched.
        val elements = list.elements
        var i = 0
        val size = list.size

        while (i < size) {
            (elements[i] as Releasable).release()
            i++
        }
        Unit
    }
        9 -> ((captured as ImageDetector).let { resolver ->
        with(input as TypefaceRequestKey) {
            // Resolves the same request with fontFamily cleared and every other field kept.
            resolver.resolve(
                TypefaceRequestKey(
                    fontFamily = null,
                    fontWeight = fontWeight,
                    fontStyle = fontStyle,
                    fontSynthesis = fontSynthesis,
                    resourceLoaderCacheKey = resourceLoaderCacheKey
                )
            ).value
        }
    })
        10 -> {
            val future = captured as CompletableFuture<*>
            val cause = input as Throwable
            // Fails the captured future with the throwable it receives.
            future.completeExceptionally(cause)
            Unit
        }
*/
        11 -> ((captured as VideoDiscountModel).let { videoDiscountModel ->
        val globalDiscountInfo = input as GlobalDiscountsViewState
        val newList = mutableListOf<GlobalDiscountItem>()
        // Every discount except those whose id matches the captured model is kept.
        for (item in globalDiscountInfo.discounts) {
            if (item.id != videoDiscountModel.id){
                newList.add(item)
            }
        }
        globalDiscountInfo.discounts = newList
    })
        12 -> ((captured as GoLiveGoalDetailsFragment).let { goalDetailsFragment -> 
        val goal = input as LiveRoomGoal?
            if(goal != LiveRoomGoal.NULL_OBJECT && goal != null) {
                with(goalDetailsFragment.binding) {
                    val thirdStep = thirdStepLayout
                    val secondStep = secondStepLayout
                    val goalAmountText = numberOfTipsNeededForGoal
                    goalAmountText.text = String.format("$%.2f", goal.goalAmount ?: 0.0)
                    // Measuring with unspecified constraints makes measuredWidth available before
                    // layout, which the label positioning in kind 13 reads.
                    goalAmountText.measure(0, 0)

                    tvTopTipper.text = goal.highestTip?.tipName.let { name ->
                        if (!name.isNullOrEmpty()) goal.highestTip?.tipName else "-"
                    }
                    tvLastTopTipper.text = goal.lastTip?.tipName.let { name ->
                        if (!name.isNullOrEmpty()) goal.lastTip?.tipName else "-"
                    }
                    goal.steps?.takeIf { it.isNotEmpty() }?.let { steps ->
                        val firstStep = steps[0]
                        tvFirstGoalLevelAmount.text = String.format("$%.2f", firstStep.stepPrice)
                        tvFirstLevelPopularGoal.text = firstStep.stepTopic
                        btnClaim.setEnabledState(
                            goal.goalAmount != null && (goal.goalAmount ?: 0.0) >= firstStep.stepPrice
                        )
                        val secondLevel = secondLevelGoal
                        if (steps.size > 1) {
                            secondLevel.visibility = View.VISIBLE
                            secondStep.visibility = View.VISIBLE
                            val secondGoalStep = steps[1]
                            tvSecondGoalLevelAmount.text = String.format("$%.2f", secondGoalStep.stepPrice)
                            tvSecondLevelPopularGoal.text = secondGoalStep.stepTopic
                        } else {
                            secondLevel.visibility = View.GONE
                            secondStep.visibility = View.GONE
                        }
                        val thirdLevel = thirdLevelGoal
                        if (steps.size > 2) {
                            thirdLevel.visibility = View.VISIBLE
                            thirdStep.visibility = View.VISIBLE
                            val thirdGoalStep = steps[2]
                            tvThirdGoalLevelAmount.text = String.format("$%.2f", thirdGoalStep.stepPrice)
                            tvThirdLevelPopularGoal.text = thirdGoalStep.stepTopic
                        } else {
                            thirdLevel.visibility = View.GONE
                            thirdStep.visibility = View.GONE
                        }
                    }
                    val progressView = tips
                    // toInt truncates, so 12.99 becomes 12. A null amount counts as 0.
                    val currentAmount = goal.goalAmount?.toInt() ?: 0
                    val totalAmount = goal.totalGoalPrice.toInt()
                    val goalSteps = goal.steps
                    // The callback captures the binding, because `this` inside `with` is the
                    // binding, so kind 13 can move the percentage label.
                    val labelMover = SwitchLambda3(this, 13)
                    progressView.onWidthChanged = { width -> labelMover.invoke(width) }
                    progressView.steps = goalSteps
                    progressView.currentAmount = currentAmount
                    progressView.targetAmount = totalAmount
                    // The view computes its fill and gradient on the next measure pass, and hands
                    // the new width to the label mover then.
                    progressView.requestLayout()
/* Commented out: a role or case named in the note at the class head (kept for reference).
                    progressView.totalAmount = totalAmount
                    // Progress is full once the amount reaches the total. It is computed from the
                    // steps only when there is some amount and at least one step, and is 0
                    // otherwise.
                    progressView.progress = if (currentAmount >= totalAmount) {
                        progressView.maxProgress
                    } else if (currentAmount != 0 && goalSteps != null && goalSteps.isNotEmpty()) {
                        progressView.calculateProgress(goalSteps)
                    } else {
                        0f
                    }
                    // the gradient ends at the current progress position
                    progressView.paint.shader = LinearGradient(
                        progressView.progress, 0f, 0f, 0f,
                        progressView.gradientColors, null, Shader.TileMode.CLAMP
                    )
                    progressView.invalidate()
                    // Called once here so the label matches the new progress immediately.
                    progressView.onProgressChanged?.invoke(progressView.progress)
*/
                }
            }
        })
        13 -> ((captured as FragmentGoLiveGoalDetailsBinding).let { binding ->
            val x = input as Float
            val tvGoalPercentage = binding.numberOfTipsNeededForGoal
            val parentWidth = binding.thirdLayout.measuredWidth
            val params = tvGoalPercentage.layoutParams as ViewGroup.MarginLayoutParams

            val halfMarginText = tvGoalPercentage.measuredWidth / 2

            // keep the label inside its parent while following the progress position
            val toX: Int = if (x <= halfMarginText) {
                0
            } else if (x >= parentWidth - halfMarginText) {
                parentWidth - tvGoalPercentage.measuredWidth
            } else {
                (x.minus(halfMarginText)).toInt()
            }
            // For example, with a 300px parent and a 60px label: x 20 gives 0, x 280 gives 240,
            // and x 100 gives 70.
            params.setMargins(toX, 0, 0, 0)

            tvGoalPercentage.layoutParams = params
        })
        /* created by no file; MembersAdapter/BlockUserCallback stand in no file
        14 -> ((captured as MembersAdapter).let { membersAdapter ->
        val id = input as String
        val viewModel = membersAdapter.host.getViewModel()
        val request = viewModel.liveRepository.api
            .blockUserOnLive(BlockUserOnLiveBody(id))
            .mapResponse(ResponseMappers.BLOCK_USER)
        // The blocked id is passed to the callback as well as the request body.
        viewModel.execute(RequestFlow(request, ResultHandler(26), null), BlockUserCallback(id, viewModel))
        Unit
    })
        */
        /* created by no file (no file builds a SwitchLambda3 of kind 15; TransactionsAdapter names no such step)
        15 -> ((captured as TransactionsAdapter).let { transactionsAdapter ->
        val item = input as DisplayableMember
        (transactionsAdapter.host as GoLiveUsersFragmentHolder?)?.let { holder ->
            val viewModel = holder.viewModelLazy.value as GoLiveViewModel
            val members = viewModel.memberMap
            val selectedId = item.id
            // Tapping the member who is already selected does nothing.
            if (selectedId != viewModel.selectedMember().id) {
                // Selection is cleared for everyone first, so at most one member ends up selected.
                // If no id matches, no member is selected, but both updates still run.
                for (member in members.keys) {
                    member.isSelected = false
                }
                val newSelected = members.keys.firstOrNull { it.id == selectedId }
                if (newSelected != null) {
                    // Opening a member clears that member's unread mark.
                    newSelected.hasUnread = false
                    newSelected.isSelected = true
                }
                viewModel.updateMembers()
                viewModel.updateSelectedMember()
            }
        }
        Unit
    })
        */
        /* created by no file (GoLiveSettingsViewModel has no settingsChanged)
        16 -> ((captured as GoLiveSettingsViewModel).let { goLiveSettingsViewModel ->
        goLiveSettingsViewModel.saveEvents.postValue(true)
        Unit
    })
        */
/* Commented out: a role or case named in the note at the class head (kept for reference).
        17 -> {
        val contextHolder = captured as ContextHolder?
        val pressState = input as PressState

        // Returns true when there is no context holder or when the offset is negative.
        contextHolder == null || pressState.offset.value() < 0f
}
        18 -> {
            (captured as EffectController).stop()
            Unit
        }
*/
        /* created by no file (ImageGalleryDialogFragment, out of the build, names no such step)
        19 -> ((captured as ImageGalleryDialogFragment).let { dialog ->
            val options = ArrayList<String>()
            options.add(dialog.getString(R.string.save_image_title))
            // "Save all" is offered only when there is more than one image.
            if (dialog.getImageUrls().size > 1) {
                options.add(dialog.getString(R.string.save_all_images_title))
            }
            AlertDialog.Builder(dialog.requireContext(), R.style.AlertDialogCustomStyle)
                .setAdapter(ArrayAdapter(dialog.requireContext(), android.R.layout.simple_list_item_1, options), ClickActionListener(dialog, 5))
                .setNegativeButton(R.string.cancel_button, null)
                .create().show()
            Unit
        })
        */
        20 -> ((captured as IncomingCallService).let { incomingCallService ->
        val notification = input as Notification

            // Pending callbacks on cancelHandle are removed before the service goes foreground.
            incomingCallService.cancelHandle.removeCallbacksAndMessages(null)
            Logger.tree.debug("incoming call service start foreground android Q: ${PlatformUtilsKt.isQOrLater()}")
            if (PlatformUtilsKt.isQOrLater()) {
                incomingCallService.startForegroundWithType(notification)
            } else {
                // Uses the same notification id, 987, as kind 24.
                incomingCallService.startForeground(987, notification)
            }
            Unit
    })
        21 -> ((captured as IncomingVideoCallViewModel).let { incomingVideoCallViewModel ->
        val isSocketConnectedValue = input as Boolean
        Logger.tree.debug("incoming view model video call socked connected $isSocketConnectedValue")
        // Only a disconnection dismisses the layout. A connected state is logged and ignored.
        if (!isSocketConnectedValue) {
            incomingVideoCallViewModel.dismissLayout.postValue(true)
        }
/* Commented out: a role or case named in the note at the class head (kept for reference).
    })
        22 -> ((captured as ChartViewModel).let { chartViewModel ->
        val scope = input as DrawCacheScope
        val legendHeight = (chartViewModel.legendHeight.current() as Dp).value
        // Converts the legend height from dp to pixels. For example, density 2.0 and 24dp give
        // 48px.
        val legendSizePx = scope.density() * legendHeight
        val subBounds = createPath()

        when (val painterStyle =
            (chartViewModel.shape
                ?: (chartViewModel.currentValueOf(LocalShapeSet) as ShapeSet).fromToken(ShapeToken.DEFAULT))
                .createOutline(scope.drawParams.size(), scope.drawParams.layoutDirection, scope)
        ) {
            is YellowPainterResult -> {
                subBounds.addRect(painterStyle.subBounds)
            }

            is ShapePainterResult -> {
                subBounds.addRoundRect(painterStyle.outerBounds)
            }

            is PathPainterResult -> {
                subBounds.addPath(painterStyle.logoBounds)
            }

            else -> {
                ErrorHandler.noWhenBranchMatched()
                // An outline of an unmatched type returns null from this branch, and nothing is
                // drawn.
                return@let null
            }
        }
        val legend = createPath()
        // the size is packed into a long: width in the high 32 bits, height in the low 32 bits
        legend.addRect(
            BoundsRect(
                0f,
                Float.fromBits((scope.drawParams.size() and 0xffffffffL).toInt()) - legendSizePx,
                Float.fromBits((scope.drawParams.size() shr 32).toInt()),
                Float.fromBits((0xffffffffL and scope.drawParams.size()).toInt())
            )
        )
        val bounds = createPath().also {
            it.op(legend, subBounds, 1)
        }
        scope.onDraw(ClipDrawLambda(1, bounds, chartViewModel))
*/
    })
        23 -> ((captured as InternalNotificationsResponse).let { internalNotificationsResponse ->
        val notificationSettingsState = input as NotificationSettingsEvent
        notificationSettingsState.reactionsEnabled = internalNotificationsResponse.settings.reactions
        notificationSettingsState.reactionsLoading = false
        notificationSettingsState.commentsEnabled = internalNotificationsResponse.settings.comments
        notificationSettingsState.commentsLoading = false
        notificationSettingsState.repliesEnabled = internalNotificationsResponse.settings.replies
        notificationSettingsState.repliesLoading = false
        notificationSettingsState.salesEnabled = internalNotificationsResponse.settings.sales
        notificationSettingsState.salesLoading = false
        notificationSettingsState.subscribersEnabled = internalNotificationsResponse.settings.subscribers
        notificationSettingsState.subscribersLoading = false
        notificationSettingsState.tipsEnabled = internalNotificationsResponse.settings.tips
        notificationSettingsState.tipsLoading = false
    })
        24 -> ((captured as LFFirebaseMessagingService).let { firebaseMessagingService ->
        val notification = input as Notification
        (firebaseMessagingService.notificationUtils as NotificationUtilsImpl)
            .notificationHelper.notificationManager.notify(987 /* notification id */, notification)
        Unit
    })
        // Any other kind returns captured unchanged.
/* Commented out: a role or case named in the note at the class head (kept for reference).
        25 -> ((captured as IndexedLookup).lookup(input as Int))
        26 -> ((captured as AbsolutePixelPadding).let { absolutePixelPadding -> 
            var delta = -(input as Float)
            var consumedDelta = 0f
            // Drag deltas arrive with the opposite sign to scroll deltas. Nothing is consumed, and
            // zero is returned, when the list cannot move further in the requested direction.
            if ((!(delta < 0f) || absolutePixelPadding.canScrollForward()) &&
                (!(delta > 0f) || absolutePixelPadding.canScrollBackward())
            ) {
                // Each drag must start with less than half a pixel left pending, because any
                // larger remainder is cleared at the end of the previous call.
                if (!(kotlin.math.abs(absolutePixelPadding.pendingScroll) <= 0.5f)) {
                    StateChecks.fail("entered drag with non-zero pending scroll")
                }
                absolutePixelPadding.pendingScroll += delta
               
                // Only whole pixels are applied. For example, delta 3.7 makes pendingScroll 3.7,
                // which rounds to 4. A pending value of 0.4 applies nothing and is kept for the
                // next drag.
                if (kotlin.math.abs(absolutePixelPadding.pendingScroll) > 0.5f) {
                    val pixelsToOffset = absolutePixelPadding.pendingScroll
                    val scrollConsumed = MathUtils.roundToInt(pixelsToOffset)
                
                    val newAnchor = (absolutePixelPadding.layoutInfoState.value as ScrollLayoutInfo)
                        .copyWithDelta(scrollConsumed, !absolutePixelPadding.hasLookahead)
                    var appliedAnchor: ScrollLayoutInfo? = newAnchor

                    if (newAnchor != null) {
                        val approachInfo = absolutePixelPadding.approachInfo
                        if (approachInfo != null) {
                            val sameAnchor = approachInfo.copyWithDelta(scrollConsumed, true)
                            if (sameAnchor != null) {
                                absolutePixelPadding.approachInfo = sameAnchor
                            } else {
                                // If the lookahead anchor cannot absorb the same shift, the direct
                                // layout update is abandoned and a remeasure is requested instead.
                                appliedAnchor = null
                            }
                        }
                    }

                    if (appliedAnchor != null) {
                        absolutePixelPadding.applyLayoutInfo(appliedAnchor, absolutePixelPadding.hasLookahead, true)
                        absolutePixelPadding.scrollNotifier.value = Unit
                        // The amount reported is what was pending before applying, minus what is
                        // still pending afterwards.
                        absolutePixelPadding.notifyScroll(pixelsToOffset - absolutePixelPadding.pendingScroll, appliedAnchor)
                    } else {
                        val remeasurement = absolutePixelPadding.remeasurement
                        if (remeasurement != null) {
                            (remeasurement as RemeasureHandle).forceRemeasure()
                        }
                        absolutePixelPadding.notifyScroll(
                            pixelsToOffset - absolutePixelPadding.pendingScroll,
                            absolutePixelPadding.layoutInfo()
                        )
                    }
                }
                // A leftover above half a pixel counts as unconsumed. For example, delta 10 with 2
                // left pending returns -8, and pendingScroll is reset to 0.
                if (!(kotlin.math.abs(absolutePixelPadding.pendingScroll) <= 0.5f)) {
                    delta -= absolutePixelPadding.pendingScroll
                    absolutePixelPadding.pendingScroll = 0f
                }
                consumedDelta = delta
            }
            -consumedDelta
    })
        27 -> EffectDisposer(captured as Observer2, 10)
        28 -> EffectDisposer(captured as Flagged, 12)
*/
        else -> captured
    }
        return result
    }
}
