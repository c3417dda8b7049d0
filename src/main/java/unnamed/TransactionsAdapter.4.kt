package unnamed

import com.valvodor.loyalfanscreator.model.view.calendar.DisplayableScheduledEvent
import com.valvodor.loyalfanscreator.model.view.notification.DisplayableNotification

// viewType selects which kind of list this adapter backs
class TransactionsAdapter(val viewType: Int) : RecyclerAdapterBase() {

    override fun getViewType(position: Int): Int {
        when (viewType) {
            // As a `when` expression with no else, this must cover every GoLiveItem subtype. Any
            // item that isn't a GoLiveItem throws ClassCastException.
            1 -> return when (getItem(position) as GoLiveItem) {
                is GoLiveMessage -> 1
                is GoLiveTips -> 2
                is GoLiveKiss -> 3
                is GoLiveSessionStatus -> 4
                is GoLiveTopic -> 0
                is GoLiveError -> 5
            }
            8 -> {
                val notification = (getItem(position) as DisplayableNotification).notification
                // These six types share layout 1. Any other type, including an unknown one, gets
                // 0.
                return when (notification.type) {
                    "w9_sent" -> 1
                    "w9_warning" -> 1
                    "payout_warning" -> 1
                    "shout_outs_showcase_warning" -> 1
                    "payout_submitted_notification" -> 1
                    "payout_rejected_notification" -> 1
                    else -> 0
                }
            }
            9 -> {
                val scheduledEvent = (getItem(position) as DisplayableScheduledEvent)
                val eventType = scheduledEvent.scheduledEvent.eventType
                // Branches are checked in order and the first match wins, so an event passing
                // several checks gets the earliest code. Codes do not follow check order: an audio
                // message is 1.
                return if (eventType == "message" && scheduledEvent.isMessageTextEvent()) {
                    0
                } else if (eventType == "message" && scheduledEvent.isMessageGifEvent()) {
                    2
                } else if (eventType == "message" && scheduledEvent.isMessageVideoEvent()) {
                    3
                } else if (eventType == "message" && scheduledEvent.isMessageImageEvent()) {
                    4
                } else if (eventType == "message" && scheduledEvent.isMessageAudioEvent()) {
                    1
                } else if (eventType == "post" && scheduledEvent.isPostImageEvent() == true) {
                    5
                } else if (eventType == "post" && scheduledEvent.isPostTextEvent()) {
                    6
                } else if (eventType == "post" && scheduledEvent.isPostGifEvent() == true) {
                    7
                } else if (eventType == "post" && scheduledEvent.isPostAudioEvent() == true) {
                    8
                } else if (eventType == "post" && scheduledEvent.isPostVideoEvent() == true) {
                    9
                } else if (eventType == "videostore" && scheduledEvent.isPostVideoEvent() == true) {
                    11
                } else if (eventType == "videostore" && scheduledEvent.scheduledEvent.isProcessing() == true) {
                    12
                } else if (eventType == "audiostore" && scheduledEvent.isPostAudioEvent() == true) {
                    13
                } else if (eventType == "audiostore" && scheduledEvent.scheduledEvent.isProcessing() == true) {
                    14
                }  else if (eventType == "imagestore_bundle" && scheduledEvent.isPostImageBundle() == true) {
                    15
                } else if (eventType == "imagestore_bundle" && scheduledEvent.scheduledEvent.isProcessing() == true) {
                    16
                } else if (eventType == "series_episode") {
                    17
                } else {
                    10
                }
            }
            else -> return super.getViewType(position)
        }
    }
}
