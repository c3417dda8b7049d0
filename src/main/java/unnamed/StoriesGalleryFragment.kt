/*
 * Shows a creator's stories in a view pager, driven by a segmented progress view, inside a
 * Hilt-managed fragment. On attach it builds a component context wrapper once and injects once;
 * the view model comes from a ViewModelProvider using the Hilt-wrapped factory. onBindingCreated
 * links adapter, pager and progress view, and bindState keeps segment count and adapter items in
 * step with the view state. Story callbacks move the pager, pause progress, push the current story
 * id to the repository or pop the back stack. onPause swaps the stories observer, and onStop drops
 * observers, resets progress and clears pending handler work.
 */
package unnamed

import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.storiesgallery.ui.StoriesGalleryViewModel

class StoriesGalleryFragment :
    BindingFragment<StoriesGalleryBinding, StoriesGalleryViewState>(StoriesGalleryBinding::inflate),
    GeneratedComponentHolder, StoryItemCallback, StoryMenuDialogCallback {

    /**
     * Wrapper built once by initComponentContext and handed out by getContext.
     */
    private var componentManager: ContextWrapper? = null
    @Volatile
    private var generatedComponent: FragmentComponentManager? = null
    private lateinit var storiesGalleryAdapter: StoriesGalleryAdapter
    /**
     * Read once together with the wrapper; while true, getContext returns the wrapper even when
     * the fragment has no base context.
     */
    private var disableGetContextFix = false

    private val componentLock = Any()
    /**
     * Set before the component lookup so the two onAttach overloads inject only once between them.
     */
    private var injected = false

    /**
     * Tied to the main looper; everything posted to it is removed in onStop.
     */
    private val handler = Handler(Looper.getMainLooper())

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() =
        DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    override fun setSegmentDuration(duration: Long) {
        // With no binding this does nothing; the reset follows the new duration so progress
        // restarts with it.
        binding?.run {
            progressView.setTimePerSegmentMs(duration)
            progressView.reset()
        }
    }

    override fun getContext(): Context? {
        // Before initComponentContext has run, the flag is false, so a detached fragment reports
        // no context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initComponentContext()
        return componentManager
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentManager
        // A second attach must reach the same activity as the existing wrapper; a different one
        // fails the check.
        StateChecks.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentContext()
        injectIfNecessary()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        injectIfNecessary()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning lets views inflated by this fragment see the component context wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onPause() {
        super.onPause()
        (viewModel as StoriesGalleryViewModel).apply {
            // Old observers go first so only one pushes on each emission; each one sends the
            // pager's current item, or 0 without a binding, to the adapter's subject.
            stories.removeObservers(this@StoriesGalleryFragment)
            stories.observe(this@StoriesGalleryFragment, StoriesObserver {
                storiesGalleryAdapter.currentViewPagerPoseSubject.onNext(binding?.viewPager?.currentItem ?: 0)
            })
        }
    }

    override fun onStop() {
        super.onStop()
        binding?.progressView?.reset()
        (viewModel as StoriesGalleryViewModel).stories.removeObservers(this)
        // Null as the token clears every callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
    }

    override fun generatedComponent(): Any? {
        var localRef = generatedComponent
        // The volatile field is read once without the lock and again inside it, so only one
        // FragmentComponentManager is ever created.
        if (localRef == null) {
            synchronized(componentLock) {
                localRef = generatedComponent
                if (localRef == null) {
                    localRef = createComponentForRootActivity()
                    generatedComponent = localRef
                }
            }
        }
        // Null only if no manager was created, which the block above rules out.
        return localRef?.generatedComponent()
    }

    private fun createComponentForRootActivity(): FragmentComponentManager {
        return FragmentComponentManager(this)
    }

    override fun createViewModel(): BaseViewModel<StoriesGalleryViewState> {
        val store = viewModelStore
        val factory = defaultViewModelProviderFactory
        val extras = defaultViewModelCreationExtras
        val provider = ViewModelProvider(store, factory, extras)
        val canonicalName = StoriesGalleryViewModel::class.qualifiedName
        return if (canonicalName != null) {
            // The key is the qualified name prefixed as the provider's default key, so the same
            // view model instance comes back on each call.
            val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
            provider[key, StoriesGalleryViewModel::class]
        } else {
            // Reached when the class has no qualified name.
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
    }

    override fun onBindingCreated(root: StoriesGalleryBinding, savedInstanceState: Bundle?) {
        storiesGalleryAdapter = StoriesGalleryAdapter(this)
        // The adapter starts empty; bindState fills it from the first state.
        storiesGalleryAdapter.items = emptyList<StoryItem>()
        with(root) {
            viewPager.run {
                adapter = storiesGalleryAdapter
            }
            progressView.run {
                setViewPager(viewPager)
                // Each progress listener call pushes the current pager item, or 0 without a
                // binding, to the adapter.
                setListener {
                    storiesGalleryAdapter.currentViewPagerPoseSubject.onNext(binding?.viewPager?.currentItem ?: 0)
                }
            }
        }
    }

    override fun bindState(root: StoriesGalleryBinding, state: StoriesGalleryViewState) {
        // Segment count follows every state, e.g. four stories give four segments.
        root.progressView.setSegmentCount(state.storiesList.size)
        // Items are replaced, with a full refresh, only when the list is not equal to the current
        // one.
        if(state.storiesList != storiesGalleryAdapter.items) {
            storiesGalleryAdapter.items = state.storiesList
            storiesGalleryAdapter.notifyDataSetChanged()
        }
    }

    protected fun injectIfNecessary() {
        if (!injected) {
            injected = true
            (generatedComponent() as FragmentInjector).apply {

            }
        }
    }

    private fun initComponentContext() {
        if (componentManager == null) {
            // Both values are derived from the base context at the same moment, only while no
            // wrapper exists.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun pauseStories() {
        binding?.progressView?.pause()
    }

    override fun emitCurrentStoryId() {
        binding?.let {
            it.progressView.pause()
            // The pager position must lie inside the view state's stories list, and that entry
            // must be a StoryItem.
            it.viewPager.currentItem.let { currentPose ->
                (viewModel as StoriesGalleryViewModel).apply {
                    val state = viewState
                    val story = state.storiesList[currentPose] as StoryItem
                    storyRepository.currentStoryIdSubject.onNext(story.id)
                }
            }
        }
    }

    override fun onStoryFinished(storyItem: StoryItem) {
        // A finished story advances exactly like a tap on next, so the last one closes the
        // gallery.
        onNextStoryClicked()
    }

    /** Marks where each of the story's video stickers stands, sized and turned as it was placed. */
    override fun showStickers(container: FrameLayout, stickers: List<VideoStickersPosition>) {
        container.removeAllViews()
        for (sticker in stickers) {
            // Sizes are parsed as floats and truncated, so "120.7" gives 120; a sticker with an
            // unparsable width or height is skipped, while unparsable coordinates fall back to 0.
            val width = sticker.width.toFloatOrNull()?.toInt() ?: continue
            val height = sticker.height.toFloatOrNull()?.toInt() ?: continue
            container.addView(View(container.context).apply {
                setBackgroundResource(android.R.drawable.ic_media_play)
                translationX = sticker.x.toFloatOrNull() ?: 0f
                translationY = sticker.y.toFloatOrNull() ?: 0f
                rotation = sticker.rotation.toFloat()
            }, FrameLayout.LayoutParams(width, height))
        }
    }

    override fun onAddNewStoryClicked() {
        FragmentNavigator.pushSlideUp(this, AddToStoryDialogFragment(), "AddToStoryBottomSheetDialog")
    }

    override fun onMoreActionsClicked(storyItem: StoryItem, anchor: View) {
        // Progress is paused before the menu opens; the story id reaches the dialog under
        // "storyId.key".
        pauseStories()
        StoryMenuDialog().apply {
            arguments = bundleOf("storyId.key" to storyItem.id)
        }.show(childFragmentManager, "StoryMenuDialog")
    }

    override fun onPreviousStoryClicked() {
        binding?.viewPager?.let { it.currentItem = it.currentItem - 1 }
    }

    /** The last story's end, or a tap past it, closes the gallery. */
    override fun onNextStoryClicked() {
        binding?.viewPager?.let {
            // With five items and the pager on index 4, 5 is not below 5, so the gallery closes
            // instead of moving.
            if (it.currentItem + 1 < storiesGalleryAdapter.itemCount) it.currentItem = it.currentItem + 1 else onCloseStoryClicked()
        }
    }

    override fun onCloseStoryClicked() {
        parentFragmentManager.popBackStack()
    }

    override fun deleteStory(storyId: String) {
        (viewModel as StoriesGalleryViewModel).deleteStory(storyId)
    }
}
