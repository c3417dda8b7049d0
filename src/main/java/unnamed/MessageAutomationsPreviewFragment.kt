/*
 * Hilt-injected fragment that previews one automation message and reports a "create now" choice to
 * its parent. Attaching builds a wrapped context once and injects once, while generatedComponent
 * lazily creates one component manager under a lock. onBindingCreated must run before bindState,
 * because it assigns the lateinit layout manager and adapter that bindState uses. bindState
 * converts the state's message into a Message entity and shows it as a single list item. A
 * view-model event then sets a fragment result and pops the back stack.
 */
package unnamed

import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.data.database.entity.Message
import com.valvodor.loyalfanscreator.messagecomposerlib.model.toMessageMediaResponse
import com.valvodor.loyalfanscreator.messagesautomations.ui.MessageAutomationsPreviewViewModel
import com.valvodor.loyalfanscreator.ui.fragment.message.PMLayoutManager
import com.valvodor.loyalfanscreator.userlib.model.User
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar

class MessageAutomationsPreviewFragment :
    BindingFragment<RootViewProvider, Any>(MessageAutomationsPreviewViewHolder::inflate),
    GeneratedComponentHolder {
    /**
     * Volatile so that the unlocked null check in generatedComponent() sees a fully built instance
     * created on another thread.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    /**
     * Monitor used only by generatedComponent to serialize creation of componentManager.
     */
    private val componentLock = Any()
    /**
     * Both onAttach overloads call inject(), so this flag keeps its body to a single run.
     */
    private var injected: Boolean = false

    /**
     * Created lazily by ensureContextWrapper and then kept for the fragment's lifetime; getContext
     * returns it instead of the host context.
     */
    private var contextWrapper: ContextWrapper? = null
    /**
     * When true, getContext keeps returning the wrapper even while super.getContext() is null, for
     * example after detach.
     */
    private var contextWrapperInitialized: Boolean = false
    /**
     * Assigned in onBindingCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var messagesListLayoutManager: PMLayoutManager
    /**
     * Also assigned in onBindingCreated; bindState reads it, so bindState before binding creation
     * fails.
     */
    private lateinit var eventDetailsAdapter: MessageListAdapter

    private val clickListener = MessageActionHandler(1, this)

    /**
     * Routes view-model creation through Hilt's factory, which wraps the default one;
     * createViewModel relies on this.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun getContext(): Context? {
        // Before attach, with the flag false, this returns null rather than a wrapper built around
        // a null context.
        if (super.getContext() == null && !contextWrapperInitialized) {
            return null
        }
        ensureContextWrapper()
        return contextWrapper
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapperOnAttach = contextWrapper
        // A second attach to a different activity throws IllegalStateException, since the cached
        // wrapper would still point at the old one.
        check(
            contextWrapperOnAttach == null
                    || FragmentComponentManager.findActivity(contextWrapperOnAttach) === activity
        ) {
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained."
        }
        ensureContextWrapper()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        inject()
    }

    private fun ensureContextWrapper() {
        // Runs its body only once, so later attaches reuse the first wrapper and the flag value
        // read at that time.
        if (contextWrapper == null) {
            val parentContext: Context? = super.getContext()
            contextWrapper = FragmentComponentManager.createContextWrapper(parentContext, this)
            contextWrapperInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated by this fragment get a context wrapped for Hilt rather than the plain
        // inflater's.
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this)
        )
    }

    /**
     * Double-checked locking creates at most one FragmentComponentManager per fragment, even with
     * concurrent callers.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }

        // Non-null here because the block above assigns it and nothing in this class resets it.
        return componentManager!!.generatedComponent()
    }

    private fun inject() {
        if (!injected) {
            // The flag is set before the cast, so a cast that throws is not retried on a later
            // attach.
            injected = true
            // Cast to the entry point for this fragment.
            generatedComponent() as FragmentInjector
        }
    }

    /**
     * The provider is keyed by class, so repeated calls for this store return the same view-model
     * instance.
     */
    override fun createViewModel(): BaseViewModel<*> =
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[
            MessageAutomationsPreviewViewModel::class.java
        ]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // "Create now": the automations screen underneath saves the previewed message, and the preview closes.
        (viewModel as MessageAutomationsPreviewViewModel).enableDisableAutomationEvent.observe(viewLifecycleOwner) {
            // The parent must listen for CREATE_NOW_RESULT; the result carries no data.
            parentFragmentManager.setFragmentResult(CREATE_NOW_RESULT, Bundle.EMPTY)
            parentFragmentManager.popBackStack()
        }
    }

    override fun onBindingCreated(binding: RootViewProvider, savedInstanceState: Bundle?) {
        with(binding as MessageAutomationsPreviewViewHolder) {
            btnCreateNow.setOnClickListener(ClickDispatcher5(this@MessageAutomationsPreviewFragment, 14))
            // Fails fast when the fragment is not attached.
            requireContext()
            messagesListLayoutManager = PMLayoutManager(1).apply {
                scrollEnabled = true
            }

            rvMessages.apply {
                layoutManager = this@MessageAutomationsPreviewFragment.messagesListLayoutManager
                // The adapter is kept in a field so that bindState can submit items to it later.
                adapter = MessageListAdapter(requireContext(), clickListener, true).also {
                    this@MessageAutomationsPreviewFragment.eventDetailsAdapter = it
                }
            }
        }
    }

    override fun bindState(binding: RootViewProvider, state: Any) {
        with(binding as MessageAutomationsPreviewViewHolder) {
            state as MessageAutomationsPreviewItem
            // With a null message the list keeps whatever was submitted before; only the highlight
            // below is updated.
            state.message?.run {
                val date = state.expirationDate
                // Each flag is true only if some media item has that exact type; for one "image"
                // and one "audio" item, hasImages and hasAudio are true and the rest false, and a
                // null list makes all four false.
                val containsImage = mediaList?.any { it.mediaType == "image" } == true
                val containsVideo = mediaList?.any { it.mediaType == "video" } == true
                val containsVoiceNote = mediaList?.any { it.mediaType == "audio" } == true
                val isGif = mediaList?.any { it.mediaType == "gif" } == true

                // The local date-time is read in the device's default zone; 12:00 in a UTC+2 zone
                // gives the epoch millis of 10:00 UTC.
                val parsedDate = createdAt.date.atZone(ZoneId.of(Calendar.getInstance().timeZone.id)).toInstant()
                    .toEpochMilli()
                val mediaResponseList = mediaList?.map { media -> media.toMessageMediaResponse() }
                // Inside run, message is the receiver's own text, so message and originalMessage
                // get the same value.
                val contents = message
                // isExpired is null with no expiration date, true when that date is already
                // past; a null price gives a price of 0.0.
                val messageItem = Message(
                    messageId = id,
                    partnerSlug = "",
                    canDelete = false,
                    createdAt = parsedDate,
                    hasImages = containsImage,
                    media = mediaResponseList,
                    hasVideo = containsVideo,
                    hasAudio = containsVoiceNote,
                    hasGif = isGif,
                    hasTips = false,
                    tipsValue = 0.0,
                    tipsGrossValue = 0.0,
                    own = false,
                    message = contents,
                    originalMessage = message,
                    isLcm = isLcm,
                    price = price ?: 0.0,
                    isLocked = isLcm,
                    seenAt = createdAt.date,
                    isMissedCall = false,
                    isVideoCall = false,
                    videoCallDuration = "",
                    hasAddons = messageAddons != null,
                    addons = messageAddons,
                    user = User.NULL_OBJECT,
                    expirationDate = date,
                    isExpired = date?.isBefore(LocalDateTime.now())
                )
                // submitList replaces the whole list, so the adapter always holds exactly this one
                // item.
                eventDetailsAdapter.submitList(
                    listOf(
                        MessageDisplayableItem(
                            itemId = id,
                            message = messageItem,
                        )
                    )
                )
            }

            // Applied on every state, including when there is no message to show.
            eventDetailsAdapter.isHighlighted = state.tagsReleaseFormsVisible
        }
    }

    companion object {
        /**
         * Result key shared with the parent fragment that saves the message.
         */
        const val CREATE_NOW_RESULT = "messageAutomationsPreview.createNow"
    }
}
