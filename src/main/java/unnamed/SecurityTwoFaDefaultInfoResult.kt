/*
 * Groups excluded countries, enabled method names and a default method name, all as strings.
 */
package unnamed

data class SecurityTwoFaDefaultInfoResult(
    val excludedCountries: List<String>,
    val enabledMethods: ArrayList<String>,
    val defaultMethod: String,
)
