/*
 * One focus listener shared by several screens, where mode picks which owner type it casts to and
 * what it does; any mode other than 0, 1 or 2 is treated as the PrivateNotesFragment screen.
 */
package unnamed

import android.view.View

public class FocusChangeHandler(@JvmField public val owner: Any, @JvmField public val mode: Int) :
    View.OnFocusChangeListener {
  override fun onFocusChange(v: View?, hasFocus: Boolean) {
    when (mode) {
      0 -> {
        val o = owner as AnimatedItemOwner
        o.animateTo(o.targetState())
      }
      1 -> {
        val o = owner as ChatInputController
        o.focused = hasFocus
        o.refreshState()
        // Losing focus also unchecks the toggle and drops any pending toggle.
        if (!hasFocus) {
          o.setChecked(false)
          o.pendingToggle = false
        }
      }
      2 -> {
        val o = owner as PrivateNotesFragment2
        if (hasFocus) {
          o.binding.searchInput.setText("")
          val textValue = o.binding.noteInput.text.toString()
          // Setting the note back to its own plain string drops any styling spans on it, such as
          // search highlights.
          o.binding.noteInput.setText(textValue)
          o.currentMatch = 0
          o.totalMatches = 0
          o.binding.searchNavigation.visibility = View.GONE
        } else {
          // Pending callbacks are cleared first, so rapid focus changes leave only one removal
          // scheduled, 1000 ms after the last blur.
          o.handler?.removeCallbacksAndMessages(null)
          o.handler?.postDelayed({
            o.removeSelectPartiallyBackuo()
          }, 1000L)
        }
      }
      else -> {
        val o = owner as PrivateNotesFragment
        if (hasFocus) {
          o.binding.searchInput.setText("")
          val textValue = o.binding.noteInput.text.toString()
          o.binding.noteInput.setText(textValue)
          o.currentMatchIndex = 0
          o.matchCount = 0
          o.binding.searchNavigation.visibility = View.GONE
        } else {
          o.mainHandler?.removeCallbacksAndMessages(null)
          o.mainHandler?.postDelayed({
            o.removeHighlights()
          }, 1000L)
        }
      }
    }
  }
}
