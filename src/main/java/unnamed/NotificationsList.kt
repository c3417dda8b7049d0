/*
 * Value holder for one page of notifications plus the token for the next page; equality and
 * hashing use both fields.
 */
package unnamed

class NotificationsList(
    val nextPageToken: String?,
    val notifications: ArrayList<Any?>
) {


    override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NotificationsList) return false

        return (this.notifications == other.notifications) &&
                (this.nextPageToken == other.nextPageToken)

    }


    override fun hashCode(): Int {
        var result = notifications.hashCode()
        // A null token contributes 0, so pages with a null token and equal lists hash alike.
        result = 31 * result + (nextPageToken?.hashCode() ?: 0)
        return result
    }


    override fun toString() = "NotificationsList(notifications=$notifications, nextPageToken=$nextPageToken)"


}
