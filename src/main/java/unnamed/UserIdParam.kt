package unnamed

/**
 * A bundle of parameter
 */
data class UserIdParam(
    val userId: String
) {
    /**
     * The text starts with "Param", not the class name, and includes userId.
     */
    override fun toString(): String = "Param(userId=$userId)"
}
