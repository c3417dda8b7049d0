/*
 * Shows five message price rows (text, image, video, GIF, audio), each with a free checkbox, plus
 * a draggable list of group rules and a searchable list of individual prices. Each edit in a row
 * runs validatePrice, which shows that row's error and sets the update button through
 * updateSaveButtonState. Pressing update re-validates all rows in savePrices before the view model
 * gets the five prices. View model state returns through bindState, which writes prices with the
 * row's watcher detached, so state updates are not taken as edits.
 */
package unnamed

import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.settingsmessagesprices.databinding.FragmentMessagesPricesBinding
import com.valvodor.loyalfanscreator.settingsmessagesprices.ui.MessagesPricesViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList

@AndroidEntryPoint
class MessagesPricesFragment :
    HiltBaseFragment7<FragmentMessagesPricesBinding, CommentsState>(FragmentMessagesPricesBinding::inflate) {
    /**
     * One watcher per price row. bindState detaches the matching one while it writes state into
     * that row.
     */
    private lateinit var messagePriceTextWatcher: CallbackTextWatcher
    private lateinit var messagePriceImageWatcher: CallbackTextWatcher
    private lateinit var messagePriceVideoWatcher: CallbackTextWatcher
    private lateinit var messagePriceGifWatcher: CallbackTextWatcher
    private lateinit var messagePriceAudioWatcher: CallbackTextWatcher
    private lateinit var messagePriceRuleAdapter: PricingListAdapter
    private lateinit var individualPricesAdapter: ViewHolderAdapter
    /**
     * Set true on every update press and back to false at the end of every bindState.
     */
    var priceUpdatePending = false

    /**
     * The provider uses this fragment's own viewModelStore, so the MessagesPricesViewModel is
     * scoped to the fragment rather than the activity; other methods cast viewModel to that class.
     */
    override fun createViewModel(): BaseViewModel<out CommentsState> =
        ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras,
        )[MessagesPricesViewModel::class]

    /**
     * Sets every lateinit field, so it has to run before bindState; inside, each watcher is made
     * before bindPriceWatcher attaches it.
     */
    override fun onBindingCreated(binding: FragmentMessagesPricesBinding, savedInstanceState: Bundle?) {
        val rvMessagePriceRule = binding.messagesPriceRulesList
        binding.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        /* comes in with removePriceForm (no file holds it: another version of MessagesPricesViewModel, whose rules were forms on this screen; here a rule is edited on AddMessagePriceRuleFragment)
        binding.removeFormButton.setOnClickListener {
            priceUpdatePending = true
            viewModel.removePriceForm(index = -1)
        }
        */
        // A new rule (a fan group's) is made on the add-rule screen; the rules reload once it is saved.
        binding.addNewButton.setOnClickListener {
            // The host must be an AppCompatActivity, or this cast throws ClassCastException.
            FragmentNavigation.addFragmentSlideRight(requireActivity() as androidx.appcompat.app.AppCompatActivity, AddMessagePriceRuleFragment(), "AddMessagePriceRuleFragment")
        }
        binding.updatePricesButton.setOnClickListener {
            priceUpdatePending = true
            // savePrices validates all five rows again and sends nothing while any row shows an
            // error.
            savePrices(binding)
        }

        // Each watcher re-validates its own row on every text change; all rows share the same
        // empty and range messages.
        messagePriceTextWatcher = CallbackTextWatcher(0) { s ->
            validatePrice(binding.textPriceLayout, s.toString(), R.string.price_empty_error, R.string.audio_price_range_error)
        }
        messagePriceImageWatcher = CallbackTextWatcher(0) { s ->
            validatePrice(binding.imagePriceLayout, s.toString(), R.string.price_empty_error, R.string.audio_price_range_error)
        }
        messagePriceVideoWatcher = CallbackTextWatcher(0) { s ->
            validatePrice(binding.videoPriceLayout, s.toString(), R.string.price_empty_error, R.string.audio_price_range_error)
        }
        messagePriceGifWatcher = CallbackTextWatcher(0) { s ->
            validatePrice(binding.gifPriceLayout, s.toString(), R.string.price_empty_error, R.string.audio_price_range_error)
        }
        messagePriceAudioWatcher = CallbackTextWatcher(0) { s ->
            validatePrice(binding.audioPriceLayout, s.toString(), R.string.price_empty_error, R.string.audio_price_range_error)
        }

        binding.textPriceLayout.bindRowClick()
        binding.imagePriceLayout.bindRowClick()
        binding.videoPriceLayout.bindRowClick()
        binding.gifPriceLayout.bindRowClick()
        binding.audioPriceLayout.bindRowClick()

        // Besides attaching the watcher, this makes the free checkbox enable or disable the input.
        binding.textPriceLayout.bindPriceWatcher(messagePriceTextWatcher)
        binding.imagePriceLayout.bindPriceWatcher(messagePriceImageWatcher)
        binding.videoPriceLayout.bindPriceWatcher(messagePriceVideoWatcher)
        binding.gifPriceLayout.bindPriceWatcher(messagePriceGifWatcher)
        binding.audioPriceLayout.bindPriceWatcher(messagePriceAudioWatcher)

        messagePriceRuleAdapter = PricingListAdapter(layoutInflater, 1)

        rvMessagePriceRule.layoutManager = LinearLayoutManager(
            requireContext(), RecyclerView.VERTICAL, false
        )
        rvMessagePriceRule.adapter = messagePriceRuleAdapter
        // Group rules are dragged into a new order, and their new priorities are sent.
        ItemTouchHelper(DragReorderCallback(messagePriceRuleAdapter, this)).attachToRecyclerView(rvMessagePriceRule)

        // This search and individualPricesSearchView both send their text to the same
        // fetchIndividualPrices query.
        binding.searchView.searchInputChangedListener = SearchInputListener {
            (viewModel as MessagesPricesViewModel).fetchIndividualPrices(search = it)
        }

        individualPricesAdapter = ViewHolderAdapter(layoutInflater, 5)
        binding.individualPricesList.layoutManager = LinearLayoutManager(requireContext())
        binding.individualPricesList.adapter = individualPricesAdapter

        val onScrollListener =
            object :
                ItemClickRecyclerViewScrollListener(binding.individualPricesList.layoutManager) {
                // The position is not used; each call from the listener requests individual prices
                // with false as the argument.
                override fun fetch(position: Int) {
                    (viewModel as MessagesPricesViewModel).fetchIndividualPrices(false)
                }
            }
        binding.individualPricesList.addOnScrollListener(onScrollListener)
        binding.individualPricesSearchView.searchInputChangedListener = SearchInputListener {
            (viewModel as MessagesPricesViewModel).fetchIndividualPrices(search = it)
        }

        /* comes in with applyButton (no view of this layout holds it: another version's rule form)
        binding.applyButton.setOnClickListener {
            priceUpdatePending = true
        }
        */
    }

    /**
     * Runs for each new state. A row's text is written only when it differs, and the input is
     * enabled only when its kind is not free.
     */
    override fun bindState(binding: FragmentMessagesPricesBinding, state: CommentsState) {
        binding.apply {
            /* comes in with activeMessagePricingTab (no file holds it: another version's two tabs; this layout shows both sections)
            messagePricingContainer.showIf(state.activeMessagePricingTab)
            individualPricesContainer.showIf(!state.activeMessagePricingTab)
            */

            textPriceLayout.priceInput.setTextWithWatcher(state.textMessagePrice, messagePriceTextWatcher)
            textPriceLayout.checkBox.isChecked =
                state.isTextMessageFree
            // Set here as well because the checkbox listener fires only when the value changes; on
            // an unchanged value this line still keeps the input in step with state.
            textPriceLayout.priceInput.isEnabled = !textPriceLayout.checkBox.isChecked

            imagePriceLayout.priceInput.setTextWithWatcher(state.imageMessagePrice, messagePriceImageWatcher)
            imagePriceLayout.checkBox.isChecked =
                state.isImageMessageFree
            imagePriceLayout.priceInput.isEnabled = !imagePriceLayout.checkBox.isChecked

            videoPriceLayout.priceInput.setTextWithWatcher(state.videoMessagePrice, messagePriceVideoWatcher)
            videoPriceLayout.checkBox.isChecked =
                state.isVideoMessageFree
            videoPriceLayout.priceInput.isEnabled = !videoPriceLayout.checkBox.isChecked

            gifPriceLayout.priceInput.setTextWithWatcher(state.gifMessagePrice, messagePriceGifWatcher)
            gifPriceLayout.checkBox.isChecked =
                state.isGifMessageFree
            gifPriceLayout.priceInput.isEnabled = !gifPriceLayout.checkBox.isChecked

            audioPriceLayout.priceInput.setTextWithWatcher(state.audioMessagePrice, messagePriceAudioWatcher)
            audioPriceLayout.checkBox.isChecked =
                state.isAudioMessageFree
            audioPriceLayout.priceInput.isEnabled = !audioPriceLayout.checkBox.isChecked

            messagesPricesLoading.setVisible(state.isLoading)
            updatePricesButton.setLoading(state.isLoading)

            // Rules are filtered by title, ignoring case: the query "vip" keeps a rule titled "VIP
            // fans" and drops "Regulars".
            if (state.searchQuery.isNotEmpty()) {
                messagePriceRuleAdapter.submitList(
                    state.rules.filter { it.titleText.contains(state.searchQuery, ignoreCase = true) }
                )
            } else {
                // filter already returns a new list, and this branch copies into a new ArrayList,
                // so either branch gives the adapter a list separate from state.rules.
                messagePriceRuleAdapter.submitList(
                    ArrayList(state.rules)
                )
            }

            /* comes in with applyButton (no view of this layout holds it: another version's rule form)
            if (state.isAnyInputNotEmpty) {
                applyButton.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the button's space, so the layout does not shift when it
                // appears.
                applyButton.visibility = View.INVISIBLE
            }
            */
            // A non-empty individual query shows individualPrices, and an empty one shows
            // activeIndividualPrices.
            if (state.searchQuery.isNotEmpty()) {
                individualPricesAdapter.submitList(state.fanList)
            } else {
                individualPricesAdapter.submitList(state.fanList)
            }
            priceUpdatePending = false
            individualPricesList.post {
            }
        }

    }

    override fun onStart() {
        super.onStart()

        /* comes in with updateSensitiveView (no file holds it; this rulesState holds no remote price)
        viewModel.rulesStateView.observe(this) { rulesState ->
            if (rulesState.remotePrice.sensitive) {
                currentBinding?.updateSensitiveView(rulesState)
            }
        }
        */
    }

    /**
     * Removes every observer this fragment registered on rulesStateView, so none runs while the
     * fragment is stopped.
     */
    override fun onStop() {
        super.onStop()

        (viewModel as MessagesPricesViewModel).rulesStateView.removeObservers(this)
    }

    /**
     * Checks one row. On a problem it shows the row's error and disables the update button;
     * otherwise it clears the error and leaves the button to updateSaveButtonState.
     */
    fun validatePrice(
        row: LayoutMessagePriceRowBinding,
        text: String,
        errorRes: Int,
        rangeErrorRes: Int
    ) {
        if (text.isEmpty()) {
            // An empty free row is valid: its error is hidden and the button check still runs.
            if (row.checkBox.isChecked)
                row.errorText.visibility = View.GONE
            else {
                row.errorText.text = getString(errorRes)
                row.errorText.visibility = View.VISIBLE
                binding?.updatePricesButton?.isEnabled = false
                return
            }
        } else {
            try {
                val price = text.toDouble()
                row.errorText.visibility = View.GONE
                // && binds before ||, so the rule is (below 0.1 and not free) or above 1000. For
                // example, 0.05 fails unless free, 0.05 passes when free, and 1500 fails even when
                // free.
                if (price < 0.1.toDouble() && !row.checkBox.isChecked || price > 1000.0) {
                    row.errorText.text = getString(rangeErrorRes).format("0.1", "1000.0")
                    row.errorText.visibility = View.VISIBLE

                    binding?.updatePricesButton?.isEnabled = false
                    return
                }
            } catch (e: NumberFormatException) {
                AppLogger.logError(e)
                row.errorText.text = getString(errorRes)
                row.errorText.visibility = View.VISIBLE

                binding?.updatePricesButton?.isEnabled = false
                return
            }
        }

        // Reached only when this row is valid; the button then depends on the other rows too.
        updateSaveButtonState()
    }

    /**
     * Checks every row as its watcher does; when none shows an error, the five prices go to the
     * backend (a free kind as 0).
     */
    private fun savePrices(binding: FragmentMessagesPricesBinding) {
        // Rows are listed with audio before GIF, so prices[3] is audio and prices[4] is GIF, and
        // the view model call relies on this order.
        val rows = listOf(binding.textPriceLayout, binding.imagePriceLayout, binding.videoPriceLayout,
            binding.audioPriceLayout, binding.gifPriceLayout)
        rows.forEach { validatePrice(it, it.priceInput.text.toString(), R.string.price_empty_error, R.string.audio_price_range_error) }
        // validatePrice has just set each row's error visibility, so one visible error stops the
        // save.
        if (rows.any { it.errorText.visibility == View.VISIBLE }) return
        val prices = rows.map { if (it.checkBox.isChecked) 0.0 else it.priceInput.text.toString().toDouble() }
        (viewModel as MessagesPricesViewModel).savePrices(prices[0], prices[1], prices[2], prices[3], prices[4])
    }

    /**
     * Enables update only when each row has text or is marked free. It checks emptiness alone, so
     * range errors in other rows are not seen here; savePrices re-checks every row before sending.
     */
    private fun updateSaveButtonState() {
        val text = binding?.textPriceLayout?.priceInput?.text.toString()
        val textChecked = binding?.textPriceLayout?.checkBox?.isChecked
        // With a null binding, the chain's toString() gives "null", which is not empty, so &&
        // stops before !! and the method ends on an assignment that does nothing.
        if (text.isEmpty() && textChecked!!.not()) {
            binding?.updatePricesButton?.isEnabled = false
            return
        }

        val image = binding?.imagePriceLayout?.priceInput?.text.toString()
        val imageChecked = binding?.imagePriceLayout?.checkBox?.isChecked
        if (image.isEmpty() && imageChecked!!.not()) {
            binding?.updatePricesButton?.isEnabled = false
            return
        }

        val video = binding?.videoPriceLayout?.priceInput?.text.toString()
        val videoChecked = binding?.videoPriceLayout?.checkBox?.isChecked
        if (video.isEmpty() && videoChecked!!.not()) {
            binding?.updatePricesButton?.isEnabled = false
            return
        }

        val gif = binding?.gifPriceLayout?.priceInput?.text.toString()
        val gifChecked = binding?.gifPriceLayout?.checkBox?.isChecked
        if (gif.isEmpty() && gifChecked!!.not()) {
            binding?.updatePricesButton?.isEnabled = false
            return
        }

        val audio = binding?.audioPriceLayout?.priceInput?.text.toString()
        val audioChecked = binding?.audioPriceLayout?.checkBox?.isChecked
        if (audio.isEmpty() && audioChecked!!.not()) {
            binding?.updatePricesButton?.isEnabled = false
            return
        }

        binding?.updatePricesButton?.isEnabled = true
    }

    companion object {
        /** Shows [text] in the field without [watcher] seeing it, so a state update is no edit. */
        private fun EditText.setTextWithWatcher(text: String, watcher: TextWatcher) {
            // Returning early when the text already matches leaves the field alone, so a state
            // that echoes the user's typing does not replace the text under them.
            if (this.text.toString() == text) return
            removeTextChangedListener(watcher)
            setText(text)
            addTextChangedListener(watcher)
        }

        /**
         * Tapping anywhere on the row focuses its price input and opens the keyboard.
         */
        private fun LayoutMessagePriceRowBinding.bindRowClick() {
            container.setOnClickListener {
                priceInput.apply {
                    requestFocus()
                    ViewUtils2.showKeyboard(this)
                }
            }
        }

        /**
         * Toggling the free checkbox only changes isEnabled; validation and the button state are
         * rechecked on the next edit or on save.
         */
        private fun LayoutMessagePriceRowBinding.bindPriceWatcher(watcher: CallbackTextWatcher) {
            priceInput.addTextChangedListener(watcher)

            checkBox.setOnCheckedChangeListener { _, isChecked ->
                priceInput.isEnabled = !isChecked
            }
        }
    }
}
