/*
 * Shows a confirmation dialog. onCreate reads the title, message and button text resources from
 * the fragment arguments, and onCreateDialog passes them to createMessageDialog. Two
 * DialogClickListener2 instances are passed along, with actionType 0 next to the positive text and
 * 1 next to the negative text.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import com.valvodor.loyalfanscreator.R

@DialogMarker
class ConfirmDialogFragment2 : BaseDialogFragment() {

    /**
     * Filled in onCreate. A missing argument or missing arguments bundle gives an empty string.
     */
    lateinit var title: String
    lateinit var message: String
    /**
     * Null means no negative button text was supplied.
     */
    var negativeButtonTextRes: Int? = null
    var listener: ConfirmDialogListener? = null
    var positiveButtonTextRes: Int = R.string.close_button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = this.arguments?.getString("mdf.titleArgument.key") ?: ""
        message = this.arguments?.getString("mdf.messageArgument.key") ?: ""
        // getInt returns 0 for a missing key, so 0 is treated as absent: the positive resource
        // falls back to close_button and the negative resource stays null.
        positiveButtonTextRes = this.arguments?.getInt("mdf.positiveButtonTextArgument.key")?.takeIf { it != 0 } ?: R.string.close_button
        negativeButtonTextRes = this.arguments?.getInt("mdf.negativeButtonTextArgument.key")?.takeIf { it != 0 }
    }



    /**
     * Runs after onCreate in the fragment lifecycle, so the lateinit fields are already set.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return createMessageDialog(
            this,
            title,
            message,
            positiveButtonTextRes,
            DialogClickListener2(fragment = this, actionType =  0),
            negativeButtonTextRes,
            DialogClickListener2(fragment = this, actionType = 1)
        )
    }
}
