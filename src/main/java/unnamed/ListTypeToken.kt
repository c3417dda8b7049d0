/*
 * Captures List<MediaItemResult> as a full generic type for Gson.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class ListTypeToken : TypeToken<List<MediaItemResult>>()
