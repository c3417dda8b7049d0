package unnamed

import com.valvodor.loyalfanscreator.data.model.response.GetAllCampaignsResponse
import com.valvodor.loyalfanscreator.data.model.response.PollVotersResponse
import com.valvodor.loyalfanscreator.fundslib.response.IncomeNetResponse
import io.reactivex.rxjava3.functions.Function

/**
 * A mapping step whose body is chosen by [kind], over the [request] it answers; each part adds the
 * kinds its callers name (ChartRepository 7 and 15, UserSettingsSaver 13; 13 not written: no caller reads it yet);
 * getAllNotifications is the message notification settings' role (any kind).
 */
class SwitchingAdapter(private val request: Any?, private val kind: Int) : Function<Any, Any> {

    override fun apply(input: Any): Any = when (kind) {
        // A campaigns page (ChartRepository.fetchCampaigns): its campaigns, and the page after it or -1 on the last.
        7 -> (input as GetAllCampaignsResponse).let { response ->
            CampaignsResult(
                response.subscriptionCampaigns ?: emptyList(),
                if (response.page.currentPage < response.page.lastPage) response.page.currentPage + 1 else -1
            )
        }
        // A poll option's voters page (ChartRepository.fetchPollVoters): its voters, and the page after it or -1 on the last.
        15 -> (input as PollVotersResponse).let { response ->
            PollOptionVotersResult(
                response.voters,
                if (response.page.currentPage < response.page.lastPage) response.page.currentPage + 1 else -1
            )
        }
        else -> throw IllegalArgumentException("SwitchingAdapter kind $kind")
    }

    /**
     * The message notification settings loader (NotificationSettingsViewModel's settingsLoader, over
     * a [NotificationSettingsRepository] as [request]): both settings groups, private messages
     * first, then chat requests (blocking).
     */
    fun getAllNotifications(): List<com.valvodor.loyalfanscreator.notificationsettingslib.model.MessageNotificationSettings> =
        (request as NotificationSettingsRepository).loadAll()

    companion object {
        /** The day's net income as the summary list's rows: one per income type, with its total. */
        @JvmField
        val SUMMARY = Function<IncomeNetResponse, List<IncomeSummary>> { net ->
            net.summary.map { IncomeSummary(it.type, it.totalAmount) }
        }
    }
}
