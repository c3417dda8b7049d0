/*
 * Declares the create-post screen's events and its effects, all as AppEvent, so the events the
 * screen sends and the effects the view model sends back share one type. Events with nothing to
 * carry are singleton objects, matched by identity; the rest are data classes, compared by value,
 * that carry the values the handler reads. The compose screen sends several of these from its
 * buttons and fields, and it listens for PostCreatedEffect on the view model's event flow to
 * close.
 */
package unnamed

import android.net.Uri
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountModel
import java.time.LocalDateTime

// The create-post screen's events that CreatePostViewModelV2.handleEvent takes and no other file
// declares (the others stand in their own files): each carries what the handler reads of it.

object ScreenResumedEvent : AppEvent
/**
 * Sent by the screen's close button.
 */
object CloseClickedEvent : AppEvent
data class MediaSelectedEvent(val media: MediaItem3) : AppEvent
/**
 * Carries the chosen AudienceType constant; the screen sends one per audience button.
 */
data class AudienceSelectedEvent(val audience: AudienceType) : AppEvent
data class MediaAddedEvent(val media: MediaItem3) : AppEvent
data class ShareOnXDialogVisibilityEvent(val isVisible: Boolean) : AppEvent
data class ScheduleDialogVisibilityEvent(val isVisible: Boolean) : AppEvent
/**
 * The date is nullable, so the event can carry no date.
 */
data class ScheduleDateSelectedEvent(val date: LocalDateTime?) : AppEvent
data class LinkChangedEvent(val link: String) : AppEvent
data class ExpirationDialogVisibilityEvent(val isVisible: Boolean) : AppEvent
data class ShareOnXTitleSavedEvent(val title: String) : AppEvent
object ConfirmExpirationResetEvent : AppEvent
object DismissExpirationWarningEvent : AppEvent
data class FreeToWatchToggledEvent(val isFreeToWatch: Boolean) : AppEvent
object PublishClickedEvent : AppEvent
data class UserSearchQueryChangedEvent(val query: String) : AppEvent
object UserSearchClearedEvent : AppEvent
/**
 * Carries both the id and the display name of the chosen user.
 */
data class UserSelectedEvent(val userId: String, val userName: String) : AppEvent
data class GroupSearchQueryChangedEvent(val query: String) : AppEvent
object GroupSearchClearedEvent : AppEvent
data class GroupSelectedEvent(val groupId: String, val groupName: String) : AppEvent
/**
 * The media is nullable, so a retry can name no item.
 */
data class RetryUploadEvent(val media: MediaItem3?) : AppEvent
object ClearMediaEvent : AppEvent
object PollOptionsEvent : AppEvent
object RemovePollEvent : AppEvent
object SaveDraftEvent : AppEvent
object SchedulePostEvent : AppEvent
object LoadLinkPreviewEvent : AppEvent
object ClearSelectedTierEvent : AppEvent
/**
 * Carries a from and a to index within the poll options.
 */
data class MovePollOptionEvent(val from: Int, val to: Int) : AppEvent
object AddPollOptionEvent : AppEvent
data class PriceDialogVisibilityEvent(val isVisible: Boolean) : AppEvent
object ResetPriceEvent : AppEvent
data class MoveFundraisingOptionEvent(val from: Int, val to: Int) : AppEvent
/**
 * Names the option to remove by its index.
 */
data class RemoveFundraisingOptionEvent(val position: Int) : AppEvent
object AddFundraisingOptionEvent : AppEvent
data class FundraisingToggledEvent(val isEnabled: Boolean) : AppEvent
data class FundraisingGoalVisibilityEvent(val isVisible: Boolean) : AppEvent
/**
 * The goal arrives as the text the dialog passed on, not as a number.
 */
data class FundraisingGoalChangedEvent(val amount: String) : AppEvent
object OpenTagsAndReleaseFormsEvent : AppEvent
data class ReleaseFormRemovedEvent(val id: String?) : AppEvent
data class AllowCommentsToggledEvent(val allow: Boolean) : AppEvent
object DismissMediaLimitDialogEvent : AppEvent
data class PinToggledEvent(val isPinned: Boolean) : AppEvent
object EditFirstMediaEvent : AppEvent
data class VideoPickedEvent(val uri: Uri) : AppEvent
object OpenVideoPreviewEvent : AppEvent
object PickPostImageEvent : AppEvent
data class ImagePickedEvent(val uri: Uri) : AppEvent
object OpenImagePreviewEvent : AppEvent
object PickPostVideoEvent : AppEvent
data class AddMediaEvent(val videoOnly: Boolean) : AppEvent
object RemoveLinkPreviewEvent : AppEvent
object RemoveLinkPreviewImageEvent : AppEvent
object PlayAudioPreviewEvent : AppEvent
object PauseAudioPreviewEvent : AppEvent
object DiscardPostConfirmedEvent : AppEvent
object PickAudioEvent : AppEvent
object RemoveAudioEvent : AppEvent
object ReplaceAudioEvent : AppEvent
object StartAudioRecordingEvent : AppEvent
data class AudioPickedEvent(val uri: Uri) : AppEvent
object OpenAudioPreviewEvent : AppEvent
object PickCoverImageEvent : AppEvent
/**
 * Carries an AudienceType, the same type AudienceSelectedEvent carries.
 */
data class TierSelectedEvent(val tier: AudienceType) : AppEvent
data class FundraisingEnabledChangedEvent(val isEnabled: Boolean) : AppEvent
data class FreeToWatchChangedEvent(val isFreeToWatch: Boolean) : AppEvent
data class SensitiveContentToggledEvent(val isSensitive: Boolean) : AppEvent
data class TagAddedEvent(val tag: String) : AppEvent
data class TagRemovedEvent(val tag: String) : AppEvent
object AddDiscountEvent : AppEvent
/**
 * Carries the whole discount model; the confirmed and dismissed events that follow carry nothing.
 */
data class DeleteDiscountRequestedEvent(val discount: DiscountModel) : AppEvent
object DeleteDiscountConfirmedEvent : AppEvent
object DeleteDiscountDismissedEvent : AppEvent

// Effects the view model sends to the screen: a failure to show (its message mapped by the screen)
// and a fixed message.
data class ErrorEffect(val error: Throwable) : AppEvent
data class ShowErrorEffect(val messageRes: Int) : AppEvent
// The post was created or updated: the screen closes.
object PostCreatedEffect : AppEvent
object VideoRecordingStarted : AppEvent
