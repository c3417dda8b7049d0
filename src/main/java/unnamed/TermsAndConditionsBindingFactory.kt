package unnamed

import android.view.LayoutInflater

/** Inflates the terms and conditions screen's binding. */
object TermsAndConditionsBindingFactory : (LayoutInflater) -> FragmentTermsAndConditionsBinding {
    override fun invoke(inflater: LayoutInflater): FragmentTermsAndConditionsBinding =
        FragmentTermsAndConditionsBinding.inflate(inflater)
}
