/*
 * Runs one step of the new global discount screen, chosen by caseIndex. It either saves the
 * discount from the view state, requests the next page of groups or fans for the search, or merges
 * a fetched page back into the view state. The fetch steps pass new instances with indexes 2 and 3
 * as their result handlers, so one class both starts the requests and consumes their results.
 */
package unnamed

import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewGlobalDiscountViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.GroupsResult
import com.valvodor.loyalfanscreator.usersettingslib.model.body.NewVideoGlobalDiscountBody

class NewGlobalDiscountAction(
  private val viewModel: NewGlobalDiscountViewModel,
  private val caseIndex: Int,
):
  Function1<Any?, Unit> {
  override fun invoke(p0: Any?) {
      // Index 3 has no case of its own: it and any index other than 0, 1 or 2 reach the else
      // branch, which casts to FansResult.
      when (caseIndex) {
      0 ->  {p0 as NewGlobalDiscountViewState
        // DiscountGetter is passed to map, so each remote response is transformed before it
        // reaches NewGlobalDiscountCallback.
        val transformer = DiscountGetter
        val selectedAudience = p0.selectedAudience
        val selectedDiscount = p0.selectedDiscount

        // Nothing is sent or stored unless both an audience and a discount are selected.
        if (selectedAudience != null && selectedDiscount != null){

        // With createOnlyLocally set, the remote createGlobalDiscount request is still made and
        // carries the selected fan's id. The next branch sends the same body with fan set to null.
        if (p0.createOnlyLocally){

          // Create normal global discount
          viewModel.subscribeWithDefaults(viewModel.settingsApi.discountApi.service.createGlobalDiscount(
            NewVideoGlobalDiscountBody(
              subType = p0.editableDiscountId,
              audienceType = NewGlobalDiscountViewModel.toAudienceType(selectedAudience),
              fan = p0.selectedFan?.fanId,
              discount = selectedDiscount,
              group = p0.selectedGroup?.itemId,
              startDate = p0.startDate,
              endDate = p0.endDate
            )
          ).map(transformer),
            NewGlobalDiscountCallback(
              viewModel,
              selectedAudience,
              selectedDiscount,
              p0
            )
          )
        }
        else if (!p0.editOnlyLocally){

          // Create normal global discount
          viewModel.subscribeWithDefaults(viewModel.settingsApi.discountApi.service.createGlobalDiscount(
            NewVideoGlobalDiscountBody(
              subType = p0.editableDiscountId,
              audienceType = NewGlobalDiscountViewModel.toAudienceType(selectedAudience),
              fan = null,
              discount = selectedDiscount,
              group = p0.selectedGroup?.itemId,
              startDate = p0.startDate,
              endDate = p0.endDate
            )
          ).map(transformer),
            NewGlobalDiscountCallback(
              viewModel,
              p0,
              selectedAudience,
              selectedDiscount
            )
          )
        }
        else{

          // Update local discount
          viewModel.discountRepository.updateDiscount(
            editableDiscountID = p0.editableDiscountId,
            audience = NewGlobalDiscountViewModel.toAudienceType(selectedAudience) ,
            discount = selectedDiscount ,
            fanId = p0.selectedFan?.fanId ,
            fanDisplayName = p0.selectedFan?.fanName ,
            fanUserName = p0.selectedFan?.fanSlug ,
            fanProfileImage = p0.selectedFan?.fanImageUrl ,
            groupId = p0.selectedGroup?.itemId ,
            groupName = p0.selectedGroup?.groupName ,
            groupFansCount = p0.selectedGroup?.groupMembersCount ,
            startDate = p0.startDate ,
            endDate = p0.endDate
          )
          // Only this local-update path clears the settings repository's selection.
          viewModel.settingsRepository.clearSelection()
        }
        }
      }
      1 ->  {p0 as NewGlobalDiscountViewState
        // Any audience other than the exact string "Group" fetches fans instead of groups.
        if (p0.selectedAudience == "Group"){
          // A next page index of -1 skips the request, so paging stops there.
          if (p0.groupsNextPageIndex != -1)
          // Groups are searched with the current input and page index, and the GroupsResult comes
          // back to this class at index 2.
          viewModel.subscribeWithDefaults(viewModel.navigator.fetchFanGroups(QueryParams(p0.searchInput, p0.groupsNextPageIndex, 3)), NewGlobalDiscountAction(viewModel,2) )
        }else{
          if (p0.fansNextPageIndex != -1)
            viewModel.subscribeWithDefaults(viewModel.dismissNavigator.fetchFans(PageSearchParam(p0.fansNextPageIndex, p0.searchInput)), NewGlobalDiscountAction(viewModel, 3))
        }
      }
      2 ->  {p0 as GroupsResult
        viewModel.observeViewState(modelConvert = ListUpdater(
          p0.groups,
          p0.nextPage,
          viewModel,
          1
        )
        )
      }
      else ->  {p0 as FansResult
        viewModel.observeViewState(modelConvert = FansUpdater(
          p0.fans,
          p0.nextPage,
          viewModel,
          4
        )
        )
      }
    }
  }
}
