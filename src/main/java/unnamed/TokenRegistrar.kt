package unnamed

import com.valvodor.loyalfanscreator.model.body.RegisterTokenBody
import io.reactivex.rxjava3.core.Single
import kotlin.jvm.internal.Ref

internal class TokenRegistrar(
    private val service: ApiRepository,
    private var lastToken: Ref.ObjectRef<String>,
) : CombinerFunction {
    @Suppress("UNCHECKED_CAST")
    override fun apply(token: Any?): Any? {
        // Throws ClassCastException if the value is not a String.
        token as String
        // A token equal to the last one is not registered again; an Single of an empty string is
        // returned instead.
        return if (lastToken.element != token) {
            lastToken.element = token
            service.api.registerToken(RegisterTokenBody(token, os = token))
        } else {
            Single.of("")
        }
    }
}
