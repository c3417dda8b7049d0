/*
 * One zero-argument function object that runs one of many unrelated actions, chosen by caseIndex.
 * first and second are untyped and are cast inside each case to what that case needs, so a wrong
 * pairing throws ClassCastException when invoked, not when built. Results vary by case: Unit, a
 * listener's return value, a Boolean, a MatchResult or null, a ReactionEntry or a PackedPoint.
 * Indexes 0 through 27 have their own branches, and any other value, negative ones included, runs
 * the closing loading-and-navigate-back branch.
 */
package unnamed

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.textclassifier.TextClassification
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.createstory.ui.view.StoryComposableView
import com.valvodor.loyalfanscreator.data.database.entity.Message
import com.valvodor.loyalfanscreator.data.database.entity.MessageReactionsResult
import com.valvodor.loyalfanscreator.setpostprivacy.ui.SetPostPrivacyViewModel
import com.valvodor.loyalfanscreator.settingsmessagesprices.ui.MessagesPricesViewModel
import com.valvodor.loyalfanscreator.ui.activity.videocall.VideoCallActivity
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.viewmodel.SettingsSecurityTwoFaInitViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.viewmodel.SettingsSecurityTwoFaInputViewModel
import com.valvodor.loyalfanscreator.userlib.model.PrivacyRule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class DispatchingFunction0(val caseIndex: Int, val first: Any?, val second: Any?) : () -> Any? {

    /**
     * Fixes caseIndex at 25 and stores activity and rowIndex as first and second, matching the
     * Range2 and UrlOpener casts in that branch; primary is not stored.
     */
    constructor(primary: LinkScope, activity: Range2, rowIndex: UrlOpener) : this(25, activity, rowIndex)

    override fun invoke(): Any? {
        val s = first
        val o1 = second
        return when (caseIndex) {
            0 -> {
                val v = s as ReactionState
                val t = o1 as ReactionSource
                // The entry always gets MapDefaults.DEFAULT between the state and the source.
                ReactionEntry(v, MapDefaults.DEFAULT, t)
            }
            1 -> {
                val iu = s as BundlesViewHolder
                val message = o1 as Message

                // Cases 1 to 8, except 4, follow one pattern: the holder's listener receives the
                // message the click belongs to.
                iu.listener.onMessageSelected(message)
            }
            2 -> {
                val ju = s as DiscountViewHolder
                val message = o1 as Message

                ju.listener.onMessageSelected(message)
            }
            3 -> {
                val nw = s as MessageViewHolder
                val message = o1 as Message

                nw.listener.onMessageSelected(message)
            }
            4 -> {
                (s as Function1<MessageReactionsResult, Unit>)(o1 as MessageReactionsResult)
            }
            5 -> {
                val nw3 = s as StoryTipsViewHolder
                val message = o1 as Message

                nw3.listener.onMessageSelected(message)
            }
            6 -> {
                val nw4 = s as StoryViewHolder
                val message = o1 as Message

                nw4.listener.onMessageSelected(message)
            }
            7 -> {
                val nw5 = s as MediaBundleViewHolder
                val message = o1 as Message

                nw5.listener.onMessageSelected(message)
            }
            8 -> {
                val q = s as TipsViewHolder
                val message = o1 as Message

                q.listener.onMessageSelected(message)
            }
            9 -> {
                val q = s as MessagesPricesViewModel

                val individualPrice = o1 as IndividualPriceModel

                // Every label comes from the resource formatter's context; the confirmation body
                // inserts the user's name through String.format.
                val param = q.appComponent
                val stringResProvider = q.resourceFormatter

                val confirm = stringResProvider.context.getString(R.string.confirm_text_all_caps)
                val formattedText = stringResProvider.context.getString(R.string.delete_individual_price_confirmation_text)
                    .format(individualPrice.user.name)
                val deleteText = stringResProvider.context.getString(R.string.delete_text)
                val cancelText = stringResProvider.context.getString(R.string.cancel_button)

                param.showConfirmationMessage(
                    confirm,
                    formattedText,
                    ConfirmAction.DELETE,
                    deleteText,
                    cancelText,
                    CaseDispatchFunction(6, q, individualPrice)
                )
                Unit
            }
            10 -> {
                val state = s as BottomSheetState
                val coroutineScope = o1 as CoroutineScope
                // The sheet's confirm callback may veto the move to PartiallyExpanded; only when
                // it agrees is the slide launched in the given scope.
                if ((state.stateHolder.confirmValueChange as (SheetValue) -> Boolean)(SheetValue.PartiallyExpanded)) {
                    coroutineScope.launch { state.slideUp() }
                }
                // Returns true even when the change was vetoed.
                true
            }
            11 -> {
                val function0Ext = s as Function0<Unit>
                val floatHolder = o1 as FloatHolder
                // A strict threshold: 350f runs the callback and leaves the value as is, 300f or
                // 120f resets the value to 0f.
                if (floatHolder.value > 300.0f) function0Ext() else floatHolder.value = 0.0f
                Unit
            }
            12 -> {
                val startActivity = s as Function1<OnPlayVideoEvent, Unit>
                val uri = o1 as Uri?
                startActivity(OnPlayVideoEvent("$uri"))
            }
            13 -> {
                val listener = s as Function1<ReactionOption, Unit>
                // The listener gets only the option's type, not the option.
                listener((o1 as ReactionOption).type)
            }
            14 -> {
                val set = s as ObjectHashSet<*>
                val target = o1 as SuspendResumer2<Any?>
                // slots and metadata are read once here; the loop reads them but does not change
                // them.
                val slots = set.slots
                val metadata = set.metadata

                // Walks the metadata groups and resumes the element of every occupied slot.
                val last = metadata.size - 2
                if (last >= 0) {
                    var index = 0
                    while (true) {
                        // Each metadata long holds eight one-byte entries, read from the low byte
                        // up through the shr 8 below.
                        var slot = metadata[index]
                        if (slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                            // Gives 8 for every group before last and 7 when index equals last:
                            // (0).inv() is -1, and -1 ushr 31 is 1.
                            val shift = 8 - (index - last).inv().ushr(31)

                            for (gen in 0 until shift) {
                                // A byte under 128 marks a filled slot; its element sits at
                                // index*8+gen, for example group 2, byte 3 is slot 19.
                                if (slot and 0xffL < 128L) {
                                    val keyAt = slots[(index shl 3) + gen]

                                    (target as SuspendResumerImpl).resume(keyAt)
                                }
                                slot = slot shr 8
                            }
                            if (shift != 8) {
                                // A group shorter than 8, meaning the last one, ends the walk.
                                break
                            }
                        }
                        if (index == last) {
                            break
                        }
                        index++
                    }
                }
                Unit
            }
            15 -> {
                val regex = s as Regex
                val input = o1 as CharSequence
                // Searches from the start of the text; returns the first MatchResult, or null when
                // nothing matches.
                regex.find(input, 0)
            }
            16 -> {
                val mutableStateOf = s as (String) -> Unit
                val focusManager1 = o1 as FocusRootHolder
                // The text callback is cleared with an empty string before focus is requested, so
                // focus lands on an empty field.
                mutableStateOf("")
                (focusManager1 as FocusRootOwner).requestFocus(8, false, true)
                Unit
            }
            17 -> {
                val setPostPrivacySelectContentUseCase = s as SetPostPrivacyViewModel
                val privacyRule = o1 as PrivacyRule
                val postPrivacyUseCase = setPostPrivacySelectContentUseCase.postPrivacyUseCase
                setPostPrivacySelectContentUseCase.subscribeWithCallbacks(
                    DeferredTask(CompositeTask(8, postPrivacyUseCase, RuleRequest(privacyRule)), 0),
                    PrivacyErrorHandler(setPostPrivacySelectContentUseCase, 1)
                )
                Unit
            }
            18 -> {
                val q = s as SecurityTwoFaInitFragment
                val phone = o1 as String

                val securityTwoFaInitViewModel = q.obtainViewModel() as SettingsSecurityTwoFaInitViewModel
                // A null excluded-country list becomes empty, so the bundle always holds an array
                // list.
                val countriesSms: List<String> = q.exludedCountriesSms.value as ArrayList<String>? ?: emptyList()

                val twoFaInitiated = q.twoFaInitFragment
                val activity = securityTwoFaInitViewModel.appComponent.currentActivity()
                // With no current activity or fragment manager the input dialog is not shown, yet
                // this dialog is still dismissed below.
                if (activity != null) {
                    val fragmentManager = activity.supportFragmentManager
                    if (fragmentManager != null) {
                        val inputFragment = TwoFaInputFragment()
                        val bundle = BundleBuilders.stringBundle("SecurityMethodType", "SMS", "PhoneNumber", phone)
                        bundle.putStringArrayList("SecurityExcludedCountriesSms", ArrayList(countriesSms))
                        inputFragment.arguments = bundle
                        // Hands on the init fragment's callback, so the input dialog reports to
                        // the same receiver.
                        inputFragment.twoFaInputFragment = twoFaInitiated
                        inputFragment.show(fragmentManager, TwoFaInputFragment.TAG)
                    }
                }
                // Dismissal comes after show, so the next dialog is already queued when this one
                // closes.
                q.dismiss()
                Unit
            }
            19 -> {

                val q = s as TwoFaInputFragment
                val phone = o1 as String

                // Same flow as case 18, one step further: phone input leads to the code-entry
                // dialog.
                val viewModel = q.obtainViewModel() as SettingsSecurityTwoFaInputViewModel

                val twoFaInput = q.twoFaInputFragment
                val activity = viewModel.appComponent.currentActivity()
                if (activity != null) {
                    val fragmentManager = activity.supportFragmentManager
                    if (fragmentManager != null) {
                        val codeFragment = TwoFaCodeFragment()
                        val bundle = Bundle()
                        bundle.putString("SecurityMethodType", "SMS")
                        bundle.putString("PhoneNumber", phone)
                        codeFragment.arguments = bundle
                        // The code dialog reports back through the input fragment's callback.
                        codeFragment.twoFaCodeCallback = twoFaInput
                        codeFragment.show(fragmentManager, TwoFaCodeFragment.TAG)
                    }
                }
                q.dismiss()
                Unit
            }
            20 -> {
                val storyComposableViewExt = s as StoryComposableView
                val emojiStickerViewExt = o1 as EmojiStickerView

                // Tapping the view that is already selected does nothing; a new selection both
                // changes the highlight and emits the sticker's id.
                if (storyComposableViewExt.selectedView != emojiStickerViewExt) {
                    storyComposableViewExt.selectView(emojiStickerViewExt)
                    storyComposableViewExt.eventSubject.onNext(AddEmojiState(2, null, emojiStickerViewExt.id))
                }
                Unit
            }
            21 -> {
                val composableViewExt = s as StoryComposableView
                val customTextViewExt = o1 as CustomTextView

                // Same rule as case 20, but for text views; the event carries the view id for text
                // editing.
                if (composableViewExt.selectedView != customTextViewExt) {
                    composableViewExt.selectView(customTextViewExt)
                    composableViewExt.eventSubject.onNext(TextEditingState(customTextViewExt.getId()))
                }
                Unit
            }
            22 -> {
                val context = s as Context
                val classifiedLink = o1 as TextClassification

                // The text's hash code becomes the request code, and a null text gives 0, so links
                // with equal text share and update one PendingIntent.
                val label = classifiedLink.text?.hashCode() ?: 0
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    label,
                    classifiedLink.intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                // From API 34, activity options must allow a background activity start; only this
                // branch catches and logs a cancelled intent.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(
                            CompatOptions.allowBackgroundActivityStart(ActivityOptions.makeBasic()).toBundle()
                        )
                    } catch (exception: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $exception")
                    }
                } else {
                    // Below 34 a CanceledException is not caught here and goes to the caller.
                    pendingIntent.send()
                }
                Unit
            }
            23 -> {
                val coroutineScope = s as CoroutineScope
                val c = o1 as Function1<Any?, Unit>
                // UNDISPATCHED runs the block at once on the calling thread until its first
                // suspension, and only then uses the scope's dispatcher.
                coroutineScope.launch(start = CoroutineStart.UNDISPATCHED, block = DispatchingSuspendLambda(c, null, 20))
                Unit
            }
            24 -> {
                val acquireStateMachine = s as AcquireStateMachine
                val sizeHolder = o1 as BooleanState

                // The size value's packed long; 0 turns off the distance check below.
                val delta = (sizeHolder.value as Size2).packed
                // Packed unspecified position, kept unless the handle position can be resolved.
                var position = 9205357640488583168L
                val start = acquireStateMachine.startDrag()
                if (start != null) {
                    val startPacked = start.packed
                    val text = acquireStateMachine.currentText()
                    if (text != null && text.plainText.length != 0) {
                        val handleOffset = when (acquireStateMachine.handleState.value as HandleState?) {
                            // Selection start sits in the high 32 bits of the packed range and end
                            // in the low 32 bits; Selection and Left both use the start.
                            HandleState.Selection, HandleState.Left -> (acquireStateMachine.fieldValue().selection shr 32).toInt()
                            HandleState.Right -> (acquireStateMachine.fieldValue().selection and 0xffffffffL).toInt()
                            null -> null
                        }
                        if (handleOffset != null) {
                            val layoutResult = acquireStateMachine.layoutState?.layoutResult()
                            if (layoutResult != null) {
                                val layoutText = acquireStateMachine.layoutState?.textDelegate?.text
                                if (layoutText != null) {
                                    // Maps the handle offset into layout space and clamps it to
                                    // the text length, so an offset past the end picks the last
                                    // line.
                                    val coerceIn = MathUtils.clampInt(
                                        acquireStateMachine.offsetMapping.offsetFor(handleOffset),
                                        0,
                                        layoutText.plainText.length
                                    )
                                    // Only the x half of the drag start, after conversion to
                                    // layout coordinates, is used.
                                    val offset2 = Float.fromBits((layoutResult.localPositionOf(startPacked) shr 32).toInt())
                                    val paragraphs = layoutResult.paragraphs
                                    val lines = paragraphs.lines
                                    val lineForOffset = lines.lineForOffset(coerceIn)
                                    val startLocation = paragraphs.lineLeft(lineForOffset)
                                    val endWithoutNewlineLocation = paragraphs.lineRight(lineForOffset)
                                    // Clamps x between the line's left and right edges in either
                                    // order, which allows right-to-left lines where right is less
                                    // than left.
                                    val coerceIn2: Float = MathUtils.clampFloat(
                                        offset2,
                                        min(startLocation, endWithoutNewlineLocation),
                                        max(startLocation, endWithoutNewlineLocation)
                                    )
                                    // The clamped point is used only when x moved by no more than
                                    // half the value in the size's high 32 bits, or when that size
                                    // is 0.
                                    if (delta == 0L || !(abs(offset2 - coerceIn2) > (delta shr 32).toInt() / 2)) {
                                        val top = lines.lineTop(lineForOffset)
                                        // Vertical middle of the line: top 10f and bottom 30f give
                                        // (30-10)/2+10 = 20f.
                                        val centerY = (lines.lineBottom(lineForOffset) - top) / 2.0f + top
                                        // x goes in the high 32 bits and y in the low 32 bits, as
                                        // raw float bits, so PackedPoint can read them back.
                                        position = (coerceIn2.toRawBits().toLong() shl 32) or
                                                (centerY.toRawBits().toLong() and 0xffffffffL)
                                    }
                                }
                            }
                        }
                    }
                }
                PackedPoint(position)
            }
            25 -> {
                val s = s as Range2
                val fm = o1 as UrlOpener

                val link = s.item as LinkAnnotation
                // Only URL links are opened; other annotation kinds are ignored.
                if (link is UrlLinkAnnotation) {
                    val url = link.url
                    try {
                        // An IllegalArgumentException from the opener is swallowed, so a bad URL
                        // does nothing instead of crashing the click.
                        fm.openUrl(url)
                    } catch (e: IllegalArgumentException) {
                        // Malformed URLs are ignored.
                    }

                }
                Unit
            }
            26 -> {

                val s = s as Function1<Any?, Unit>
                val userListId = (o1 as UserListUiState).userListId

                // The event carries only the list id, not the whole UI state.
                s(UserListSelectedEvent(userListId))
            }

            27 -> {
                val s = s as ((Any?) -> Unit)

                val selectedWhyReason = o1 as UserReportUiState
                // With no reason selected, the form is submitted as not needing text.
                val isReasonTextRequired = selectedWhyReason.selectedWhyReason?.isTextRequired ?: false

                s(SubmitFormEvent(isReasonTextRequired))
            }
            else -> {

                val loadable = s as Loadable
                val fragmentActivity = o1 as VideoCallActivity
                // Loading is turned off before navigating back, so the indicator does not stay on
                // after leaving.
                loadable.setLoading(false)
                fragmentActivity.backDispatcher().navigateBack()
                Unit
            }
        }
    }
}
