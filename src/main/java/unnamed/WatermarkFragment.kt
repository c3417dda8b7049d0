package unnamed

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety.WatermarkViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WatermarkFragment : BindingFragment<WatermarkBinding, Any>(WatermarkBinding::inflate) {

    override val viewModel: WatermarkViewModel
        get() = ViewModelProvider(this)[WatermarkViewModel::class]

    override fun onBindingCreated(binding: FragmentBinding, savedInstanceState: Bundle?) {
        // Throws ClassCastException if the binding or state is of another type.
        binding as WatermarkBinding

        binding.closeButton.setOnClickListener {
            viewModel.onEvent(WatermarkAction.OnCloseClick)
        }
        // Click listeners fire only on user taps. Setting isChecked in bindState therefore sends
        // no toggle events back.
        binding.defaultWatermarkSwitch.setOnClickListener {
            viewModel.onEvent(WatermarkAction.OnDefaultWatermarkToggled)
        }
        binding.customWatermarkSwitch.setOnClickListener {
            viewModel.onEvent(WatermarkAction.OnCustomWatermarkToggled)
        }
    }

    override fun bindState(binding: FragmentBinding, state: Any) {
        binding as WatermarkBinding
        state as WatermarkState

        // For each watermark, the loader and the switch are always shown opposite, so only one is
        // visible.
        binding.customWatermarkLoader.setVisible(state.isCustomWatermarkLoading)
        binding.customWatermarkSwitch.setVisible(!state.isCustomWatermarkLoading)
        binding.customWatermarkSwitch.isChecked = state.isCustomWatermarkEnabled

        binding.defaultWatermarkLoader.setVisible(state.isDefaultWatermarkLoading)
        binding.defaultWatermarkSwitch.setVisible(!state.isDefaultWatermarkLoading)
        binding.defaultWatermarkSwitch.isChecked = state.isDefaultWatermarkEnabled

        binding.watermarkTextView.text = state.watermarkText
    }
}
