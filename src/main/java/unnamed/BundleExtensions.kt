package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import java.io.Serializable

/** The Parcelable stored under [key], or null when there is none of type [T]. */
inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = BundleCompat.getParcelable(this, key, T::class.java)

/** The Parcelables stored under [key] as the screens put them (putParcelableArrayList), or null when there are none. */
inline fun <reified T : Parcelable> Bundle.parcelableArray(key: String): List<T>? =
    BundleCompat.getParcelableArrayList(this, key, T::class.java)

/** The Serializable stored under [key], or null when there is none of type [T]. */
inline fun <reified T : Serializable> Bundle.serializable(key: String): T? =
    @Suppress("DEPRECATION") (getSerializable(key) as? T)
