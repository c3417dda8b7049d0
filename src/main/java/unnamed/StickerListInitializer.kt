package unnamed

import com.valvodor.loyalfanscreator.R

/**
 * Builds a list on first use ([kind] 11: the story editor's stickers, one per sticker drawable).
 */
class StickerListInitializer(val kind: Int) : () -> List<Sticker> {

    override fun invoke(): List<Sticker> =
        listOf(R.drawable.sticker_heart, R.drawable.sticker_star, R.drawable.sticker_sun, R.drawable.sticker_drop)
            .map { Sticker(it) }
}
