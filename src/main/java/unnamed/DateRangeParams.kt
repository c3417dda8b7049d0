/*
 * Carries a date range and a member uid for a request. The public constructor fills the timezone
 * from the device's default zone id, and toString prints it as Param(...).
 */
package unnamed

import java.time.ZoneId

data class DateRangeParams private constructor(
    val dateFrom: String,
    val dateTo: String,
    val timezone: String,
    val memberUid: String,
) {

    // The timezone is always taken from the device
    constructor(dateFrom: String, dateTo: String, memberUid: String) : this(
        dateFrom,
        dateTo,
        ZoneId.systemDefault().toString(),
        memberUid,
    )

    override fun toString(): String =
        "Param(dateFrom=$dateFrom, dateTo=$dateTo, timezone=$timezone, memberUid=$memberUid)"
}
