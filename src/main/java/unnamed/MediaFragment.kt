package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.conversationmedia.ui.fragment.MediaViewModel
import com.valvodor.loyalfanscreator.ui.activity.media.MediaContentActivity
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import java.util.Objects

/**
 * Grid of a partner's media, filtered by the media type passed in the arguments.
 */
@AndroidEntryPoint
class MediaFragment : ShimmerListFragment<MediaBinding, ListState>(MediaBindingInflater.INSTANCE as (LayoutInflater) -> MediaBinding), GeneratedComponentHolder, MediaBundleListener {
    // What Hilt's plugin generates for an @AndroidEntryPoint fragment: the component, its context
    // wrapper and the view model factory.
    private var fragmentContext: ContextWrapper? = null
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var contextFixDisabled = false

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun getContext(): Context? {
        if (super.getContext() == null && !contextFixDisabled) return null
        if (fragmentContext == null) {
            fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
        return fragmentContext
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).let { it.cloneInContext(FragmentComponentManager.createContextWrapper(it, this)) }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = FragmentComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    lateinit var adapter: ColorAdapter

    /* comes in with FragmentResultCallback (left out: it and ResultContract stand in no file, nor what kind 13 does
       with the viewer's result; a tile's tap, showMedia, starts the viewer)
    val resultLauncher: ResultLauncher =
        registerForResult(FragmentResultCallback(this, 13), ResultContract(7)) as ResultLauncher
    */

    /**
     * Throws when the binding is not set yet or has already been cleared.
     */
    override fun getRecyclerView(): RecyclerView = binding?.recyclerView!!

    override fun createAdapter(): AdapterSupertype = adapter

    override fun createViewModel(): BaseViewModel<*> =
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
            .get(MediaViewModel::class.java)

    override fun bindContent(binding: MediaBinding, savedInstanceState: Bundle?) {
        // requireNonNull throws if the fragment is not attached to an activity.
        adapter = ColorAdapter(Objects.requireNonNull(requireActivity()), this, 3)
    }

    override fun updateView(binding: MediaBinding, state: ListState) {
        val empty = binding.emptyView
        if (state.isEnabled) {
            empty.visibility = View.GONE
            startShimmer()
        } else {
            stopShimmer()
        }

        // The listed messages' media, one tile a medium.
        adapter.submitList(MediaBundleItem.fromMessages(state.items))

        // Runs after the loading branch, so an empty list shows the empty view even while loading.
        if (state.items.isEmpty()) {
            empty.visibility = View.VISIBLE
        } else {
            empty.visibility = View.GONE
        }
    }

    /** A tile's tap: the media viewer opens over the listed media, on the tapped one. */
    override fun showMedia(item: MediaBundleItem) {
        val items = (0 until adapter.itemCount).map { adapter.getItems(it) as MediaBundleItem }
        val media = ArrayList<Any>(items.map { MediaBundle(it.mediaType, it.gifUrl.orEmpty(), it.previewUrl) })
        startActivity(
            Intent(requireContext(), MediaContentActivity::class.java)
                .putExtra("mca.mediasBundle.key", MediaContent(items.indexOf(item), media))
        )
    }

    override fun createLayoutManager(): LinearLayoutManager {
        // Two columns.
        return GridLayoutManager(requireContext(), 2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel as MediaViewModel

        // Missing arguments fall back to empty strings instead of failing.
        val partnerSlug = arguments?.getString("mf.partnerSlug.key") ?: ""
        val mediaTab = arguments?.getString("mf.mediaType.key") ?: ""

        model.loadMedia(MediaQuery(partnerSlug, mediaTab, 0))

        /* comes in with MediaQueries (left out: the media's stored flow and its consumers, MediaResultConsumer and
           MediaErrorConsumer, stand in no file; loadMedia above loads the page from the backend)
        val mediaFlow = RxSchedulers.applyIo(MediaQueries.getMediaFlow(model.messageRepository, partnerSlug, mediaTab))
        val healthCheck = HealthCheck(
            MediaResultConsumer(model, 0), MediaErrorConsumer(model, 1), NoOpAction.INSTANCE
        )
        mediaFlow.subscribe(healthCheck)
        // The subscription is tracked in the view model's disposables, not in the fragment.
        model.disposables.add(healthCheck)
        */
    }


}
