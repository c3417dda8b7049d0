/*
 * Shows a month calendar of scheduled events with type filter buttons and previous/next arrows,
 * limited to the months from the current one up to sixty ahead. Every change of month or filter
 * writes the filter into the view model, empties its displayed events and asks it to load the
 * shown month. selectedMonth is the state the listeners share: it decides which month is loaded,
 * the header text and whether each arrow is enabled. From onStart to onStop the fragment observes
 * calendarState and adds a marked CalendarDay for each day with events.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.calendar.ui.CalendarViewModel
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.WeekFields
import java.util.Locale

class CalendarFragment : HiltBaseFragment6<CalendarViewModel>() {

    /**
     * Set in onCreateView, so onViewCreated, onStart and every listener read it only after
     * inflation.
     */
    private lateinit var binding: CalendarBinding

    private val today: LocalDate = LocalDate.now()

    /** The month currently shown by the calendar view. Starts at *today's* month. */
    private var selectedMonth: YearMonth = YearMonth.now()

    /**
     * Fixed when the fragment is created; prevMonth is disabled once selectedMonth equals it.
     */
    private val startMonth: YearMonth = YearMonth.now()

    /** The calendar covers the next 60 months from the current one. */
    private val endMonth: YearMonth = startMonth.plusMonths(60)

    /** Weekdays rendered in the legend, starting from the locale's first day of week. */
    private val daysOfWeek = run {
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        DayOfWeek.values().let { week ->
            // Re-order so the list starts on the locale's first day of week.
            val pivot = 7 - firstDayOfWeek.ordinal
            // DayOfWeek ordinals run MONDAY=0 to SUNDAY=6. For a Sunday-first locale pivot is 1,
            // giving [SUNDAY] + [MONDAY..SATURDAY]; for Monday-first pivot is 7, so takeLast
            // returns all seven and dropLast none.
            week.takeLast(pivot) + week.dropLast(pivot)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment adds the returned root to the container
        // itself.
        binding = CalendarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getScreenName(): String {
        return "CalendarFragment"
    }

    override fun createViewModel(): CalendarViewModel {
        // Uses this fragment's store and default factory, so repeated calls return the same
        // CalendarViewModel while the fragment lives.
        return ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[CalendarViewModel::class]
    }

    override fun onStart() {
        super.onStart()
        // selectedMonth outlives onStop, so coming back to the screen reloads the month the user
        // last moved to, not today's month.
        val month = selectedMonth.monthValue
        val year = selectedMonth.year
        // The filter is reset, the list cleared and loading raised before the month is loaded, so the
        // previous month's events are not shown while new ones load.
        getViewModel().filterType = "all"
        getViewModel().mutableState.value = DisplayableScheduledEvents(emptyList())
        getViewModel().setLoading(true)
        // Year comes before month; monthValue is 1 to 12.
        getViewModel().loadScheduledEvents(year, month)
        // Owned by the fragment, not its view, so the observer stays until it is removed in
        // onStop. Each day with scheduled events gets its markers.
        getViewModel().calendarState.observe(this) { events ->
            events.dataEvents.forEach { day ->
                binding.calendarView.addDay(
                    CalendarDay(
                        day.eventDay, DayPosition.MonthDate, day.numberOfPosts > 0, day.numberOfMessages > 0,
                        day.numberOfVideos > 0, day.numberOfAudios > 0, day.numberOfImages > 0
                    )
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with observe(this) in onStart, so each restart registers one observer instead of
        // stacking another.
        getViewModel().calendarState.removeObservers(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Matches the "all" filter that onStart writes into the view model.
        setSelectedStyle(binding.allTypeButton)
        binding.backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.allTypeButton.setOnClickListener {
            // Each filter listener selects its own button and unselects the other five, so one
            // button is selected at a time.
            setSelectedStyle(it as AppCompatTextView)
            setUnselectedStyle(binding.postsTypeButton)
            setUnselectedStyle(binding.messagesTypeButton)
            setUnselectedStyle(binding.videoStoreTypeButton)
            setUnselectedStyle(binding.audioStoreTypeButton)
            setUnselectedStyle(binding.imageStoreTypeButton)
            // The string passed here becomes the view model's filterType for the reload.
            filterEvents("all")
        }
        binding.postsTypeButton.setOnClickListener {
            setSelectedStyle(it as AppCompatTextView)
            setUnselectedStyle(binding.allTypeButton)
            setUnselectedStyle(binding.messagesTypeButton)
            setUnselectedStyle(binding.videoStoreTypeButton)
            setUnselectedStyle(binding.audioStoreTypeButton)
            setUnselectedStyle(binding.imageStoreTypeButton)
            filterEvents("post")
        }
        binding.messagesTypeButton.setOnClickListener {
            setSelectedStyle(it as AppCompatTextView)
            setUnselectedStyle(binding.allTypeButton)
            setUnselectedStyle(binding.postsTypeButton)
            setUnselectedStyle(binding.videoStoreTypeButton)
            setUnselectedStyle(binding.audioStoreTypeButton)
            setUnselectedStyle(binding.imageStoreTypeButton)
            filterEvents("message")
        }
        // The video store button is shown only when the show_video_store resource is true; the
        // audio and image buttons below follow their own flags.
        ViewUtils2.setVisible(binding.videoStoreTypeButton, resources.getBoolean(R.bool.show_video_store))
        binding.videoStoreTypeButton.setOnClickListener {
            setSelectedStyle(it as AppCompatTextView)
            setUnselectedStyle(binding.allTypeButton)
            setUnselectedStyle(binding.postsTypeButton)
            setUnselectedStyle(binding.messagesTypeButton)
            setUnselectedStyle(binding.audioStoreTypeButton)
            setUnselectedStyle(binding.imageStoreTypeButton)
            filterEvents("videostore")
        }
        ViewUtils2.setVisible(binding.audioStoreTypeButton, resources.getBoolean(R.bool.show_audio_store))
        binding.audioStoreTypeButton.setOnClickListener {
            setSelectedStyle(it as AppCompatTextView)
            setUnselectedStyle(binding.allTypeButton)
            setUnselectedStyle(binding.postsTypeButton)
            setUnselectedStyle(binding.messagesTypeButton)
            setUnselectedStyle(binding.videoStoreTypeButton)
            setUnselectedStyle(binding.imageStoreTypeButton)
            filterEvents("audiostore")
        }
        ViewUtils2.setVisible(binding.imageStoreTypeButton, resources.getBoolean(R.bool.show_image_store))
        binding.imageStoreTypeButton.setOnClickListener {
            setSelectedStyle(it as AppCompatTextView)
            setUnselectedStyle(binding.allTypeButton)
            setUnselectedStyle(binding.postsTypeButton)
            setUnselectedStyle(binding.messagesTypeButton)
            setUnselectedStyle(binding.videoStoreTypeButton)
            setUnselectedStyle(binding.audioStoreTypeButton)
            // The image store filter value carries a bundle suffix, unlike the video and audio
            // values.
            filterEvents("imagestore_bundle")
        }
        binding.addEventButton.setOnClickListener {
            // Uses the child fragment manager, so the dialog is tied to this fragment rather than
            // the activity.
            ScheduledAddEventDialogFragment().show(childFragmentManager, "ScheduledAddEventDialogFragment")
        }
        // The day and header binders are set before setup, which builds the months.
        binding.calendarView.dayBinder = DayBinder(this)
        binding.calendarView.monthHeaderBinder = MonthHeaderBinder(daysOfWeek = daysOfWeek)
        // Passing the first legend day keeps the grid columns in the same order as the weekday
        // header.
        binding.calendarView.setup(startMonth, endMonth, daysOfWeek.first())
        binding.calendarView.scrollToMonth(selectedMonth)
        binding.monthTextView.text = MonthFormatter.format(selectedMonth)
        // At the ends of the range the matching arrow is disabled; for example on first show
        // selectedMonth equals startMonth, so prevMonth starts disabled.
        binding.prevMonth.isEnabled = (selectedMonth != startMonth)
        binding.nextMonth.isEnabled = (selectedMonth != endMonth)
        binding.nextMonth.setOnClickListener {
            // Checked again here, so a click that reaches the listener at endMonth leaves the
            // month unchanged.
            if (selectedMonth != endMonth) {
                selectedMonth = selectedMonth.plusMonths(1)
                binding.calendarView.scrollToMonth(selectedMonth)
                binding.monthTextView.text = MonthFormatter.format(selectedMonth)
                binding.prevMonth.isEnabled = (selectedMonth != startMonth)
                binding.nextMonth.isEnabled = (selectedMonth != endMonth)
                // Runs the "all" button's listener, restyling every filter button and going
                // through filterEvents("all").
                binding.allTypeButton.callOnClick()
                getViewModel().filterType = "all"
                getViewModel().mutableState.value = DisplayableScheduledEvents(emptyList())
                // Raises loading here; filterEvents does not set it.
                getViewModel().setLoading(true)
                getViewModel().loadScheduledEvents(selectedMonth.year, selectedMonth.monthValue)

            }
        }

        // Mirrors the next-month listener, stepping back one month and stopping at startMonth.
        binding.prevMonth.setOnClickListener {
            if (selectedMonth != startMonth) {
                selectedMonth = selectedMonth.minusMonths(1)
                binding.calendarView.scrollToMonth(selectedMonth)
                binding.monthTextView.text = MonthFormatter.format(selectedMonth)
                binding.prevMonth.isEnabled = (selectedMonth != startMonth)
                binding.nextMonth.isEnabled = (selectedMonth != endMonth)
                binding.allTypeButton.callOnClick()
                getViewModel().filterType = "all"
                getViewModel().mutableState.value = DisplayableScheduledEvents(emptyList())
                getViewModel().setLoading(true)
                getViewModel().loadScheduledEvents(selectedMonth.year, selectedMonth.monthValue)

            }
        }
        binding.calendarView.addOnItemTouchListener(MonthScrollListener())

    }

    /**
     * Shows only the month's events of [type]: the markers are cleared and the month shown is
     * loaded again with the filter.
     */
    private fun filterEvents(type: String) {
        // The filter is written before loading, so the load reads the new type.
        getViewModel().filterType = type
        getViewModel().mutableState.value = DisplayableScheduledEvents(emptyList())
        // Makes the calendar rebind its days after the events are emptied; if no adapter is set
        // yet, nothing is redrawn.
        binding.calendarView.adapter?.notifyDataSetChanged()
        // Always reloads selectedMonth, so changing the filter keeps the current month.
        getViewModel().loadScheduledEvents(selectedMonth.year, selectedMonth.monthValue)
    }

    /**
     * Marks the button selected and gives it the over-primary text colour; setUnselectedStyle
     * reverses both.
     */
    private fun setSelectedStyle(view: AppCompatTextView) {
        view.isSelected = true
        view.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_text_color_over_primary))
    }

    private fun setUnselectedStyle(view: AppCompatTextView) {
        view.isSelected = false
        view.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_text_color))
    }

}
