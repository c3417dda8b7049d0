package unnamed

/** Registers a stored file in a media cloud folder (v2/fs/upload). */
class UploadMediaOnMediaCloudInteractor(val api: LoyalFansApi)
