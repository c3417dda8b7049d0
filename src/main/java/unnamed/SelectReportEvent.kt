/*
 * Form event that carries a single selected UserReportReason item.
 */
package unnamed

import com.valvodor.loyalfanscreator.userlib.response.v2.UserReportReason

data class SelectReportEvent(val item: UserReportReason) : FormEvent
