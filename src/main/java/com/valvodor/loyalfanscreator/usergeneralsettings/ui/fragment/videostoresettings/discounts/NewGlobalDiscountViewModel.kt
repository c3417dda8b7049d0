/*
 * Runs the form that creates, edits or deletes a global discount. createInitialState turns the
 * GlobalDiscountParams argument into the starting state, and each form step then edits that state
 * through observeViewState. Choosing an audience, group, fan or percentage recomputes the confirm
 * button through updateSaveEnabled. Group and fan searches page through two repositories and share
 * one searchInput, and each reply is checked against the query and page it asked for. Saving hands
 * the discount to discountRepository when the form works only locally, or else sends it to the
 * backend, and success shows up as true on discountState.
 */
package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts

import android.os.Bundle
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.GroupsResult
import com.valvodor.loyalfanscreator.usersettingslib.model.body.DeleteGlobalDiscountBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.NewVideoGlobalDiscountBody
import com.valvodor.loyalfanscreator.usersettingslib.response.Fan
import java.time.LocalDateTime
import unnamed.ClickedGroup
import unnamed.DateTimePickerDialog
import unnamed.FanGroupPageMeta
import unnamed.FansResult
import unnamed.PageSearchParam
import com.valvodor.loyalfanscreator.usersettingslib.model.GlobalDiscountParams
import unnamed.AppNavigator
import unnamed.AudioStoreRepository2
import unnamed.CallbackObserver
import unnamed.EventChannel
import unnamed.FanItem
import unnamed.FanRepository
import unnamed.GroupItem
import unnamed.ContextTextProvider
import unnamed.NewGlobalDiscountViewState
import androidx.lifecycle.SavedStateHandle
import unnamed.SummaryDiscountSource

/**
 * navigator fetches group pages and dismissNavigator fetches fan pages.
 * analyticsTracker.api.service creates and deletes discounts, discountRepository takes discounts
 * kept local, settingsRepository supplies the activity for the date picker, and labelFormatter
 * gives the labels and option texts.
 */
class NewGlobalDiscountViewModel(
    val settingsRepository: AppNavigator,
    private val labelFormatter: ContextTextProvider,
    val navigator: FanRepository,
    private val analyticsTracker: AudioStoreRepository2,
    val dismissNavigator: FanRepository,
    val discountRepository: SummaryDiscountSource,
    private val savedState: SavedStateHandle,


    ): BaseListViewModel<NewGlobalDiscountViewState>() {
    /**
     * Carries the discount selector's click from the state's listener and, after a save or delete
     * succeeds, true; both use this one channel, so observers tell them apart by value.
     */
    private val mutableDiscountState = EventChannel<Any?>()
    val discountState: EventChannel<Any?> = mutableDiscountState

    /**
     * Carries clicks from the audience selector's listener in the state.
     */
    private val mutableAudienceState = EventChannel<Any?>()
    val audienceState: EventChannel<Any?> = mutableAudienceState

    /**
     * Carries the message of a failed backend save or delete; that message may be null.
     */
    private val mutableErrorState = EventChannel<Any?>()
    val errorState: EventChannel<Any?> = mutableErrorState
    private var requestDisposable: CallbackObserver? = null

    var firstLoad = true

    override fun loadMore() {
        // Nothing to page here
    }

    override fun refresh() {
        setState { copy() }
    }

    override fun onResume() {
        requestDisposable?.let { it.dispose() }
        requestDisposable = null
    }

    fun loadSearchResults(query: String) {
        requestDisposable?.let { it.dispose() }
        requestDisposable = null
        setState { copy() }
        
    }

    override fun createInitialState(): NewGlobalDiscountViewState {
        // Every value below is read through navParam?, so a missing argument gives a blank new
        // discount with no id, audience, percentage, group, fan or dates.
        val navParam = savedState.get<GlobalDiscountParams>("globalDiscountParams.key")

        val discountId = navParam?.discountId

        // A preselected group needs both its id and its name, while the member count may be null;
        // if either is missing, no group is preselected.
        val audience = if(navParam?.groupId != null
            && navParam.groupName != null)
            GroupItem(
                id = navParam.groupId!!,
                groupName = navParam.groupName!!,
                groupMembersCount = navParam.groupMembersCount
            )
        else null

        // A preselected fan needs an id, a name and a slug; only the photo URL may be missing.
        val individual =
            if (
                navParam?.userId != null &&
                navParam.userName != null &&
                navParam.userSlug != null
            )
                FanItem(
                    id = navParam.userId!!,
                    fanName = navParam.userName!!,
                    fanSlug = navParam.userSlug!!,
                    fanImageUrl = navParam.userProfilePhotoUrl
                ) else null


        val discountPercent = navParam?.discountPercent
        val selectedAudience = navParam?.discountType


        val audienceSelect = labelFormatter.getAudienceLabel(selectedAudience)

        // A search container opens only when the label for the incoming type is exactly "Group" or
        // "Individual".
        val selectedGroup = labelFormatter.getAudienceLabel(navParam?.discountType) == "Group"
        val selectedIndividual = labelFormatter.getAudienceLabel(navParam?.discountType) == "Individual"
        val onlyIndividualAudience = navParam?.onlyIndividualAudience ?: false
        val displayAllAudiences = navParam?.displayAllAudiences ?: false

        val subscribersLabel = labelFormatter.context.getString(R.string.subscribers_text)
        val followersLabel = labelFormatter.context.getString(R.string.followers_text)
        val groupLabel = labelFormatter.context.getString(R.string.group_text)
        val individualLabel = labelFormatter.context.getString(R.string.individual_text)

        // onlyIndividualAudience is checked first, so with both flags true only Individual is
        // offered; with both false the three options without Individual are shown.
        val audienceOptionsList = when {
            onlyIndividualAudience -> {
                listOf(individualLabel)  // Only Individual
            }
            displayAllAudiences -> {
                // If displayAllAudiences is true, show all options
                listOf(subscribersLabel, followersLabel, groupLabel, individualLabel)
            }
            else -> {
                // Default case: show Subscribers, Followers, and Group only
                listOf(subscribersLabel, followersLabel, groupLabel)
            }
        }
        val discountRangeList = mutableListOf<String>()
        (5..70 step 5).forEach {
            discountRangeList.add("$it%")
        }
        val startDate = navParam?.startDate
        // Each clear button shows only when its date came in with the arguments.
        val enableStartDate = navParam?.startDate != null
        val endDate = navParam?.endDate
        val enableEndDate = navParam?.endDate != null

        val titleEditMode = navParam?.titleEditMode ?: false
        val editOnlyLocally = navParam?.editOnlyLocally ?: false
        val createOnlyLocally = navParam?.createOnlyLocally ?: false


        // Confirm starts off even when editing a complete discount; it turns on only after a
        // select step runs updateSaveEnabled.
        return NewGlobalDiscountViewState(
            editableDiscountId = discountId,
            selectAudienceClickListener = {
                mutableAudienceState.send(it)
            },
            selectDiscountClickListener = {
                mutableDiscountState.send(it)
            },
            audienceOptions = audienceOptionsList,
            selectedAudience = audienceSelect,
            discountRangeOptions = discountRangeList,
            selectedDiscount = discountPercent,
            groupsList = listOf(),
            groupsNextPageIndex = 1,
            selectedGroup = audience,
            fansList = listOf(),
            fansNextPageIndex = 1,
            selectedFan = individual,
            searchGroupContainerIsVisible = selectedGroup,
            searchFanContainerIsVisible = selectedIndividual,
            searchInput = "",
            clearStartDateVisible = enableStartDate,
            startDate = startDate,
            clearEndDateVisible = enableEndDate,
            endDate = endDate,
            isConfirmButtonEnabled = false,
            editMode = titleEditMode,
            editOnlyLocally = editOnlyLocally,
            createOnlyLocally = createOnlyLocally
        )
    }
    /*
     * The form's steps (NewGlobalDiscountFragment, through invokeAction). Each runs on the form's state
     * through observeViewState, off the main thread.
     */

    /** Which audience the discount is for: a group or a fan is then searched for and chosen. */
    fun selectAudience(audience: String) = observeViewState {
        selectedAudience = audience
        searchGroupContainerIsVisible = audience == "Group"
        searchFanContainerIsVisible = audience == "Individual"
        // Changing the audience keeps any group or fan chosen earlier; updateSaveEnabled checks
        // only the one that matches the new audience.
        updateSaveEnabled()
    }

    /** A new group search: the groups found so far are dropped and the first page is asked for. */
    fun searchGroups(query: String) = observeViewState {
        searchInput = query
        groupsList = listOf()
        groupsNextPageIndex = 1
        // Passing this, the state just reset, makes the fetch use the new query and page 1.
        fetchGroups(this)
    }

    fun loadMoreGroups() = observeViewState { fetchGroups(this) }

    /** A next page index of -1 means there are no more pages. */
    private fun fetchGroups(state: NewGlobalDiscountViewState) {
        if (state.groupsNextPageIndex == -1) return
        val query = state.searchInput
        val pageIndex = state.groupsNextPageIndex
        subscribeWithDefaults(navigator.fetchFanGroups(FanGroupPageMeta(query, null, null, pageIndex)), { result ->
            val page = result as GroupsResult
            val groups = page.groups.map { group: ClickedGroup -> GroupItem(group.itemId, group.groupName, group.groupMembersCount) }
            observeViewState {
                // A reply is kept only if the form still has the query and page index it asked
                // for. Example: page 1 for "ro" is requested, then the user types "rob", so that
                // reply is dropped. Two quick loadMoreGroups calls both request page 2; the first
                // reply moves the index, so the second is dropped instead of appended twice.
                if (searchInput != query || groupsNextPageIndex != pageIndex) return@observeViewState
                groupsList = groupsList + groups
                // nextPage is taken from the reply as it is.
                groupsNextPageIndex = page.nextPage
            }
        })
    }

    /**
     * searchInput is shared with the group search, so a fan search also makes any pending group
     * reply stale.
     */
    fun searchFans(query: String) = observeViewState {
        searchInput = query
        fansList = listOf()
        fansNextPageIndex = 1
        fetchFans(this)
    }

    fun loadMoreFans() = observeViewState { fetchFans(this) }

    private fun fetchFans(state: NewGlobalDiscountViewState) {
        if (state.fansNextPageIndex == -1) return
        val query = state.searchInput
        val pageIndex = state.fansNextPageIndex
        subscribeWithDefaults(dismissNavigator.fetchFans(PageSearchParam(pageIndex, query)), { result ->
            val page = result as FansResult
            val fans = page.fans.map { fan ->
                fan as Fan
                // Each fan is cast to Fan, and its image is the medium profile photo, or null if
                // it has none.
                FanItem(id = fan.uid, fanName = fan.name, fanSlug = fan.slug, fanImageUrl = fan.profilePhoto?.images?.medium)
            }
            observeViewState {
                if (searchInput != query || fansNextPageIndex != pageIndex) return@observeViewState
                fansList = fansList + fans
                fansNextPageIndex = page.nextPage
            }
        })
    }

    /** cacheKey is the group's id in the found groups. */
    fun selectGroup(cacheKey: String) = observeViewState {
        // An id that is not among the loaded groups gives null, which keeps confirm off while the
        // audience is "Group".
        selectedGroup = groupsList.firstOrNull { it.id == cacheKey }
        updateSaveEnabled()
    }

    fun selectFan(fan: FanItem) = observeViewState {
        selectedFan = fan
        updateSaveEnabled()
    }

    fun selectDiscountValue(discountValue: Int) = observeViewState {
        selectedDiscount = discountValue
        updateSaveEnabled()
    }

    /**
     * Clearing a date leaves isConfirmButtonEnabled as it was, because updateSaveEnabled does not
     * read dates.
     */
    fun clearStartDate() = observeViewState { startDate = null }

    fun clearEndDate() = observeViewState { endDate = null }

    /** Opens the date and time picker in the form; the picked date comes back through selectDate. */
    fun selectEndDate() = observeViewState {
        val activity = settingsRepository.activity ?: return@observeViewState
        val date = endDate
        activity.runOnUiThread {
            // The picker opens in the child fragment manager of the form found by this tag;
            // without that fragment nothing opens.
            val form = activity.supportFragmentManager.findFragmentByTag("NewGlobalDiscountFragment") ?: return@runOnUiThread
            DateTimePickerDialog()
                .apply { arguments = Bundle().apply { putSerializable(".dateTime.key", date) } }
                .show(form.childFragmentManager, "time.picker.dialog")
        }
    }

    /** The form picks only its end date. */
    fun selectDate(time: LocalDateTime) = observeViewState { endDate = time }

    /**
     * Saves the discount (a new one, or the edited one of editableDiscountId); once the backend has it,
     * discountState hears true. Without an audience and a percentage nothing is sent.
     */
    fun generateNewDiscount() {
        // Made or edited only for the screen that opened the form: handed back to it, which saves it.
        if (viewState.editOnlyLocally || viewState.createOnlyLocally) {
            // viewState is read directly here, and each return inside the arguments leaves
            // generateNewDiscount itself, so with no audience or percentage discountState hears
            // nothing.
            with(viewState) {
                discountRepository.updateDiscount(
                    editableDiscountId, toAudienceType(selectedAudience ?: return), selectedDiscount ?: return, selectedFan?.id,
                    selectedFan?.fanName, selectedFan?.fanSlug, selectedGroup?.id, selectedGroup?.groupName,
                    selectedGroup?.groupMembersCount, startDate, endDate,
                )
            }
            // This is reached only after updateDiscount ran, so here true means the discount was
            // handed back, not saved by the backend.
            mutableDiscountState.send(true)
            return
        }
        saveDiscount()
    }

    private fun saveDiscount() = observeViewState {
        val audience = selectedAudience ?: return@observeViewState
        val discount = selectedDiscount ?: return@observeViewState
        // On success discountState hears true; on failure errorState gets the throwable's message.
        subscribeWithDefaults(
            analyticsTracker.api.service.createGlobalDiscount(
                NewVideoGlobalDiscountBody(
                    editableDiscountId = editableDiscountId,
                    type = toAudienceType(audience),
                    individualUserId = selectedFan?.id,
                    discountPercentage = discount,
                    groupId = selectedGroup?.id,
                    startDate = startDate,
                    endDate = endDate,
                )
            ),
            { mutableDiscountState.send(true) },
            { mutableErrorState.send(it.message) }
        )
    }

    /** Removes the edited discount; a new one has nothing to remove. */
    fun deleteDiscount() = observeViewState {
        val id = editableDiscountId ?: return@observeViewState
        subscribeWithDefaults(
            analyticsTracker.api.service.deleteGlobalDiscount(DeleteGlobalDiscountBody(id)),
            { mutableDiscountState.send(true) },
            { mutableErrorState.send(it.message) }
        )
    }

    companion object {
        /**
         * Example: with audience "Group", discount 20 and no group, the result is false, and
         * choosing a group makes it true. For other audiences only the audience and percentage
         * must be set.
         */
        fun NewGlobalDiscountViewState.updateSaveEnabled(
        ) {
            if (selectedAudience == "Group")
                isConfirmButtonEnabled = selectedDiscount != null && selectedGroup != null
            else if (selectedAudience == "Individual")
                isConfirmButtonEnabled = selectedDiscount != null && selectedFan != null
            else
                isConfirmButtonEnabled = selectedAudience != null && selectedDiscount != null
        }
        /**
         * Any text other than the three labels, "Individual" included, maps to "INDIVIDUAL".
         */
        fun toAudienceType(audience: String) = when(audience) {
            "Subscribers" -> "SUBSCRIBER"
            "Followers" -> "FOLLOWER"
            "Group" -> "GROUP"
            else -> "INDIVIDUAL"
        }
    }
}

/** Runs one of the global discount form's steps on its view model. */
fun BaseViewModel<out NewGlobalDiscountViewState>.invokeAction(action: NewGlobalDiscountViewModel.() -> Unit) =
    (this as NewGlobalDiscountViewModel).action()
