/*
 * Shows the terms screen. Accept taps and tab changes are forwarded to a fragment-scoped
 * TermsAndConditionsViewModel. Each state it renders opens an HtmlContentFragment for the selected
 * tab.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.termsandconditions.ui.TermsAndConditionsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TermsAndConditionsFragment : HiltBaseFragment7<FragmentTermsAndConditionsBinding, TermsAndConditionsViewState>(
        TermsAndConditionsBindingFactory,
) {

    override fun createViewModel(): TermsAndConditionsViewModel =
            ViewModelProvider(this)[TermsAndConditionsViewModel::class]

    override fun onBindingCreated(
            binding: FragmentTermsAndConditionsBinding,
            savedInstanceState: Bundle?,
    ) {
        binding.decorateUI()
    }

    private fun FragmentTermsAndConditionsBinding.decorateUI() {
        // The cast assumes the base class's viewModel is the instance from createViewModel.
        acceptButton.setOnClickListener {
            (viewModel as TermsAndConditionsViewModel).notifyTermsAccepted()
        }

        // The listener's argument is handed on unchanged as the selected tab.
        termsTabs.addListener {
            (viewModel as TermsAndConditionsViewModel).notifyTabSelected(it)
        }
    }

    override fun bindState(binding: FragmentTermsAndConditionsBinding, viewState: TermsAndConditionsViewState) {
        binding.decorateState(viewState)
    }

    private fun FragmentTermsAndConditionsBinding.decorateState(viewState: TermsAndConditionsViewState) {
        // Tab 0 shows the EULA, tab 1 the privacy policy, tab 2 the privacy notice
        val htmlContent = when (viewState.tabSelected) {
            0 -> viewState.eulaUrl
            1 -> viewState.privacyPolicyUrl
            2 -> viewState.privacyNoticeUrl
            else -> ""
        }
        // This runs on every bindState call, so each state emission opens a new
        // HtmlContentFragment, not only a tab change.
        openFragment(
                this@TermsAndConditionsFragment,
                HtmlContentFragment().apply {
                    // The content is passed under this string key, which the receiving fragment
                    // has to read with the same string.
                    arguments = bundleOf(
                            "hcf.htmlContent.key" to htmlContent
                    )
                }
        )
    }
}
