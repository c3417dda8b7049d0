/*
 * Builds a message dialog from title, message and button-text arguments, which are read in
 * onCreate. onCreateDialog hands them to FragmentNavigator with a FragmentCallback of type 7. The
 * fragment lifecycle runs onCreate first, which the lateinit fields need.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import com.valvodor.loyalfanscreator.R

class MessageDialogFragment : BaseDialogFragment() {

    private lateinit var title: String
    private lateinit var message: String
    private var positiveButtonText: Int = R.string.close_button
    private var negativeButtonText: Int? = null
    @JvmField
    var listener: DialogCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = this.arguments
        // When there are no arguments or no entry, both strings fall back to empty.
        title = args?.getString("mdf.titleArgument.key") ?: ""
        message = args?.getString("mdf.messageArgument.key") ?: ""
        // The close_button fallback applies only when there are no arguments at all. If arguments
        // exist but lack a key, Bundle.getInt gives 0, so negativeButtonText is null only without
        // arguments.
        positiveButtonText = args?.getInt("mdf.positiveButtonTextArgument.key") ?: R.string.close_button
        negativeButtonText = args?.getInt("mdf.negativeButtonTextArgument.key")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the listener here means callbacks after the view is gone reach nothing.
        listener = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return FragmentNavigator.createMessageDialog(
            this,
            title,
            message,
            positiveButtonText,
            FragmentCallback(this, 7),
            negativeButtonText,
            CachedConnectionProvider()
        )
    }
}
