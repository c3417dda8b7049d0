/*
 * Bundles one page of users with their list and next page number.
 */
package com.valvodor.loyalfanscreator.userlib.model.v2

import com.valvodor.loyalfanscreator.userlib.response.v2.UserResponse

data class GetUsersResult(
    val users: List<UserResponse>,
    val list: UserLists,
    val nextPage: Int
)
