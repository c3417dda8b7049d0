/*
 * Holds a user-report screen's state in read-only properties. These are the current step, starting
 * at REASON, a loading flag, the offered reasons, two chosen reasons, description text and
 * selected files.
 */
package unnamed

import com.valvodor.loyalfanscreator.userlib.response.v2.UserReportReason

data class UserReportUiState(
        val state: ReportReason = ReportReason.REASON,
        val loading: Boolean = false,
        val reasonsList: List<UserReportReason> = emptyList(),
        val selectedReason: UserReportReason? = null,
        val selectedWhyReason: UserReportReason? = null,
        val reasonDescription: String = "",
        val filesSelected: List<Any> = emptyList(),
)
