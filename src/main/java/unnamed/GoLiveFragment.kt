/*
 * Hosts a chat screen built on classic views. onCreateView inflates the layout and packs four
 * required child views into a LabeledRowBinding; onViewCreated sets up the message list and its
 * adapter and hooks both send paths to sendMessage; onStart and onStop attach and detach the
 * adapter callbacks and the view model observers. Both binding and messagesAdapter are lateinit,
 * so they must be set in this order: onCreateView, then onViewCreated, then onStart. Text the user
 * types is handed to the view model, which owns the messages.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel
import com.valvodor.loyalfanscreator.ui.view.FadingEdgeLayout
import com.google.android.material.textfield.TextInputEditText
import java.util.concurrent.atomic.AtomicInteger

/**
 * Fragment for the go-live private chat.
 */
class GoLiveFragment : Fragment(), GoLiveChatCallbacks {
    private val viewModel: GoLiveViewModel by viewModels()
    private val requestCounter = AtomicInteger(0)
    /**
     * Main-thread handler; onStop clears everything still queued on it, so no posted work runs
     * after the fragment stops.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Assigned only in onCreateView. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LabeledRowBinding
    /**
     * Created in onViewCreated. onStart depends on it already existing.
     */
    private lateinit var messagesAdapter: TransactionsAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val rootView = layoutInflater.inflate(
            R.layout.fragment_go_live_private_chat, container, false
        )
        // id always holds the view currently being looked up, so the exception below names the
        // first one missing. For example, if messagesList is absent, id is R.id.messagesList when
        // the throw runs.
        var id = R.id.fadingEdgeLayout
        // The fading edge layout is only checked for presence; it is not kept in the binding.
        if (ViewBindings.findChildViewById<FadingEdgeLayout>(rootView, id) != null) {
            id = R.id.messageInputInput
            val messageInput = ViewBindings.findChildViewById<TextInputEditText>(rootView, id)
            if (messageInput != null) {
                id = R.id.messagesList
                val messagesList = ViewBindings.findChildViewById<RecyclerView>(rootView, id)
                if (messagesList != null) {
                    id = R.id.sendMessageButton
                    val sendButton = ViewBindings.findChildViewById<AppCompatImageButton>(rootView, id)
                    if (sendButton != null) {
                        // The cast requires the layout's root to be a ConstraintLayout; any other
                        // root throws ClassCastException.
                        val root = rootView as ConstraintLayout
                        binding = LabeledRowBinding(root, messageInput, messagesList, sendButton, 5)
                        return root
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }

    private fun sendMessage() {
        val text = (binding.messageInputInput as TextInputEditText).text.toString()
        // Empty input sends nothing and leaves the field as it is. Whitespace-only text is still
        // sent.
        if(text.isNotEmpty()) {
            viewModel.send(text)
            (binding.messageInputInput as TextInputEditText).setText("")
        }
    }

    override fun onStart() {
        super.onStart()
        // Callbacks are set here and cleared in onStop, so the adapter can only reach this
        // fragment while it is started.
        messagesAdapter.setCallbacks(this)
        viewModel.messages.observe(this) { messages ->
        }
        viewModel.requestState.observe(this) { state ->

        }

    }

    override fun onStop() {
        super.onStop()

        messagesAdapter.setCallbacks(null)
        mainHandler.removeCallbacksAndMessages(null)
        // Removing the observers registered in onStart keeps a stop/start cycle from stacking
        // duplicate observers on the same owner.
        viewModel.messages.removeObservers(this)
        viewModel.requestState.removeObservers(this)
    }

    override fun sendMessageDialog() {
        // The tag identifies this dialog inside childFragmentManager.
        GoLiveTipDialogFragment().show(
            childFragmentManager,
            "go.live.top.description.dialog"
        )
    }


    override fun onMessageClicked(message: GoLiveTips) {
        viewModel.onMessage(message)
    }

    override fun onUserSelected(user: DisplayableMember) {

    }

    override fun onChatOpened() {
    }

    override fun onChatClosed() {
    }

    override fun onChatCleared() {
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        val recyclerView = binding.messagesList as RecyclerView
        val layoutManager = LinearLayoutManager(requireContext())
        // With reverseLayout set, adapter position 0 is drawn at the bottom; stackFromEnd together
        // with it decides which edge a short list sits against.
        layoutManager.setStackFromEnd(true)
        layoutManager.setReverseLayout(true)
        recyclerView.setLayoutManager(layoutManager)

        messagesAdapter = TransactionsAdapter(requireContext(), 1)
        recyclerView.setAdapter(messagesAdapter)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }
        })
        recyclerView.addOnLayoutChangeListener(
            View.OnLayoutChangeListener { v: View?, left: Int, top: Int, right: Int, bottom: Int, leftWas: Int, topWas: Int, rightWas: Int, bottomWas: Int
                ->
            })

        binding.sendMessageButton.setOnClickListener{
            sendMessage()
        }

        (binding.messageInputInput as TextInputEditText).setOnEditorActionListener{
            // actionId and keyEvent are ignored, so every editor action sends the message.
            it, actionId, keyEvent ->
            sendMessage()
            // Returning true marks the editor action as consumed.
            true
        }
    }
}
