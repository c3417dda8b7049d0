/*
 * Filter that holds one string value and equals another filter whenever their values match.
 */
package unnamed

data class RemovePriceFilter(
    val value: String
) : FilterInterface
