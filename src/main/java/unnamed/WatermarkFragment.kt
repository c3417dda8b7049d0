/*
 * Shows watermark settings: two switches and a close button whose clicks go to the view model as
 * actions. bindState then draws the resulting state, showing a loader in place of each switch
 * while that option loads, setting each switch's checked state, and showing the watermark text.
 */
package unnamed

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety.WatermarkViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WatermarkFragment : HiltBaseFragment7<WatermarkBinding, Any>(WatermarkBinding::inflate) {

    /**
     * The view model is scoped to this fragment, so it lasts as long as the fragment does.
     */
    override fun createViewModel(): WatermarkViewModel = ViewModelProvider(this)[WatermarkViewModel::class]

    /**
     * Casts the base class's view model and throws if it is another type.
     */
    private val watermarkViewModel: WatermarkViewModel
        get() = getViewModel() as WatermarkViewModel

    override fun onBindingCreated(binding: WatermarkBinding, savedInstanceState: Bundle?) {

        binding.closeButton.setOnClickListener {
            watermarkViewModel.onEvent(WatermarkAction.OnCloseClick)
        }
        // A click only sends an action; the checked state shown next comes from state in
        // bindState.
        binding.defaultWatermarkSwitch.setOnClickListener {
            watermarkViewModel.onEvent(WatermarkAction.OnDefaultWatermarkToggled)
        }
        binding.customWatermarkSwitch.setOnClickListener {
            watermarkViewModel.onEvent(WatermarkAction.OnCustomWatermarkToggled)
        }
    }

    override fun bindState(binding: WatermarkBinding, state: Any) {
        // Throws ClassCastException if the state is of another type.
        state as WatermarkState

        // The loader and its switch get opposite visibility, so exactly one of them is shown.
        binding.customWatermarkLoader.setVisible(state.isCustomWatermarkLoading)
        binding.customWatermarkSwitch.setVisible(!state.isCustomWatermarkLoading)
        binding.customWatermarkSwitch.isChecked = state.isCustomWatermarkEnabled

        binding.defaultWatermarkLoader.setVisible(state.isDefaultWatermarkLoading)
        binding.defaultWatermarkSwitch.setVisible(!state.isDefaultWatermarkLoading)
        binding.defaultWatermarkSwitch.isChecked = state.isDefaultWatermarkEnabled

        binding.watermarkTextView.text = state.watermarkText
    }
}
