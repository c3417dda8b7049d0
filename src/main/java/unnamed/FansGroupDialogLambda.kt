/*
 * Packs three captured values and a case number into one three-argument function whose invoke runs
 * one of four bodies. Case 0 turns two strings and a number into an audio event. Cases 1 to 3
 * receive a label or scope, the Composer and an int of flags, and draw only when composer.R
 * accepts the low flag bit and a changed test. Case 1 draws a labeled text field, case 2 a
 * block-confirmation message with a password field, and the last case a column of fan menu items.
 * Callbacks handed to children are read back with composer.O and rebuilt only when an input
 * changed or the read equals Composer.Empty.
 */
package unnamed

import androidx.compose.runtime.Composer

import androidx.compose.ui.Modifier

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UserBlockDialogViewModel
import com.valvodor.loyalfanscreator.userlib.response.v2.FansGroupType

// caseIndex selects which captured body runs on invoke
class FansGroupDialogLambda(
    val capture: Any?,
    val payload: Any?,
    val extra: Any?,
    val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Maps to capture = fan, payload = type, extra = onAction and caseIndex 3, so invoke takes the
     * else branch that draws the menu items.
     */
    constructor(onAction: Function1<*, *>, fan: FanUiState, type: FansGroupType) : this(fan, type, onAction, 3)
    /**
     * Stores labelProvider, content and onClick as capture, payload and extra under caseIndex 1.
     */
    constructor(labelProvider: Function2<*, *, *>, content: Function3<*, *, *, *>, onClick: Function0<*>) :
        this(labelProvider, content, onClick, 1)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Compared by identity with each value read from composer.O; a match forces the callback
        // to be built and passed to k0.
        val marker: EmptyMarker = Composer.Empty
        val changed = true
        when (caseIndex) {
            0 -> {
                val firstText = p1 as String
                val secondText = p2 as String
                val number = (p3 as Number).toInt()
                val onEvent = extra as Function1<Any?, Unit>
                val itemId = (capture as AudioStoreItemUi).id
                val detailsState = payload as AudioDetailsUiState
                // Delete is sent only when the captured item's id equals currentAudioId and audio
                // is playing; any other item, or a paused player, gives a play event built from
                // the three invoke arguments.
                if (itemId == detailsState.currentAudioId && detailsState.isAudioPlaying) {
                    onEvent.invoke(ActionDelete)
                } else {
                    onEvent.invoke(SecondaryAudioPlayEvent(firstText, secondText, number))
                }
            }
            1 -> {
                val label = p1 as TextFieldLabel
                val composerArg = p2 as Composer
                var flags = (p3 as Number).toInt()
                // When neither bit 2 nor bit 4 is set, one is added from composer.f(label): false
                // adds 2, true adds 4, so flags 1 with true becomes 5.
                if (flags and 6 == 0) {
                    flags = flags or if (!(composerArg as de1).f(label)) 2 else 4
                }
                // False only when bits 16 and 2 are set and bit 1 is clear: flags 18 or 22 give
                // false, flags 19 or 2 give true.
                val hasChanges = if (flags and 19 == 18) false else changed
                val lowBit = flags and 1
                val composer = composerArg as de1
                if (composer.R(lowBit, hasChanges)) {
                    val text = (capture as Function2<Any?, Any?, String>).invoke(composer, 0)
                    // A blank label is reported but the field is still drawn.
                    if (text.isBlank()) {
                        ErrorLogger2.reportError("Label must not be blank")
                    }
                    val content = payload as Function3<Any?, Any?, Any?, Any?>
                    val onClick = extra as Function0<Unit>
                    // Shifting left by 6 and masking with 896 moves bits 2 and 4 up to 128 and
                    // 256; flags 4 and flags 5 both pass 256.
                    LabeledTextField.render(text, label, Modifier, content, onClick, composer, flags shl 6 and 896)
                } else {
                    // Reached when composer.R returns false; nothing is drawn on this call.
                    composer.U()
                }
            }
            2 -> {
                val scope = p1 as ColumnScopeReceiver
                val composerArg = p2 as Composer
                val flags = (p3 as Number).toInt()
                val model = payload as UserBlockDialogViewModel
                val userName = (capture as FanUiState).userName
                val blockedState = extra as BooleanState
                // False only when bit 16 is set and bit 1 clear: flags 16 gives false, flags 17
                // gives true.
                val hasChanges = flags and 17 != 16
                val lowBit = flags and 1
                val composer = composerArg as de1
                if (composer.R(lowBit, hasChanges)) {
                    // The message format receives userName twice, with the subscription price
                    // between them.
                    TextComponent.text(
                        getStringFormatted(R.string.user_block_subscriber_confirm_message, arrayOf(userName, (blockedState.value as FanBlockedUiState).subscriptionPrice, userName), composer),
                        null,
                        (composer.j(ColorSchemeLocal.local) as AppColors).textColor,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        createDefaultTextStyles().body,
                        composer,
                        0,
                        0,
                        131066,
                    )
                    val passwordInput = (blockedState.value as FanBlockedUiState).passwordInput
                    val fieldSize = TextFieldSize.NORMAL
                    // The error string is fetched only when passwordDoesNotMatch is set; otherwise
                    // a0 and p(false) still run with another key and the field gets a null error.
                    val errorText: String? = if ((blockedState.value as FanBlockedUiState).passwordDoesNotMatch) {
                        SharedHelpers.stringInGroup(composer, -1527695459, R.string.user_block_wrong_password, composer, false)
                    } else {
                        composer.a0(-113864815)
                        composer.p(false)
                        null
                    }
                    val modelChanged = composer.h(model)
                    var onPasswordChange = composer.O()
                    // Rebuilt only when composer.h(model) returns true or nothing was stored;
                    // otherwise the stored PasswordInputLambda is reused.
                    if (modelChanged || onPasswordChange === marker) {
                        onPasswordChange = PasswordInputLambda(model, 4)
                        composer.k0(onPasswordChange)
                    }
                    TextFieldWithCounter.drawCounterTextField(
                        null,
                        passwordInput,
                        null,
                        "*****",
                        fieldSize,
                        onPasswordChange as Function1<String, Unit>,
                        null,
                        true,
                        errorText,
                        false,
                        0,
                        null,
                        composer,
                        14183424,
                        0,
                        3589,
                    )
                } else {
                    composer.U()
                }
            }
            else -> {
                val scope = p1 as ColumnScopeReceiver
                val composerArg = p2 as Composer
                val flags = (p3 as Number).toInt()
                val fan = capture as FanUiState
                val onAction = extra as Function1<Any?, Unit>
                val hasChanges = flags and 17 != 16
                val lowBit = flags and 1
                val composer = composerArg as de1
                if (composer.R(lowBit, hasChanges)) {
                    val renameIcon = AutofillHintsUtils.loadIcon(composer, R.drawable.ic_pencil_edit_outline)
                    val renameText = getStringResource(composer, R.string.option_rename_user)
                    val shape = m38.b(8.0f, 8.0f, 0.0f, 0.0f, 12)
                    // Combined with or, not ||, so both f and h run on every pass before the
                    // stored rename callback is checked.
                    val renameChanged = composer.f(onAction) or composer.h(fan)
                    var onRename = composer.O()
                    if (renameChanged || onRename === marker) {
                        onRename = ActionDispatcher2(onAction, fan, 26)
                        composer.k0(onRename)
                    }
                    ComposeTextWrapper.menuItem(renameIcon, renameText, shape, null, onRename as Function0<Unit>, composer, 0, 8)
                    val type = payload as FansGroupType
                    // FOLLOWERS adds FanOptionsContent, SUBSCRIBERS adds a block item, and any
                    // other type adds nothing, yet every branch calls a0 with its own key and then
                    // p(false).
                    if (type == FansGroupType.FOLLOWERS) {
                        composer.a0(-191859418)
                        ComposeHelpersKt.content(StateCache.rememberLambda(530909088, FanOptionsContent(onAction, fan, 16), composer), composer, 6)
                        composer.p(false)
                    } else if (type == FansGroupType.SUBSCRIBERS) {
                        composer.a0(-190204080)
                        val blockIcon = AutofillHintsUtils.loadIcon(composer, R.drawable.ic_block_outline)
                        val blockText = getStringResource(composer, R.string.option_block)
                        val blockChanged = composer.f(onAction) or composer.h(fan)
                        var onBlock = composer.O()
                        if (blockChanged || onBlock === marker) {
                            // Block passes 1 and report passes 0 to ValueDispatchTask, over the
                            // same onAction and fan.
                            onBlock = ValueDispatchTask(onAction, fan, 1)
                            composer.k0(onBlock)
                        }
                        ComposeTextWrapper.menuItem(blockIcon, blockText, null, null, onBlock as Function0<Unit>, composer, 0, 12)
                        composer.p(false)
                    } else {
                        composer.a0(-189733190)
                        composer.p(false)
                    }
                    // The report item is drawn for every group type, after the type-specific
                    // entry.
                    val reportIcon = AutofillHintsUtils.loadIcon(composer, R.drawable.ic_warning_outline)
                    val reportText = getStringResource(composer, R.string.option_report)
                    val reportChanged = composer.f(onAction) or composer.h(fan)
                    var onReport = composer.O()
                    if (reportChanged || onReport === marker) {
                        onReport = ValueDispatchTask(onAction, fan, 0)
                        composer.k0(onReport)
                    }
                    ComposeTextWrapper.menuItem(reportIcon, reportText, null, null, onReport as Function0<Unit>, composer, 0, 12)
                } else {
                    composer.U()
                }
            }
        }
    }
}
