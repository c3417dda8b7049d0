package unnamed

import androidx.fragment.app.DialogFragment

/**
 * Base of the app's plain dialogs. Each subclass picks its theme in onCreate through setStyle and
 * inflates its own content.
 */
abstract class BaseDialogFragment : DialogFragment()
