package unnamed

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.liverecordedvideos.ui.viewmodel.LiveRecordedVideosViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LiveRecordedVideosFragment :
	BindingFragment<FragmentLiveRecordedVideosBinding, LiveRecordedVideosViewState>(
		LiveRecordedVideosInflater.INFLATE
	) {

	/** The Live recording adapter. */
	private lateinit var liveRecordingAdapter: LiveRecordedVideosAdapter

	/** The Handler. */
	private val handler = Handler(Looper.getMainLooper())
	override fun createViewModel(): LiveRecordedVideosViewModel {
		return ViewModelProvider(this)[LiveRecordedVideosViewModel::class.java]
	}

	override fun getSwipeRefreshLayout() = (getBinding() as? FragmentLiveRecordedVideosBinding)?.swipeRefreshLayout

	override fun getRecyclerView(): RecyclerView {
		// This throws if it is called before the binding exists or while another binding type is
		// set.
		return (getBinding() as? FragmentLiveRecordedVideosBinding)?.rvLiveRecordedVideos!!
	}

	override fun onBindingCreated(binding: FragmentLiveRecordedVideosBinding, savedInstanceState: Bundle?) {
		binding.ibClose.setOnClickListener { activity?.onBackPressed() }

		binding.ibSlidingPaneBack.setOnClickListener { activity?.onBackPressed() }

		// D1() must be non-null by the time the views are set up, or this throws.
		liveRecordingAdapter = LiveRecordedVideosAdapter(D1()!!)
	}

	override fun getAdapter() = liveRecordingAdapter

	override fun createLayoutManager() = LinearLayoutManager(requireContext())

	override fun bindState(binding: FragmentLiveRecordedVideosBinding, state: LiveRecordedVideosViewState) {
		binding.swipeRefreshLayout.setVisible(state.recordedVideosList.isNotEmpty())
		binding.tvNoVideosFound.setVisible(state.noVideosFound)
		liveRecordingAdapter.submitList(state.recordedVideosList)

		state.isLoading.ifTrue { showLoading() } ?: hideLoading()

		// Every state update ends any pull-to-refresh spinner, whether or not the list changed.
		binding.swipeRefreshLayout.isRefreshing = false
	}

	/**
	 * This is registered as a property initializer, because the Activity Result API requires
	 * registration before the fragment reaches the started state.
	 */
	private val permissionLauncher = registerForActivityResult(
		RequestPermission()
	) { isGranted: Boolean ->
		if (isGranted) {
			viewModel.download()
		}
	}


	fun requestStoragePermission() {
		// If the permission is not needed, the download starts without any prompt.
		if (!needsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			viewModel.download()
		} else if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			val model = viewModel
			model.statusSource.warning(
				"",
				getString(R.string.write_storage_permission_rationale),
				getString(R.string.settings_title),
				getString(R.string.cancel_button)
			) {
				model.openAppSettings()
			}
		} else {
			permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
		}
	}

	override fun onStop() {
		super.onStop()

		// The observers are added in onStart, so removing them here keeps them from stacking up on
		// each restart.
		viewModel.videosLiveData.removeObservers(this)
		viewModel.pagingLiveDataView.removeObservers(this)
		// This drops every pending callback and message so none run after the fragment stops.
		handler.removeCallbacksAndMessages(null)
	}

	/** Observes the view model's live data while the fragment is started. */
	override fun onStart() {
		super.onStart()

		viewModel.videosLiveData.observe(this) {
			getSwipeRefreshLayout()?.isRefreshing = false
		}
		viewModel.pagingLiveDataView.observe(this) {
			getSwipeRefreshLayout()?.isRefreshing = false
		}
	}
}
