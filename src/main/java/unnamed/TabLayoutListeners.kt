package unnamed

import com.google.android.material.tabs.TabLayout

/** Tells onSelected the position of each tab the user selects. */
fun TabLayout.addListener(onSelected: (Int) -> Unit) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = onSelected(tab.position)
        override fun onTabUnselected(tab: TabLayout.Tab) {}
        override fun onTabReselected(tab: TabLayout.Tab) {}
    })
}
