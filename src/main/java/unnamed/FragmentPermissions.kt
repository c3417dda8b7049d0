package unnamed

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** True when [permission] is not granted yet, so it must be requested first. */
fun Fragment.shouldRequestPermission(permission: String): Boolean =
    ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED

/** True when any of [permissions] is not granted yet. */
fun Fragment.shouldRequestPermissions(permissions: Array<String>): Boolean = permissions.any { shouldRequestPermission(it) }
