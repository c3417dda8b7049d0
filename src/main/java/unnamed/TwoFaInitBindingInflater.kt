package unnamed

import android.view.LayoutInflater

/** TwoFaInitBinding's inflate method as the function SecurityTwoFaInitFragment hands its base. */
class TwoFaInitBindingInflater : (LayoutInflater) -> TwoFaInitBinding {
    override fun invoke(inflater: LayoutInflater): TwoFaInitBinding = TwoFaInitBinding.inflate(inflater)

    companion object {
        @JvmField
        val instance = TwoFaInitBindingInflater()
    }
}
