package unnamed

import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.valvodor.loyalfanscreator.R
import androidx.fragment.app.Fragment

/** Whether the edit-profile screen must ask for a permission before it goes on (not granted yet). */
object PermissionHelper {
    @JvmStatic
    fun shouldShowRationale(fragment: Fragment, permission: String): Boolean =
        ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED
}

/** Whether Android advises explaining a denied permission before asking again. */
object PermissionUtils {
    @JvmStatic
    fun shouldShowRationale(fragment: Fragment, permission: String): Boolean =
        fragment.shouldShowRequestPermissionRationale(permission)

    /** Whether [permission] must still be granted (storage writes need none from Android 10 on). */
    @JvmStatic
    fun isPermissionRequired(fragment: Fragment, permission: String): Boolean =
        FragmentNavigation.isPermissionDenied(fragment.requireActivity(), permission)

    /** A storage permission denied for good: the rationale, with the app's settings to grant it there. */
    @JvmStatic
    fun handlePermissionDenied(fragment: Fragment) {
        FragmentNavigator.showAlertDialog(
            fragment, "", fragment.getString(R.string.write_storage_permission_rationale), R.string.settings_title,
            { _, _ -> FragmentNavigation.openAppSettings(fragment.requireActivity() as AppCompatActivity) }, R.string.cancel_button
        ).show()
    }
}
