/*
 * Drives a private notes screen through one callback whose kind picks the job: debouncing edits to
 * the notes, running a search inside the note, toggling a loading indicator, or loading a saved
 * note into the editor. Every kind works on state held by the fragment and its view binding. The
 * suppressTextChange flag is shared across kinds: code that replaces the notes text sets it first
 * and clears it afterwards, so kind 0 skips the debounce for text the program set itself.
 */
package unnamed

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatEditText
import java.util.Locale

class BindingCallback(
        private val fragment: PrivateNotesFragment,
        private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                it as String
                if (!fragment.suppressTextChange) {
                    // Debounce: drop the pending action and schedule a new one
                    fragment.handler?.removeCallbacksAndMessages(null)
                    // Each new edit cancels every pending message on the handler and restarts the
                    // one second wait, so the delayed action runs only after a second with no
                    // further edits.
                    fragment.handler?.postDelayed(DelayedAction(fragment, 24), 1000L)
                }
            }
            1 -> {
                val query = it as String
                if (query.length == 0) {
                    (fragment.binding.matchNavigationLayout as LinearLayout).visibility = View.GONE
                    val text = (fragment.binding.notesInput as AppCompatEditText).text.toString()
                    // Resetting the text clears the highlighting without triggering the listener
                    fragment.suppressTextChange = true
                    (fragment.binding.notesInput as AppCompatEditText).setText(text)
                    fragment.suppressTextChange = false
                } else {
                    (fragment.binding.matchNavigationLayout as LinearLayout).visibility = View.VISIBLE
                    val searchText = (fragment.binding.searchInput as EditText).text.toString()
                            .lowercase(Locale.ROOT)
                    val notesText = (fragment.binding.notesInput as AppCompatEditText).text.toString()
                            .lowercase(Locale.ROOT)
                    // Lowercasing both sides makes the count ignore case, and splitting on the
                    // search text gives one more piece than there are matches: notes "abcab" with
                    // search "ab" split into "", "c", "" so totalMatches is 2.
                    fragment.totalMatches = notesText.split(searchText).size - 1
                    // The first match becomes current when there is one; 0 means there is nothing
                    // to step through.
                    fragment.currentMatch = if (fragment.totalMatches == 0) 0 else 1
                    fragment.updateSearchCounter()
                    fragment.highlightSearchMatches()
                }
            }
            2 -> {
                val loading = it as Boolean
                if (loading) {
                    (fragment.binding.loadingIndicator as ProgressBar).visibility = View.VISIBLE
                } else {
                    (fragment.binding.loadingIndicator as ProgressBar).visibility = View.GONE
                }
            }
            else -> {
                // A null note leaves the editor as it is, and any kind other than 0 to 2 lands
                // here.
                val note = it as UserNote?
                if (note != null) {
                    // Suppress text change listener temporarily
                    fragment.suppressTextChange = true
                    (fragment.binding.notesInput as AppCompatEditText).setText(note.notes)
                    fragment.suppressTextChange = false
                }
            }
        }
    }
}
