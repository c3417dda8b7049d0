/*
 * Keeps the generic type List<BundleItem> for Gson deserialization.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class ItemListTypeToken : TypeToken<List<BundleItem>>()
