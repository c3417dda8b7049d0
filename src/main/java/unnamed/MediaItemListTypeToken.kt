package unnamed

import com.google.gson.reflect.TypeToken

/** Gson's type of the upload worker's keyMediaData list. */
class MediaItemListTypeToken : TypeToken<List<MediaItemResult>>()
