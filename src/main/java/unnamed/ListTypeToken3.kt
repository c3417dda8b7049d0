/*
 * Gson type token that captures List<BundleItem> for generic deserialization.
 */
package unnamed

import com.google.gson.reflect.TypeToken

val listTypeToken = object : TypeToken<List<BundleItem>>() {}
