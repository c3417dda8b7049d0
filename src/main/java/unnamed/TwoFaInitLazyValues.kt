package unnamed

/**
 * The two-factor set-up dialog's arguments, read on first use (AppNavigator.openSecurityMethod puts
 * them): kind 0 the method (EMAIL, TOTP or SMS), 1 the countries the SMS method excludes.
 */
class TwoFaInitLazyValues(private val fragment: SecurityTwoFaInitFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.arguments?.getString("SecurityMethodType")
        else -> fragment.arguments?.getStringArrayList("SecurityExcludedCountriesSms")
    }
}
