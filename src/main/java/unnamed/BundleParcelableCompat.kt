package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/** The bundle's parcelable under [key] when it is of [type], else null (AndroidX's BundleCompat). */
fun <T : Parcelable> Bundle.getParcelableCompat(key: String?, type: Class<T>): T? =
    BundleCompat.getParcelable(this, key, type)
