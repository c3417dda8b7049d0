package unnamed

/**
 * The stories endpoints together with the session whose user they load for; the stories and
 * highlights repositories hand it to their view models as dataSource.
 */
class StoriesDataSource(@JvmField val api: StoriesApi, @JvmField val session: AppPrefsCameraHelper)
