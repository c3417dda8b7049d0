package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** The buttons of the messages tab's permission dialog: kind 0 opens the app's system settings, kind 1 closes the dialog. */
class SettingsDialogClickListener(val fragment: MessagesListFragment, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (kind == 0) {
            val context = fragment.requireContext()
            fragment.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            )
        }
        dialog.dismiss()
    }
}
