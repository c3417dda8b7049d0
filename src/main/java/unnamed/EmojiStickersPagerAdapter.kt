package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The pages of the story editor's stickers sheet: the stickers (page 0) and the emojis (page 1).
 */
class EmojiStickersPagerAdapter(sheet: EmojiStickersBottomSheet) : FragmentStateAdapter(sheet) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = if (position == 0) StickersFragment() else EmojisFragment()
}
