package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.valvodor.loyalfanscreator.R

object FragmentNavigator {

    /**
     * The app's plain message dialog: title, message, a positive button and, when
     * negativeButtonText is a string resource (not null or 0), a negative one.
     */
    fun createMessageDialog(
        fragment: DialogFragment,
        title: String,
        message: String,
        positiveButtonText: Int,
        positiveListener: DialogInterface.OnClickListener,
        negativeButtonText: Int?,
        negativeListener: DialogInterface.OnClickListener
    ): Dialog {
        val builder = AlertDialog.Builder(fragment.requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButtonText, positiveListener)
        if (negativeButtonText != null && negativeButtonText != 0) {
            builder.setNegativeButton(negativeButtonText, negativeListener)
        }
        return builder.create()
    }

    /**
     * The screen's alert dialog: title, message, a positive button and a negative one (with
     * [negativeListener], or just closing when that is null).
     */
    fun showAlertDialog(
        fragment: Fragment,
        title: String,
        message: String,
        positiveButtonText: Int,
        positiveListener: DialogInterface.OnClickListener,
        negativeButtonText: Int,
        negativeListener: DialogInterface.OnClickListener? = null
    ): Dialog = AlertDialog.Builder(fragment.requireContext())
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveButtonText, positiveListener)
        .setNegativeButton(negativeButtonText, negativeListener)
        .create()

    /** Adds [addedFragment] over [fragment]'s activity content, on the back stack under [tag]. */
    fun addFragment(fragment: Fragment, addedFragment: Fragment, tag: String) =
        FragmentNavigation.addFragment(fragment.requireActivity() as AppCompatActivity, R.id.contentContainer, addedFragment, true, tag)

    /** Pushes [addedFragment] over [fragment]'s activity, sliding in from the right, on the back stack under [tag]. */
    fun pushSlideRight(fragment: Fragment, addedFragment: Fragment, tag: String) =
        FragmentNavigation.addFragmentSlideRight(fragment.requireActivity() as AppCompatActivity, addedFragment, tag)

    /** Pushes [addedFragment] over [fragment]'s activity, sliding up from the bottom, on the back stack under [tag]. */
    fun pushSlideUp(fragment: Fragment, addedFragment: Fragment, tag: String) =
        FragmentNavigation.addFragmentSlideUp(fragment.requireActivity() as AppCompatActivity, addedFragment, tag)

    /** Pushes [addedFragment] over [fragment]'s activity, fading in, on the back stack under [tag]. */
    fun pushFade(fragment: Fragment, addedFragment: Fragment, tag: String) {
        (fragment.requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
            .setCustomAnimations(android.R.anim.fade_in, R.anim.nothing, R.anim.nothing, android.R.anim.fade_out)
            .add(R.id.contentContainer, addedFragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    /** Puts [fragment] into [parent]'s own [container] in place of what it held, off the back stack. */
    fun replace(parent: Fragment, container: Int, fragment: Fragment) {
        parent.childFragmentManager.beginTransaction().replace(container, fragment).commit()
    }

    /** Opens [url] in the browser from [fragment]'s activity. */
    fun openUrl(fragment: Fragment, url: String) = FragmentNavigation.openUrl(fragment.requireActivity(), url)

    /** Opens the system share sheet for [text], titled [title], from [fragment]. */
    fun share(fragment: Fragment, title: String, text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        fragment.startActivity(Intent.createChooser(intent, title))
    }

    /** Shows the system bars of [fragment]'s window again. */
    fun restoreWindow(fragment: Fragment) {
        val window = fragment.requireActivity().window
        WindowCompat.getInsetsController(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
    }

    /** Gives [view] the whole screen: the system bars hide until a swipe shows them for a while. */
    fun adjustWindow(fragment: Fragment, view: View) {
        val controller = WindowCompat.getInsetsController(fragment.requireActivity().window, view)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }
}
