/*
 * Binds the go-live settings' private price row, holding the row's root and its five child views
 * for the dialog to read.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputEditText
import com.valvodor.loyalfanscreator.R

/** View binding of res/layout/audio_settings_row.xml (go live settings' private price row, GoLiveSettingsDialog). */
class AudioSettingsRowBinding(
    val rootView: ConstraintLayout,
    val defaultPriceLayout: ConstraintLayout,
    val detailText: AppCompatTextView,
    val priceLabel: AppCompatTextView,
    val priceLayout: LinearLayout,
    val priceTextInput: TextInputEditText,
) : RootViewProvider {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The root must be a ConstraintLayout, or the cast throws. requireViewById throws if any
         * id is missing, so a layout without these views fails here and not later.
         */
        @JvmStatic
        fun bind(view: View): AudioSettingsRowBinding = AudioSettingsRowBinding(
            view as ConstraintLayout, view.requireViewById(R.id.defaultPriceLayout), view.requireViewById(R.id.detailText),
            view.requireViewById(R.id.priceLabel), view.requireViewById(R.id.priceLayout), view.requireViewById(R.id.priceTextInput),
        )
    }
}
