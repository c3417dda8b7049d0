/*
 * Captures List<String> as a generic type for Gson. @JvmWildcard keeps the element as ? extends
 * String in the captured Java type.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<@JvmWildcard String>>() {

}
