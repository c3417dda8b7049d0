/*
 * Shows recorded live videos in a shimmer list with swipe-to-refresh, a back button, a filter
 * action and a not-found message. Hilt supplies the view model factory through the fragment
 * component. bindContent builds the adapter, and updateView pushes each view state into the
 * adapter, the visibility flags and the shimmer. Before a storage action runs, the permission is
 * checked, then explained or requested. Observers added in onStart are removed in onStop.
 */
package unnamed

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.liverecordedvideos.ui.viewmodel.LiveRecordedVideosViewModel
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager

@AndroidEntryPoint
class LiveRecordedVideosFragment :
	ShimmerListFragment<FragmentLiveRecordedVideosBinding, LiveRecordedVideosViewState>(
		{ LiveRecordedVideosInflater.INFLATE.invoke(it) as FragmentLiveRecordedVideosBinding }
	), LiveRecordedVideosFilterCallback, GeneratedComponentHolder {

	/** Hilt's generated layer of this screen: its fragment component, through which the view model factory is found. */
	@Volatile
	private var componentManager: FragmentComponentManager? = null

	// This is double-checked locking: the volatile read skips the lock once the manager exists,
	// and the second check inside synchronized stops two threads from each creating a manager.
	override fun generatedComponent(): Any {
		if (componentManager == null) {
			synchronized(this) {
				if (componentManager == null) componentManager = FragmentComponentManager(this)
			}
		}
		return componentManager!!.generatedComponent()
	}

	// Wraps the default factory so Hilt can build injected view models for createViewModel's
	// ViewModelProvider(this).
	override val defaultViewModelProviderFactory: ViewModelProvider.Factory
		get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

	/** The Live recording adapter. */
	private lateinit var liveRecordingAdapter: ViewHolderAdapter

	/** The Handler. */
	private val handler = Handler(Looper.getMainLooper())
	override fun createViewModel(): LiveRecordedVideosViewModel {
		return ViewModelProvider(this)[LiveRecordedVideosViewModel::class.java]
	}

	fun getSwipeRefreshLayout() = (binding as? FragmentLiveRecordedVideosBinding)?.swipeToRefreshLiveRecording

	override fun getRecyclerView(): RecyclerView {
		// Throws NullPointerException if the binding is unset or of another type, since the !!
		// applies to the whole safe-call chain.
		return (binding as? FragmentLiveRecordedVideosBinding)?.liveRecordingList!!
	}

	override fun bindContent(binding: FragmentLiveRecordedVideosBinding, savedInstanceState: Bundle?) {
		binding.backButton.setOnClickListener { activity?.onBackPressed() }

		binding.filterActions.setOnClickListener(RecordedVideosClickListener(this, 1))

		// The recorded live rows are ViewHolderAdapter's case 6.
		liveRecordingAdapter = ViewHolderAdapter(LayoutInflater.from(requireContext()), 6)
	}

	// Returns the adapter made in bindContent, so calling this before bindContent throws
	// UninitializedPropertyAccessException.
	override fun createAdapter() = liveRecordingAdapter

	override fun createLayoutManager() = LinearLayoutManager(requireContext())

	override fun updateView(binding: FragmentLiveRecordedVideosBinding, state: LiveRecordedVideosViewState) {
		binding.swipeToRefreshLiveRecording.setVisible(state.recordedVideosList.isNotEmpty())
		binding.videosNotFound.setVisible(state.noVideosFound)
		liveRecordingAdapter.submitList(state.recordedVideosList)

		if (state.isLoading) startShimmer() else stopShimmer()

		// Every state update ends the pull-to-refresh spinner, whatever the state holds.
		binding.swipeToRefreshLiveRecording.isRefreshing = false
	}

	// Registered as a property initializer, so registration happens at construction, before the
	// fragment is created, as the Activity Result API requires.
	private val permissionLauncher = registerForActivityResult(
		RequestPermission()
	) { isGranted: Boolean ->
		if (isGranted) {
			DispatchingLambda2(this, 0).invoke()
		}
	}


	fun requestStoragePermission() {
		// There are three cases. If the permission is not denied, the action runs at once. If a
		// rationale should be shown, a dialog with a settings button opens. Otherwise the system
		// prompt is launched, and the callback above handles the answer.
		if (!FragmentNavigation.isPermissionDenied(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			DispatchingLambda2(this, 0).invoke()
		} else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			val model = viewModel as LiveRecordedVideosViewModel
			model.statusSource.showAlertDialog(
				"",
				getString(R.string.write_storage_permission_rationale),
				getString(R.string.settings_title),
				getString(R.string.cancel_button),
				DispatchingLambda2(model, 1)
			)
		} else {
			permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
		}
	}

	override fun onStop() {
		super.onStop()

		val model = viewModel as LiveRecordedVideosViewModel
		model.videosLiveData.removeObservers(this)
		model.pagingLiveDataView.removeObservers(this)
		// A null token matches everything, so every pending callback and message on this handler
		// is dropped.
		handler.removeCallbacksAndMessages(null)
	}

	/** Observes the view model's live data while the fragment is started. */
	override fun onStart() {
		super.onStart()

		val model = viewModel as LiveRecordedVideosViewModel
		// Each onStart adds fresh observers with the fragment as owner, and the removal in onStop
		// keeps just one of each alive. Every emission stops the refresh spinner.
		model.videosLiveData.observe(this) {
			getSwipeRefreshLayout()?.isRefreshing = false
		}
		model.pagingLiveDataView.observe(this) {
			getSwipeRefreshLayout()?.isRefreshing = false
		}
	}
}
