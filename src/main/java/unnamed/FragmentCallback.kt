package unnamed

import android.content.DialogInterface

/**
 * kind picks the handler, and owner must have the matching type or the cast throws.
 */
class FragmentCallback(@JvmField val owner: Any, @JvmField val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        when (kind) {
            7 -> {
                // MessageDialogFragment's positive button; with no listener set the click only
                // closes the dialog.
                (owner as MessageDialogFragment).listener?.onConfirmed()
            }
        }
    }
}
