package unnamed

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valvodor.loyalfanscreator.settingsmessagesprices.ui.MessagesPricesViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList

/**
 * Screen for the five message price rows (text, image, video, gif, audio), the price rule list and
 * the individual prices tab.
 */
@AndroidEntryPoint
class MessagesPricesFragment :
    BaseFragment<MessagesPricesBinding, MessagesPricesViewModel>(MessagesPricesBindingInflater) {
    /**
     * Each watcher is passed back to setTextWithWatcher in renderState, so a row must get the same
     * instance it was bound with.
     */
    private lateinit var messagePriceTextWatcher: CallbackTextWatcher
    private lateinit var messagePriceImageWatcher: CallbackTextWatcher
    private lateinit var messagePriceVideoWatcher: CallbackTextWatcher
    private lateinit var messagePriceGifWatcher: CallbackTextWatcher
    private lateinit var messagePriceAudioWatcher: CallbackTextWatcher
    private lateinit var messagePriceRuleAdapter: PricingListAdapter
    private lateinit var individualPricesAdapter: StoryViewersAdapter
    private var priceUpdatePending = false

    override fun createViewModel(): MessagesPricesViewModel =
        ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras,
        )[MessagesPricesViewModel::class]

    /**
     * The watchers must exist before bindPriceWatcher and any renderState call, or the lateinit
     * access throws.
     */
    override fun setupView(binding: MessagesPricesBinding, savedInstanceState: Bundle?) {
        val rvMessagePriceRule = binding.rvMessagePriceRule
        binding.removeFormButton.setOnClickListener {
            priceUpdatePending = true
            viewModel.removePriceForm(index = -1)
        }
        binding.saveButton.setOnClickListener {
            priceUpdatePending = true
        }

        // Every watcher rechecks all five rows, not just its own, so an edit in one row can enable
        // or disable save.
        messagePriceTextWatcher = CallbackTextWatcher { s ->
            updateSaveButtonState()
        }
        messagePriceImageWatcher = CallbackTextWatcher { s ->
            updateSaveButtonState()
        }
        messagePriceVideoWatcher = CallbackTextWatcher { s ->
            updateSaveButtonState()
        }
        messagePriceGifWatcher = CallbackTextWatcher { s ->
            updateSaveButtonState()
        }
        messagePriceAudioWatcher = CallbackTextWatcher { s ->
            updateSaveButtonState()
        }

        binding.textPriceRow.bindRowClick()
        binding.imagePriceRow.bindRowClick()
        binding.videoPriceRow.bindRowClick()
        binding.gifPriceRow.bindRowClick()
        binding.audioPriceRow.bindRowClick()

        binding.textPriceRow.bindPriceWatcher(messagePriceTextWatcher)
        binding.imagePriceRow.bindPriceWatcher(messagePriceImageWatcher)
        binding.videoPriceRow.bindPriceWatcher(messagePriceVideoWatcher)
        binding.gifPriceRow.bindPriceWatcher(messagePriceGifWatcher)
        binding.audioPriceRow.bindPriceWatcher(messagePriceAudioWatcher)

        messagePriceRuleAdapter = PricingListAdapter(layoutInflater)

        rvMessagePriceRule.layoutManager = LinearLayoutManager(
            requireContext(), RecyclerView.VERTICAL, false
        )
        rvMessagePriceRule.adapter = messagePriceRuleAdapter
        TouchHelper(PriceRuleTouchCallback(messagePriceRuleAdapter, this)).attachTo(rvMessagePriceRule)

        binding.messagePricesSearch.setSearchInputChangedListener {
            viewModel.fetchIndividualPrices()
        }

        individualPricesAdapter = StoryViewersAdapter(layoutInflater)
        binding.rvIndividualPrices.layoutManager = LinearLayoutManager(requireContext())
        binding.rvIndividualPrices.adapter = individualPricesAdapter

        // Paging fetches pass false, while search changes call fetchIndividualPrices with its
        // default argument.
        val onScrollListener =
            object :
                ItemClickRecyclerViewScrollListener(binding.rvIndividualPrices.layoutManager) {
                override fun fetch(position: Int) {
                    viewModel.fetchIndividualPrices(false)
                }
            }
        binding.rvIndividualPrices.addOnScrollListener(onScrollListener)
        binding.individualPricesSearch.setSearchInputChangedListener {
            viewModel.fetchIndividualPrices()
        }

        binding.applyButton.setOnClickListener {
            priceUpdatePending = true
        }
    }

    override fun renderState(binding: MessagesPricesBinding, state: MessagesPricesUiState) {
        binding.apply {
            messagePricingContainer.showIf(state.activeMessagePricingTab)
            individualPricesContainer.showIf(!state.activeMessagePricingTab)

            textPriceRow.priceInput.setTextWithWatcher(state.textPrice, messagePriceTextWatcher)
            textPriceRow.checkBox.isChecked =
                state.textChecked
            // Input is enabled from the checkbox value just set, matching the listener in
            // bindPriceWatcher.
            textPriceRow.priceInput.isEnabled = !textPriceRow.checkBox.isChecked

            imagePriceRow.priceInput.setTextWithWatcher(state.imagePrice, messagePriceImageWatcher)
            imagePriceRow.checkBox.isChecked =
                state.imageChecked
            imagePriceRow.priceInput.isEnabled = !imagePriceRow.checkBox.isChecked

            videoPriceRow.priceInput.setTextWithWatcher(state.videoPrice, messagePriceVideoWatcher)
            videoPriceRow.checkBox.isChecked =
                state.videoChecked
            videoPriceRow.priceInput.isEnabled = !videoPriceRow.checkBox.isChecked

            gifPriceRow.priceInput.setTextWithWatcher(state.gifPrice, messagePriceGifWatcher)
            gifPriceRow.checkBox.isChecked =
                state.gifChecked
            gifPriceRow.priceInput.isEnabled = !gifPriceRow.checkBox.isChecked

            audioPriceRow.priceInput.setTextWithWatcher(state.audioPrice, messagePriceAudioWatcher)
            audioPriceRow.checkBox.isChecked =
                state.audioChecked
            audioPriceRow.priceInput.isEnabled = !audioPriceRow.checkBox.isChecked

            saveButton.setLoading(state.isPriceSaving)

            // With a rule search query the adapter shows activePriceRules, otherwise all rules.
            // Both paths pass a fresh list.
            if (state.ruleSearchQuery.isNotEmpty()) {
                messagePriceRuleAdapter.submitList(
                    state.activePriceRules.toList()
                )
            } else {
                messagePriceRuleAdapter.submitList(
                    ArrayList(state.rules)
                )
            }

            if (state.isAnyInputNotEmpty) {
                applyButton.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the button's space, so the layout does not shift when it
                // appears.
                applyButton.visibility = View.INVISIBLE
            }
            // A non-empty individual query shows individualPrices, and an empty one shows
            // activeIndividualPrices.
            if (state.individualSearchQuery.isNotEmpty()) {
                individualPricesAdapter.submitList(state.individualPrices)
            } else {
                individualPricesAdapter.submitList(state.activeIndividualPrices)
            }
            // Every render clears the flag set by the remove, save and apply clicks.
            priceUpdatePending = false
            individualPricesContainer.post {
            }
        }

    }

    override fun onStart() {
        super.onStart()

        // Registered in onStart and removed in onStop, so it only runs while started. The view
        // changes only for a sensitive remote price.
        viewModel.rulesStateView.observe(this) { rulesState ->
            if (rulesState.remotePrice.sensitive) {
                currentBinding?.updateSensitiveView(rulesState)
            }
        }
    }

    override fun onStop() {
        super.onStop()

        viewModel.rulesStateView.removeObservers(this)
    }

    /**
     * Empty text is valid only when the checkbox is checked. Other text must parse and be at most
     * 1000.0. It must also be at least 0.1 unless checked: "0.05" fails unchecked and passes
     * checked, and "1500" always fails. Each error disables save and returns early.
     */
    fun validatePrice(
        row: CampaignOffersBinding,
        text: String,
        errorRes: Int,
        rangeErrorRes: Int
    ) {
        if (text.isEmpty()) {
            if (row.checkBox.isChecked)
                row.errorText.visibility = View.GONE
            else {
                row.errorText.text = getString(errorRes)
                row.errorText.visibility = View.VISIBLE
                currentBinding?.saveButton?.isEnabled = false
                return
            }
        } else {
            try {
                val price = text.parsePrice()
                row.errorText.visibility = View.GONE
                // && binds tighter than ||, so the low bound applies only when unchecked, while
                // the high bound always applies.
                if (price < 0.1.toDouble() && !row.checkBox.isChecked || price > 1000.0) {
                    row.errorText.text = getString(rangeErrorRes).format("0.1", "1000.0")
                    row.errorText.visibility = View.VISIBLE

                    currentBinding?.saveButton?.isEnabled = false
                    return
                }
            } catch (e: NumberFormatException) {
                // A parse failure shows the same message as empty input.
                AppLogger.error(e)
                row.errorText.text = getString(errorRes)
                row.errorText.visibility = View.VISIBLE

                currentBinding?.saveButton?.isEnabled = false
                return
            }
        }

        // Passing this row does not enable save by itself; every row is checked again.
        updateSaveButtonState()
    }

    /**
     * Save is enabled only when each row has text or is checked. The first failing row disables
     * it. Only emptiness is tested here, not the price range. With no binding, toString on null
     * gives "null", so the !! checks are never reached and nothing changes.
     */
    private fun updateSaveButtonState() {
        val text = currentBinding?.textPriceRow?.priceInput?.text.toString()
        val textChecked = currentBinding?.textPriceRow?.checkBox?.isChecked
        if (text.isEmpty() && textChecked!!.not()) {
            currentBinding?.saveButton?.isEnabled = false
            return
        }

        val image = currentBinding?.imagePriceRow?.priceInput?.text.toString()
        val imageChecked = currentBinding?.imagePriceRow?.checkBox?.isChecked
        if (image.isEmpty() && imageChecked!!.not()) {
            currentBinding?.saveButton?.isEnabled = false
            return
        }

        val video = currentBinding?.videoPriceRow?.priceInput?.text.toString()
        val videoChecked = currentBinding?.videoPriceRow?.checkBox?.isChecked
        if (video.isEmpty() && videoChecked!!.not()) {
            currentBinding?.saveButton?.isEnabled = false
            return
        }

        val gif = currentBinding?.gifPriceRow?.priceInput?.text.toString()
        val gifChecked = currentBinding?.gifPriceRow?.checkBox?.isChecked
        if (gif.isEmpty() && gifChecked!!.not()) {
            currentBinding?.saveButton?.isEnabled = false
            return
        }

        val audio = currentBinding?.audioPriceRow?.priceInput?.text.toString()
        val audioChecked = currentBinding?.audioPriceRow?.checkBox?.isChecked
        if (audio.isEmpty() && audioChecked!!.not()) {
            currentBinding?.saveButton?.isEnabled = false
            return
        }

        currentBinding?.saveButton?.isEnabled = true
    }

    companion object {
        /**
         * Tapping anywhere on the row focuses the price input and opens the keyboard.
         */
        private fun CampaignOffersBinding.bindRowClick() {
            container.setOnClickListener {
                priceInput.apply {
                    requestFocus()
                    showSoftKeyboard()
                }
            }
        }

        private fun CampaignOffersBinding.bindPriceWatcher(watcher: CallbackTextWatcher) {
            priceInput.addTextChangedListener(watcher)

            // Toggling disables the input at once, without changing state or the save button.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                priceInput.isEnabled = !isChecked
            }
        }
    }
}
