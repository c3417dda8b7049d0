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
import androidx.lifecycle.ViewModelProvider

import com.valvodor.loyalfanscreator.R

class AddHighlightFragment : androidx.fragment.app.a(), ConfirmationDialogListener, BackPressedHandler, GeneratedComponentHolder {

    override fun A(): ViewModelProvider.Factory {
        return DefaultViewModelFactories.getFragmentFactory(this, super.A())
    }

    override fun onConfirmed(action: ConfirmAction) {
        when (action) {
            ConfirmAction.DISCARD -> {
                // Disabling the child's action button first makes onBackPressed see nothing
                // pending, so the confirmation is not shown again.
                val fragment = B1().E("SelectedStoriesForHighlightsFragment")
                    as SelectStoriesForHighlightsFragment?

                (fragment?.binding as SelectStoriesBinding?)?.actionButton?.isEnabled = false

                this.j2().b().d()
            }
            else -> {}
        }
    }

    /**
     * Set only by inject(); reading it before attach throws UninitializedPropertyAccessException.
     */
    lateinit var keyboardListener: BindableKeyboardEventListener

    /**
     * Assigned in U1 and read in f2, so f2 relies on U1 having returned a view.
     */
    private lateinit var binding: HighlightDialogBinding

    override fun f2(view: View, savedInstanceState: Bundle?) {
        // Added only when there is no saved state, so a recreated fragment does not add a second
        // child over the restored one.
        if (savedInstanceState == null) {
            FragmentHelper.showChildFragment(this, R.id.addHighlightContainer, SelectStoriesForHighlightsFragment(), 4)
        }

        binding.topSpaceView.setOnClickListener(TopSpaceClickListener())
    }

    override fun d2() {
        super.d2()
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
    }

    override fun e2() {
        compositeDisposable.clear()
        super.e2()
    }

    private val compositeDisposable = DisposableBag(0)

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
        val fragment = B1().E("SelectedStoriesForHighlightsFragment")
            as SelectStoriesForHighlightsFragment?
        val isSelectedShowDiscardConfirmation: Boolean =
            (fragment?.binding as SelectStoriesBinding?)?.actionButton?.isEnabled == true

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
            message = H1(R.string.discard_highlight_message),
            title = H1(R.string.confirmation_required_text),
            action = ConfirmAction.DISCARD,
            positiveButtonText = H1(R.string.discard_text),
            negativeButtonText = null
        ).let {
            it.y2(B1(), "ConfirmationMessageDialogFragment")
        }
    }

    override fun Y1(savedInstanceState: Bundle?): LayoutInflater {
        val superInflater = super.Y1(savedInstanceState)
        // Views inflated through this inflater get a context that wraps this fragment.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this))
    }

    override fun C1(): Context? {
        return when {
            // Null only when the base context is null and injected is false; otherwise the wrapper
            // is built on demand.
            super.C1() == null && !injected -> {
                null
            }
            else -> {
                initContext()
                componentContext
            }
        }
    }

    override fun R1(activity: Activity) {
        super.R1(activity)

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

    override fun S1(context: Context) {
        super.S1(context)
        initContext()
        inject()
    }

    /**
     * Only the first call builds the wrapper; later attaches reuse it.
     */
    private fun initContext() {
        when (componentContext) {
            null -> {
                componentContext = FragmentComponentManager.createContextWrapper(super.C1(), this)
                injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.C1())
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
                keyboardListener = ((generatedComponent() as FragmentInjector) as FragmentComponentImpl)
                    .singletonComponent.keyboardListenerProvider.get() as BindableKeyboardEventListener
            }
        }
    }

    /**
     * Each required view is checked; a missing one goes to throwNullPointer, and the following
     * return null is reached only if that call returns. The title view is looked up only to
     * confirm it exists.
     */
    override fun U1(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bindingView = inflater.inflate(R.layout.fragment_main_dialog_add_highlight, container, false)

        val idAddHighlightContainer = R.id.addHighlightContainer
        (ViewBindings.findChildViewById<View>(
            bindingView,
            idAddHighlightContainer
        ) as FrameLayout?) ?: run {
            ThrowHelper.throwNullPointer(
                "Missing required view with ID: " + bindingView.resources.getResourceName(idAddHighlightContainer)
            )
            return null
        }

        val idAddToHighlightTitle = R.id.addToHighlightTitle
        (ViewBindings.findChildViewById<View>(
            bindingView,
            idAddToHighlightTitle
        ) as AppCompatTextView?) ?: run {
            ThrowHelper.throwNullPointer(
                "Missing required view with ID: " + bindingView.resources.getResourceName(idAddToHighlightTitle)
            )
            return null
        }

        val idAddToHighlightsLayout = R.id.addToHighlightsLayout
        val highlightsLayout = (ViewBindings.findChildViewById<View>(
            bindingView,
            idAddToHighlightsLayout
        ) as ConstraintLayout?) ?: run {
            ThrowHelper.throwNullPointer(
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
            ThrowHelper.throwNullPointer(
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
