/*
 * Shows one day's scheduled events. The date comes from the fragment arguments in onCreate, and
 * onViewCreated builds the list with its loading skeleton and asks the view model for that date's
 * events. The view model's state and event list are observed only between onResume and onPause,
 * and each update is passed to a new ScheduledEventsHandler. A row of six tab buttons keeps
 * exactly one selected, and most tab switches pause the media players. A forward button steps the
 * date one day at a time, and pull-to-refresh reloads the current date.
 */
package unnamed

import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.viewmodel.calendar.ScheduledEventsPerDayViewModel
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class ScheduledEventsFragment : LFViewModelFragment<ScheduledEventsPerDayViewModel>() {
    internal lateinit var binding: FragmentScheduledEventsBinding
    internal lateinit var skeleton: Skeleton
    internal lateinit var adapter: TransactionsAdapter
    /**
     * Nothing here assigns this. It must be set before onPause, before a tab click or before
     * onEventClicked, or the lateinit access throws.
     */
    lateinit var mediaPlayerManager: MediaPlayerManager
    /**
     * The day on screen. It is set in onCreate, so it is ready before onViewCreated reads it. Its
     * time of day is carried along through plusDays, but only its date part is compared with today
     * or passed to addEventForDate.
     */
    internal lateinit var currentDate: LocalDateTime

    internal var initialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the LocalDateTime stored under ".scheduledDate.key". When there are no arguments
        // or no value under that key, it falls back to one hour from now.
        this.currentDate = arguments?.let { BundleCompat.getSerializable(
            it, ".scheduledDate.key",
            LocalDateTime::class.java,
        ) } ?: LocalDateTime.now().plusHours(1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching to the container, because the fragment manager attaches the
        // returned root. The binding is kept for every later view access.
        return FragmentScheduledEventsBinding.inflate(inflater, container, false).let { binding ->
            this.binding = binding
            this.binding.getRoot()
        }
    }

    override fun onResume() {
        super.onResume()
        // Observers are added on each resume and removed in onPause. After any number of pause and
        // resume cycles, one observer of each LiveData is attached. Without the removal, each
        // resume would add another handler for the same updates.
        viewModel.state.observe(this) { ScheduledEventsHandler(this, 0).invoke(it) }
        viewModel.eventsListLive.observe(this) { ScheduledEventsHandler(this, 2).invoke(it) }
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the screen loses focus, before the observers are detached.
        mediaPlayerManager.pauseAll()

        viewModel.state.removeObservers(this)
        viewModel.eventsListLive.removeObservers(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading starts as soon as the view exists. Its results reach the screen only through the
        // observers added in onResume.
        this.viewModel.loadEventsForDate(this.currentDate)

        // The title tab starts selected, matching the choice made by both the icon and the title
        // clicks below.
        this.selectButton(this.binding.title)
        // The icon and the title both lead to onAllTabsSelected; the title goes through
        // onPostsTabSelected.
        this.binding.icon.setOnClickListener { this.onAllTabsSelected(it) }
        this.binding.title.setOnClickListener { this.onPostsTabSelected(it) }
        this.binding.progressView.setOnClickListener { this.onVideoStoreTabSelected(it) }
        this.binding.avatar.setOnClickListener { this.onMessagesTabSelected(it) }
        // Each of the three store tabs is shown only when its resource boolean is true, but it
        // gets its click listener either way.
        this.binding.closeView.setVisible(resources.getBoolean(R.bool.show_video_store))
        this.binding.closeView.setOnClickListener { this.onVideoTabSelected(it) }

        this.binding.subtitle.setVisible(resources.getBoolean(R.bool.show_audio_store))
        this.binding.subtitle.setOnClickListener { this.onAudioTabSelected(it) }
        this.binding.extra.setVisible(resources.getBoolean(R.bool.show_image_store))
        this.binding.extra.setOnClickListener { this.onImageTabSelected(it) }

        // The caption shows the full weekday and month names and a two-digit day (day 4 shows as
        // 04), in the default locale. onForwardButtonClick repeats the same pattern.
        this.binding.caption.setText(DateTimeFormatter.ofPattern("EEEE, MMMM dd, yyyy").format(this.currentDate))

        this.binding.listView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // layoutManager was assigned on the line above, so the !! holds. The paging listener
            // gets the fragment and that manager.
            addOnScrollListener(PagingScrollListener(this@ScheduledEventsFragment, layoutManager!!))
            // The adapter is kept on the fragment as well as set on the list. The handler built
            // with kind 1 is handed to it.
            this@ScheduledEventsFragment.adapter = TransactionsAdapter(requireContext(), ScheduledEventsHandler(this@ScheduledEventsFragment, 1)).also {
                adapter = it
            }
            // Covers the list with 10 placeholder rows of the loading layout until the skeleton is
            // hidden.
            skeleton = this.applySkeleton(R.layout.list_item_scheduled_event_loading_view, 10)
        }

        // Shimmer settings: one sweep every 750 ms, a corner radius of 30f, and the secondary
        // background color, resolved from the list's context.
        this.skeleton.showShimmer = true
        this.skeleton.shimmerDurationInMillis = 750
        this.skeleton.maskCornerRadius = 30f
        this.skeleton.shimmerColor = ContextCompat.getColor(this.binding.listView.context, R.color.app_background_secondary)

        this.binding.contentView.setOnClickListener {
            // toLocalDate drops the time, so the new event is tied to the day alone.
            this.viewModel.addEventForDate(this.currentDate.toLocalDate())
        }

        this.binding.actionView.setOnClickListener { this.onCalendarButtonClick() }

        // The forward button is disabled when the shown day is today. For example, if the screen
        // starts on yesterday, one tap moves it to today and disables the button.
        this.binding.footerView.isEnabled = !this.currentDate.toLocalDate().isEqual(LocalDate.now())
        this.binding.footerView.setOnClickListener { this.onForwardButtonClick() }

        // Pull-to-refresh reloads the same currentDate that the caption shows.
        this.binding.badgeView.setOnRefreshListener { this.viewModel.tryToRefresh(this.currentDate) }
    }

    override fun getScreenName(): String {
        return "ScheduledEventsPerDayFragment"
    }

    override fun createViewModel(): BaseLFViewModel {
        // The view model is scoped to this fragment, so it lives as long as the fragment and
        // survives configuration changes.
        return ViewModelProvider(this)[ScheduledEventsPerDayViewModel::class.java]
    }

    // region Methods
    fun selectButton(button: AppCompatTextView) {
        // Selection state and text color always change together, and deselectButton undoes both.
        // Each tab handler makes one select call and five deselect calls, so only one of the six
        // tabs is ever selected.
        button.isSelected = true
        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_text_color_over_primary))
    }

    fun deselectButton(button: AppCompatTextView) {
        button.isSelected = false
        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_text_color))
    }

    // endregion

    // region Helpers

    /* comes in with a caller of syncItems or loadDataWithLoader (left out: no built code calls them: ScheduledEventsHandler's kinds 0 and 2 show the loading state and the list; IScheduledEvent and ScheduledEventsPerDayState stand in no file)
    private fun syncItems(source: List<IScheduledEvent?>?) {
        this.adapter.syncItems(source)
    }

    /**
     * Empty and non-empty results both hide the skeleton and stop the refresh spinner. Any other
     * state leaves both as they are.
     */
    private fun loadDataWithLoader(state: ScheduledEventsPerDayState) {
        when (state) {
            ScheduledEventsPerDayState.EmptyEventList -> {
                this.skeleton.hide()
                this.binding.badgeView.isRefreshing = false
            }
            ScheduledEventsPerDayState.NonEmptyEventList -> {
                this.skeleton.hide()
                this.binding.badgeView.isRefreshing = false
            }
            else -> {

            }
        }
    }
    */

    /** The day's screen hosts its events' clicks. */
    fun eventsHost(): ScheduledEventsFragment = this

    /** An opened event covers the day's list, so the list's players stop as on leaving the screen. */
    fun onEventClicked() {
        this.mediaPlayerManager.pauseAll()
    }

    // endregion

    // region OnClick

    private fun onAllTabsSelected(view: View) {
        // The All tab selects title and clears the other five tabs.
        this.deselectButton(this.binding.progressView)
        this.selectButton(this.binding.title)
        this.deselectButton(this.binding.avatar)
        this.deselectButton(this.binding.subtitle)
        this.deselectButton(this.binding.closeView)
        this.deselectButton(this.binding.extra)

        this.mediaPlayerManager.pauseAll()
        /* comes in with the video players (left out: MediaPlayerManager here is the audio players alone)
        this.mediaPlayerManager.pauseVideo()
        */
    }

    private fun onPostsTabSelected(view: View) {
        // The Posts tab behaves exactly like the All tab.
        this.onAllTabsSelected(view)
    }

    private fun onVideoStoreTabSelected(view: View) {
        this.selectButton(this.binding.progressView)
        this.deselectButton(this.binding.title)
        this.deselectButton(this.binding.avatar)
        this.deselectButton(this.binding.subtitle)
        this.deselectButton(this.binding.closeView)
        this.deselectButton(this.binding.extra)

        this.mediaPlayerManager.pauseAll()
    }

    private fun onMessagesTabSelected(view: View) {
        this.selectButton(this.binding.avatar)
        this.deselectButton(this.binding.title)
        this.deselectButton(this.binding.progressView)
        this.deselectButton(this.binding.subtitle)
        this.deselectButton(this.binding.closeView)
        this.deselectButton(this.binding.extra)

        this.mediaPlayerManager.pauseAll()
    }

    private fun onVideoTabSelected(view: View) {
        this.selectButton(this.binding.closeView)
        this.deselectButton(this.binding.title)
        this.deselectButton(this.binding.progressView)
        this.deselectButton(this.binding.avatar)
        this.deselectButton(this.binding.subtitle)
        this.deselectButton(this.binding.extra)

        this.mediaPlayerManager.pauseAll()
    }

    private fun onAudioTabSelected(view: View) {
        this.selectButton(this.binding.subtitle)
        this.deselectButton(this.binding.title)
        this.deselectButton(this.binding.progressView)
        this.deselectButton(this.binding.avatar)
        this.deselectButton(this.binding.closeView)
        this.deselectButton(this.binding.extra)

        /* comes in with the video players (left out: MediaPlayerManager here is the audio players alone)
        this.mediaPlayerManager.pauseVideo()
        */
    }

    private fun onImageTabSelected(view: View) {
        this.selectButton(this.binding.extra)
        this.deselectButton(this.binding.title)
        this.deselectButton(this.binding.subtitle)
        this.deselectButton(this.binding.progressView)
        this.deselectButton(this.binding.avatar)
        this.deselectButton(this.binding.closeView)

        this.mediaPlayerManager.pauseAll()
    }

    private fun onBackButtonClick() {
        // The back press goes through the activity's dispatcher, so any registered back callbacks
        // run before the default back behavior.
        this.requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onCalendarButtonClick() {
        // The calendar button leaves this screen the same way a back press does.
        this.onBackButtonClick()
    }

    private fun onForwardButtonClick() {
        // The date moves forward one day and keeps the same time. It is updated first so that the
        // load, the caption and the enabled check below all use the new day.
        this.currentDate = this.currentDate.plusDays(1)
        this.viewModel.loadEventsForDate(this.currentDate)
        this.binding.caption.setText(DateTimeFormatter.ofPattern("EEEE, MMMM dd, yyyy").format(this.currentDate))
        // This re-checks the same rule as in onViewCreated, so the button turns off once the shown
        // day reaches today.
        this.binding.footerView.isEnabled = !this.currentDate.toLocalDate().isEqual(LocalDate.now())
    }

    /* comes in with a caller of onScheduledEventClick (left out: no built code calls it: ScheduledEventsHandler(this, 1) opens an event; IScheduledEvent stands in no file)
    private fun onScheduledEventClick(event: IScheduledEvent) {

    }
    */

    // endregion
}
