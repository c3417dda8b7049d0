/*
 * Handles a poll-voter page load. Branch 0 takes a failure, stops paging and clears loading, while
 * any other branch appends the result's voters to the existing list.
 */
package unnamed

import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePollOption
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayableVoter
import com.valvodor.loyalfanscreator.viewmodel.timeline.PostPollVotersViewModel

class PollVotersFunction(val viewModel: PostPollVotersViewModel, val branch: Int) : (Any?) -> Unit {
 override fun invoke(p1: Any?) {
return when(branch){
  0 -> {
  p1 as Throwable
  viewModel.page = -1
  viewModel.setLoading(false)
  Unit
  }
  else -> {
   p1 as PollOptionVotersResult
    val voters = p1.voters
    // Paging continues only if the page had voters and nextPage is past the current page;
    // otherwise page becomes -1.
    viewModel.page = if (voters.isNotEmpty() && p1.nextPage > viewModel.page) {
      p1.nextPage
    } else {
      -1
    }

    val newVoters = voters.map {
        DisplayableVoter(
          it.uid,
          it.name,
          it.slug,
          it.profilePhoto?.images?.small
        )
      }
    val existingVoters = viewModel.votersData.value?.voters ?: emptyList()
    viewModel.votersData.value = DisplayablePollOption(
      viewModel.pollOption.info,
      existingVoters.plus(newVoters)
    )
    Unit
  }
}
 }
}
