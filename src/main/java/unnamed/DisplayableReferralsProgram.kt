/*
 * Holds a referral program's fan, creator and optional custom URLs.
 */
package unnamed

data class DisplayableReferralsProgram(
    val fansUrl: String,
    val creatorsUrl: String,
    val customUrl: String = "",
)
