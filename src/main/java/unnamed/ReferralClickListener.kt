/*
 * Handles clicks on the referrals program screen according to the action code fixed at
 * construction. Code 0 shares through the view model's share repository, and codes 1 to 3 copy the
 * text of one edit-text view to the clipboard and confirm with a snackbar on the root layout. Any
 * other code turns the footerView link into a QR code. Each branch reads fragment.binding and
 * casts its views at click time, so those views must have the cast types whenever a click arrives.
 */
package unnamed

import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.viewmodel.settings.ReferralsProgramViewModel

class ReferralClickListener(val fragment: ReferralsProgramFragment, val action: Int): View.OnClickListener {
    override fun onClick(clickedView: View) {
        when(action) {
            0 -> (fragment.viewModel as ReferralsProgramViewModel).shareRepository.share()
            1 -> {
                val binding = fragment.binding
                // The text is read when the click happens, so edits made after setup are copied.
                fragment.copyToClipboard((binding.listView as AppCompatEditText).text.toString())
                val binding1 = fragment.binding
                (binding1.root as ConstraintLayout).showSnackbar(R.string.copied_to_clipboard)
            }
            2 -> {
                val binding = fragment.binding
                fragment.copyToClipboard((binding.avatar as AppCompatEditText).text.toString())
                val binding1 = fragment.binding
                (binding1.root as ConstraintLayout).showSnackbar(R.string.copied_to_clipboard)
            }
            3 -> {
                val binding = fragment.binding
                val linkText = (binding.footerView as AppCompatEditText).text.toString()
                // An empty link copies nothing and shows no snackbar.
                if (linkText.isNotEmpty()) {
                    val binding1 = fragment.binding
                    fragment.copyToClipboard((binding1.footerView as AppCompatEditText).text.toString())
                    val binding2 = fragment.binding
                    (binding2.root as ConstraintLayout).showSnackbar(R.string.copied_to_clipboard)
                }
            }
            else -> {
                // only links on the site's own host get a QR code, otherwise the error label is shown
                val binding = fragment.binding
                val originalLinkText = (binding.footerView as AppCompatEditText).text.toString()
                val theLinkStandard = "https://www.membersite.example/"
                val foundValidLink = originalLinkText.startsWith(theLinkStandard)
                val binding1 = fragment.binding
                // On failure linkQrCodeData is left untouched, so any earlier QR code stays. The
                // label is hidden again only by a later valid link.
                if (!foundValidLink) (binding1.actionView as AppCompatTextView).visibility = View.VISIBLE
                else {
                    (binding1.actionView as AppCompatTextView).hide()
                    val viewModel = fragment.viewModel as ReferralsProgramViewModel
                    // The bitmap is encoded from the untrimmed footer text and pushed to the view
                    // model, not set on a view here.
                    val qrCode: Bitmap = QrCodeEncoder.encode(QrCodeEncoder(originalLinkText)).bitmap
                    viewModel.linkQrCodeData.update(qrCode)
                }
            }
        }
    }
}
