/*
 * Captures the full generic type List<FriendGroup> so Gson can deserialize a JSON array into
 * friend groups.
 */
package unnamed

import com.valvodor.loyalfanscreator.userlib.model.FriendGroup
import com.google.gson.reflect.TypeToken

class FriendGroupListToken : TypeToken<List<FriendGroup>>()
