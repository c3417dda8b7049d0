/*
 * Turns each value that the messages list screen observes into UI changes on MessagesListFragment.
 * The caseIndex fixed at construction chooses which cast and branch run, so each instance handles
 * one kind of value. Branches write the fragment's binding, adapter and flags, and some call
 * ConversationsViewModel back. The video call branch switches the flag off and launches the
 * permission request. The group branch sets the tab index, swaps the groups state, then reloads or
 * re-searches. Dialogs go through the fragment's child fragment manager, and opening a
 * conversation goes through the hosting activity.
 */
package unnamed

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import android.Manifest
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.content.pm.PackageManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation
import com.valvodor.loyalfanscreator.systemstatuslib.model.DisplayableMaintenance
import com.valvodor.loyalfanscreator.model.view.conversation.DisplayableConversationSearch
import com.valvodor.loyalfanscreator.viewmodel.conversation.ConversationsViewModel

// Handles the values observed by the messages list screen; caseIndex selects which one.
class ConversationFragmentCallback(private val fragment: MessagesListFragment, private val caseIndex: Int): Function1<Any?, Unit> {
    override operator fun invoke(value: Any?) {
        if (caseIndex == 0) {
            // Case 0 carries the loading flag. Only a false value changes the UI: it removes the
            // skeleton if that is still shown, and otherwise stops the pull-to-refresh spinner. A
            // true value only updates the fragment's flag.
            val isLoading = value as Boolean
            fragment.isLoading = isLoading
            if (!isLoading) {
                if (fragment.skeleton.isSkeleton()) {
                    fragment.skeleton.showOriginal()
                } else {
                    fragment.binding.swipeToRefreshMessages.isRefreshing = false
                }
            }
        } else if (caseIndex == 1) {
            // Case 1 delivers the loaded list. The refresh spinner stops, any no-results panel
            // left from a search is hidden, and the empty-state panel is shown only for an empty
            // list.
            val conversations = value as List<Conversation>
            fragment.binding.swipeToRefreshMessages.isRefreshing = false
            fragment.conversationsAdapter.submitList(conversations)
            fragment.isLoading = false
            fragment.binding.noResults.container.visibility = View.GONE
            // An empty list shows the empty state and also sets allConversationsRead to true,
            // because all returns true when there are no elements.
            if (!conversations.isEmpty()) {
                fragment.binding.emptyList.container.visibility = View.GONE
            } else {
                fragment.binding.emptyList.container.visibility = View.VISIBLE
            }

            // Check if all conversations have been read
            fragment.allConversationsRead = conversations.all { it.read }
        } else if (caseIndex == 2) {
            // Case 2 syncs the video call switch; a null value leaves the switch untouched.
            val videoCallEnabled = value as Boolean?
            if (videoCallEnabled != null) {
                // The listener is detached while setChecked runs so the programmatic change does
                // not reach the handler, then a new CheckedChangeHandler is attached.
                fragment.binding.allowVideoCallSwitch.setOnCheckedChangeListener(null)
                fragment.binding.allowVideoCallSwitch.setChecked(videoCallEnabled)
                fragment.binding.allowVideoCallSwitch.setOnCheckedChangeListener(CheckedChangeHandler(fragment, 1))
                if (videoCallEnabled) {
                    // Each of these flags is true when its permission is not granted.
                    val hasCameraPermission = isPermissionMissing(Manifest.permission.CAMERA)
                    // The && short-circuits, so below API 34 the foreground camera permission is
                    // never checked and is treated as present.
                    val hasCameraFgPermission =
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && isPermissionMissing(Manifest.permission.FOREGROUND_SERVICE_CAMERA)
                    val hasAudioPermission = isPermissionMissing(Manifest.permission.RECORD_AUDIO)
                    // If any one permission is absent, the enabled state is switched off and all
                    // of them are requested together, not just the absent ones.
                    if (hasCameraPermission || hasAudioPermission || hasCameraFgPermission) {
                        // Reset first
                        val conversationsViewModel =
                            fragment.getViewModel() as ConversationsViewModel
                        conversationsViewModel.setVideoCallEnabled(false)
                        val permissionsToLunch: MutableList<String> = ArrayList()
                        // The foreground camera permission is added only on API 34 and later,
                        // matching the check above. On API 34 the array is
                        // FOREGROUND_SERVICE_CAMERA, CAMERA, RECORD_AUDIO; below it, just CAMERA
                        // and RECORD_AUDIO.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            permissionsToLunch.add(Manifest.permission.FOREGROUND_SERVICE_CAMERA)
                        }
                        permissionsToLunch.add(Manifest.permission.CAMERA)
                        permissionsToLunch.add(Manifest.permission.RECORD_AUDIO)
                        fragment.resultLauncher.launch(permissionsToLunch.toTypedArray())
                    }
                }
            }
        } else if (caseIndex == 3) {
            // Case 3 shows at most one warning dialog. The not-available dialog is checked first.
            // The restricted dialog follows when googlePlayServicesNotAvailable is false. The
            // notifications dialog appears only when that flag is true and notificationsDisabled
            // is set. Otherwise nothing is shown.
            val notificationWarning = value as NotificationWarning
            if (notificationWarning.featureNotAvailable) {
                val message =
                    fragment.getString(R.string.video_call_feature_not_available_on_device)
                val title = fragment.getString(R.string.feature_not_available_on_device_title)
                // Only a close button text is passed, so this dialog offers a single action.
                val confirmDialogFragment = MessageDialogFragment()
                confirmDialogFragment.setArguments(
                    bundleOf(
                        "mdf.titleArgument.key" to
                        title,
                        "mdf.messageArgument.key" to
                        message
                    )
                        .apply {
                            putInt(
                                "mdf.positiveButtonTextArgument.key",
                                R.string.close_button
                            )
                        })
                // This dialog is shown under a fixed tag, while the other two use an empty tag.
                confirmDialogFragment.show(
                    fragment.getChildFragmentManager(),
                    "feature.not.available.tag"
                )
            } else if (!notificationWarning.googlePlayServicesNotAvailable) {
                val message =
                    fragment.getString(R.string.video_call_notifications_not_working)
                val title = fragment.getString(R.string.video_call_feature_restricted)
                val confirmDialogFragment = MessageDialogFragment()
                confirmDialogFragment.setArguments(
                    bundleOf(
                        "mdf.titleArgument.key" to
                        title,
                        "mdf.messageArgument.key" to
                        message
                    )
                        .apply {
                            putInt(
                                "mdf.positiveButtonTextArgument.key",
                                R.string.cancel_button
                            )
                        })
                confirmDialogFragment.show(fragment.getChildFragmentManager(), "")
            } else if (notificationWarning.notificationsDisabled) {
                val message =
                    fragment.getString(R.string.video_call_notifications_not_enabled)
                val title = fragment.getString(R.string.video_call_permission_restricted)
                val confirmDialogFragment = MessageDialogFragment()
                confirmDialogFragment.setArguments(
                    bundleOf(
                        "mdf.titleArgument.key" to
                        title,
                        "mdf.messageArgument.key" to
                        message
                    )
                        .apply {
                            // Settings is the positive button and cancel the negative one; the
                            // DialogCallback set below receives the choice.
                            putInt(
                                "mdf.positiveButtonTextArgument.key",
                                R.string.settings_text
                            )
                            putInt(
                                "mdf.negativeButtonTextArgument.key",
                                R.string.cancel_button
                            )
                        })

                // The dialog cannot be dismissed by back or outside tap, so the user must pick
                // settings or cancel; settings opens the app's page in the system settings.
                confirmDialogFragment.listener = DialogCallback(null, 3, fragment.requireActivity())
                confirmDialogFragment.isCancelable = false

                confirmDialogFragment.show(fragment.getChildFragmentManager(), "")
            }
        } else if (caseIndex == 4) {
            // Case 4 applies search results only when there is typed input or a filter other than
            // ALL. A null value or an empty unfiltered search changes nothing here.
            val searchResults = value as DisplayableConversationSearch?
            if (searchResults != null && (searchResults.input.length > 0 || searchResults.filter !== SubscriberFilter.ALL)) {
                fragment.conversationsAdapter.submitList(searchResults.result)
                // The no-results panel is visible exactly when the result list is empty, and the
                // regular empty state is always hidden while these results apply.
                ViewUtils2.setVisible(
                    fragment.binding.noResults.container,
                    searchResults.result.isEmpty()
                )
                fragment.binding.emptyList.container.visibility = View.GONE
                if (searchResults.result.isEmpty()) {
                    val filterPlaceholder =
                        fragment.getString(searchResults.filter.getFilterNameResId())
                    // With no typed text the message names only the filter; with text it names
                    // both the input and the filter.
                    val message: String = if (searchResults.input.length == 0) {
                        String.format(
                            fragment.getString(R.string.messages_filter_no_results),
                            filterPlaceholder
                        )
                    } else {
                        String.format(
                            fragment.getString(R.string.messages_search_no_results),
                            searchResults.input,
                            filterPlaceholder
                        )
                    }
                    // Both spans use the secondary text color. With empty input, indexOf("")
                    // returns 0, so this first span runs from 0 to 0 and colors nothing.
                    val spannable = SpannableString(message)
                    spannable.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.app_text_color_secondary
                            )
                        ),
                        message.indexOf(searchResults.input),
                        message.indexOf(searchResults.input) + searchResults.input.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The second span runs from the first occurrence of the filter name to the end
                    // of the message, so any text after the name is colored too.
                    spannable.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.app_text_color_secondary
                            )
                        ),
                        message.indexOf(filterPlaceholder),
                        message.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    fragment.binding.noResults.text.text =
                        spannable
                }
            }
        } else if (caseIndex == 5) {
            // Case 5 shows the video call price; a null price leaves the text view's text and
            // visibility unchanged.
            val displayVideoCallPrice = value as Double?
            if (displayVideoCallPrice != null) {
                BundleFactory.setFormattedText(
                    listOf<Double?>(displayVideoCallPrice).toTypedArray<Any?>(),
                    1,
                    fragment.getString(R.string.conversation_video_call_price),
                    fragment.binding.videoCallPriceTextView
                )
                fragment.binding.videoCallPriceTextView.visibility = View.VISIBLE
            }
        } else if (caseIndex == 6) {
            // Case 6 applies the maintenance status. With messages disabled, the empty-state panel
            // is reused for the maintenance icon, title and message. The list, the no-results
            // panel and the massMessages view are hidden.
            val maintenance = value as DisplayableMaintenance
            if (!maintenance.messagesEnabled) {
                fragment.binding.emptyList.icon!!.setImageResource(R.drawable.ic_settings_outline)
                fragment.binding.emptyList.message!!.text =
                    fragment.getString(R.string.messages_maintenance_text)
                fragment.binding.emptyList.title!!.text =
                    fragment.getString(R.string.messages_maintenance_title)
                fragment.binding.emptyList.container.visibility = View.VISIBLE
                fragment.binding.noResults.container.visibility = View.GONE
                fragment.binding.messagesList.visibility = View.GONE
                fragment.binding.massMessages.visibility = View.GONE
            } else {
                // With messages enabled, the fragment's own empty-state handling runs instead.
                fragment.showEmptyState()
            }
            // The go live view follows streamEnabled in both branches.
            ViewUtils2.setVisible(fragment.binding.goLive, maintenance.streamEnabled)
        /* comes in with DisplayableConversation (no file holds it; ConversationsListLoaded takes UserListUiState)
        } else if (caseIndex == 7) {
            val conversations = value as List<out DisplayableConversation?>
            // Both results are forwarded as events to the pin groups view model rather than
            // applied here.
            fragment.pinGroupsViewModel.post(ConversationsListLoaded(conversations))
        */
        } else if (caseIndex == 8) {
            // Case 8 passes the group ordering record to the pin groups view model as a
            // SetMessagesGroupsOrdering action.
            val messageGroup = value as ConversationRecord
            fragment.pinGroupsViewModel.handleAction(SetMessagesGroupsOrdering(messageGroup))
        } else if (caseIndex == 9) {
            // Case 9 handles a chosen group: its id becomes the view model's tab index.
            val group = value as GroupUiState
            val conversationsViewModel = fragment.getViewModel() as ConversationsViewModel
            val newTabIndex = group.id
            conversationsViewModel.tabIndex = newTabIndex
            val conversationsFlow = conversationsViewModel.conversationsFlow

            var currentState: MessagesGroupUiState
            var updatedList: List<GroupUiState>

            // This is a read-modify-write on the flow. Every group is rebuilt with selected set
            // only where its id equals the new tab index. If another writer replaced the value in
            // between, compareAndSet fails and the mapping is redone. For groups with ids 0, 1 and
            // 2 and newTabIndex 1, only group 1 ends up selected.
            do {
                currentState = conversationsFlow.value
                updatedList = currentState.userGroups.map {
                    GroupUiState.withSelected(it, it.id == newTabIndex)
                }
            } while (!conversationsFlow.compareAndSet(currentState, MessagesGroupUiState(updatedList)))


            // While filtering, cached search results are cleared and the search reruns with the
            // current input, or an empty string when none is stored. Otherwise the conversations
            // for the new tab index are loaded.
            if (conversationsViewModel.isFiltering()) {
                val searchInput: String = conversationsViewModel.searchLiveData
                    .value?.input?:""
                conversationsViewModel.searchResults.clear()
                conversationsViewModel.searchConversations(searchInput, null)
            } else {
                conversationsViewModel.loadConversations(newTabIndex)
            }
        } else if (caseIndex == 10) {
            // Case 10 opens the details screen for the conversation partner. Slug, id and user
            // type go in the arguments, and the selected media files entry is set explicitly to
            // null.
            val conversation = value as Conversation
            val userSlug = conversation.partner.slug
            val userId = conversation.partner.uid
            val userType = conversation.partner.userType
            val conversationFragment = PrivateConversationDetailsFragment()
            val args = bundleOf(
                "cda.userSlugBundle.key" to
                userSlug,
                "cda.userIdBundle.key" to
                userId
            ).apply { putParcelableArrayList("cda.selectedMediaCloudFiles.key", null) }
            args.putString("cda.userType.key", userType)
            conversationFragment.setArguments(args)
            // The details fragment is added through FragmentNavigation under the tag
            // ConversationDetailsFragment.
            FragmentNavigation.addFragmentSlideRight(
                fragment.requireActivity() as AppCompatActivity,
                conversationFragment,
                "ConversationDetailsFragment"
            )
        } else {
            // Any other caseIndex, including 7 and values above 10, treats the value as the
            // scroll-to-top flag. The button appears only when that flag is true and the list can
            // still scroll up, meaning it is not at its top.
            val shouldDisplay = value as Boolean
            if (fragment.binding.messagesList.canScrollVertically(-1) && shouldDisplay) {
                fragment.binding.scrollToTop.visibility = View.VISIBLE
            } else {
                fragment.binding.scrollToTop.visibility = View.GONE
            }
        }
    }

    /** True when the app still lacks [permission] (it is then asked for). */
    private fun isPermissionMissing(permission: String): Boolean =
        ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED
}
