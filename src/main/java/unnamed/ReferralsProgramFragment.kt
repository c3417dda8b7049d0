/*
 * Shows three referral links, their QR codes and a formatted subtitle and note. The view binding
 * is lateinit and assigned in onCreateView, so touching it before then throws
 * UninitializedPropertyAccessException. observeViewModel feeds four LiveData values into the
 * views, and removeObservers detaches the same four. onViewCreated applies text spans and sends
 * each button click to the view model.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.databinding.FragmentReferralsProgramBinding
import com.valvodor.loyalfanscreator.viewmodel.settings.ReferralsProgramViewModel

class ReferralsProgramFragment : HiltBaseFragment3<ReferralsProgramViewModel>() {

    lateinit var binding: FragmentReferralsProgramBinding

    override fun getScreenName(): String {
        return "ReferralsProgramFragment"
    }

    /**
     * The view model is scoped to this fragment's own viewModelStore, so it lives as long as the
     * fragment rather than the activity.
     */
    override fun createViewModel(): BaseLFViewModel {
        return ViewModelProvider(
                viewModelStore,
                defaultViewModelProviderFactory,
                defaultViewModelCreationExtras
        ).get(ReferralsProgramViewModel::class)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentReferralsProgramBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The fragment itself is the lifecycle owner here, which is what lets
        // removeObservers(this) detach these observers. A null value skips the update and keeps
        // the previous text.
        viewModel.shareContent.observe(this) {
            it?.let {

                with(binding) {
                    referralsCreatorsUrl.setText(it.creatorsUrl)
                    referralsFanUrl.setText(it.fansUrl)
                    referralsCustomUrl.setText(it.customUrl)
                }

            }
        }
        viewModel.profileQrCode.observe(this) {
            // The pairing is not by name: profileQrCode feeds the fan link image and
            // referralQrCode feeds the creators link image.
            it?.let { bitmap ->
                binding.fanLinkQrImage.setImageBitmap(bitmap)
            }
        }

        viewModel.referralQrCode.observe(this) {
            it?.let { bitmap ->
                binding.creatorsLinkQrImage.setImageBitmap(bitmap)
            }
        }

        viewModel.linkQrCode.observe(this) {
            it?.let { bitmap ->
                binding.customLinkQrImage.setImageBitmap(bitmap)
            }
        }
    }

    /**
     * This list must name the same four LiveData as observeViewModel, or an observer stays
     * attached to the fragment.
     */
    override fun removeObservers() {
        super.removeObservers()
        viewModel.shareContent.removeObservers(this)
        viewModel.profileQrCode.removeObservers(this)
        viewModel.referralQrCode.removeObservers(this)
        viewModel.linkQrCode.removeObservers(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener {
            // Goes through the activity's back dispatcher, so any registered back callbacks still
            // run before the default behaviour.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // The highlighted part of the subtitle is shown in bold
        val subtitle = getString(R.string.referrals_subtitle)
        val subtitleSpan = getString(R.string.referrals_subtitle_span)
        val subtitleText = StringUtils.spannableOf(subtitleSpan, subtitle)
        // The range comes from the first occurrence of subtitleSpan in subtitle. If that text is
        // absent, indexOf returns -1 and setSpan throws.
        subtitleText.setSpan(
                StyleSpan(Typeface.BOLD),
                subtitle.indexOf(subtitleSpan),
                subtitle.indexOf(subtitleSpan) + subtitleSpan.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.referralsSubtitle.text = subtitleText

        // The leading part of the note is shown in the primary color
        val notes = getString(R.string.referrals_notes)
        val notesSpan = getString(R.string.referrals_notes_span)
        val notesText = StringUtils.spannableOf(notesSpan, notes)
        // Unlike the subtitle, no search is made here: the colored range starts at 0, so the note
        // text must begin with notesSpan.
        notesText.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.app_primary_color)),
                0,
                notesSpan.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.referralsNote.text = notesText

        // Each button only forwards its click; copying and generating links happen in the view
        // model's methods, named as they stand.
        binding.copyCreatorsLink.setOnClickListener {
            viewModel.onCopyCreatorLinkClick()
        }
        binding.copyFanLink.setOnClickListener {
            viewModel.onCopyProfileLinkCick()
        }
        binding.copyCustomLink.setOnClickListener {
            viewModel.onCopyReferalLinkClick()
        }
        binding.generateCustomLink.setOnClickListener {
            viewModel.onGenerateLinkClick()
        }
    }

}
