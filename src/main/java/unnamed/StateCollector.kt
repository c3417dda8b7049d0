/*
 * Reacts to flow emissions with one FlowCollector whose emit branches on the integer type fixed at
 * construction. Each branch casts owner and value to the types it expects, then updates a view
 * model's state flow, edits a list, stores a value, or opens a dialog or activity launcher on a
 * fragment. The casts are unchecked, so a collector whose type does not match its owner or its
 * flow's values throws ClassCastException on the first emission. Any type outside 0 to 8 falls
 * through to the slider branch.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.audiostore.viewmodel.AudioStoreComposeViewModel
import com.valvodor.loyalfanscreator.conversationsettings.ui.ConversationMenuViewModel
import com.valvodor.loyalfanscreator.userlib.model.body.v2.GetUserListsBody
import com.valvodor.loyalfanscreator.userreport.ui.viewmodel.UserReportViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** Flow collector that handles each emitted value according to [type], acting on [owner]. */
class StateCollector(
  val owner: Any?,
  val type: Int,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    when (type) {
      0 -> {
        // Type 0 ignores the emitted value. startStylusHandwriting exists only from API 34, so
        // older devices do nothing.
        val key = owner as TypedHolder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
          key.inputMethodManager().startStylusHandwriting(key.view as View)
        }
      }
      // A null value goes to ErrorReporter.fail(). Otherwise every item whose id equals the
      // removed id is filtered out: items with ids 1, 2, 3 and removed id 2 leave 1 and 3.
      1 ->
        (value as DeletedAudio?)?.let { removed ->
          owner as AudioStoreComposeViewModel
          // Drop the removed item from the list.
          owner.mutableState.update {
            // MutableStateFlow.update reruns this lambda if the state changes concurrently, so it
            // must stay free of side effects.
            it.copy(
              audioItems = it.audioItems.filterNot { audioItem -> audioItem.id == removed.id },
            )
          }
        }
          ?: ErrorReporter.fail()
      2 -> {
        value as UiEvent2
        val list = owner as MutableItemList
        // Added events put the event itself into the list, while removed events remove its origin.
        // Subtypes not listed here pass through without any change.
        when (value) {
          is ItemAddedEvent -> list.add(value)
          is ItemRemovedEvent -> list.remove(value.origin)
          is PostAddedEvent -> list.add(value)
          is PostRemovedEvent -> list.remove(value.origin)
          is CommentAddedEvent -> list.add(value)
          is CommentRemovedEvent -> list.remove(value.origin)
          is ReplyRemovedEvent -> list.remove(value.origin)
        }
      }
      3 -> {
        value as UserCustomGroupUiState
        // Both guards must hold: a refreshTrigger of 0 or a selectedUserId equal to the sentinel
        // "no_user_id" skips the whole branch.
        if (value.refreshTrigger > 0L && value.selectedUserId != "no_user_id") {
          val viewModel = (owner as ViewModelHolder).viewModel as ConversationMenuViewModel
          val selectedUserId = value.selectedUserId
          val userGroups = value.selectedUserGroups
          val repository = viewModel.repository
          // The user lists are requested on every emission that passes the guard, whether or not
          // the partner check below matches.
          viewModel.request(
            repository.remote.api
              .getUserLists(GetUserListsBody(100, 1, null))
              .e(ResponseUnwrappers.userLists)
              .e(ListMappers.userListModels),
            ConversationMenuCallbacks(viewModel, 16),
          )
          val partnerId =
            (viewModel.viewState as ConversationMenuState).conversation?.partner?.uid
          // The group state is reduced only when the open conversation's partner is the selected
          // user. A null conversation or partner gives a null id, which never equals a non-null
          // selectedUserId.
          if (partnerId == selectedUserId) {
            viewModel.updateState(StateReducers(userGroups, viewModel, selectedUserId, 10))
          }
        }
      }

      4 -> {
        value as MediaPickerEvent
        owner as MediaPickerFragment2
        // Other gallery types and other event kinds go to ErrorReporter.fail().
        when (value) {
          is PickFromGalleryEvent ->
            when (value.type) {
              MediaPickerType.IMAGE -> owner.videoPickerLauncher.launch(fu.a(g7.a))
              MediaPickerType.AUDIO -> owner.audioPickerLauncher.launch(fu.a(g7.a))
              else -> ErrorReporter.fail()
            }

          is CameraPermissionResultEvent -> {
            // pendingUri is stored before the permission check, so it is set on both paths that
            // follow.
            owner.pendingUri = value.uri
            if (
              owner.requireContext().checkSelfPermission(Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED
            ) {
              // Without CAMERA permission, only the permission request is launched and no capture
              // starts here.
              owner.ensurePermissionLauncher.launch(Manifest.permission.CAMERA)
            } else {
              // A fresh URI is created and kept in capturedImageUri before the launcher gets it.
              val uri = owner.fileUtils.takeCapturedImageUri()
              owner.capturedImageUri = uri
              owner.imagePickerLauncher.launch(uri)
            }
          }

          is CreateBundleEmptyEvent ->
            DateTimePickerDialog()
              .apply {
                arguments =
                  Bundle().apply {
                    // These arguments match the ScheduleTimeRequestEffect picker in type 5, so a
                    // change to one should be mirrored in the other.
                    putBoolean(".allowOnlyFutureDate.key", true)
                    putLong(".dateOffset.key", 3_600_000L)
                    putSerializable(".dateTime.key", null)
                  }
              }
              .show(owner.childFragmentManager, "time.picker.dialog")

          else -> ErrorReporter.fail()
        }
      }

      5 -> {
        value as AppEvent
        owner as CreatePostFragment
        when (value) {
          is VideoPreviewSelectionEvent -> {
            // The token is read on each event, so the header map carries the current Bearer token.
            // HashMap is Serializable, which putSerializable needs.
            val token = owner.preferences.accessToken()
            val headers = HashMap<String, String>()
            headers["Content-Type"] = "application/json"
            headers["Accept"] = "application/json"
            headers["Origin"] = "https://www.fanportal.example"
            headers["User-Agent"] = owner.preferences.userAgent()
            headers["Authorization"] = "Bearer $token"
            headers["Referer"] = "https://www.fanportal.example/"
            PickVideoThumbnailDialogFragment()
              .apply {
                arguments =
                  Bundle().apply {
                    putString("video.uri.key", value.mediaUri)
                    putFloat("video.current.position.key", 0.0f)
                    putBoolean("thumbnail.first.selection.key", value.firstSelection)
                    putSerializable("video.params.key", headers)
                  }
              }
              .show(owner.childFragmentManager, "pick.video.cover.dialog")
          }

          is InitEvent ->
            PollLimitDialogFragment().show(owner.childFragmentManager, "choose.poll.limit.tag")
          is ScheduleTimeRequestEffect ->
            DateTimePickerDialog()
              .apply {
                arguments =
                  Bundle().apply {
                    putBoolean(".allowOnlyFutureDate.key", true)
                    putLong(".dateOffset.key", 3_600_000L)
                    putSerializable(".dateTime.key", null)
                  }
              }
              .show(owner.childFragmentManager, "time.picker.dialog")
          is AddLabelsEvent -> {
            // putIntegerArrayList needs an ArrayList, hence mapTo into a new ArrayList rather than
            // map.
            val labelIds = value.labels.mapTo(ArrayList<Int>()) { it.labelId }
            LabelsBottomDialogFragment()
              .apply {
                arguments =
                  Bundle().apply {
                    putIntegerArrayList("LabelsIds.Key", labelIds)
                    putString("PostId.key", null)
                    putBoolean("IsForCreatePost.Key", true)
                    putBoolean("IsScheduledPost.Key", false)
                  }
              }
              .show(owner.childFragmentManager, "LabelsBottomDialogFragment")
          }
          is PostEditorEffect -> {
            val isVideo = value.isVideo
            val isAudio = value.isAudio
            val result: String
            // Video wins over audio for the title, and the plain title is used when neither flag
            // is set.
            val title =
              if (isVideo) owner.getString(R.string.create_post_video_in_review_title)
              else if (isAudio) owner.getString(R.string.create_post_audio_in_review_title)
              else owner.getString(R.string.create_post_in_review_title)

            // The message follows the order edited, then scheduled, then published. Edited posts
            // ignore isVideo, so a video edit gets the generic edit text, while a video that is
            // scheduled but not edited gets the video scheduled text.
            if (value.isEdited) {
              result =
                if (isAudio) owner.getString(R.string.audio_store_post_edit_in_review_text)
                else owner.getString(R.string.post_edit_in_review_text)
            } else if (value.isScheduled) {
              result =
                if (isVideo) owner.getString(R.string.post_video_scheduled_in_review_message)
                else if (isAudio) owner.getString(R.string.post_audio_scheduled_in_review_text)
                else owner.getString(R.string.post_scheduled_in_review_text)
            } else if (value.isPublished) {
              result =
                if (isVideo) owner.getString(R.string.post_video_in_review_text)
                else if (isAudio) owner.getString(R.string.post_audio_store_in_review_text)
                else owner.getString(R.string.create_post_in_review_text)
            } else {
              // With none of the three flags set, no dialog is shown, but the back stack is still
              // popped.
              result = ""
            }

            if (result.isNotEmpty()) {
              // The dialog is shown on the activity's fragment manager, so popping this fragment's
              // back stack below does not remove it.
              CustomMessageDialogFragment()
                .apply {
                  arguments =
                    Bundle().apply {
                      putString("mdf.titleArgument.key", title)
                      putString("mdf.messageArgument.key", result)
                      putInt("mdf.positiveButtonTextArgument.key", R.string.ok_button)
                    }
                }
                .show(
                  owner.requireActivity().supportFragmentManager,
                  "post.created.confirmation.tag",
                )
            }
            owner.parentFragmentManager.popBackStack()
          }
          is PublishEvent -> owner.parentFragmentManager.popBackStack()
        }
      }
      6 -> {
        owner as MutexOwner
        // The emitted value is ignored, and a load already in ErrorResult is not reloaded.
        if (owner.loadState.current() !is ErrorResult) {
          owner.reload(true)
        }
      }
      7 -> {
        owner as PreferencesRepository
        owner.selectedItem.set(value as SelectedItemEvent)
      }
      8 -> {
        owner as UserReportViewModel
        val list = value as List<CollectionFilter>
        // Replace known reasons by id and append the ones not yet listed.
        owner.uiState.update {
          // For duplicate ids in the incoming list, associateBy keeps the last one for
          // replacements, yet every unknown duplicate is appended. Example: existing ids 1 and 2
          // plus incoming 2' and 3 give 1, 2', 3, with existing order kept and new reasons added
          // in incoming order.
          val reasonsMap = list.associateBy { filter -> filter.id }
          val updatedReasons =
            it.reasonsList
              .map { reason -> reasonsMap[reason.id] ?: reason }
              .toMutableList()
          val knownIds = it.reasonsList.map { reason -> reason.id }.toSet()
          updatedReasons.addAll(list.filter { filter -> filter.id !in knownIds })
          it.copy(reasonsList = updatedReasons)
        }
      }
      else -> {
        owner as SliderViewModel
        // Any Number is accepted: an Int 5 becomes 5.0f.
        owner.sliderState.setProgress((value as Number).toFloat())
      }
    }
  }
}
