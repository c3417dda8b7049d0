package unnamed

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel
import com.valvodor.loyalfanscreator.socketcomlib.events.GoLiveChangeChatTopicEvent
import com.valvodor.loyalfanscreator.ui.view.FadingEdgeLayout
import com.google.android.material.textfield.TextInputEditText

import java.util.concurrent.atomic.AtomicInteger

/**
 * Chat panel of the live screen. List, dialog and input callbacks are forwarded to the
 * activity-scoped GoLiveViewModel, so chat state outlives this fragment's view.
 */
class GoLiveChatFragment : Fragment(), GoLiveChatCallbacks, MessageActionsListener {
	lateinit var binding: DateTimePickerBinding

	private val requestCounter = AtomicInteger(0)
	private val mainHandler = Handler(Looper.getMainLooper())

	lateinit var messagesAdapter: TransactionsAdapter

	/**
	 * Shared with the hosting activity, so every fragment of the screen reads and changes the same
	 * instance.
	 */
	val viewModel: GoLiveViewModel by activityViewModels()

	override fun handleMessageAction(tip: GoLiveTips) {
		viewModel.sendKiss(tip)
	}

	override fun showTopicDescription() {
		GoLiveTipDialogFragment().show(
			parentFragmentManager,
			"go.live.top.description.dialog"
		)
	}

	override fun changeChatTopic(requestId : String) {
		/* comes in with a chat row that asks for a topic (left out: nothing calls changeChatTopic, and GoLiveViewModel has no changeChatTopic: the topic changes through the room's settings)
		viewModel.changeChatTopic(requestId)
		*/
	}

	override fun toggleChatTopic() {
		// Hosts clear the topic locally through the view model. Anyone else can only send a
		// "room-change-topic" event with an empty topic.
		/* comes in with a chat row that clears the topic (left out: nothing calls toggleChatTopic, and GoLiveViewModel has no isHost, setChatTopic, socketClient or execute)
		val isHostRequestingTopicChange = viewModel.isHost()
		if(isHostRequestingTopicChange){
			viewModel.setChatTopic("")
		}
		else{
			val changeTopicEvent = GoLiveChangeChatTopicEvent("")
			val request = ChatTopicRequest(GoLiveChangeChatTopicEvent::class.java, changeTopicEvent, "room-change-topic")
			val sendMessage = viewModel.socketClient.emit(request)
			viewModel.execute(sendMessage)
		}
		*/
	}

	override fun setWhisperTarget(reqId: String) {
		viewModel.selectMember(reqId)
	}

	override fun showPrivateNotes(reqId: String) {
		val notesDialog = PrivateNotesFragment2()
		val args = Bundle()
		args.putString("pnf.userId.key", reqId)
		notesDialog.arguments = args
		notesDialog.show(requireActivity().supportFragmentManager, "live.private.notes")
	}

	override fun requestHostCamJam() {
		/* comes in with GoLiveViewModel.isHost (left out: nothing calls the chat's host request, and GoLiveViewModel has no isHost or requestCamJam)
		val request = viewModel.isHost()
		if(request) {
			HostCamJamFragment().y2(j2().u(), "HostCamJamDialogFragment")
		} else {
			viewModel.requestCamJam()
		}
		*/
	}

	/**
	 * Same branching as requestHostCamJam: the host gets the dialog and anyone else sends a
	 * request.
	 */
	override fun openHostCamJamDialog() {
		/* comes in with GoLiveViewModel.isHost (left out: nothing calls the chat's host request, and GoLiveViewModel has no isHost or requestCamJam)
		val request = viewModel.isHost()
		if(request) {
			HostCamJamFragment().y2(j2().u(), "HostCamJamDialogFragment")
		} else {
			viewModel.requestCamJam()
		}
		*/
	}

	override fun showUserActions(member : DisplayableMember) {
		/* nothing calls showUserActions, and this chat section is no GoLiveUserActionsListener, which the sheet requires of its parent
		val actionDialog = GoLiveUserActionsDialog()
		val bdl = Bundle()
		bdl.putParcelable("actions.user.key", member)
		actionDialog.n2(bdl)
		actionDialog.y2(B1(), "go.live.user.actions.dialog")
		*/
	}

	override fun reportUser(reqId: String) {
		/* comes in with a chat row that reports its writer (left out: nothing calls reportUser, and GoLiveViewModel has no reportUser)
		viewModel.reportUser(reqId)
		*/
	}


	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val inflatedView = inflater.inflate(R.layout.fragment_go_live_chat, container, false)
		// missingId is moved forward before each lookup, so if one fails it names the first view
		// that was not found.
		var missingId = R.id.cancelActionButton
		val cancelActionButton = ViewBindings.findChildViewById<View>(inflatedView, R.id.cancelActionButton) as AppCompatImageView?
		if (cancelActionButton != null) {
			missingId = R.id.fadingEdgeLayout
			if ((ViewBindings.findChildViewById<View>(inflatedView, R.id.fadingEdgeLayout) as FadingEdgeLayout?) != null) {
				missingId = R.id.messageInputInput
				val messageInput = ViewBindings.findChildViewById<View>(inflatedView, R.id.messageInputInput) as TextInputEditText?
				if (messageInput != null) {
					missingId = R.id.messageInputLayout
					if ((ViewBindings.findChildViewById<View>(inflatedView, R.id.messageInputLayout) as LinearLayout?) != null) {
						missingId = R.id.messagesList
						val messagesList = ViewBindings.findChildViewById<View>(inflatedView, R.id.messagesList) as RecyclerView?
						if (messagesList != null) {
							missingId = R.id.sendMessageButton
							val sendButton = ViewBindings.findChildViewById<View>(inflatedView, R.id.sendMessageButton) as AppCompatImageButton?
							if (sendButton != null) {
								missingId = R.id.whisperLayout
								val whisperLayout = ViewBindings.findChildViewById<View>(inflatedView, R.id.whisperLayout) as LinearLayout?
								if (whisperLayout != null) {
									missingId = R.id.whisperToUserImage
									val whisperImage = ViewBindings.findChildViewById<View>(inflatedView, R.id.whisperToUserImage) as AppCompatImageView?
									if (whisperImage != null) {
										missingId = R.id.whisperToUserName
										val whisperName = ViewBindings.findChildViewById<View>(inflatedView, R.id.whisperToUserName) as AppCompatTextView?
										if (whisperName != null) {
											// Assumes the layout's top element is a
											// ConstraintLayout; any other root fails this cast.
											val root = inflatedView as ConstraintLayout
											binding = DateTimePickerBinding(root, cancelActionButton, messageInput, messagesList, sendButton,
												whisperLayout, whisperImage, whisperName, 4)
											return root
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup above returned null, with missingId naming that view.
		ErrorReporter2.report("Missing required view with ID: " + inflatedView.resources.getResourceName(missingId))
		return null
	}

	override fun onStart() {
		super.onStart()
		// messagesAdapter is lateinit and assigned in onViewCreated, which must run before this or
		// the access throws.
		messagesAdapter.payload = this

		// Both observers are removed again in onStop, so repeated start/stop pairs never stack
		// duplicate observers.
		viewModel.chatList.observe(this, ObserverAdapter(12, ChatStateHandler(this, 0)))

		viewModel.selectedMember.observe(this, ObserverAdapter(12, ChatStateHandler(this, 1)))
	}

	override fun onStop() {
		super.onStop()
		// Drops every pending mainHandler callback, so none runs after the adapter payload is
		// cleared below.
		mainHandler.removeCallbacksAndMessages(null)
		messagesAdapter.payload = null
		viewModel.chatList.removeObservers(this)
		viewModel.selectedMember.removeObservers(this)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		(binding.secondaryView as RecyclerView).apply {
			itemAnimator = null

			val manager = LinearLayoutManager(this@GoLiveChatFragment.requireContext()).apply {
				isSmoothScrollbarEnabled = true
				stackFromEnd = true
			}

			layoutManager = manager
			// The adapter is created here and nowhere else in this class; d2 and e2 rely on it
			// existing.
			messagesAdapter = TransactionsAdapter(this@GoLiveChatFragment.requireContext(), 1)
			adapter = messagesAdapter
			addOnScrollListener(ChatScrollListener(this@GoLiveChatFragment))

			addOnLayoutChangeListener(ChatLayoutChangeListener(this, this@GoLiveChatFragment, 0))
		}

		(binding.pickerView as AppCompatImageButton).setOnClickListener(ChatClickListener(this, 0))
		(binding.dateLabelView as TextInputEditText).setOnEditorActionListener(EditorActionAdapter({ sendInputMessage() }, 1))
		(binding.contentView as AppCompatImageView).setOnClickListener(ChatClickListener(this, 1))
	}

	override fun sendChatMessage(msgContent: String) {
		viewModel.sendMessage(msgContent)
	}

	fun sendInputMessage() {
		val userInputContent = (binding.dateLabelView as TextInputEditText).text.toString()
		// Empty input is ignored. The field is cleared only after the text was handed to the view
		// model.
		if (userInputContent.isNotEmpty()) {
			viewModel.sendMessage(userInputContent)
			(binding.dateLabelView as TextInputEditText).setText("")
		}
	}
}
