/*
 * Hosts a tabbed media pager for one conversation partner, with Hilt attach plumbing and a view
 * model taken from the fragment's ViewModelStore. After the base class inflates the binding,
 * onBindingCreated reads the partner slug from the arguments, builds the pager adapter, links tabs
 * to pages and titles each tab by position. State updates are ignored, so the pages drive their
 * own content.
 */
package unnamed

import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.conversationmedia.ui.fragment.ConversationMediaViewModel
import com.google.android.material.tabs.TabLayoutMediator

class ConversationMediaFragment : BindingFragment<FragmentConversationMediaBinding, ConversationMediaViewState>(
    ConversationMediaBindingInflater.INSTANCE as (LayoutInflater) -> FragmentConversationMediaBinding
),GeneratedComponentHolder {

    private var componentContext: ContextWrapper? = null
    @Volatile private var componentManager: FragmentComponentManager? = null
    /**
     * Assigned in onBindingCreated; because it is lateinit, reading it earlier throws.
     */
    private lateinit var pagerAdapter: ConversationMediaPagerAdapter
    private var disableGetContextFix = false
    private val componentLock = Any()
    private var injected = false

    /**
     * Sends view model creation, including createViewModel below, through Hilt's factory wrapped
     * around the default one.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() =
        DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initComponentContext()
        return componentContext
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrappedContext = componentContext
        // The wrapper from an earlier attach must belong to this same activity; a fragment carried
        // over to a different activity fails here.
        Preconditions.checkState(
            wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained."
        )
        initComponentContext()
        inject()
    }

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The clone carries the component context wrapper, so the binding inflater produces views
        // that resolve that context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * The bar turns transparent on resume and returns to the primary colour on stop.
     */
    override fun onResume() {
        super.onResume()
        requireActivity().window.statusBarColor = requireContext().getColor(R.color.transparent)
    }

    /**
     * Restoring the colour in onStop rather than onPause keeps the bar transparent while the
     * fragment is only paused but still visible.
     */
    override fun onStop() {
        super.onStop()
        requireActivity().window.statusBarColor = requireContext().getColor(R.color.app_primary_color)
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager?.generatedComponent()!!
    }

    /**
     * Keyed by the view model class in this fragment's store, so repeated calls return the same
     * instance until the store is cleared.
     */
    override fun createViewModel(): BaseViewModel<ConversationMediaViewState> =
        ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[ConversationMediaViewModel::class.java]


    override fun onBindingCreated(binding: FragmentConversationMediaBinding, savedInstanceState: Bundle?) {
        // A missing argument falls back to an empty slug, which is still handed to the adapter.
        val partnerSlug = arguments?.getString("cma.partnerSlug.key") ?: ""
        binding.apply {
            // Close button
            backButton.setOnClickListener(ClickDispatcher3(this@ConversationMediaFragment, 8))
            pagerAdapter = ConversationMediaPagerAdapter(partnerSlug, this@ConversationMediaFragment)
            mediasViewPager.adapter = pagerAdapter
            // The mediator callback sets nothing, so attach creates untitled tabs from the
            // adapter. It has to run before the loop, or getTabAt would find no tabs.
            TabLayoutMediator(mediaTabLayout, mediasViewPager) { _, _ -> }.attach()

            for (i in 0 until pagerAdapter.itemCount) {
                // Position maps to title: 0 all, 1 photo, 2 video, 3 gif, and every higher index
                // audio. With five pages, the tab at index 4 reads audio.
                val titleRes = when (i) {
                    0 -> R.string.all_tab_title
                    1 -> R.string.photo_tab_title
                    2 -> R.string.video_tab_title
                    3 -> R.string.gif_tab_title
                    else -> R.string.audio_tab_title
                }
                mediaTabLayout.getTabAt(i)?.text = getString(titleRes)
            }

        }
    }

    /**
     * Left empty, so no view changes when the view model emits a state.
     */
    override fun bindState(binding: FragmentConversationMediaBinding, state: ConversationMediaViewState) {
    }

    private fun initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }


    protected fun inject() {
        if (!injected) {
            injected = true
            generatedComponent() as FragmentInjector
        }
    }
}
