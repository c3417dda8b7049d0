package unnamed

import androidx.core.os.bundleOf
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.data.database.entity.Message
import com.valvodor.loyalfanscreator.data.model.LFNotification
import com.valvodor.loyalfanscreator.data.model.OfflinePostModel
import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel
import com.valvodor.loyalfanscreator.massmessagelib.model.DisplayableMmFollower
import com.valvodor.loyalfanscreator.massmessagelib.model.MmFilterOption
import com.valvodor.loyalfanscreator.mediacloudlib.model.FileEvent
import com.valvodor.loyalfanscreator.mediacloudlib.model.PayloadMessage
import com.valvodor.loyalfanscreator.messageprice.ui.MessagePriceViewModel
import com.valvodor.loyalfanscreator.messagepricelib.model.PriceChangingDetails
import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableFolder
import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableSelectedFilesActions
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.postlib.response.MaintenanceNotification
import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormModel
import com.valvodor.loyalfanscreator.settingsmessagesprices.ui.MessagesPricesViewModel
import com.valvodor.loyalfanscreator.settingsmessagesprices.ui.viewmodel.AddMessagePriceRuleViewModel
import com.valvodor.loyalfanscreator.socketcomlib.events.RoomPrivacyEvent
import com.valvodor.loyalfanscreator.streaminglib.model.LiveStreamPrivacy
import com.valvodor.loyalfanscreator.timeline.ui.view.LFVideoView
import com.valvodor.loyalfanscreator.userlib.model.PrivacyRule
import com.valvodor.loyalfanscreator.usersettingslib.model.body.UpdateMessagesPricesBody
import com.valvodor.loyalfanscreator.viewmodel.massmessage.MassMessagesViewModel
import com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudFileDetailsViewModel
import com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudFoldersViewModel
import com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudViewModel
import com.valvodor.loyalfanscreator.viewmodel.notifications.NotificationsViewModel
import com.google.android.material.textfield.TextInputEditText

/**
 * Unified click listener; [action] selects the handler that runs with [target] and [payload].
 */
class ActionClickListener3(
    @JvmField val action: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : View.OnClickListener {

    /**
     * Each action code fixes the types of target and payload, and they are cast only here at click
     * time, so a mismatched pair throws ClassCastException on the click, not when the listener is
     * built. Any code outside 0 to 28 falls into the release-form branch.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                (target as ((DisplayableMember) -> Unit)).invoke(payload as DisplayableMember)
            }
            /* comes in with NumberPickerHolder (left out: out of the build or in no file; the case of another screen)
            1 -> {
                // Add message price rule - apply the picked value
                val holder = target as NumberPickerHolder
                val dialog = payload as AlertDialogFragment
                val selectValue = holder.numberPicker.value
                // The picker's value is used as an index into displayedValues. For example, value
                // 2 selects the third entry, so the value must stay within the array bounds or
                // this throws.
                val displayedValue = holder.numberPicker.displayedValues[selectValue]
                val callback = dialog.callback
                if (callback != null) {
                    val viewModel = callback.viewModel as AddMessagePriceRuleViewModel
                    viewModel.observeViewState(
                        ComparatorSelectionFunction(
                            displayedValue,
                            4,
                        )
                    )
                    // The picked value is applied before going back, so the rule view model
                    // already holds it when navigation happens.
                    viewModel.onBackPressed()
                    val binding = callback.binding as PopupBinding?
                    if (binding != null) {
                        ViewUtils2.hideKeyboard(binding.view)
                    }
                }
                // Dismissal runs whether or not a callback was present, so the dialog closes even
                // when nothing was applied.
                dialog.dialog?.dismiss()
            }
            */
            /* comes in with HighlightBottomDialogFragment (left out: HighlightDeleteListener, ConfirmationArgs and BundleUtils stand in no file, and the built sheet's callback is private; nothing creates this case)
            2 -> {
                // Highlight delete - confirmation dialog
                val target = target as HighlightBottomDialogFragment
                val postId = payload as String
                target.callback?.let {
                    val message = it.getString(R.string.delete_highlight_message)
                    val title = it.getString(R.string.confirmation_required_text)
                    val asButtonText = it.getString(R.string.yes_delete_text)
                    val cancelText = it.getString(R.string.no_cancel_text)
                    val dialog = ConfirmationDialogFragment()
                    val args = BundleUtils.stringBundleOf(
                        "mdf.titleArgument.key", title,
                        "mdf.messageArgument.key", message
                    )
                    ConfirmationArgs.putActionAndPositiveText(
                        ConfirmAction.DELETE,
                        args,
                        "mdf.actionArgument.key",
                        "mdf.positiveButtonTextArgument.key",
                        asButtonText
                    )
                    args.putString("mdf.negativeButtonTextArgument.key", cancelText)
                    dialog.n2(args)
                    // The post id is handed to the listener here because the sheet is dismissed
                    // right after and is not read again.
                    dialog.listener = HighlightDeleteListener(it, postId, 0)
                    dialog.y2(it.B1(), "delete.highlight.confirmation.tag")
                }
                // This runs even when the callback is null, in which case the sheet closes without
                // any confirmation being shown.
                target.dialog?.dismiss()
            }
            */
            /* comes in with InfoTipCallbacks (left out: the body here is another case's, the mass message filter option's, whose option and adapter it never declares; nothing creates this case)
            3 -> {
                (target as InfoTipCallbacks).onAutomationOption(payload as AutomationType)
            }
            */
            4 -> {
                // Hide the row, then run the callback
                val binding = target as LabeledRowBinding
                val onDismiss = payload as () -> Unit
                (binding.root as LinearLayout).visibility = View.GONE
                onDismiss()
            }
            5 -> {
                val videoView = target as LFVideoView
                val onComplete = payload as () -> Unit
                val endTime = LFVideoView.DEFAULT_INT
                // Playback is paused before the completion callback runs.
                videoView.pausePlayback()
                onComplete()
            }
            6 -> {
                // Post labels filters bottom dialog
                val state = target as LabelsState
                val callback = payload as ViewPostLabelsFragment
                val update = state.labelFilters
                val sortBy = update?.sortBy
                val sortDir = update?.sortDir
                // The state keeps the ids as text; the sheet takes them as numbers (null: no entry).
                val customLabels = update?.customLabelListIds?.mapTo(ArrayList()) { it.toInt() }
                val dialog = PostLabelsFiltersBottomDialogFragment()
                // With no pending update, both sort values are null and are stored as null
                // entries.
                val args = bundleOf("SortBy.Key" to sortBy, "SortDir.Key" to sortDir)
                args.putIntegerArrayList("CustomIds.Key", customLabels)
                dialog.arguments = args
                dialog.show(callback.childFragmentManager, "PostLabelsFiltersBottomDialogFragment")
            }
            /* comes in with MaintenanceHandler (left out: out of the build or in no file; the case of another screen)
            7 -> {
                val handler = target as MaintenanceHandler
                val notification = payload as MaintenanceNotification
                handler.repository.markDismissed(notification.id)
            }
            */
            8 -> {
                // Filter selection
                val option = target as MmFilterOption
                val adapter = payload as SendOptionsAdapter
                // Options with a zero count are ignored unless they are the custom option. The
                // custom option is always applied and also opens the members filter.
                if (option.count > 0 || option.id == "CUSTOM") {
                    (adapter.callback as MassMessageFragment?)?.let {
                        (it.viewModel as MassMessagesViewModel).setFilter(option)
                        if (option.id == "CUSTOM") {
                            it.showMembersFilter(option.id)
                        }
                    }
                }
            }
            9 -> {
                (target as ((DisplayableMmFollower) -> Unit)).invoke(payload as DisplayableMmFollower)
            }
            10 -> {
                // Navigate based on file event type
                val fileEvent = target as FileEvent
                val v = (payload as EventViewHolder).fragment
                // Event types other than the three matched here are ignored.
                when (fileEvent.eventType) {
                    "SCHEDULED_POST" -> {
                        FragmentNavigator.pushSlideRight(v, CalendarFragment(), "CalendarFragmentTag")
                    }
                    "MESSAGE" -> {
                        (fileEvent.payload as PayloadMessage).toUser?.let { user ->
                            val userSlug = user.slug
                            // When the user has no uid, the slug is passed as the id as well.
                            val userId = user.uid ?: user.slug
                            val typeChip = user.userType
                            val fragment = PrivateConversationDetailsFragment()
                            val args = androidx.core.os.bundleOf(
                                "cda.userSlugBundle.key" to userSlug,
                                "cda.userIdBundle.key" to userId
                            )
                            // The key is stored with a null value rather than left absent.
                            args.putParcelableArrayList("cda.selectedMediaCloudFiles.key", null)
                            args.putString("cda.userType.key", typeChip)
                            fragment.arguments = args
                            FragmentNavigator.pushSlideRight(v, fragment, "ConversationDetailsFragment")
                        }
                    }
                    "POST_VIDEO_STORE",
                    "POST", -> {
                        val hashId = (fileEvent.payload as PostModel).id
                        // The loading container is shown before the slug request starts.
                        v.binding.loadingContainer.visibility = View.VISIBLE
                        val vm = v.viewModel as MediaCloudFileDetailsViewModel
                        vm.subscribeWithResult(
                            vm.fileRepo.api.getPost(hashId).compose(RxSchedulers.ioTransformer),
                            FileDetailsCallback(vm, 0),
                            FileDetailsCallback(vm, 1)
                        )
                    }
                }
            }
            /* comes in with FolderSelectionHolder (left out: out of the build or in no file; the case of another screen)
            11 -> {
                val holder = target as FolderSelectionHolder
                val folder = payload as DisplayableFolder
                holder.callback(folder)
            }
            */
            12 -> {
                // Media actions UI - delete files confirmation
                val fragment = target as MediaCloudFragment
                val selectedFilesActions = payload as DisplayableSelectedFilesActions
                // countSelected picks the plural form. For example, 1 selects the singular text
                // and 3 the plural in English. With a null context, toString() on the null result
                // yields the text "null".
                val message = fragment.context?.resources?.getQuantityText(
                    R.plurals.media_cloud_delete_file_text,
                    selectedFilesActions.countSelected
                ).toString()
                val title = fragment.context?.resources?.getQuantityText(
                    R.plurals.media_cloud_delete_file_title,
                    selectedFilesActions.countSelected
                ).toString()
                val confirmText = fragment.getString(R.string.delete_text)
                val dialog = ConfirmationDialogFragment()
                val args = androidx.core.os.bundleOf(
                    "mdf.titleArgument.key" to title,
                    "mdf.messageArgument.key" to message
                )
                args.putSerializable("mdf.actionArgument.key", ConfirmAction.DELETE)
                args.putString("mdf.positiveButtonTextArgument.key", confirmText)
                // The negative-button key is stored with a null value rather than omitted.
                args.putString("mdf.negativeButtonTextArgument.key", null)
                dialog.arguments = args
                // Confirming deletes the selected files.
                dialog.listener = ConfirmationDialogListener { (fragment.viewModel as MediaCloudViewModel).deleteFiles(null) }
                dialog.show(fragment.parentFragmentManager, "delete.files.confirmation.dialog.tag")
            }
            13 -> {
                val holder = target as MessageViewHolder
                val message = payload as Message
                holder.listener.showMessageOptions(message)
            }
            /* comes in with MessagePriceBinding (left out: out of the build or in no file; the case of another screen)
            14 -> {
                // Button click - save toggle and price states
                val binding = target as MessagePriceBinding
                val fragment = payload as MessagePriceFragment
                // The loading state is set before parsing, so it is already showing when the
                // change action is queued.
                binding.btnSave.setLoading(true)
                val viewModel = fragment.viewModel as MessagePriceViewModel
                val changingDetail = PriceChangingDetails(
                    binding.swAutomation.isChecked,
                    (binding.textPriceEditText.input as TextInputEditText).text.toString(),
                    (binding.imagePriceEditText.input as TextInputEditText).text.toString(),
                    (binding.videoPriceEditText.input as TextInputEditText).text.toString(),
                    (binding.gifPriceEditText.input as TextInputEditText).text.toString(),
                    (binding.audioPriceEditText.input as TextInputEditText).text.toString()
                )
                // The raw texts stay in changingDetail while the parsed values travel alongside
                // them, so the action receives both forms of each price.
                val textPrice = TextUtils2.parseLocalizedDouble(changingDetail.textMessagePrice)
                val imagePrice = TextUtils2.parseLocalizedDouble(changingDetail.imagesMessagePrice)
                val videoPrice = TextUtils2.parseLocalizedDouble(changingDetail.videoMessagePrice)
                val gifPrice = TextUtils2.parseLocalizedDouble(changingDetail.gifMessagePrice)
                val audioPrice = TextUtils2.parseLocalizedDouble(changingDetail.audioMessagePrice)
                // This runs before the change action is queued on the same view model.
                viewModel.observeViewState(
                    ViewModelResetter(7)
                )
                viewModel.withViewState(
                    ChangeMessagePriceAction(
                        viewModel,
                        changingDetail,
                        textPrice,
                        imagePrice,
                        videoPrice,
                        gifPrice,
                        audioPrice
                    )
                )
            }
            */
            15 -> {
                val holder = target as MediaBundleViewHolder
                val message = payload as Message
                holder.listener.showMessageOptions(message)
            }
            /* comes in with MessagesPricesBinding (left out: out of the build or in no file; the case of another screen)
            16 -> {
                // Save message prices
                val binding = target as MessagesPricesBinding
                val functionDetailsFragment = payload as MessagesPricesFragment
                val pricePanel = binding.pricePanel
                // The keyboard is hidden and focus cleared before the texts are read, so the
                // values come from the fields as they stand at the tap.
                ViewUtils2.hideKeyboard(pricePanel.input as TextInputEditText)
                val textInput = pricePanel.input as TextInputEditText
                textInput.clearFocus()
                val viewModel = functionDetailsFragment.viewModel as MessagesPricesViewModel
                val textPrice = textInput.text.toString()
                val imagePrice = (binding.imagePanel.input as TextInputEditText).text.toString()
                val videoPrice = (binding.videoPanel.input as TextInputEditText).text.toString()
                val gifPrice = (binding.gifPanel.input as TextInputEditText).text.toString()
                val audioPrice = (binding.audioPanel.input as TextInputEditText).text.toString()
                val textPriceValue = TextUtils2.parseLocalizedDouble(textPrice)
                val imagePriceValue = TextUtils2.parseLocalizedDouble(imagePrice)
                val videoPriceValue = TextUtils2.parseLocalizedDouble(videoPrice)
                val gifPriceValue = TextUtils2.parseLocalizedDouble(gifPrice)
                val audioPriceValue = TextUtils2.parseLocalizedDouble(audioPrice)
                viewModel.observeViewState(
                    ViewModelResetter(8)
                )
                viewModel.subscribeWithResult(
                    viewModel.contentApi.remote.api.saveMessagePrices(
                        UpdateMessagesPricesBody(
                            audioPriceValue,
                            gifPriceValue,
                            imagePriceValue,
                            textPriceValue,
                            videoPriceValue
                        )
                    ).e(ApiTransformers.ioTransformer),
                    MessagesPricesCallback(viewModel, 3)
                )
                // Save is disabled only after the request has been subscribed. A further tap on it
                // cannot send the same body again until it is re-enabled elsewhere.
                binding.save.isEnabled = false
            }
            */
            /* comes in with MenuItemHolder (left out: MenuItemHolder and BundleCompatUtils stand in no file, and MoreOptionsDialogFragment's listener is private; nothing creates this case)
            17 -> {
                // More option selection
                val holder = target as MultiItemViewHolder
                val dialogFragment = payload as MenuItemHolder
                val target = holder.callback as MoreOptionsDialogFragment
                val option = dialogFragment.type
                target.getScreenName()
                val options = target.arguments?.let {
                    BundleCompatUtils.getParcelable(it, "moreOptionsMenu.key", MoreOptionsMenu::class.java) as MoreOptionsMenu?
                }
                // onEvent fires only when the fragment's arguments carry a moreOptionsMenu.
                // Otherwise the click does nothing.
                if (options != null) {
                    target.listener?.onEvent(option, options.postId)
                }
            }
            */
            /* comes in with MoveFilesFragment (left out: the built screen has no currentFolderId, and its view model's moveFiles takes the files, not their ids; nothing creates this case)
            18 -> {
                // Move files to the current folder, or "0" when there is none
                val fragment = target as MoveFilesFragment
                val filesIds = payload as ArrayList<String>
                // Files go to the current folder when one is set, otherwise to folder "0".
                if (fragment.currentFolderId != null) {
                    fragment.currentFolderId?.let { currentFolder ->
                        (fragment.viewModel as MediaCloudFoldersViewModel).moveFiles(currentFolder, filesIds)
                    }
                } else {
                    (fragment.viewModel as MediaCloudFoldersViewModel).moveFiles("0", filesIds)
                }
            }
            */
            19 -> {
                // Warning notification - mark read, then open the related page
                val notification = target as LFNotification
                val v = (payload as WarningViewHolder).fragment
                // Types without a page give a null url. Such notifications are still marked read,
                // but nothing is opened.
                val url = when (notification.type) {
                    "w9_warning" -> "https://www.creatorhub.example/settings/forms/w9"
                    "w9_sent" -> "https://www.creatorhub.example/settings/forms/w9"
                    "payout_warning" -> "https://www.creatorhub.example/settings/earnings/payment-method"
                    "shout_outs_showcase_warning" -> "https://www.creatorhub.example/my-shout-outs/settings"
                    else -> null
                }
                // Marking as read comes before any navigation and is skipped when the notification
                // has no id.
                notification.notificationId?.let { id ->
                    v.markNotificationAsRead(id)
                }
                url?.let {
                    FragmentNavigator.openUrl(v, it)
                }
            }
            20 -> {
                // Notification binding - handle notifications navigation
                val holder = target as ReactionViewHolder
                val notification = payload as LFNotification
                val v = holder.reactionsWallFragment
                val notificationLog = AppLogger.instance
                notificationLog.log(
                    "---> handle notification type :: " + notification.type + " :: " + notification.notificationObject?.notificationObjectType
                )
                notificationLog.log("---> notification parent:: " + notification.notificationParent)
                notificationLog.log("---> notification top parent:: " + notification.notificationTopParent)
                notificationLog.log("---> notification object parent:: " + notification.notificationObject?.notificationParent.toString())
                // The read mark is sent before any branch below runs, whether or not that branch
                // finds something to open.
                notification.notificationId?.let { id ->
                    v.markNotificationAsRead(id)
                }
                if (notification.type == "comment") {
                    val topParent = notification.notificationTopParent
                    val parent = notification.notificationParent
                    if (topParent?.parentType == "photos") {
                        notificationLog.log(
                            "---> handle comment photo: " + topParent!!.id + " comment id: " + notification.notificationObject?.id
                        )
                        notificationLog.log("---> " + parent?.parentType + " " + parent?.id)
                        v.loadPostObject(
                            topParent.id,
                            notification.notificationObject?.id
                        )
                    } else if (topParent?.parentType == "posts" && parent?.parentType == "comments") {
                        notificationLog.log(
                            "---> handle comment post notification: " + topParent!!.id + " comment id: " + notification.notificationObject?.id
                        )
                        v.loadPost(topParent.id, notification.notificationObject?.id)
                    } else if (parent?.parentType == "posts") {
                        notificationLog.log(
                            "---> handle comment notification: " + parent!!.id + " comment id: " + notification.notificationObject?.id
                        )
                        v.loadPost(parent.id, notification.notificationObject?.id)
                    }
                } else if (notification.type == "reaction" || !notification.notificationObject?.reaction.isNullOrEmpty()) {
                    val topParent = notification.notificationTopParent
                    val parent = notification.notificationParent
                    // Only a photo whose parent and top parent are both photos is fetched here.
                    // Mixed parents fall through to the comment or post checks.
                    if (topParent?.parentType == "photos" && parent?.parentType == "photos") {
                        notificationLog.log("---> handle reaction on photo notification: " + topParent!!.id)
                        v.loadPostObject(topParent.id, null)
                    } else if (parent?.parentType == "comments") {
                        notificationLog.log(
                            "---> handle reaction on comment notification: " + topParent?.id + " comment id: " + parent!!.id
                        )
                        // The post is loaded only when the top parent id is known. With a null top
                        // parent this reaction is logged and nothing opens.
                        topParent?.id?.let { v.loadPost(it, parent.id) }
                    } else if (parent?.parentType == "posts") {
                        notificationLog.log(
                            "---> handle reaction on post notification: " + parent!!.id
                        )
                        v.loadPost(parent.id)
                    }
                } else {
                    // Only the listed object types navigate. Types in the empty group, and any
                    // type not named, are marked read and do nothing more.
                    when (notification.notificationObject?.notificationObjectType) {
                        "TIP", "TIP_ANONYMOUS", "TIP_POST", "TIP_VIDEO", "TIP_AUDIO", "TIP_PHOTO", "TIP_GIF", "TIP_CLIP" -> {
                            notificationLog.log(
                                "---> handle tip notification: " + notification.notificationObject?.notificationParent?.id + " :: " + notification.notificationObject?.notificationParent?.parentType
                            )
                            notification.notificationObject?.notificationParent?.run {
                                // Tips on photos are fetched directly. Every other parent type
                                // goes through retryLoadPost with the same id.
                                if (parentType == "photos") {
                                    v.loadPostObject(id, null)
                                } else {
                                    v.loadPost(id)
                                }
                            }
                        }
                        "TIP_AUDIO_STORE", "CONTENT_BOUGHT_AUDIO_STORE" -> {
                            notification.notificationObject?.notificationParent?.run {
                                val fileSlug = slug
                                // The loading layout is shown before the slug request starts.
                                v.binding.dateLabelView.visibility = View.VISIBLE
                                val vm = v.viewModel as NotificationsViewModel
                                vm.subscribeWithResult(
                                    vm.tokenRepository.api.getPost(fileSlug).compose(RxSchedulers.ioTransformer),
                                    NotificationsRefreshHandler(vm, 8),
                                    NotificationsRefreshHandler(vm, 1)
                                )
                            }
                        }
                        "WHATS_NEW_NOTIFICATION" -> FragmentNavigation.openUrl(
                            v.requireActivity(),
                            "https://youtu.be/O0Tn94lZUHU"
                        )
                        "TAGGED" ->
                            notification.notificationObject?.notificationParent?.run {
                                v.loadPost(id)
                            }
                        // Known types without navigation
                        "locked_contents", "FRIEND_CONFIRMATION", "ENCODING_FAIL", "MASS_MESSAGE_DELIVERED", "ENCODING_SUCCESS", "CONTENT_BOUGHT_VIDEO_STORE", "model_referrals", "LCM_UNLOCK", "PROFILE_PHOTO_APPROVED", "COVER_PHOTO_APPROVED", "PROFILE_PHOTO_REJECTED", "COVER_PHOTO_REJECTED", "MEMBER_SUBSCRIBED", "WIDGET_VIDEO_APPROVED", "WIDGET_VIDEO_REJECTED", "MEMBER_RENEW_SUBSCRIPTION", "MEMBER_RENEWED_SUBSCRIPTION", "subscriptions" -> {
                        }
                    }
                }
            }
            21 -> {
                // Post labels filters bottom dialog
                val state = target as LabelsState
                val dialog = payload as PostLabelsFragment
                val update = state.labelFilters
                val sortBy = update?.sortBy
                val sortDir = update?.sortDir
                val customLabels = update?.customLabelListIds?.mapTo(ArrayList()) { it.toInt() }
                val dialogFragment = PostLabelsFiltersBottomDialogFragment()
                // With no pending update, both sort values are null and are stored as null
                // entries.
                val args = bundleOf("SortBy.Key" to sortBy, "SortDir.Key" to sortDir)
                args.putIntegerArrayList("CustomIds.Key", customLabels)
                dialogFragment.arguments = args
                dialogFragment.show(dialog.childFragmentManager, "PostLabelsFiltersBottomDialogFragment")
            }
            /* comes in with PostingCallbacks (left out: the built PostingCallbacks has no onOfflinePostClick; nothing creates this case)
            22 -> {
                // Notifies offline post click
                (target as PostingCallbacks).onOfflinePostClick((payload as OfflinePostModel).id)
            }
            */
            23 -> {
                // Update live stream privacy
                val adapter = target as PrivacyRuleAdapter
                val userLiveStreamPrivacy = payload as PrivacyRule
                val holder = adapter.clickListener
                if (holder != null) {
                    // Rules are refreshed on every click, even when the privacy turns out
                    // unchanged or the callback is null.
                    holder.refreshRules()
                    // Any rule id other than "subscribers" or "public", including an unknown one,
                    // maps to FOLLOWERS.
                    val privacy = when (userLiveStreamPrivacy.ruleId) {
                        "subscribers" -> LiveStreamPrivacy.SUBSCRIBERS
                        "public" -> LiveStreamPrivacy.PUBLIC
                        else -> LiveStreamPrivacy.FOLLOWERS
                    }
                    holder.callback?.let {
                        val viewModel = it.viewModel as GoLiveViewModel
                        val liveData = viewModel._privacyPopupData
                        val state = liveData.value as LiveStreamPrivacyState?
                        if (state?.privacy != privacy) {
                            viewModel.subscribeTo(viewModel.lfRepository.send(ChatTopicRequest(
                                RoomPrivacyEvent::class.java,
                                RoomPrivacyEvent(privacy.value),
                                "room-privacy"
                            )))
                            liveData.value = LiveStreamPrivacyState(privacy)
                        }
                    }
                }
            }
            /* comes in with ProfileActionHolder (left out: out of the build or in no file; the case of another screen)
            24 -> {
                val holder = target as ProfileActionHolder
                val action = payload as KeywordItem
                val handler = holder.handler as EditProfileActionHandler
                handler.invoke(action.text)
            }
            */
            // The action runs before the popup is dismissed.
            25 -> {
                (target as (() -> Unit)).invoke()
                (payload as PopupWindow).dismiss()
            }
            26 -> {
                (target as CompletionCallback).invoke()
                (payload as PopupWindow).dismiss()
            }
            // "MORE" is passed with an empty second argument.
            27 -> {
                (target as (DispatchLambda)).invoke("MORE", "")
                (payload as PopupWindow).dismiss()
            }
            28 -> {
                // Remove/add release form
                val binding = target as ListItemReleaseFormToSelectBinding
                val release = payload as ReleaseFormModel
                // A checked box means the form is currently included, so this click removes it. An
                // unchecked box means this click adds it. A missing listener makes the click a
                // no-op.
                if (binding.isReleaseFormSelectedCheckBox.isChecked) {
                    release.removeReleaseFormClickListener?.invoke()
                } else {
                    release.addReleaseFormClickListener?.invoke()
                }
            }
            /* comes in with the release-form row's actions (left out: no release-form row creates this listener, and as the else branch it would take kind 21 while that case is out)
            else -> {
                // Show release form actions bottom dialog
                val holder = target as MultiItemViewHolder
                val release = payload as ReleaseFormModel
                val dialog = holder.callback as ReleaseFormsFragment
                val releaseFormId = release.id
                val releaseFormName = release.name
                val bottomDialog = ReleaseFormActionsDialog()
                val args = Bundle().apply {
                    // The form id is stored as an Int and the name as a string under their own
                    // keys.
                    putInt("releaseFormId.key", releaseFormId)
                    putString("releaseFormName.key", releaseFormName)
                }
                bottomDialog.n2(args)
                bottomDialog.y2(dialog.B1(), "ReleaseFormActionsBottomDialogFragment")
            }
            */
        }
    }
}
