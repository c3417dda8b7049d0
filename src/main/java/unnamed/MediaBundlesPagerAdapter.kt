package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The bundle gallery's pages: one MediaBundleFragment a medium, handed its medium under "mediaBundleItem.key". */
class MediaBundlesPagerAdapter(fragment: Fragment, private val mediaBundles: List<MediaBundle>) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = mediaBundles.size

    override fun createFragment(position: Int): Fragment = MediaBundleFragment().apply {
        arguments = Bundle().apply { putParcelable("mediaBundleItem.key", mediaBundles[position]) }
    }
}
