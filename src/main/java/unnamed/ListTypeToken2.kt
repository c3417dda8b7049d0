/*
 * Gson type token that captures List<Identifier?>? for reflective deserialization.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class SOCKSRequest : TypeToken<List<Identifier?>?>()
