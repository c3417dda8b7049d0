package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A row binding shared by several layouts (kind tells which). Kind 13 is
 * res/layout/list_item_notification_special.xml, a warning row of the notifications tab, built by
 * TransactionsAdapter's notifications screen from the views it looks up, in that order: message is
 * messageNotificationTextView, icon notificationImageView, container the root (it takes the taps),
 * title userNameTextView. Kind 11 is res/layout/list_item_follower.xml, a fan of the followers list
 * (TransactionsAdapter's screen 0): message is the subscriber badge, icon the online dot, container the
 * separator, separator the picture (LFUserProfilePictureView), title the name (LFUserNameView).
 * Kind 14 is res/layout/go_live_chat_topic_list_item.xml, the go-live chat's topic (TransactionsAdapter's
 * screen 1): message is the topic text, icon the clear button, container the actions row, separator the
 * set button, title the update button.
 */
class ListItemFollowerBinding(
    val rootView: ConstraintLayout,
    val message: TextView,
    val icon: View,
    val container: View,
    val separator: View,
    val title: View,
    val kind: Int,
) : RootViewProvider {
    constructor(
        rootView: ConstraintLayout,
        actionsLayout: LinearLayout,
        clearButton: AppCompatTextView,
        topicText: AppCompatTextView,
        setButton: AppCompatTextView,
        updateButton: AppCompatTextView,
    ) : this(rootView, topicText, clearButton, actionsLayout, setButton, updateButton, 14)

    override fun getRoot(): View = rootView
}
