package unnamed

/** The outcome of a backend call made from a coroutine: its data, or the error it failed with. */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()

    data class Error(val error: Throwable) : ApiResult<Nothing>()

    companion object {
        @JvmStatic
        fun <T> success(data: T): ApiResult<T> = Success(data)
    }
}
