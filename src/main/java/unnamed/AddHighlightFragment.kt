package unnamed

import androidx.viewbinding.ViewBindings

import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable

import com.valvodor.loyalfanscreator.R

class AddHighlightFragment : Fragment(), ConfirmationDialogListener, BackPressHandler, GeneratedComponentHolder, SelectHighlightCoverCallback {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onConfirmed(action: ConfirmAction) {
        when (action) {
            ConfirmAction.DISCARD -> {
                // Disabling the child's action button first makes onBackPressed see nothing
                // pending, so the confirmation is not shown again.
                val fragment = childFragmentManager.findFragmentByTag("SelectedStoriesForHighlightsFragment")
                    as SelectStoriesForHighlightsFragment?

                fragment?.binding?.confirmButton?.isEnabled = false

                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            else -> {}
        }
    }

    /* comes in with the keyboard listener (left out: the injected keyboardListener, BindableKeyboardEventListener, stands in no file, nor does the component's keyboardListenerProvider; SelectStoriesForHighlightsFragment has no onKeyboardEvent, and no file says what it does; the main menu, which hosts this screen, feeds no keyboard events: their one feeder is NoNetworkRetryActivity's insets, cut from CallbackDispatcher)
    /**
     * Set only by inject(); reading it before attach throws UninitializedPropertyAccessException.
     */
    lateinit var keyboardListener: BindableKeyboardEventListener
    */

    /**
     * Assigned in onCreateView and read in onViewCreated, which relies on onCreateView having returned a view.
     */
    private lateinit var binding: HighlightDialogBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Added only when there is no saved state, so a recreated fragment does not add a second
        // child over the restored one.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.addHighlightContainer, SelectStoriesForHighlightsFragment(), "SelectedStoriesForHighlightsFragment").commit()
        }

        // A tap above the sheet closes it as back does.
        binding.topSpaceView.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    /** The stories picked go on to the cover and name step; each of them is a cover to pick. */
    fun onStoryGroupsSelected(groups: List<HighlightToAddItem>) {
        val covers = ArrayList(groups.map { HighlightCoverItem(it.id, it.highlightCoverUrl, false, it.highlightDate) })
        val fragment = SelectHighlightCoverFragment()
        fragment.arguments = Bundle().apply { putSerializable("highlightList.key", covers) }
        childFragmentManager.beginTransaction().replace(R.id.addHighlightContainer, fragment).addToBackStack(null).commit()
    }

    /** The highlight is saved: the screen closes. */
    override fun onHighlightCreated() {
        parentFragmentManager.popBackStack()
    }

    override fun onStart() {
        super.onStart()
        /* comes in with the keyboard listener (left out: the injected keyboardListener, BindableKeyboardEventListener, stands in no file, nor does the component's keyboardListenerProvider; SelectStoriesForHighlightsFragment has no onKeyboardEvent, and no file says what it does; the main menu, which hosts this screen, feeds no keyboard events: their one feeder is NoNetworkRetryActivity's insets, cut from CallbackDispatcher)
        // LATEST keeps only the newest keyboard event when the consumer lags.
        val events = keyboardListener.keyboardEvents.toFlowable(OverflowStrategy.LATEST)
        val flowable = RxHooks.onAssembly(FlowableWrapper(events))
        val subscriber = CallbackSubscriber(
            {
                // Unlike the nullable casts elsewhere, this one requires the child to exist under
                // that tag whenever an event arrives.
                val fragment = B1().E("SelectedStoriesForHighlightsFragment")
                    as SelectStoriesForHighlightsFragment
                fragment.onKeyboardEvent(it)
            },
            RxFunctions.onErrorMissing,
            DefaultSubscriptionHandler.INSTANCE
        )
        flowable.subscribe(subscriber)
        // Held in the bag so e2 ends this subscription; d2 and e2 must stay paired or events keep
        // reaching the child.
        compositeDisposable.add(subscriber)
        */
    }

    override fun onStop() {
        compositeDisposable.clear()
        super.onStop()
    }

    private val compositeDisposable = CompositeDisposable()

    @Volatile
    private var componentManager: FragmentComponentManager? = null

    private val componentLock = Any()

    private var injected = false

    private var injectionDone = false

    private var componentContext: ContextWrapper? = null

    /**
     * Back is consumed only while the child's action button is enabled; a missing child or binding
     * lets back go through.
     */
    override fun onBackPressed(): Boolean {
        val fragment = childFragmentManager.findFragmentByTag("SelectedStoriesForHighlightsFragment")
            as SelectStoriesForHighlightsFragment?
        val isSelectedShowDiscardConfirmation: Boolean =
            fragment?.binding?.confirmButton?.isEnabled == true

        return when {
            isSelectedShowDiscardConfirmation -> {
                showDiscardConfirmation()
                true
            }
            else -> false
        }
    }

    private fun showDiscardConfirmation() {
        ConfirmationDialogFragment.newInstance(
            message = getString(R.string.discard_highlight_message),
            title = getString(R.string.confirmation_required_text),
            action = ConfirmAction.DISCARD,
            positiveText = getString(R.string.discard_text),
            negativeText = null
        ).let {
            it.show(childFragmentManager, "ConfirmationMessageDialogFragment")
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val superInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater get a context that wraps this fragment.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this))
    }

    override fun getContext(): Context? {
        return when {
            // Null only when the base context is null and injected is false; otherwise the wrapper
            // is built on demand.
            super.getContext() == null && !injected -> {
                null
            }
            else -> {
                initContext()
                componentContext
            }
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        val contextWrapper: ContextWrapper? = componentContext
        // The wrapper is kept across attaches, so attaching to a different activity than the one
        // it was built on fails this check.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContext()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
        inject()
    }

    /**
     * Only the first call builds the wrapper; later attaches reuse it.
     */
    private fun initContext() {
        when (componentContext) {
            null -> {
                componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
                injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
            }
        }
    }

    /**
     * Double-checked under componentLock with a volatile field, so at most one FragmentComponentManager is
     * created per fragment.
     */
    override fun generatedComponent(): Any =
        when (componentManager) {
            null -> {
                synchronized(componentLock) {
                    when (componentManager) {
                        null -> {
                            componentManager = FragmentComponentManager(this)
                            componentManager
                        }
                        else -> componentManager
                    }
                }
            }
            else -> componentManager
        }!!.generatedComponent()

    private fun inject() {
        // R1 and S1 both call this; the flag is set before the lookup, so keyboardListener is
        // assigned at most once, even if the lookup throws.
        when (injectionDone) {
            true -> return
            else -> {
                injectionDone = true
                generatedComponent() as FragmentInjector
                /* comes in with the keyboard listener (left out: the injected keyboardListener, BindableKeyboardEventListener, stands in no file, nor does the component's keyboardListenerProvider; SelectStoriesForHighlightsFragment has no onKeyboardEvent, and no file says what it does; the main menu, which hosts this screen, feeds no keyboard events: their one feeder is NoNetworkRetryActivity's insets, cut from CallbackDispatcher)
                keyboardListener = ((generatedComponent() as FragmentInjector) as FragmentComponentImpl)
                    .singletonComponent.keyboardListenerProvider.get() as BindableKeyboardEventListener
                */
            }
        }
    }

    /**
     * Each required view is checked; a missing one goes to ErrorReporter2.report, and the following
     * return null is reached only if that call returns. The title view is looked up only to
     * confirm it exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bindingView = inflater.inflate(R.layout.fragment_main_dialog_add_highlight, container, false)

        val idAddHighlightContainer = R.id.addHighlightContainer
        (ViewBindings.findChildViewById<View>(
            bindingView,
            idAddHighlightContainer
        ) as FrameLayout?) ?: run {
            ErrorReporter2.report(
                "Missing required view with ID: " + bindingView.resources.getResourceName(idAddHighlightContainer)
            )
            return null
        }

        val idAddToHighlightTitle = R.id.addToHighlightTitle
        (ViewBindings.findChildViewById<View>(
            bindingView,
            idAddToHighlightTitle
        ) as AppCompatTextView?) ?: run {
            ErrorReporter2.report(
                "Missing required view with ID: " + bindingView.resources.getResourceName(idAddToHighlightTitle)
            )
            return null
        }

        val idAddToHighlightsLayout = R.id.addToHighlightsLayout
        val highlightsLayout = (ViewBindings.findChildViewById<View>(
            bindingView,
            idAddToHighlightsLayout
        ) as ConstraintLayout?) ?: run {
            ErrorReporter2.report(
                "Missing required view with ID: " + bindingView.resources.getResourceName(idAddToHighlightsLayout)
            )
            return null
        }

        val layout = bindingView as ConstraintLayout
        val idTopSpaceView = R.id.topSpaceView

        val topSpaceView: View = (ViewBindings.findChildViewById<View>(
            bindingView,
            idTopSpaceView
        )) ?: run {
            ErrorReporter2.report(
                "Missing required view with ID: " + bindingView.resources.getResourceName(idTopSpaceView)
            )
            return null
        }

        binding = HighlightDialogBinding(
            layout,
            highlightsLayout,
            layout,
            topSpaceView,
            6
        )

        return layout
    }


}
