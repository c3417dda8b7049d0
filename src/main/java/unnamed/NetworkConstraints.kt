/*
 * Bundles a network request and type, four device-condition flags, and content-URI triggers with
 * two delays into one value whose fields cannot be reassigned. Three constructors build the
 * defaults, copy another instance, or take every field. equals and hashCode cover the same fields,
 * so instances act as values in sets and maps, and DEFAULT is a shared instance built with the
 * defaults.
 */
package unnamed

import android.net.NetworkRequest

class NetworkConstraints {
    val requiredNetworkRequest: NetworkRequestHolder
    val requiredNetworkType: NetworkRequirement
    val requiresCharging: Boolean
    val requiresDeviceIdle: Boolean
    val requiresBatteryNotLow: Boolean
    val requiresStorageNotLow: Boolean
    /**
     * Both delays are -1 in the default constructor.
     */
    val contentTriggerUpdateDelayMillis: Long
    val contentTriggerMaxDelayMillis: Long
    val contentUriTriggers: Set<*>

    /**
     * Defaults: no network needed, every flag false, no triggers, and a holder wrapping null.
     */
    constructor() {
        requiredNetworkType = NetworkRequirement.NOT_REQUIRED
        contentUriTriggers = emptySet<Any?>()
        requiredNetworkRequest = NetworkRequestHolder(null)
        requiresCharging = false
        requiresDeviceIdle = false
        requiresBatteryNotLow = false
        requiresStorageNotLow = false
        contentTriggerUpdateDelayMillis = -1L
        contentTriggerMaxDelayMillis = -1L
    }

    /**
     * Assigns every field from other, so the holder and the trigger set are the same objects as in
     * other.
     */
    constructor(other: NetworkConstraints) {
        requiresCharging = other.requiresCharging
        requiresDeviceIdle = other.requiresDeviceIdle
        requiredNetworkRequest = other.requiredNetworkRequest
        requiredNetworkType = other.requiredNetworkType
        requiresBatteryNotLow = other.requiresBatteryNotLow
        requiresStorageNotLow = other.requiresStorageNotLow
        contentUriTriggers = other.contentUriTriggers
        contentTriggerUpdateDelayMillis = other.contentTriggerUpdateDelayMillis
        contentTriggerMaxDelayMillis = other.contentTriggerMaxDelayMillis
    }

    constructor(networkRequest: NetworkRequestHolder, networkType: NetworkRequirement, requiresCharging: Boolean, requiresDeviceIdle: Boolean, requiresBatteryNotLow: Boolean, requiresStorageNotLow: Boolean, contentTriggerUpdateDelayMillis: Long, contentTriggerMaxDelayMillis: Long, contentUriTriggers: Set<*>) {
        requiredNetworkRequest = networkRequest
        requiredNetworkType = networkType
        this.requiresCharging = requiresCharging
        this.requiresDeviceIdle = requiresDeviceIdle
        this.requiresBatteryNotLow = requiresBatteryNotLow
        this.requiresStorageNotLow = requiresStorageNotLow
        this.contentTriggerUpdateDelayMillis = contentTriggerUpdateDelayMillis
        this.contentTriggerMaxDelayMillis = contentTriggerMaxDelayMillis
        this.contentUriTriggers = contentUriTriggers
    }

    /**
     * Unwraps the holder; the cast throws if the holder's value is neither null nor a
     * NetworkRequest.
     */
    fun getNetworkRequest(): NetworkRequest? {
        return requiredNetworkRequest.networkRequest as NetworkRequest?
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        // Requires exactly the same class, so an instance of a subclass never equals this one.
        if (obj == null || NetworkConstraints::class.java != obj.javaClass) {
            return false
        }
        val other = obj as NetworkConstraints
        if (requiresCharging != other.requiresCharging) {
            return false
        }
        if (requiresDeviceIdle != other.requiresDeviceIdle) {
            return false
        }
        if (requiresBatteryNotLow != other.requiresBatteryNotLow) {
            return false
        }
        if (requiresStorageNotLow != other.requiresStorageNotLow) {
            return false
        }
        if (contentTriggerUpdateDelayMillis != other.contentTriggerUpdateDelayMillis) {
            return false
        }
        if (contentTriggerMaxDelayMillis != other.contentTriggerMaxDelayMillis) {
            return false
        }
        // Requests are compared after unwrapping, so two distinct holders around equal requests
        // still match.
        if (this.getNetworkRequest() != other.getNetworkRequest()) {
            return false
        }
        return if (requiredNetworkType != other.requiredNetworkType) false else contentUriTriggers == other.contentUriTriggers
    }

    /**
     * Folds the same fields that equals uses, with the usual 31 multiplier, so equal instances
     * hash alike. Each Long delay is hashed by xoring its two 32-bit halves; -1 gives
     * 0xFFFFFFFF00000000, whose low Int is 0.
     */
    override fun hashCode(): Int {
        val flagsHash = ((((requiredNetworkType.hashCode() * 31 + (if (requiresCharging) 1 else 0)) * 31 + (if (requiresDeviceIdle) 1 else 0)) * 31 + (if (requiresBatteryNotLow) 1 else 0)) * 31 + (if (requiresStorageNotLow) 1 else 0)) * 31
        val updateDelay = contentTriggerUpdateDelayMillis
        val maxDelay = contentTriggerMaxDelayMillis
        val hashCode = (contentUriTriggers.hashCode() + ((flagsHash + (updateDelay xor (updateDelay ushr 32)).toInt()) * 31 + (maxDelay xor (maxDelay ushr 32)).toInt()) * 31) * 31
        return hashCode + (this.getNetworkRequest()?.hashCode() ?: 0)
    }

    /**
     * The network request is left out of this text.
     */
    override fun toString(): String {
        return "Constraints{requiredNetworkType=" + requiredNetworkType + ", requiresCharging=" + requiresCharging + ", requiresDeviceIdle=" + requiresDeviceIdle + ", requiresBatteryNotLow=" + requiresBatteryNotLow + ", requiresStorageNotLow=" + requiresStorageNotLow + ", contentTriggerUpdateDelayMillis=" + contentTriggerUpdateDelayMillis + ", contentTriggerMaxDelayMillis=" + contentTriggerMaxDelayMillis + ", contentUriTriggers=" + contentUriTriggers + ", }"
    }

    companion object {
        /**
         * Built once with the no-argument constructor and shared by every user of DEFAULT.
         */
        val DEFAULT: NetworkConstraints = NetworkConstraints()
    }
}
