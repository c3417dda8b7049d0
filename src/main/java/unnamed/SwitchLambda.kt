package unnamed

import android.content.pm.ServiceInfo
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat

import com.brinorel.streamlabs.mobileapi.Result
import com.brinorel.streamlabs.mobileapi.Task
import com.valvodor.loyalfanscreator.createstory.ui.view.StoryComposableView
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayableSubscriptionCampaignData
import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.TagsAndReleaseFormsViewModel
import com.valvodor.loyalfanscreator.service.call.VideoCallService
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.generalsettings.UserGeneralSettingsViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.streamsettings.StreamSettingsViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.general.VideoStoreSettingsViewModel
import com.valvodor.loyalfanscreator.userlib.model.User
import com.valvodor.loyalfanscreator.userlib.model.UserBalance
import com.valvodor.loyalfanscreator.videoplayer.ui.viewmodel.VideoPlayerViewModel
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineCreateCampaignViewModel

/**
 * Function object that runs one of several small callbacks on [captured], chosen by [tag].
 */
class SwitchLambda(
    @JvmField val captured: Any?,
    @JvmField val tag: Int,
) : (Any?) -> Any? {

    /**
     * Wraps another SwitchLambda under tag 7, so invoking this one forwards a data node's menu
     * data to that target.
     */
    constructor(target: SwitchLambda, marker: ConstructorMarker) : this(target, 7)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Each tag casts captured and input to fixed types, so a wrong pair throws
        // ClassCastException. Branches that do not return fall through to Unit.
        when (tag) {
            0 -> {
                // For example, a view at x = 50 inside a parent 200 wide stores 25f. With no
                // selected video, the sticker id is an empty string.
                val parent = captured as StoryComposableView
                val view = input as View
                // position and size are stored as percentages of the parent view
                return PreparedSticker(
                    view.x / parent.width * 100f,
                    view.y / parent.height * 100f,
                    view.width.toFloat() / parent.width * 100f,
                    view.height.toFloat() / parent.height * 100f,
                    view.rotation.toInt(),
                    (view as StickerCustomImageView).selectedVideoId ?: ""
                )
            }
            /* comes in with StreamSettingsStateLambda (left out: no file builds a SwitchLambda of kind 1 for StreamSettingsFragment, and no file holds StreamSettingsStateLambda or ViewStateUpdateLambda)
            1 -> {
                val fragment = captured as StreamSettingsFragment
                val text = input as String
                val model = fragment.viewModel as StreamSettingsViewModel
                // Empty text and non-empty text queue different state updates.
                if (text.isEmpty()) {
                    model.observeViewState(StreamSettingsStateLambda(model, 4))
                } else {
                    model.observeViewState(ViewStateUpdateLambda(7, text, model))
                }
            }
            */
            /* comes in with TagsAndReleaseFormsViewModel.fileUploader.trigger (left out: no file creates kind 2, which ReleaseFormsPickerFragment would; the built view model's fileUploader has no trigger)
            2 -> {
                val fragment = captured as ReleaseFormsPickerFragment
                // The value is only cast and is not read, so any non-Boolean input throws.
                input as Boolean
                (fragment.viewModel as TagsAndReleaseFormsViewModel).fileUploader.trigger()
            }
            */
            /* comes in with Task.a (left out: no file builds a SwitchLambda of kind 3, a completion of the broadcasting layer's Task; Task.a is an obfuscated name)
            3 -> {
                return Task.a(captured as Task, input as Result<*>?)
            }
            */
            /* comes in with CancellableTaskSource (left out: no file holds it)
            4 -> {
                return kotlinx.coroutines.tasks.c(captured as CancellableTaskSource, input as Throwable?)
            }
            */
            /* comes in with DrawingScope (left out: no file holds it)
            5 -> {
                val drawable = captured as Drawable
                val scope = input as DrawingScope
                // For example, a 100 by 50 scope carries the float bits of 100f in the upper word
                // and of 50f in the lower. Each is truncated to Int for the bounds.
                val canvas = scope.drawingContext().drawingCanvas()
                // the packed size holds the width in the high and the height in the low 32 bits
                drawable.setBounds(
                    0,
                    0,
                    Float.fromBits((scope.packedSize() shr 32).toInt()).toInt(),
                    Float.fromBits((scope.packedSize() and 0xffffffffL).toInt()).toInt()
                )
                // The bounds are set first so the drawable fills the whole scope when drawn.
                drawable.draw(NativeCanvasBridge.toNativeCanvas(canvas))
            }
            */
            /* comes in with ComposerHost (left out: no file holds it)
            6 -> {
                val host = captured as ComposerHost
                (input as (Any?) -> Any?).invoke(host)
            }
            */
            /* comes in with TextContextMenuNode (left out: no file holds it)
            7 -> {
                val target = captured as SwitchLambda
                val node = input as TextContextMenuNode
                // Only data nodes forward their menu data and yield true. Any other node is
                // reported and yields null.
                return if (node is TextContextMenuDataNode) {
                    target.invoke(node.menuData)
                    true
                } else {
                    ErrorReporter2.reportError("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                    null
                }
            }
            */
            /* comes in with ProgressRange (left out: no file holds it)
            8 -> {
                val range = captured as ProgressRange
                // The delta is clamped so the offset stays within 0..maxOffset. The consumed part
                // is returned. With offset 30 and max 100, a delta of 80 becomes 70 (offset 100),
                // and a delta of -50 becomes -30 (offset 0).
                var delta = input as Float
                val target = range.offset.floatValue() + delta
                if (target > range.maxOffset.floatValue()) {
                    delta = range.maxOffset.floatValue() - range.offset.floatValue()
                } else if (target < 0.0f) {
                    delta = -range.offset.floatValue()
                }
                range.offset.setFloatValue(range.offset.floatValue() + delta)
                return delta
            }
            */
            /* comes in with TextStyle3 and UrlLinkAnnotation (left out: no file holds them)
            9 -> {
                val styles = captured as TextStyle3
                val range = input as Range2
                val annotation = range.item
                // Only annotations without their own styles take the captured styles. Every other
                // range is returned unchanged.
                if (annotation is UrlLinkAnnotation && annotation.styles == null) {
                    return Range2.copy(range, UrlLinkAnnotation(annotation.url, styles), 0, 14)
                }
                if (annotation is ClickableLinkAnnotation && annotation.style == null) {
                    return Range2.copy(range, ClickableLinkAnnotation(annotation.tag, styles), 0, 14)
                }
                return range
            }
            */
            10 -> {
                val fragment = captured as CreateCampaignFragment
                val campaign = input as DisplayableSubscriptionCampaignData
                (fragment.binding.startCampaignButton as AppCompatTextView).isEnabled = campaign.canStartCampaign
                // The screen closes only once the campaign has started. The button state follows
                // every emission.
                if (campaign.campaignHasStarted) {
                    (fragment.viewModel as TimelineCreateCampaignViewModel).schedulers.goBack()
                }
            }
            /* comes in with TimelineGalleryFragment.viewModelHelper (left out: no file creates kind 11, which another version of the gallery screen did; the built one sets its pager itself)
            11 -> {
                val fragment = captured as TimelineGalleryFragment
                val galleryImages = input as DisplayableGalleryImages
                val adapter = fragment.viewModelHelper
                // The adapter is built on the first emission only. Later emissions swap in the
                // posts and refresh it.
                if (adapter == null) {
                    val activity = fragment.B1()
                    val position = galleryImages.position
                    val posts = galleryImages.socialObject.map { it.post }
                    val newAdapter = TimelinePagerAdapter(activity, posts, DispatchingLambda2(fragment, 29))
                    fragment.viewModelHelper = newAdapter
                    fragment.binding.viewPager.adapter = newAdapter
                    // The pager moves only when the position differs from the current page.
                    if (position != fragment.binding.viewPager.currentItem) {
                        fragment.binding.viewPager.currentItem = position
                    }
                } else {
                    adapter.posts = galleryImages.socialObject.map { it.post }
                    fragment.viewModelHelper?.refresh()
                }
                // The page limit equals the post count, so every page stays alive.
                fragment.binding.viewPager.offscreenPageLimit = galleryImages.socialObject.size
                // The position is zero-based, so position 0 of 5 shows "1/5".
                fragment.binding.pageIndicator.text =
                    (galleryImages.position + 1).toString() + "/" + galleryImages.total
                // The flag is set after the first pass, so the comment dialog opens at most once
                // while it stays true.
                if (!fragment.isDragEnabled) {
                    val selectedCommentId = galleryImages.selectedCommentId
                    if (selectedCommentId != null) {
                        val post = galleryImages.socialObject.first()
                        val dialog = TimelinePostDetailsDialogFragment()
                        val bundle = BundleUtils.stringBundle(".objectId.key", post.objectId, ".reaction.key", post.reaction)
                        bundle.putString(".shareUrl.key", post.shareUrl)
                        bundle.putString(".selectedCommentId.key", selectedCommentId)
                        bundle.putParcelable(".reactions.key", post.reactions)
                        bundle.putParcelable(".comments.key", post.comments)
                        bundle.putBoolean("isExpired.key", post.isExpired)
                        dialog.arguments = bundle
                        dialog.y2(fragment.B1(), "timeline.post.details.dialog.tag")
                    }
                    fragment.isDragEnabled = true
                }
            }
            */
            /* comes in with ViewStateUpdateLambda (left out: no file holds it)
            12 -> {
                val model = captured as UserGeneralSettingsViewModel
                val user = input as User
                model.observeViewState(ViewStateUpdateLambda(29, model, user))
            }
            */
            /* comes in with ListScope (left out: no file holds it)
            13 -> {
                val state = captured as UserListUiState
                val scope = input as ListScope
                val count = state.count
                // A zero count shows only the empty content. The list and spacer are skipped.
                if (count == 0) {
                    ListScope.addItem(scope, null, UserListSingletons.emptyContent, 3)
                } else {
                    val users = state.users
                    val size = users.size
                    val contentType = IndexedListLambda(users, 22)
                    val itemContent = UserItemContentLambda(users, 3)
                    scope.items(size, null, contentType, ComposableLambdaHolder(itemContent, true, 802480018))
                    // The trailing spacer is added only when the count is above 7.
                    if (count > 7) {
                        val spacer = SpacerContentLambda(count, 2)
                        ListScope.addItem(scope, null, ComposableLambdaHolder(spacer, true, 1974150820), 3)
                    }
                }
            }
            */
            14 -> {
                val balance = captured as UserBalance
                val balanceState = input as BalanceState
                // The balance is shown with a dollar prefix, and the loading state is cleared
                // afterwards.
                balanceState.balanceText = "\$" + balance.balance
                balanceState.isLoading = false
            }
            15 -> {
                val service = captured as VideoCallService
                val notificationBuilder = input as NotificationCompat.Builder
                // The builder is stored on the service before any notification is built from it.
                service.notificationBuilder = notificationBuilder
                val logger = AppLogger.instance
                logger.log("Start video call service foreground on android Q: " + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q))
                // From Android Q on, the foreground start passes a service type. Older versions
                // use the plain call with the fixed id 887.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    service.notificationBuilder?.build()?.let { notification ->
                        // the phone call type, the one the manifest declares (the resource tool
                        // writes no camera or microphone types)
                        val notificationType = ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL
                        logger.log("start foreground notification on android R: " + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R))
                        ServiceCompat.startForeground(service, 887, notification, notificationType)
                    }
                } else {
                    logger.log("start foreground notification")
                    service.startForeground(887, service.notificationBuilder?.build())
                }
            }
            /* comes in with a creator of kind 16 (left out: no built code creates it; UserNavigationCallback stands in no file)
            16 -> {
                val callback = captured as UserNavigationCallback
                val user = input as User
                callback.invoke(user)
            }
            */
            /* comes in with VideoPlayerFragment's onPause piece (left out: kind 17's one creator stays commented there, with GestureTouchListener; the built view model keeps its saved state as savedStateHandle)
            17 -> {
                val model = captured as VideoPlayerViewModel
                val state = input as VideoPlayerViewState
                // Missing keys fall back to an empty url, play when ready, window 0 and position
                // 0.
                val savedState = model.savedState
                val videoUrl = savedState.get("vpf.videoUrl.key") as String?
                state.videoUrl = videoUrl ?: ""
                val playWhenReady = savedState.get("vpf.playWhenReady.key") as Boolean?
                state.playWhenReady = playWhenReady ?: true
                val currentWindow = savedState.get("vpf.currentWindow.key") as Int?
                state.currentWindow = currentWindow ?: 0
                val playbackPosition = savedState.get("vpf.playbackPosition.key") as Long?
                state.playbackPosition = playbackPosition ?: 0L
            }
            */
            /* comes in with a creator of kind 18 (left out: no built code creates SwitchLambda kind 18, the fan discounts' filters picker; its FanDiscountsFilters.primaryOption is another version's)
            18 -> {
                val fragment = captured as FanDiscountsFragment
                val currentFilterSelection = input as FanDiscountsFilters
                // The dialog gets a new filters object built from the two selected options.
                val filters = FanDiscountsFilters(
                    currentFilterSelection.primaryOption,
                    currentFilterSelection.secondaryOption
                )
                val dialog = FiltersPickerDialog()
                val bundle = Bundle()
                bundle.putParcelable("fanDiscountsFilterOptions.key", filters)
                dialog.arguments = bundle
                dialog.y2(fragment.B1(), "filters.picker.dialog.tag")
            }
            */
            /* comes in with a creator of kind 19 (left out: no built code creates SwitchLambda kind 19 or another kind that falls here, the video store settings' price input; VideoStoreSettingsStateLambda stands in no file)
            else -> {
                // This covers tag 19 and any other value. It mirrors tag 1 for the video store
                // settings model.
                val fragment = captured as BindingFragment<*, *>
                val value = input as String
                val model = fragment.viewModel as VideoStoreSettingsViewModel
                if (value.isEmpty()) {
                    model.observeViewState(VideoStoreSettingsStateLambda(model, 7))
                } else {
                    model.observeViewState(StateUpdateLambda(4, value, model))
                }
            }
            */
        }
        return Unit
    }
}
