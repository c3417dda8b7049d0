package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.FragmentActivity

/**
 * The go-live control overlay's tip-menu button: shows the tip menu's description sheet
 * (GoLiveTipDialogFragment) over the activity the button sits in.
 */
class TipMenuClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        var context: Context? = view.context
        while (context is ContextWrapper && context !is FragmentActivity) {
            context = context.baseContext
        }
        val activity = context as? FragmentActivity ?: return
        GoLiveTipDialogFragment().show(activity.supportFragmentManager, "GoLiveTipDialogFragment")
    }
}
