package unnamed

import android.net.Uri

/** An event of the create (or edit) bundle screen, handled by CreateBundleViewModel.handleAction. */
interface CreateBundleEvent

// The form's texts (SetNameEvent, OnUpdatePriceEvent stand in their own files)
data class SetDescriptionEvent(val description: String) : CreateBundleEvent
data class AddTagEvent(val hashtag: String) : CreateBundleEvent
data class RemoveTagEvent(val hashtag: String) : CreateBundleEvent

// Thumbnail and images
object ClearImagesEvent : CreateBundleEvent
data class PickImageEvent(val uri: Uri) : CreateBundleEvent
object PickFileEvent : CreateBundleEvent
object PickVideoEvent : CreateBundleEvent
data class AddImagesEvent(val uris: List<Uri>) : CreateBundleEvent
data class RemoveImageEvent(val index: Int) : CreateBundleEvent
data class MoveImageEvent(val fromIndex: Int, val toPosition: Int) : CreateBundleEvent
object PreviewEvent : CreateBundleEvent

// Blur (copyright) form
data class SetPercentageEvent(val percentage: Int) : CreateBundleEvent
object ClearCopyrightEvent : CreateBundleEvent

// Schedule, alert and tags/release forms
object ClearAlertEvent : CreateBundleEvent
data class SetCaptionEvent(val caption: String?) : CreateBundleEvent
object ResetEvent : CreateBundleEvent
object ReleaseFormsEvent : CreateBundleEvent

// Leaving, the unsaved-changes dialog and saving
object ToggleEvent : CreateBundleEvent
object HideEvent : CreateBundleEvent
object ShowFormEvent : CreateBundleEvent
object SubmitBundleEvent : CreateBundleEvent
object SaveBundleEvent : CreateBundleEvent
object ApproveBundleEvent : CreateBundleEvent
object RefreshEvent : CreateBundleEvent
