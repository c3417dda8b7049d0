package unnamed

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel

/** A video of the creator's video store, as the story's video picker lists it. */
data class VideoStore(
    val id: String,
    val title: String,
    val createdAt: LocalDateTimeModel,
    val duration: String,
    val poster: String,
    val isSelected: Boolean,
)
