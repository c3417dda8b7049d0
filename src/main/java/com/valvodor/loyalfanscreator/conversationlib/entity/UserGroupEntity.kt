/*
 * Stores a user group's id, name and optional user count, and fromUserList copies exactly those
 * three fields from a UserLists model.
 */
package com.valvodor.loyalfanscreator.conversationlib.entity

import com.valvodor.loyalfanscreator.userlib.model.v2.UserLists

data class UserGroupEntity(
  val id: Int,
  val name: String,
  val userCount: Int?
) {

  companion object {
    const val TABLE_NAME = "user_groups"

    fun fromUserList(userList: UserLists): UserGroupEntity {
      return UserGroupEntity(id = userList.id, name = userList.name, userCount = userList.userCount)
    }
  }

}
