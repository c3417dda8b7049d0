package unnamed

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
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
}
