package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * Runs [action] for a text field's keyboard action: [kind] 1 is the send action (the field's
 * imeOptions), and any other kind the done action.
 */
class EditorActionAdapter(
    @JvmField val action: () -> Unit,
    @JvmField val kind: Int
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val expected = if (kind == 1) EditorInfo.IME_ACTION_SEND else EditorInfo.IME_ACTION_DONE
        if (actionId != expected) return false
        action()
        return true
    }
}
