package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import java.io.Serializable

/** The Parcelable stored under [key], or null when there is none of type [T]. */
inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = BundleCompat.getParcelable(this, key, T::class.java)

/** The Parcelable array stored under [key] as a list of [T], or null when there is none. */
inline fun <reified T : Parcelable> Bundle.parcelableArray(key: String): List<T>? =
    BundleCompat.getParcelableArray(this, key, T::class.java)?.filterIsInstance<T>()

/** The Serializable stored under [key], or null when there is none of type [T]. */
inline fun <reified T : Serializable> Bundle.serializable(key: String): T? =
    @Suppress("DEPRECATION") (getSerializable(key) as? T)
