/*
 * Holds a list of user lists as an immutable result value.
 */
package unnamed

internal data class UserListsResult2(
  val userLists: List<Any?>
) {
  /**
   * Prints the label Result instead of the class name.
   */
  override fun toString(): String = "Result(userLists=$userLists)"
}
