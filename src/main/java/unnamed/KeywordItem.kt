package unnamed

import com.valvodor.loyalfanscreator.usersettingslib.model.body.KeywordResponse

/**
 * One keyword of the creator's profile as the edit-profile screen lists it.
 */
data class KeywordItem(
    val text: String,
    val id: Long
)

/**
 * A missing keyword reads as "" and a missing id as -1 (as PostAudienceUi.keywordItemOf does).
 */
fun KeywordResponse?.toKeywordItem(): KeywordItem =
    KeywordItem(this?.keyword ?: "", this?.keywordId ?: -1L)
