/*
 * Applies one discount's edited values to a screen's list of discounts, rewriting matching
 * DiscountModel items or appending a new one. The constructor chosen fixes mode and the view model
 * type. invoke then casts both the view model and its state argument on that basis, so the state
 * passed in must belong to the same screen. In each branch the captured values become a model,
 * with texts from the view model's discountTextProvider and limits from its
 * discountLimitsRepository, and the resulting list is assigned back to the state. Only the summary
 * branch also enables the confirm button.
 */
package unnamed

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.EditDiscountsSummaryViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewVideoStoreDiscountViewModel
import com.valvodor.loyalfanscreator.userlib.model.ImageModel
import com.valvodor.loyalfanscreator.userlib.model.ProfilePhoto
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountModel
import com.valvodor.loyalfanscreator.usersettingslib.response.ForeignObjectModel
import java.time.LocalDateTime

/**
 * Holds one discount's edited values; every field is set once by a constructor and read only by
 * invoke.
 */
class DiscountUpdateAction : (Any) -> Unit {
    // 0: updates the edit discounts summary state, otherwise the new video store discount state
    val mode: Int
    /**
     * Id given to a newly appended model, and outside the add path the key that picks which
     * existing items are rewritten; in the summary add path it only has to be non-null, since
     * matching there goes by type, group or user.
     */
    val discountId: String?
    val addMode: Boolean
    /**
     * Typed as the base class so both constructors can share it; invoke casts it back to the type
     * that the chosen constructor accepted, which mode records.
     */
    val viewModel: BaseViewModel
    /**
     * Stored on the model and also turned into its name text, through getDiscountText on the
     * summary screen and through the discount_percentage_text string resource on the new-discount
     * screen.
     */
    val percentage: Int
    /**
     * Key for the limit lookups and labels, and in the summary add path the value compared with
     * each item's discountType to decide a replacement.
     */
    val discountType: String?
    val defaultName: String?
    val fallbackName: String?
    val userId: String?
    val imageUrl: String?
    val startDate: LocalDateTime?
    val endDate: LocalDateTime?
    val extraField: String?
    val groupId: String?
    val extraCount: Int?

    constructor(
        discountId: String?,
        addMode: Boolean,
        viewModel: NewVideoStoreDiscountViewModel,
        percentage: Int,
        discountType: String?,
        defaultName: String?,
        fallbackName: String?,
        userId: String?,
        imageUrl: String?,
        startDate: LocalDateTime?,
        endDate: LocalDateTime?,
        extraField: String?,
        groupId: String?,
        extraCount: Int?
    ) {
        // Mode 1 routes invoke to the new-discount branch; this constructor takes discountId
        // before addMode, the reverse of the other one, so positional callers must keep this
        // order.
        this.mode = 1
        this.discountId = discountId
        this.addMode = addMode
        this.viewModel = viewModel
        this.percentage = percentage
        this.discountType = discountType
        this.defaultName = defaultName
        this.fallbackName = fallbackName
        this.userId = userId
        this.imageUrl = imageUrl
        this.startDate = startDate
        this.endDate = endDate
        this.extraField = extraField
        this.groupId = groupId
        this.extraCount = extraCount
    }

    /**
     * Takes addMode before discountId; the view model parameter type is what tells the two
     * constructors apart.
     */
    constructor(
        addMode: Boolean,
        discountId: String?,
        viewModel: EditDiscountsSummaryViewModel,
        percentage: Int,
        discountType: String?,
        defaultName: String?,
        fallbackName: String?,
        userId: String?,
        imageUrl: String?,
        startDate: LocalDateTime?,
        endDate: LocalDateTime?,
        extraField: String?,
        groupId: String?,
        extraCount: Int?
    ) {
        // Mode 0 routes invoke to the summary branch.
        this.mode = 0
        this.addMode = addMode
        this.discountId = discountId
        this.viewModel = viewModel
        this.percentage = percentage
        this.discountType = discountType
        this.defaultName = defaultName
        this.fallbackName = fallbackName
        this.userId = userId
        this.imageUrl = imageUrl
        this.startDate = startDate
        this.endDate = endDate
        this.extraField = extraField
        this.groupId = groupId
        this.extraCount = extraCount
    }

    /**
     * The state argument is cast with as and no check, so it must be the view state of the screen
     * whose view model was passed in.
     */
    override fun invoke(state: Any) {
        when (this.mode) {
            0 -> {
                val v = this.viewModel as EditDiscountsSummaryViewModel
                // Both are read from the view model on each call, and every model built below
                // takes its limits and texts from them for this.discountType.
                val repo = v.discountLimitsRepository
                val contextTextProvider = v.discountTextProvider
                // Pairs with the EditDiscountsSummaryViewModel constructor; any other state type
                // makes the cast throw.
                val state = state as EditDiscountsSummaryViewState
                // Add path: an existing item of the same kind is overwritten, and a new entry with
                // discountId is appended only when none matched; with addMode false or a null
                // discountId the id-matching path below runs instead.
                if (this.addMode && this.discountId != null) {
                    // A new list is built and assigned at the end instead of editing
                    // state.discounts in place.
                    val newList = mutableListOf<DiscountModel>()
                    // Set when any item is rewritten; the loop does not stop there, so every
                    // matching item is rewritten, e.g. two FOLLOWER entries both receive the new
                    // percentage.
                    var replaced = false

                    for (item in state.discounts) {
                        // Matching depends on the item's own type: FOLLOWER and SUBSCRIBER match
                        // on type alone, GROUP also needs the same groupId, INDIVIDUAL also needs
                        // the same userId, and any other type is copied through unchanged.
                        when (item.discountType) {
                            "FOLLOWER" -> {
                                // A match rewrites the edited fields but keeps the item's id and
                                // extraCount, because copy leaves fields that are not named
                                // unchanged.
                                if (this.discountType == item.discountType) {
                                    replaced = true
                                    // On rewrite the display name prefers defaultName, then
                                    // fallbackName, and only then the role label, while a new
                                    // entry below tries the label first; foreignObject is built
                                    // only when both userId and fallbackName are present, with
                                    // fallbackName as its display name, and is otherwise cleared
                                    // to null.
                                    newList.add(
                                        item.copy(
                                            discountType = this.discountType,
                                            percentage = this.percentage,
                                            name = contextTextProvider.getDiscountText(this.percentage),
                                            displayName = this.defaultName ?: this.fallbackName ?: contextTextProvider.getRoleLabel(this.discountType),
                                            minLimit = repo.getMinLimit(this.discountType),
                                            defaultLimit = repo.getDefaultLimit(this.discountType),
                                            maxLimit = repo.getMaxLimit(this.discountType),
                                            userId = this.userId,
                                            extraField = this.extraField,
                                            groupId = this.groupId,
                                            foreignObject = if (this.userId != null && this.fallbackName != null) ForeignObjectModel(
                                                id = this.userId,
                                                displayName = this.fallbackName,
                                                profilePhoto = ProfilePhoto(ImageModel(imageUrl = this.imageUrl))
                                            ) else null,
                                            startDate = this.startDate,
                                            startDateText = contextTextProvider.formatDateTime(this.startDate),
                                            endDate = this.endDate,
                                            endDateText = contextTextProvider.formatDateTime(this.endDate)
                                        )
                                    )
                                } else newList.add(item)
                            }
                            "SUBSCRIBER" -> {
                                // Same rewrite as for FOLLOWER, applied to a SUBSCRIBER item.
                                if (this.discountType == item.discountType) {
                                    replaced = true
                                    newList.add(
                                        item.copy(
                                            discountType = this.discountType,
                                            percentage = this.percentage,
                                            name = contextTextProvider.getDiscountText(this.percentage),
                                            displayName = this.defaultName ?: this.fallbackName ?: contextTextProvider.getRoleLabel(this.discountType),
                                            minLimit = repo.getMinLimit(this.discountType),
                                            defaultLimit = repo.getDefaultLimit(this.discountType),
                                            maxLimit = repo.getMaxLimit(this.discountType),
                                            userId = this.userId,
                                            extraField = this.extraField,
                                            groupId = this.groupId,
                                            foreignObject = if (this.userId != null && this.fallbackName != null) ForeignObjectModel(
                                                id = this.userId,
                                                displayName = this.fallbackName,
                                                profilePhoto = ProfilePhoto(ImageModel(imageUrl = this.imageUrl))
                                            ) else null,
                                            startDate = this.startDate,
                                            startDateText = contextTextProvider.formatDateTime(this.startDate),
                                            endDate = this.endDate,
                                            endDateText = contextTextProvider.formatDateTime(this.endDate)
                                        )
                                    )
                                } else newList.add(item)
                            }
                            "GROUP" -> {
                                // A GROUP item is replaced only when both type and groupId match,
                                // e.g. groupId g2 leaves an item with g1 untouched; two null
                                // groupIds count as equal.
                                if (this.discountType == item.discountType) {
                                    if (this.groupId == item.groupId) {
                                        replaced = true
                                        newList.add(
                                            item.copy(
                                                discountType = this.discountType,
                                                percentage = this.percentage,
                                                name = contextTextProvider.getDiscountText(this.percentage),
                                                displayName = this.defaultName ?: this.fallbackName ?: contextTextProvider.getRoleLabel(this.discountType),
                                                minLimit = repo.getMinLimit(this.discountType),
                                                defaultLimit = repo.getDefaultLimit(this.discountType),
                                                maxLimit = repo.getMaxLimit(this.discountType),
                                                userId = this.userId,
                                                extraField = this.extraField,
                                                groupId = this.groupId,
                                                foreignObject = if (this.userId != null && this.fallbackName != null) ForeignObjectModel(
                                                    id = this.userId,
                                                    displayName = this.fallbackName,
                                                    profilePhoto = ProfilePhoto(ImageModel(imageUrl = this.imageUrl))
                                                ) else null,
                                                startDate = this.startDate,
                                                startDateText = contextTextProvider.formatDateTime(this.startDate),
                                                endDate = this.endDate,
                                                endDateText = contextTextProvider.formatDateTime(this.endDate)
                                            )
                                        )
                                    } else newList.add(item)
                                } else newList.add(item)
                            }
                            "INDIVIDUAL" -> {
                                // INDIVIDUAL items match per user: both type and userId must be
                                // equal, so items for other users are kept as they are.
                                if (this.discountType == item.discountType) {
                                    if (this.userId == item.userId) {
                                        replaced = true
                                        newList.add(
                                            item.copy(
                                                discountType = this.discountType,
                                                percentage = this.percentage,
                                                name = contextTextProvider.getDiscountText(this.percentage),
                                                displayName = this.defaultName ?: this.fallbackName ?: contextTextProvider.getRoleLabel(this.discountType),
                                                minLimit = repo.getMinLimit(this.discountType),
                                                defaultLimit = repo.getDefaultLimit(this.discountType),
                                                maxLimit = repo.getMaxLimit(this.discountType),
                                                userId = this.userId,
                                                extraField = this.extraField,
                                                groupId = this.groupId,
                                                foreignObject = if (this.userId != null && this.fallbackName != null) ForeignObjectModel(
                                                    id = this.userId,
                                                    displayName = this.fallbackName,
                                                    profilePhoto = ProfilePhoto(ImageModel(imageUrl = this.imageUrl))
                                                ) else null,
                                                startDate = this.startDate,
                                                startDateText = contextTextProvider.formatDateTime(this.startDate),
                                                endDate = this.endDate,
                                                endDateText = contextTextProvider.formatDateTime(this.endDate)
                                            )
                                        )
                                    } else newList.add(item)
                                } else newList.add(item)
                            }
                            else -> newList.add(item)
                        }
                    }

                    // Example: with list [FOLLOWER a, GROUP b with groupId g1] and an action for
                    // GROUP, groupId g2, discountId c, item a fails the type test and b fails the
                    // groupId test, so replaced stays false and c is appended, giving three items.
                    // A type outside the four handled ones never sets replaced, so it is always
                    // appended.
                    if (!replaced) {
                        // New entries also carry extraCount, which rewritten items keep from
                        // before.
                        newList.add(
                            DiscountModel(
                                id = this.discountId,
                                discountType = this.discountType,
                                percentage = this.percentage,
                                name = contextTextProvider.getDiscountText(this.percentage),
                                displayName = contextTextProvider.getRoleLabel(this.discountType) ?: this.defaultName ?: this.fallbackName,
                                minLimit = repo.getMinLimit(this.discountType),
                                defaultLimit = repo.getDefaultLimit(this.discountType),
                                maxLimit = repo.getMaxLimit(this.discountType),
                                userId = this.userId,
                                extraField = this.extraField,
                                groupId = this.groupId,
                                extraCount = this.extraCount,
                                foreignObject = if (this.userId != null && this.fallbackName != null) ForeignObjectModel(
                                    id = this.userId,
                                    displayName = this.fallbackName,
                                    profilePhoto = ProfilePhoto(ImageModel(imageUrl = this.imageUrl))
                                ) else null,
                                startDate = this.startDate,
                                startDateText = contextTextProvider.formatDateTime(this.startDate),
                                endDate = this.endDate,
                                endDateText = contextTextProvider.formatDateTime(this.endDate)
                            )
                        )
                    }

                    // Assigning the list back is what puts the change into the state.
                    state.discounts = newList
                    // Set after the add path whether an item was rewritten or appended.
                    state.isConfirmButtonEnabled = true
                } else {
                    // Edit path: runs when addMode is false or discountId is null, rewrites by id
                    // only and appends nothing.
                    val newList = mutableListOf<DiscountModel>()
                    for (item in state.discounts) {
                        // Every item whose id equals discountId is rewritten; with a null
                        // discountId that means items with a null id, and when nothing matches the
                        // new list holds the same items.
                        if (item.id == this.discountId) {
                            // Fields and name fallbacks are as in the add path's rewrite, with id
                            // and extraCount kept.
                            newList.add(
                                item.copy(
                                    discountType = this.discountType,
                                    percentage = this.percentage,
                                    name = contextTextProvider.getDiscountText(this.percentage),
                                    displayName = this.defaultName ?: this.fallbackName ?: contextTextProvider.getRoleLabel(this.discountType),
                                    minLimit = repo.getMinLimit(this.discountType),
                                    defaultLimit = repo.getDefaultLimit(this.discountType),
                                    maxLimit = repo.getMaxLimit(this.discountType),
                                    userId = this.userId,
                                    extraField = this.extraField,
                                    groupId = this.groupId,
                                    foreignObject = if (this.userId != null && this.fallbackName != null) ForeignObjectModel(
                                        id = this.userId,
                                        displayName = this.fallbackName,
                                        profilePhoto = ProfilePhoto(ImageModel(imageUrl = this.imageUrl))
                                    ) else null,
                                    startDate = this.startDate,
                                    startDateText = contextTextProvider.formatDateTime(this.startDate),
                                    endDate = this.endDate,
                                    endDateText = contextTextProvider.formatDateTime(this.endDate)
                                )
                            )
                        } else newList.add(item)
                    }

                    state.discounts = newList
                    // The confirm button is enabled here too, even when no id matched.
                    state.isConfirmButtonEnabled = true
                }
            }
            else -> {
                // Pairs with the NewVideoStoreDiscountViewModel constructor.
                val v = this.viewModel as NewVideoStoreDiscountViewModel
                val repo = v.discountLimitsRepository
                val contextTextProvider = v.discountTextProvider
                val state = state as NewVideoStoreDiscountViewState
                // This add path appends without looking for an existing item of the same type,
                // group or user, so two calls with the same discountId yield two entries.
                if (this.discountId != null && this.addMode) {
                    // The name is the discount_percentage_text string resource formatted with
                    // percentage; the display name tries getAudienceLabel, then defaultName, then
                    // fallbackName.
                    state.discounts = state.discounts + DiscountModel(
                        id = this.discountId,
                        discountType = this.discountType,
                        percentage = this.percentage,
                        name = contextTextProvider.context.getString(R.string.discount_percentage_text, this.percentage),
                        displayName = contextTextProvider.getAudienceLabel(this.discountType) ?: this.defaultName ?: this.fallbackName,
                        minLimit = repo.getMinLimit(this.discountType),
                        defaultLimit = repo.getDefaultLimit(this.discountType),
                        maxLimit = repo.getMaxLimit(this.discountType),
                        userId = this.userId,
                        extraField = this.extraField,
                        groupId = this.groupId,
                        extraCount = this.extraCount,
                        foreignObject = if (this.userId != null && this.fallbackName != null) ForeignObjectModel(
                            id = this.userId,
                            displayName = this.fallbackName,
                            profilePhoto = ProfilePhoto(ImageModel(imageUrl = this.imageUrl))
                        ) else null,
                        startDate = this.startDate,
                        startDateText = contextTextProvider.formatDateTime(this.startDate),
                        endDate = this.endDate,
                        endDateText = contextTextProvider.formatDateTime(this.endDate)
                    )
                } else {
                    // Edit path: rewrites items whose id equals discountId and appends nothing.
                    val newList = mutableListOf<DiscountModel>()
                    for (item in state.discounts) {
                        if (item.id == this.discountId) {
                            // Unlike the summary rewrite, the display name here tries
                            // getAudienceLabel before the captured names.
                            newList.add(
                                item.copy(
                                    discountType = this.discountType,
                                    percentage = this.percentage,
                                    name = contextTextProvider.context.getString(R.string.discount_percentage_text, this.percentage),
                                    displayName = contextTextProvider.getAudienceLabel(this.discountType) ?: this.defaultName ?: this.fallbackName,
                                    minLimit = repo.getMinLimit(this.discountType),
                                    defaultLimit = repo.getDefaultLimit(this.discountType),
                                    maxLimit = repo.getMaxLimit(this.discountType),
                                    userId = this.userId,
                                    extraField = this.extraField,
                                    groupId = this.groupId,
                                    foreignObject = if (this.userId != null && this.fallbackName != null) ForeignObjectModel(
                                        id = this.userId,
                                        displayName = this.fallbackName,
                                        profilePhoto = ProfilePhoto(ImageModel(imageUrl = this.imageUrl))
                                    ) else null,
                                    startDate = this.startDate,
                                    startDateText = contextTextProvider.formatDateTime(this.startDate),
                                    endDate = this.endDate,
                                    endDateText = contextTextProvider.formatDateTime(this.endDate)
                                )
                            )
                        } else newList.add(item)
                    }
                    // This branch leaves the confirm button as it was.
                    state.discounts = newList
                }
            }
        }
    }
}
