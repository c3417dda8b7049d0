/*
 * Item passing the same fixed string to PlaceholderItem for every instance, with equality and
 * hashing based only on its topic.
 */
package unnamed

class TopicItem(
    val topic: String
) : PlaceholderItem("topic_item_id") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopicItem) return false

        if (topic != other.topic) return false

        return true
    }

    override fun hashCode(): Int = topic.hashCode()

    override fun toString(): String = "CamJamTopicItem(topic=$topic)"
}
