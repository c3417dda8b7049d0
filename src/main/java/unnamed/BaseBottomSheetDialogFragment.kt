package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets. Each subclass picks its theme in onCreate through setStyle and
 * inflates its own content.
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment()
