/*
 * Writes a value into the views of the referrals-program fragment, and the constructor's type
 * picks the views. Type 0 expects a DisplayableReferralsProgram and puts its two URLs into two
 * edit-text fields. Types 1 and 2 each set a bitmap on one image view.
 */
package unnamed

import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

class BindingConsumer(
    val fragment: ReferralsProgramFragment,
    val type: Int,
) :Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(type) {
            0 ->{
                val jm = p1 as DisplayableReferralsProgram
                (fragment.binding.listView as AppCompatEditText).setText(jm.fansUrl)
                (fragment.binding.avatar as AppCompatEditText).setText(jm.creatorsUrl)
            } 
            1 ->{
                val bitmap = p1 as Bitmap
                (fragment.binding.extra as AppCompatImageView).setImageBitmap(bitmap)
            }
            2 ->{
                val bitmap = p1 as Bitmap
                (fragment.binding.icon as AppCompatImageView).setImageBitmap(bitmap)
            } 
            else ->{
                // Any type other than 0, 1 and 2 lands here: a text view is hidden and a bitmap
                // goes to a further image view. Input of the wrong class throws ClassCastException
                // at the cast.
                val bitmap = p1 as Bitmap
                (fragment.binding.actionView as AppCompatTextView).visibility = View.GONE
                (fragment.binding.image as AppCompatImageView).setImageBitmap(bitmap)
            }
        }
    }
}
