package unnamed

import android.os.Build

/** Devices whose only ABI is 32-bit ARM (armeabi), which the video call engine doesn't support. */
object DeviceRestrictionCheck {
    @JvmStatic
    fun isArmeabiOnly(): Boolean = Build.SUPPORTED_ABIS.all { it == "armeabi" }
}
