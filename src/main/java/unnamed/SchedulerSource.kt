package unnamed

/**
 * The upload client built from the stored ADT (S3 upload) settings, kept in [cache] for the next
 * upload. UserSettingsSaver drops it when the server sends other settings, so the next upload builds
 * a client from the new ones.
 */
class SchedulerSource {
    @JvmField
    var cache: Any? = null
}
