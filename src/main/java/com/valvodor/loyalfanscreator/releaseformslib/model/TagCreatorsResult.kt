/*
 * One page of tag creator users, plus the next page number.
 */
package com.valvodor.loyalfanscreator.releaseformslib.model

import com.valvodor.loyalfanscreator.userlib.model.User

data class TagCreatorsResult(val tagCreators: List<User>, val nextPage: Int)
