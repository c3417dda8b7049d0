/*
 * Shows a user's private notes in a bottom sheet, saves edits after a typing pause and highlights
 * search matches inside the notes. onStart registers the text watchers and view model observers,
 * and onStop runs any pending save and then removes them all, so each start adds them afresh.
 * suppressTextChange is set around every setText the code makes itself, so loading notes or
 * redrawing highlights never schedules a save. currentMatch and totalMatches are shared by the
 * search watcher, the next and previous buttons, highlightSearchMatches and updateSearchCounter.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.viewmodel.PrivateNotesViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import androidx.core.widget.doOnTextChanged

class PrivateNotesFragment2 : GeneratedHiltFragment(1) {

    companion object {
        /**
         * Key of the user id argument; missing arguments give an empty id.
         */
        private const val ARG_USER_ID = "pnf.userId.key"
    }

    private lateinit var binding: FragmentPrivateNotesBinding
    private var handler: Handler? = null
    private val viewModel: PrivateNotesViewModel by viewModels()

    private var suppressTextChange: Boolean = false
    /**
     * 1-based index of the selected match; 0 means none is selected.
     */
    private var currentMatch: Int = 0
    private var totalMatches: Int = 0
    private var notesWatcher: TextWatcher? = null
    private var searchWatcher: TextWatcher? = null
    /**
     * The save still waiting on the handler, kept so onStop can run it at once; the runnable
     * clears it when it runs.
     */
    private var pendingSave: Runnable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPrivateNotesBinding.inflate(inflater, container)
        return binding.rootView
    }

    override fun onStart() {
        super.onStart()
        // Created on each start and cleared in onStop, after a pending save has run.
        handler = Handler(Looper.getMainLooper())
        (binding.notesInput as AppCompatEditText).setOnFocusChangeListener { _, _: Boolean ->
        }
        // The returned watcher is kept so onStop can remove it, since each onStart adds a new one.
        notesWatcher = (binding.notesInput as AppCompatEditText).doOnTextChanged { _, _, _, _ ->
            if (!suppressTextChange) {
                // Debounce: each edit replaces the pending save, so the text of a 500 ms pause is saved.
                handler?.removeCallbacksAndMessages(null)
                // Reads the field when it runs, not when it is posted, so the latest text is
                // saved.
                val save = Runnable {
                    pendingSave = null
                    viewModel.updateNote(
                        arguments?.getString(ARG_USER_ID, "") ?: "",
                        (binding.notesInput as AppCompatEditText).text.toString()
                    )
                }
                pendingSave = save
                handler?.postDelayed(save, 500)
            }
        }

        // A new query resets the selection to none and redraws all highlights.
        searchWatcher = (binding.searchInput as EditText).doOnTextChanged { _, _, _, _ ->
            currentMatch = 0
            highlightSearchMatches()
            updateSearchCounter()
        }

        // Observers are removed in onStop, so a restart does not attach them twice.
        viewModel.savingEventLive.observe(this) { event ->
            // The view model raises the event when it saves the notes.
            if (event == true) {
                Snackbar.make(binding.rootView, getString(R.string.private_notes_saved), Snackbar.LENGTH_SHORT).show()
            }
        }

        viewModel.notesListLive.observe(this) {
            // Only the first note with non-empty documentNotes is shown; if there is none the
            // field keeps its text.
            val hasNotNullNote = it.any { note -> !note.documentNotes.isNullOrEmpty() }
            if (hasNotNullNote) {
                val filteredNote = it.filter { note -> !note.documentNotes.isNullOrEmpty() }[0]
                // Set so the loaded text does not schedule a save.
                suppressTextChange = true
                (binding.notesInput as AppCompatEditText).setText(filteredNote.documentNotes)
                (binding.notesInput as AppCompatEditText).setSelection(filteredNote.documentNotes.length)
                suppressTextChange = false
            }
        }

        // Runs after both observers are attached.
        viewModel.saveNote(
            arguments?.getString(ARG_USER_ID, "") ?: ""
        )
    }

    override fun onStop() {
        super.onStop()
        // Runs the waiting save at once, so an edit made less than 500 ms before stopping is kept;
        // it has to run before the callbacks are removed, which would drop it.
        pendingSave?.run()
        pendingSave = null
        handler?.removeCallbacksAndMessages(null)
        handler = null
        (binding.notesInput as AppCompatEditText).removeTextChangedListener(notesWatcher)
        (binding.searchInput as EditText).removeTextChangedListener(searchWatcher)
        viewModel.savingEventLive.removeObservers(this)
        viewModel.notesListLive.removeObservers(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.closeButton as AppCompatImageButton).setOnClickListener {
            hideSearchBar()
        }

        (binding.searchNextButton as AppCompatImageButton).setOnClickListener {
            // With 3 matches, repeated taps move 0, 1, 2, 3 and then stop.
            if (currentMatch < totalMatches) {
                currentMatch++
                highlightSearchMatches()
                updateSearchCounter()
            }
        }

        (binding.searchPrevButton as AppCompatImageButton).setOnClickListener {
            // Stops at 1, so once a match is selected going back never returns to 0.
            if (currentMatch > 1) {
                currentMatch--
                highlightSearchMatches()
                updateSearchCounter()
            }
        }
    }

    /**
     * Clearing the query fires the search watcher, which sets the counter to 0/0 before the bar is
     * hidden.
     */
    private fun hideSearchBar() {
        (binding.searchInput as EditText).text?.clear()
        binding.searchLayout.isVisible = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener {
                // Full screen: the sheet opens expanded.
                (this as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Matching ignores case: the lowercased text is split on the lowercased query, and every
     * boundary between parts is a match. Example: text "Ab ab" with query "ab" splits into "", " "
     * and "", so totalMatches is 2, with spans at 0..2 and 3..5.
     */
    private fun highlightSearchMatches() {
        val query = (binding.searchInput as EditText).text.toString()
        val fullText = (binding.notesInput as AppCompatEditText).text.toString()
        val spannable = SpannableString(fullText)

        val parts = fullText.lowercase().split(query.lowercase())
        // An empty query counts as zero matches.
        totalMatches = if (query.isEmpty()) 0 else parts.size - 1
        // Running offset of the current part inside the full text
        var offset = 0
        parts.forEachIndexed { index, part ->
            if (index + 1 < parts.size) {
                // Start of the match that follows this part.
                val nextIndex = offset + part.length
                // Since currentMatch is 1-based, match index currentMatch - 1 is selected; with
                // currentMatch 0 none gets the primary colour.
                if (index == currentMatch - 1) {
                    // The current match gets the primary colour and the others get the
                    // secondary one.
                    spannable.setSpan(
                        BackgroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.search_prim
                            )
                        ),
                        nextIndex,
                        nextIndex + query.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Scrolls so that the line holding the selected match is at the top.
                    val line =
                        (binding.notesInput as AppCompatEditText).layout.getLineForOffset(nextIndex)
                    val y = (binding.notesInput as AppCompatEditText).layout.getLineTop(line)

                    (binding.scrollContainer as NestedScrollView)
                        .scrollTo(0, y)
                } else {
                    spannable.setSpan(
                        BackgroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.search_sec
                            )
                        ),
                        nextIndex,
                        (nextIndex + query.length),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // Moves past this part and its match to where the next part starts.
                offset = nextIndex + query.length
            }
        }

        // setText would otherwise fire the notes watcher and save the text again.
        suppressTextChange = true
        (binding.notesInput as AppCompatEditText).setText(spannable)
        suppressTextChange = false
    }


    /**
     * Shows "current/total", e.g. "2/5"; Prev is enabled above 1, and Next is disabled only when
     * current equals total, so it is off at 0/0 and on at 0/3.
     */
    private fun updateSearchCounter() {
        binding.titleText.text =
            "${currentMatch}/${totalMatches}"
        (binding.searchPrevButton as AppCompatImageButton).isEnabled = currentMatch > 1
        (binding.searchNextButton as AppCompatImageButton).isEnabled = currentMatch != totalMatches || false
    }
}
