package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.conversationmedia.ui.fragment.MediaViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Objects

/**
 * Grid of a partner's media, filtered by the media type passed in the arguments.
 */
@AndroidEntryPoint
class MediaFragment : BaseFragment<MediaBindingInflater, MediaViewModel>(MediaBindingCreator.INSTANCE) {

    lateinit var adapter: ColorAdapter

    val resultLauncher: ResultLauncher =
        registerForResult(FragmentResultCallback(this, 13), ResultContract(7)) as ResultLauncher

    /**
     * Throws when the binding is not set yet or has already been cleared.
     */
    override fun getRecyclerView(): RecyclerView = (viewBinding as MediaBindingInflater?)?.recyclerView!!

    override fun provideAdapter(): AdapterSupertype = adapter

    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
            .get(MediaViewModel::class)

    override fun setupAdapter(binding: MediaBindingInflater, savedInstanceState: Bundle?) {
        // requireNonNull throws if the fragment is not attached to an activity.
        adapter = ColorAdapter(Objects.requireNonNull(activity), this, 3)
    }

    override fun renderState(binding: MediaBindingInflater, state: Any?) {
        val sync = state as ListState
        val empty = binding.emptyView
        if (sync.isEnabled) {
            empty.visibility = View.GONE
            showLoading()
        } else {
            hideLoading()
        }

        adapter.submitList(sync.items)

        // Runs after the loading branch, so an empty list shows the empty view even while loading.
        if (sync.items.isEmpty()) {
            empty.visibility = View.VISIBLE
        } else {
            empty.visibility = View.GONE
        }
    }

    override fun createLayoutManager(): LinearLayoutManager {
        // Two columns.
        return GridLayoutManager(requireContext(), 2)
    }

    override fun onCreate() {
        super.onCreate()
        val model = requireViewModel() as MediaViewModel

        // Missing arguments fall back to empty strings instead of failing.
        val partnerSlug = arguments?.getString("mf.partnerSlug.key") ?: ""
        val mediaTab = arguments?.getString("mf.mediaType.key") ?: ""

        model.loadMedia(MediaQuery(partnerSlug, mediaTab, 0))

        val mediaFlow = RxSchedulers.applyIo(MediaQueries.getMediaFlow(model.messageRepository, partnerSlug, mediaTab))
        val healthCheck = HealthCheck(
            MediaResultConsumer(model, 0), MediaErrorConsumer(model, 1), NoOpAction.INSTANCE
        )
        mediaFlow.subscribe(healthCheck)
        // The subscription is tracked in the view model's disposables, not in the fragment.
        model.disposables.add(healthCheck)
    }


}
