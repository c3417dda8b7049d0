/*
 * Zero-argument function whose result depends on id: 0 and 1 pick separate calls on receiver.j2(),
 * and any other value picks a third.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class FragmentViewModelLambda(
    val receiver: EditProfileFragment,
    val id: Int
) : Lambda<Any?>(0),
    Function0<Any?> {

    override fun invoke(): Any? {
        return when (id) {
            0 -> receiver.j2().T()
            1 -> receiver.j2().C()
            else -> receiver.j2().A()
        }
    }
}
