package unnamed

import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel

/**
 * The host of the go-live audience sheet (GoLiveStreamPrivacyDialogFragment): a chosen rule goes to
 * its view model (ActionClickListener3 case 23).
 */
interface GoLiveStreamPrivacyCallback {
    val viewModel: GoLiveViewModel
}
