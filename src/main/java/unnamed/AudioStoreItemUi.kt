/*
 * Holds one audio store entry for display as an immutable value whose equality, hash and text form
 * all cover its twelve properties. Two items are equal only when every property matches, so items
 * sharing an id but differing in price or title compare unequal. hashCode mixes the same
 * properties, so equal items hash equally.
 */
package unnamed

import java.time.LocalDateTime

class AudioStoreItemUi(
    val id: String,
    val title: String,
    val audioCover: String?,
    val coverColor: String?,
    val isDownloadable: Boolean,
    val isNew: Boolean,
    val price: Double?,
    val duration: Int,
    val createdAt: LocalDateTime,
    val description: String,
    val audioUrl: String?,
    val slug: String
) {

    /**
     * Checks identity first as a shortcut, then type, then compares properties in declaration
     * order with ==, which treats two nulls in a nullable field as equal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other ->
                true

            other !is AudioStoreItemUi ->
                false

            else ->
                id == other.id
                        && title == other.title
                        && audioCover == other.audioCover
                        && coverColor == other.coverColor
                        && isDownloadable == other.isDownloadable
                        && isNew == other.isNew
                        && price == other.price
                        && duration == other.duration
                        && createdAt == other.createdAt
                        && description == other.description
                        && audioUrl == other.audioUrl
                        && slug == other.slug
        }
    }

    /**
     * Folds each property in as 31 * result + hash, with null fields adding 0 and duration added
     * as its raw Int; Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (audioCover?.hashCode() ?: 0)
        result = 31 * result + (coverColor?.hashCode() ?: 0)
        result = 31 * result + isDownloadable.hashCode()
        result = 31 * result + isNew.hashCode()
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + duration
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (audioUrl?.hashCode() ?: 0)
        result = 31 * result + slug.hashCode()
        return result
    }

    /**
     * Lists every property, with null fields printed as "null".
     */
    override fun toString(): String {
        return "AudioStoreItemUi(" +
                "id=$id, " +
                "title=$title, " +
                "audioCover=$audioCover, " +
                "coverColor=$coverColor, " +
                "isDownloadable=$isDownloadable, " +
                "isNew=$isNew, " +
                "price=$price, " +
                "duration=$duration, " +
                "createdAt=$createdAt, " +
                "description=$description, " +
                "audioUrl=$audioUrl, " +
                "slug=$slug)"
    }

}
