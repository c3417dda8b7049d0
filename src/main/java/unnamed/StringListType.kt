/*
 * Captures List<String> as a runtime type for Gson to deserialize arrays of strings.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class StringListType : TypeToken<List<String>>() {
}
