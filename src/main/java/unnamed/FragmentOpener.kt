package unnamed

import androidx.fragment.app.Fragment
import com.valvodor.loyalfanscreator.R

/** Shows child in host's fragmentContainer, in place of the child shown there before. */
fun openFragment(host: Fragment, child: Fragment) {
    host.childFragmentManager.beginTransaction().replace(R.id.fragmentContainer, child).commit()
}
