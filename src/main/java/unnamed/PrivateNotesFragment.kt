/*
 * Shows one user's private note in a text field, saves edits after a 500 ms pause, and offers
 * keyword search with previous and next navigation. onStart creates the main-thread handler and
 * the observers, and onStop removes them. The text callbacks set in onViewCreated post through
 * that handler, so nothing is scheduled while mainHandler is null. Search state lives in
 * matchCount and currentMatchIndex: highlightMatches recounts and recolours the matches, then
 * updateNavigationState refreshes the counter and the buttons.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.viewmodel.PrivateNotesViewModel

class PrivateNotesFragment : BaseFragment3(), ScreenNamed {

    override fun getScreenName(): String = "PrivateNotesFragment"

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: FragmentPrivateNotesBinding

    val viewModel by viewModels<PrivateNotesViewModel>()

    var mainHandler: Handler? = null

    /**
     * True only while highlightMatches writes the spanned text back into notesInput. The
     * searchInput callback does nothing while it is set.
     */
    var isUpdatingText: Boolean = false

    /**
     * Number of keyword matches, counted by highlightMatches.
     */
    var matchCount = 0
    /**
     * 1-based position of the highlighted match. At 0, no piece matches index currentMatchIndex -
     * 1, so every match gets the secondary colour.
     */
    var currentMatchIndex = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPrivateNotesBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Makes sure the view model exists before the listeners are attached
        viewModel
        // A new handler is made on each start because onStop sets it to null.
        mainHandler = Handler(Looper.getMainLooper())

        binding.notesInput.onFocusChangeListener = View.OnFocusChangeListener { _, focused ->
            if (focused) {
                binding.searchLayout.visibility = View.VISIBLE

                binding.notesInput.showKeyboard()
            } else {
                binding.searchLayout.visibility = View.GONE
                binding.notesInput.hideKeyboard()
            }
        }

        viewModel.savingEventLive.observe(this) {
            // A null event is ignored. isAdded keeps the keyboard call from running once the
            // fragment is detached.
            if ((it ?: return@observe) && isAdded) {
                hideSoftKeyboard()
            }
        }

        viewModel.notesListLive.observe(this) { notesList ->
            notesList?.firstOrNull()?.let {
                // Only the first note is shown. setText also fires the notes change callback,
                // which schedules a save.
                binding.notesInput.setText(it.documentNotes)
                // Moves the cursor to the end of the loaded text.
                binding.notesInput.setSelection(binding.notesInput.text!!.length)
            }
        }

        // Uses the "pnf.userId.key" argument, or an empty string when there are no arguments or no
        // such key.
        viewModel.saveNote(
            arguments?.getString("pnf.userId.key", "") ?: ""
        )
    }

    fun highlightMatches() {
        val keyword = binding.searchInput.text.toString()

        binding.notesInput.text.toString().let {
            val spannableString = SpannableString(it)

            keyword.lowercase().let { kw ->
                val searchText = it.lowercase()
                // Example: "abcab" split on "ab" gives ["", "c", ""], so the count is 3 - 1 = 2.
                // An empty keyword counts as 0.
                matchCount = if (kw.isEmpty()) 0 else searchText.split(kw).size - 1

                // The fold accumulator is the start of the current piece. The end of each piece
                // but the last is where a match begins. Tracing "abcab": piece 0 ends at 0, so
                // 0..2 is spanned and the next start is 2. Piece 1 ends at 3, so 3..5 is spanned.
                // The last piece returns 5 with no span.
                searchText.split(kw)
                    .foldIndexed(0) { index, startIndex, subString ->
                        val from = subString.length + startIndex

                        if (index < searchText.split(kw).size - 1) {
                            // The current match gets the primary colour and is scrolled into view;
                            // the other matches get the secondary colour.
                            if (index == currentMatchIndex - 1) {
                                spannableString.setSpan(
                                    BackgroundColorSpan(
                                        requireContext().getCompatColor(
                                            R.color.search_prim
                                        )
                                    ),
                                    from,
                                    from + keyword.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                // Scrolls to the top of the line that holds the match. This needs
                                // notesInput to have a layout already.
                                val lineIndex = binding.notesInput.layout.getLineForOffset(from)
                                val y = binding.notesInput.layout.getLineTop(lineIndex)
                                binding.scrollContainer.scrollTo(0, y)
                            } else {
                                spannableString.setSpan(
                                    BackgroundColorSpan(
                                        requireContext().getCompatColor(
                                            R.color.search_sec
                                        )
                                    ),
                                    from,
                                    from + keyword.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }

                            from + keyword.length
                        } else {
                            from
                        }
                    }
            }

            isUpdatingText = true
            // This setText fires the notes change callback as well, which schedules a save.
            binding.notesInput.setText(spannableString)
            isUpdatingText = false
        }
    }

    fun updateNavigationState() {
        // Shows the current match over the total, for example "2/5".
        binding.titleText.text = "${currentMatchIndex}/${matchCount}"
        // Previous is disabled on the first match. Next is disabled once the current index reaches
        // the count.
        binding.searchPrevButton.isEnabled = currentMatchIndex > 1
        binding.searchNextButton.isEnabled = currentMatchIndex < matchCount
    }

    override fun onStop() {
        super.onStop()

        viewModel
        viewModel.savingEventLive.removeObservers(this)
        viewModel.notesListLive.removeObservers(this)
        // A pending save is dropped, not run, when the fragment stops.
        mainHandler?.removeCallbacksAndMessages(null)
        mainHandler = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getLoggedInUserMsisdn()

        binding.notesInput.addTextChangedCallback {
            // Debounce: each edit cancels the pending save and schedules a new one 500 ms later,
            // so only the last edit in a burst is saved.
            mainHandler?.removeCallbacksAndMessages(null)
            mainHandler?.postDelayed({
                viewModel.saveNote(
                    arguments?.getString("pnf.userId.key", "") ?: ""
                )
            }, 500)
        }

        binding.searchInput.addTextChangedCallback {
            if (!isUpdatingText) {
                // A changed keyword starts again at the first match.
                currentMatchIndex = 1
                highlightMatches()
                updateNavigationState()
            }
        }

        binding.closeButton.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.searchNextButton.setOnClickListener {
            // There is no bounds check here; the button's enabled state set by
            // updateNavigationState limits the index.
            currentMatchIndex++
            highlightMatches()
            updateNavigationState()
        }

        binding.searchPrevButton.setOnClickListener {
            currentMatchIndex--
            highlightMatches()
            updateNavigationState()
        }


        // Read-only only when isEditable is explicitly false: search is hidden, the close button
        // shows the fullscreen icon, and input is disabled.
        if (arguments?.getBoolean("pnf.isEditable.key", true) == false) {
            binding.searchLayout.visibility = View.GONE
            binding.closeButton.setImageResource(R.drawable.ic_fullscreen_outline)
            binding.notesInput.isEnabled = false
        }

        // When set, this turns input back on even in read-only mode, but the search layout stays
        // hidden.
        if (arguments?.getBoolean("pnf.isEditableFromMenu.key", false) == true) {
            binding.notesInput.isEnabled = true
        }
    }


}
