package unnamed

/**
 * Data validation state of the login form.
 */
data class LoginFormState(
        val loading: Boolean,
        val usernameError: Int? = null,
        val passwordError: Int? = null
)
