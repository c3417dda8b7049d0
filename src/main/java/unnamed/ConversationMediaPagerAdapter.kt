package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The pages of a conversation's media screen, one media list (MediaFragment) per tab: all media,
 * photos, videos, gifs and audio of the conversation with [partnerSlug]. The lists are made by class
 * name through the fragment factory, as AppNavigator makes its screens.
 */
class ConversationMediaPagerAdapter(
    private val partnerSlug: String,
    private val host: Fragment,
) : FragmentStateAdapter(host) {

    override fun getItemCount(): Int = MEDIA_TYPES.size

    override fun createFragment(position: Int): Fragment =
        host.childFragmentManager.fragmentFactory
            .instantiate(host.requireContext().classLoader, "unnamed.MediaFragment").apply {
                arguments = bundleOf("mf.partnerSlug.key" to partnerSlug, "mf.mediaType.key" to MEDIA_TYPES[position])
            }

    companion object {
        /** The media type each page asks the gallery for ("" = every type), in the tabs' order. */
        val MEDIA_TYPES = listOf("", "image", "video", "gif", "audio")
    }
}
