/*
 * A single function object whose behaviour is picked by callbackClassId, with its six untyped
 * fields cast differently for each role. Role 0 places each measured child of a box at its aligned
 * position. Role 1 turns a bundle composer state into a NewBundleMessageBody, sends it through the
 * bundle API chosen by refId, and subscribes through the view model. Any other id fills a settings
 * view state with a menu list and a title. The secondary constructor always builds role 1 and
 * swaps username and the media list into p3 and p2, which is where role 1 reads them back. Every
 * branch casts unchecked, so callers must supply types that match the role.
 */
package unnamed

import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel
import com.valvodor.loyalfanscreator.messagecomposerlib.model.AddonDataBody
import com.valvodor.loyalfanscreator.messagecomposerlib.model.MessageAddonBody
import com.valvodor.loyalfanscreator.messagecomposerlib.model.NewBundleMessageBody
import com.valvodor.loyalfanscreator.messagecomposerlib.model.toSelectedTagsAndReleaseForms
import com.valvodor.loyalfanscreator.releaseformslib.model.TagsReleaseFormsBody
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.menuoptions.SettingsMenuOptionsViewModel
import com.valvodor.loyalfanscreator.usersettingslib.response.UserDiscounts
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import kotlin.jvm.internal.Ref

class MessageComposerCallback2(
    val p1: Any?,
    val p2: Any?,
    val p3: Any?,
    val p4: Any?,
    val p5: Any?,
    val p6: Any?,
    val callbackClassId: Int
) : (Any?) -> Unit {

    constructor(
        model: MessageComposerViewModel,
        username: String,
        messageText: List<MediaFile>,
        updatedMessageMediaId: List<MessageMediaId>,
        scheduledDate: LocalDateTime?,
        chosenDiscount: UserDiscounts?
    ) : this(model, messageText, username, updatedMessageMediaId, scheduledDate, chosenDiscount, 1)

    override fun invoke(newState: Any?) {
        when (callbackClassId) {
            0 -> {
                val placeables = p1 as Array<PlaceableItem>
                val measurables = p2 as List<*>
                val measureScope = p3 as MeasureContext
                val boxWidth = p4 as Ref.b
                val boxHeight = p5 as Ref.b
                val boxPolicy = p6 as BoxPolicy
                val placementScope = newState as PlacementContext

                // Each placeable is paired with the measurable at the same position, so
                // measurables must be at least as long as placeables or the get call throws.
                var index = 0
                for (placeable in placeables) {
                    BoxPlacement.placeChild(placementScope, placeable, measurables[index] as MeasurableItem,
                        measureScope.layoutDirection, boxWidth.e, boxHeight.e, boxPolicy.alignment)
                    index++
                }
            }

            1 -> {
                val mce = p1 as MessageComposerViewModel
                val username = p3 as String
                val messageText = p2 as List<MediaFile>
                val updatedMessageMediaId = p4 as List<MessageMediaId>
                val scheduledDate = p5 as LocalDateTime?
                val chosenDiscount = p6 as UserDiscounts?

                val vvState = newState as BundleComposerState

                val sr = mce.bundleMessageSender
                val es = vvState.message
                val isScheduled = vvState.postToSubscribers
                val spvData = vvState.price
                val medias = vvState.media

                // Each media item is mapped together with its position in the state's media list.
                val mediaList = medias.mapIndexed { i, media ->
                     BundleMediaMapper.toSelectedMedia(media, i)
                }

                val refIds = vvState.refId
                // An empty tag selection becomes null rather than an empty list, so the body's
                // selectedTags is null as well.
                val selectedTagsAndReleaseForms = vvState.selectedTags.let {
                    if (it.isEmpty()) {
                        null
                    } else {
                        it.map { x -> x.toSelectedTagsAndReleaseForms() }
                    }
                }

                val durationDays = vvState.durationDays
                // The draft is not part of the request. It only reaches SuccessMappers, together
                // with the sender, when the send result is mapped.
                val messageDraft = BundleMessageDraft(
                    username, es, isScheduled, spvData, mediaList, messageText, updatedMessageMediaId,
                    scheduledDate, refIds, selectedTagsAndReleaseForms, chosenDiscount, durationDays
                )
                // Throws ClassCastException when the sender's repository is any other type.
                val api = (sr.repository as BundleMessageRepository).api

                // End date: the scheduled date (or now) plus the chosen number of days.
                val chosenDays = durationDays?.let { days ->
                    (scheduledDate ?: LocalDateTime.now()).plusDays(days.toLong())
                        .atZone(ZoneId.systemDefault())
                        .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX"))
                }

                // The default calendar's time zone id is attached only when a scheduled date
                // exists; otherwise timeZone is null.
                val scheduledDateTz = scheduledDate?.let {
                    val calendar: Calendar = Calendar.getInstance()
                    calendar.timeZone.id
                }

                val createMessageBody = NewBundleMessageBody(
                    message = es,
                    postSubscribers = if (isScheduled) isScheduled else null,
                    isPpv = spvData,
                    media = mediaList.filter {
                        // Entries missing a file type or value are dropped before mapIndexed, so
                        // toMediaBody indices count only the kept entries. For example, given [x
                        // without type, y, z], y gets 0 and z gets 1.
                        !it.fileType.isNullOrEmpty() && !it.fileValue.isNullOrEmpty()
                    }.mapIndexed { index, media ->
                        BundleMessageRepository.toMediaBody(index, media, refIds)
                    },
                    selectedTags = selectedTagsAndReleaseForms?.map {
                        // Only the type "creator" keeps its id unchanged. Every other type becomes
                        // a ReleaseFormsBody whose id is converted with toInt.
                        if (it.type == "creator") {
                            TagsReleaseFormsBody.TagsBody(
                                type = it.type,
                                id = it.id
                            )
                        } else {
                            TagsReleaseFormsBody.ReleaseFormsBody(
                                type = it.type,
                                id = it.id.toInt()
                            )
                        }
                    },
                    username = username,
                    chatId = messageText,
                    mediaIds = updatedMessageMediaId,
                    releaseDate = scheduledDate,
                    timeZone = scheduledDateTz,
                    refId = refIds,
                    scheduleEndedAt = chosenDays
                )

                // A chosen discount marks the body as having addons and attaches a
                // SUBSCRIPTIONS_BUNDLES addon built from the discount's fields. The body is
                // mutated after construction and before it is sent.
                chosenDiscount?.let {
                    createMessageBody.hasAddons = true

                    createMessageBody.addons = MessageAddonBody(
                        addonType = "SUBSCRIPTIONS_BUNDLES",
                        addonData = AddonDataBody(
                            discountName = chosenDiscount.discount,
                            discountedPrice = chosenDiscount.discountedPrice,
                            monthsNumber = chosenDiscount.monthsNumber,
                            saveText = chosenDiscount.save,
                            saveAmount = chosenDiscount.totalPrice
                        )
                    )
                }

                // A non-null, non-empty refId selects sendBundleWithRef; null or empty falls back
                // to sendBundle.
                val sendMessageFlow =  if (!refIds.isNullOrEmpty()) {
                    api.sendBundleWithRef(createMessageBody)
                } else {
                    api.sendBundle(createMessageBody)
                }

                // The wrapping order is response mapping first, then the error fallback, then the
                // success mapping that carries the draft and the sender.
                mce.subscribeWithDefaults(
                    flow = MappedSingle(
                        FallbackSingle(
                            sendMessageFlow.transform(SharedMappers.responseMapper),
                            ErrorHandlers(27),
                            null
                        ),
                        SuccessMappers(11, messageDraft, sr),
                        1
                    ),
                    onSuccess = ComposerCallbacks(2)
                )
            }

            else -> {
                val vm = p1 as SettingsMenuOptionsViewModel
                val homeMenuOption = p2 as MenuOptionModel
                val mediaMenuOption = p3 as MenuOptionModel
                val adminMenuOption = p4 as MenuOptionModel
                val imageVideoEditorMenuOption = p5 as MenuOptionModel
                val title = p6 as String

                val vs = newState as SettingsMenuOptionsViewState

                // The extended-menu flag adds the image and video editor option as a fourth entry;
                // otherwise three options are listed. The view state is changed in place, not
                // copied.
                if (vm.featureFlags.isExtendedMenuEnabled()) {
                    vs.menuOptions = listOf(
                        homeMenuOption,
                        mediaMenuOption,
                        adminMenuOption,
                        imageVideoEditorMenuOption
                    )
                } else {
                    vs.menuOptions = listOf(
                        homeMenuOption,
                        mediaMenuOption,
                        adminMenuOption
                    )
                }

                vs.menuTitle = title
            }
        }
    }
}
