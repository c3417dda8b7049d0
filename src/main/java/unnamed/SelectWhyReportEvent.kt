/*
 * Form event carrying one UserReportReason; two events are equal when their reasons are equal.
 */
package unnamed

import com.valvodor.loyalfanscreator.userlib.response.v2.UserReportReason

data class SelectWhyReportEvent(
    val item: UserReportReason,
) : FormEvent
