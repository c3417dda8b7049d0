/*
 * Pairs one page of user lists with the nextPage number.
 */
package com.valvodor.loyalfanscreator.userlib.model.v2

data class UserListsResult(
    val userList: List<UserLists>,
    val nextPage: Int
)
