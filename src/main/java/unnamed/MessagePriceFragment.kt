/*
 * Shows and edits the per-type message prices (text, image, video, gif, audio) for the partner
 * slug passed in the arguments. onBindingCreated wires the switch, the save button and each row's
 * checkbox, and creates one text watcher per row. bindState then pushes view state into the views,
 * swapping text and switch values without triggering those listeners. Each watcher validates its
 * own row and turns the save button on or off. Save reads the current view values and sends them
 * to MessagePriceViewModel. bindState reads the lateinit watcher fields, so it needs
 * onBindingCreated to have run first.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.messageprice.ui.MessagePriceViewModel
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MessagePriceFragment : HiltBaseFragment7<FragmentMessagePriceBinding, MessagePriceViewState>(FragmentMessagePriceBinding::inflate) {
    /**
     * One shared instance, so setCheckedSilently can detach it and then put the same listener
     * back.
     */
    private val clickListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked -> setPricesEnabled(isChecked) }

    /**
     * Renders state into the views; the order matters because later steps override earlier ones
     * for the same view.
     */
    override fun bindState(binding: FragmentMessagePriceBinding, state: MessagePriceViewState) = with(binding) {
        val groupNameView = groupNameView
        val audioPriceInput = audioRow.priceInput as TextInputEditText
        val gifPriceInput = gifRow.priceInput as TextInputEditText
        val videoPriceInput = videoRow.priceInput as TextInputEditText
        val imagePriceInput = imageRow.priceInput as TextInputEditText

        userInfo.setUserName(state.userName, state.userSlug)
        userPhoto.updateProfile(state.userPhotoUrl, state.userName, false, true)

        val textPriceInput = textRow.priceInput as TextInputEditText
        val textFreeCheckBox = textRow.freeCheckBox as AppCompatCheckBox
        // Replaces the text with the row's own watcher detached, so a state push does not re-run
        // validation. It does nothing when the text is already equal.
        textPriceInput.setTextPreservingSelection(
            state.textPriceOptions.priceTextMessage, messagePriceTextWatcher
        )

        val imageFreeCheckBox = imageRow.freeCheckBox as AppCompatCheckBox
        imagePriceInput.setTextPreservingSelection(
            state.imagePriceOptions.priceTextMessage, messagePriceImageWatcher
        )

        val videoFreeCheckBox = videoRow.freeCheckBox as AppCompatCheckBox
        videoPriceInput.setTextPreservingSelection(
            state.videoPriceOptions.priceTextMessage, messagePriceVideoWatcher
        )

        val gifFreeCheckBox = gifRow.freeCheckBox as AppCompatCheckBox
        gifPriceInput.setTextPreservingSelection(
            state.gifPriceOptions.priceTextMessage, messagePriceGifWatcher
        )

        val audioFreeCheckBox = audioRow.freeCheckBox as AppCompatCheckBox
        audioPriceInput.setTextPreservingSelection(
            state.audioPriceOptions.priceTextMessage, messagePriceAudioWatcher
        )


        // Sets the switch without firing clickListener; setPricesEnabled is instead called
        // explicitly at the end.
        priceSwitch.setCheckedSilently(state.isIndividualPrice, clickListener)

        // CompoundButton notifies its listener only when the value changes, so these calls may not
        // reach the bindPriceWatchers listener. The explicit isEnabled lines below keep each input
        // consistent in every case.
        textFreeCheckBox.setChecked(state.textPriceOptions.priceIsFree)
        imageFreeCheckBox.setChecked(state.imagePriceOptions.priceIsFree)
        videoFreeCheckBox.setChecked(state.videoPriceOptions.priceIsFree)
        gifFreeCheckBox.setChecked(state.gifPriceOptions.priceIsFree)
        audioFreeCheckBox.setChecked(state.audioPriceOptions.priceIsFree)

        textPriceInput.isEnabled = !textFreeCheckBox.isChecked
        imagePriceInput.isEnabled = !imageFreeCheckBox.isChecked
        videoPriceInput.isEnabled = !videoFreeCheckBox.isChecked
        gifPriceInput.isEnabled = !gifFreeCheckBox.isChecked
        audioPriceInput.isEnabled = !audioFreeCheckBox.isChecked


        saveButton.setLoading(state.confirmButtonLoading)

        textGlobalPrice.setLabelAndValue(
            state.textGlobalPriceOptions.globalPriceLabel,
            state.textGlobalPriceOptions.globalPrice,
        )
        imageGlobalPrice.setLabelAndValue(
            state.imageGlobalPriceOptions.globalPriceLabel,
            state.imageGlobalPriceOptions.globalPrice,
        )
        videoGlobalPrice.setLabelAndValue(
            state.videoGlobalPriceOptions.globalPriceLabel,
            state.videoGlobalPriceOptions.globalPrice,
        )
        gifGlobalPrice.setLabelAndValue(
            state.gifGlobalPriceOptions.globalPriceLabel,
            state.gifGlobalPriceOptions.globalPrice,
        )
        audioGlobalPrice.setLabelAndValue(
            state.audioGlobalPriceOptions.globalPriceLabel,
            state.audioGlobalPriceOptions.globalPrice,
        )

        // Overridden by the final setPricesEnabled call, which decides groupNameView's visibility
        // last.
        groupNameView.setVisible(state.isIndividualPrice)

        val pricingGroupName = getString(R.string.pricing_group_name, state.groupName)
        groupNameView.text = pricingGroupName

        // Only the start drawable is set; a 0 resource id leaves the top, end and bottom sides
        // without a drawable.
        groupNameView.setCompoundDrawablesWithIntrinsicBounds(state.groupIcon, 0, 0, 0)
        groupNameView.setBackgroundResource(state.groupNameBackground)
        // state.groupNameTextColor is a color resource id and has to be resolved to a color value
        // first.
        groupNameView.setTextColor(ContextCompat.getColor(requireContext(), state.groupNameTextColor))
        setPricesEnabled(state.isIndividualPrice)
    }

    /**
     * A true argument shows the global-price hint, hides the price rows and group name, and
     * recomputes save from the inputs. A false argument shows the rows and enables save without
     * any checks.
     */
    internal fun setPricesEnabled(isEnabled: Boolean) {
        // Does nothing once the binding is gone, for example when a late switch callback arrives.
        binding?.apply {
            globalPriceHint.setVisible(isEnabled)
            pricesContainer.setVisible(!isEnabled)
            groupNameView.setVisible(!isEnabled)

            if (isEnabled) {
                updateSaveButtonState()
            } else {
                saveButton.isEnabled = true
            }
        }
    }

    // Loads the prices for the partner passed in the arguments.
    override fun onResume() {
        super.onResume()
        // A missing argument falls back to an empty slug. Prices reload on every resume, not only
        // on first display.
        val partnerSlug = arguments?.getString("cma.partnerSlug.key") ?: ""
        (viewModel as MessagePriceViewModel).loadPrices(partnerSlug)
    }

    /**
     * Scoped to this fragment, so the ViewModel lives as long as the fragment does, not the
     * activity.
     */
    override fun createViewModel(): BaseViewModel<MessagePriceViewState> = ViewModelProvider(this)[MessagePriceViewModel::class]

    override fun onBindingCreated(binding: FragmentMessagePriceBinding, savedInstanceState: Bundle?) {

        // Goes through the dispatcher so any registered back callbacks run before the default
        // handling.
        binding.backButton.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

        // Reads the live view values rather than the last state, so text typed since the last
        // bindState is what gets sent. The global prices are taken from their displayed text.
        binding.saveButton.setOnClickListener {
            binding.apply {
                val textRow = textRow

                val textPriceInput = textRow.priceInput as TextInputEditText

                val textFree = textRow.freeCheckBox as AppCompatCheckBox

                val textGlobalPrice = textGlobalPrice

                val imageRow = imageRow

                val imagePriceInput = imageRow.priceInput as TextInputEditText
                val imageFree = imageRow.freeCheckBox as AppCompatCheckBox
                val imageGlobalPrice = imageGlobalPrice

                val videoRow = videoRow
                val videoPriceInput = videoRow.priceInput as TextInputEditText
                val videoFree = videoRow.freeCheckBox as AppCompatCheckBox
                val videoGlobalPrice = videoGlobalPrice

                val gifRow = gifRow
                val gifPriceInput = gifRow.priceInput as TextInputEditText
                val gifFree = gifRow.freeCheckBox as AppCompatCheckBox
                val gifGlobalPrice = gifGlobalPrice

                val audioRow = audioRow
                val audioPriceInput = audioRow.priceInput as TextInputEditText
                val audioFree = audioRow.freeCheckBox as AppCompatCheckBox
                val audioGlobalPrice = audioGlobalPrice

                (viewModel as MessagePriceViewModel).onSaveClicked(
                    individualPricing = priceSwitch.isChecked,

                    textPriceFree = textFree.isChecked,
                    textPriceMessage = textPriceInput.text.toString(),
                    textGlobalPriceMessage = (textGlobalPrice.priceText as AppCompatTextView).text.toString(),

                    imagePriceFree = imageFree.isChecked,
                    imagePriceMessage = imagePriceInput.text.toString(),
                    imageGlobalPriceMessage = (imageGlobalPrice.priceText as AppCompatTextView).text.toString(),

                    videoPriceFree = videoFree.isChecked,
                    videoPriceMessage = videoPriceInput.text.toString(),
                    videoGlobalPriceMessage = (videoGlobalPrice.priceText as AppCompatTextView).text.toString(),

                    gifPriceFree = gifFree.isChecked,
                    gifPriceMessage = gifPriceInput.text.toString(),
                    gifGlobalPriceMessage = (gifGlobalPrice.priceText as AppCompatTextView).text.toString(),

                    audioPriceFree = audioFree.isChecked,
                    audioPriceMessage = audioPriceInput.text.toString(),
                    audioGlobalPriceMessage = (audioGlobalPrice.priceText as AppCompatTextView).text.toString()
                )
            }
        }

        // Flipping the switch by hand immediately toggles which section is shown, through
        // setPricesEnabled.
        binding.priceSwitch.setOnCheckedChangeListener(clickListener)

        // Every row uses the same empty and out-of-range messages; only the row binding differs.
        // Each watcher is stored in a field so bindState can detach and reattach that exact
        // instance.
        messagePriceTextWatcher = CallbackTextWatcher(1) {
            val price = it.toString()
            validatePriceInput(binding.textRow, price, R.string.zero_price, R.string.invalid_message_price)
        }

        messagePriceImageWatcher = CallbackTextWatcher(1) {
            val price = it.toString()
            validatePriceInput(binding.imageRow, price, R.string.zero_price, R.string.invalid_message_price)
        }
        messagePriceVideoWatcher = CallbackTextWatcher(1) {
            val price = it.toString()
            validatePriceInput(binding.videoRow, price, R.string.zero_price, R.string.invalid_message_price)
        }
        messagePriceGifWatcher = CallbackTextWatcher(1) {
            val price = it.toString()
            validatePriceInput(binding.gifRow, price, R.string.zero_price, R.string.invalid_message_price)
        }
        messagePriceAudioWatcher = CallbackTextWatcher(1) {
            val price = it.toString()
            validatePriceInput(binding.audioRow, price, R.string.zero_price, R.string.invalid_message_price)
        }

        val textRow = binding.textRow
        val imageRow = binding.imageRow
        val videoRow = binding.videoRow
        val gifRow = binding.gifRow
        val audioRow = binding.audioRow

        // Makes the whole row tappable; a tap toggles the checkbox and fires its listener.
        textRow.setToggleClickListener()
        imageRow.setToggleClickListener()
        videoRow.setToggleClickListener()
        gifRow.setToggleClickListener()
        audioRow.setToggleClickListener()

        // Attaches the row's watcher and the checkbox listener that disables the input while the
        // row is free.
        textRow.bindPriceWatchers(messagePriceTextWatcher)
        imageRow.bindPriceWatchers(messagePriceImageWatcher)
        videoRow.bindPriceWatchers(messagePriceVideoWatcher)
        gifRow.bindPriceWatchers(messagePriceGifWatcher)
        audioRow.bindPriceWatchers(messagePriceAudioWatcher)
    }

    /**
     * performClick toggles the box and fires its change listener, just as a direct tap on it
     * would.
     */
    private fun CamJamInvitationDialogBinding.setToggleClickListener() {
        root.setOnClickListener { _ ->
            freeCheckBox.performClick()
        }
    }

    /**
     * Checking free only disables the input; it does not re-run validation or update the save
     * button.
     */
    private fun CamJamInvitationDialogBinding.bindPriceWatchers(watcher: CallbackTextWatcher) {
        (priceInput as TextInputEditText).addTextChangedListener(watcher)
        (freeCheckBox as AppCompatCheckBox).setOnCheckedChangeListener { _, isChecked ->
            priceInput.isEnabled = !isChecked
        }
    }

    /**
     * lateinit: accessing one before onBindingCreated assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var messagePriceTextWatcher: CallbackTextWatcher
    private lateinit var messagePriceImageWatcher: CallbackTextWatcher
    private lateinit var messagePriceVideoWatcher: CallbackTextWatcher
    private lateinit var messagePriceGifWatcher: CallbackTextWatcher
    private lateinit var messagePriceAudioWatcher: CallbackTextWatcher

    /**
     * Validates one row after its text changes and sets that row's error and the save button.
     * Empty input passes only when free is checked. Otherwise the value must lie in 0.1..1000.0,
     * and a free row may go below 0.1. For example, "0.05" fails unless free is checked, while
     * "1500" always fails. Text that does not parse shows the empty-price message.
     */
    private fun validatePriceInput(
        rowBinding: CamJamInvitationDialogBinding,
        input: String,
        emptyErrorRes: Int,
        invalidErrorRes: Int
    ) {
        if (input.isEmpty()) {
            val freeCheckBox = rowBinding.freeCheckBox as AppCompatCheckBox
            val errorText = rowBinding.errorText as AppCompatTextView
            if (freeCheckBox.isChecked) {
                errorText.visibility = View.GONE
                updateSaveButtonState()
            } else {
                errorText.text = getString(emptyErrorRes)
                errorText.visibility = View.VISIBLE
                binding?.saveButton?.isEnabled = false
            }
        } else {
            try {
                val price = parseLocalizedDouble(input)
                val errorText = rowBinding.errorText as AppCompatTextView
                val freeCheckBox = rowBinding.freeCheckBox as AppCompatCheckBox
                // Hides this row's error before the checks, so hasVisibleRowError below only sees
                // errors on the other rows.
                errorText.visibility = View.GONE

                // The message is formatted with the two bounds as literal strings, and they must
                // match the numeric limits in this condition.
                if ((price < 0.1 && !freeCheckBox.isChecked) || price > 1000.0) {
                    val messageText = getString(invalidErrorRes)
                    errorText.text =
                        String.format(
                            messageText,
                            "0.1",
                            "1000.0"
                        )
                    errorText.visibility = View.VISIBLE
                    binding?.saveButton?.isEnabled = false
                } else if (hasVisibleRowError()) {
                    binding?.saveButton?.isEnabled = false
                } else {
                    updateSaveButtonState()
                }
            } catch (e: NumberFormatException) {
                // The parse failure is logged, then reported with the empty-price text rather than
                // the range text.
                AppLogger.logError(e)
                (rowBinding.errorText as AppCompatTextView).text = getString(emptyErrorRes)
                rowBinding.errorText.visibility = View.VISIBLE
                binding?.saveButton?.isEnabled = false
            }
        }
    }

    /**
     * Checks the rows in order and disables save at the first one that is empty and not free;
     * otherwise it enables save. It looks only at emptiness and the free boxes, not at range
     * errors, which is why validatePriceInput checks hasVisibleRowError before calling it.
     */
    private fun updateSaveButtonState() {
        // With no binding, the null-safe chain turns the text into the string "null", which is not
        // empty. The free flag is then null, which is not false, so no row disables save.
        val textPriceInput = binding?.textRow?.priceInput as TextInputEditText?
        val textInputEmpty = textPriceInput?.text.toString().isEmpty()
        val textFreeCheckBoxChecked = binding?.textRow?.freeCheckBox as AppCompatCheckBox?
        val textPriceFreeCheck = textFreeCheckBoxChecked?.isChecked
        if (textInputEmpty && textPriceFreeCheck == false) {
            binding?.saveButton?.isEnabled = false
            return
        }

        val imagePriceInput = binding?.imageRow?.priceInput as TextInputEditText?
        val inputEmpty = imagePriceInput?.text.toString().isEmpty()
        val imageFreeCheckBoxChecked = binding?.imageRow?.freeCheckBox as AppCompatCheckBox?
        val imagePriceFreeCheck = imageFreeCheckBoxChecked?.isChecked
        if (inputEmpty && imagePriceFreeCheck == false) {
            binding?.saveButton?.isEnabled = false
            return
        }

        val videoPriceInput = binding?.videoRow?.priceInput as TextInputEditText?
        val inputVideoEmpty = videoPriceInput?.text.toString().isEmpty()
        val videoFreeCheckBoxChecked = binding?.videoRow?.freeCheckBox as AppCompatCheckBox?
        val videoPriceFreeCheck = videoFreeCheckBoxChecked?.isChecked
        if (inputVideoEmpty && videoPriceFreeCheck == false) {
            binding?.saveButton?.isEnabled = false
            return
        }

        val gifPriceInput = binding?.gifRow?.priceInput as TextInputEditText?
        val inputGifEmpty = gifPriceInput?.text.toString().isEmpty()
        val gifFreeCheckBoxChecked = binding?.gifRow?.freeCheckBox as AppCompatCheckBox?
        val gifPriceFreeCheck = gifFreeCheckBoxChecked?.isChecked
        if (inputGifEmpty && gifPriceFreeCheck == false) {
            binding?.saveButton?.isEnabled = false
            return
        }

        val audioPriceInput = binding?.audioRow?.priceInput as TextInputEditText?
        val inputAudioEmpty = audioPriceInput?.text.toString().isEmpty()
        val audioFreeCheckBoxChecked = binding?.audioRow?.freeCheckBox as AppCompatCheckBox?
        val audioPriceFreeCheck = audioFreeCheckBoxChecked?.isChecked
        if (inputAudioEmpty && audioPriceFreeCheck == false) {
            binding?.saveButton?.isEnabled = false
            return
        }

        binding?.saveButton?.isEnabled = true
    }

    /**
     * Returns false without a binding, which lets validatePriceInput fall through to
     * updateSaveButtonState.
     */
    private fun hasVisibleRowError(): Boolean {
        val b = binding ?: return false
        return listOf(b.textRow, b.imageRow, b.videoRow, b.gifRow, b.audioRow)
            .any { it.errorText.visibility == View.VISIBLE }
    }

    /**
     * Fills a global-price row; the save handler later reads priceText back from this row.
     */
    private fun GlobalPriceRowBinding.setLabelAndValue(label: String, value: String) {
        (labelText as AppCompatTextView).text = label
        (priceText as AppCompatTextView).text = value
    }

    /** Puts text in the input without its own watcher seeing it, keeping the caret where it fits. */
    private fun EditText.setTextPreservingSelection(text: String, watcher: CallbackTextWatcher) {
        // Skipping equal text keeps the caret and avoids a setText while the user is typing.
        if (this.text.toString() == text) return
        removeTextChangedListener(watcher)
        // Clamped to the new length. For example, caret 5 with new text "2.5" gives 3, since
        // setSelection past the end would throw.
        val caret = selectionStart.coerceIn(0, text.length)
        setText(text)
        setSelection(caret)
        // Reattached only after setText and setSelection, so neither one reaches the watcher.
        addTextChangedListener(watcher)
    }

    /** Sets the switch without its listener seeing it, then gives it [listener]. */
    private fun SwitchCompat.setCheckedSilently(checked: Boolean, listener: CompoundButton.OnCheckedChangeListener?) {
        // A null listener means the isChecked assignment below does not call setPricesEnabled.
        setOnCheckedChangeListener(null)
        isChecked = checked
        setOnCheckedChangeListener(listener)
    }
}
