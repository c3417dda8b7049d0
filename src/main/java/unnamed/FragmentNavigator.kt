package unnamed

import android.app.Dialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

object FragmentNavigator {

    /**
     * The app's plain message dialog: title, message, a positive button and, when
     * negativeButtonText is a string resource (not null or 0), a negative one.
     */
    fun createMessageDialog(
        fragment: DialogFragment,
        title: String,
        message: String,
        positiveButtonText: Int,
        positiveListener: DialogInterface.OnClickListener,
        negativeButtonText: Int?,
        negativeListener: DialogInterface.OnClickListener
    ): Dialog {
        val builder = AlertDialog.Builder(fragment.requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButtonText, positiveListener)
        if (negativeButtonText != null && negativeButtonText != 0) {
            builder.setNegativeButton(negativeButtonText, negativeListener)
        }
        return builder.create()
    }

    /** Pushes [addedFragment] over [fragment]'s activity, sliding in from the right, on the back stack under [tag]. */
    fun pushSlideRight(fragment: Fragment, addedFragment: Fragment, tag: String) =
        FragmentNavigation.addFragmentSlideRight(fragment.requireActivity() as AppCompatActivity, addedFragment, tag)
}
