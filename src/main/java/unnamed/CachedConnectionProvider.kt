package unnamed

import android.content.DialogInterface

/**
 * Negative button of the message dialog: the dialog closes itself, nothing else happens.
 */
class CachedConnectionProvider : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
    }
}
