/*
 * Holds one session's ids, index, event timestamp, collection state and installation credentials;
 * @JvmField exposes each as a plain Java field without getters.
 */
package unnamed

data class SessionInfo(
    @JvmField val sessionId: String,

    @JvmField val firstSessionId: String,

    @JvmField val sessionIndex: Int,

    @JvmField val eventTimestampUs: Long,

    @JvmField val dataCollectionStatus: DataCollectionState,

    @JvmField val firebaseInstallationId: String,

    @JvmField val firebaseAuthenticationToken: String,
)
