/*
 * Callback for a post-labels screen that applies one action code to one label: 0 adds it, 1
 * removes it, and any other value opens its details.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlabels.ui.PostLabelsViewModel
import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel

internal class PostLabelAction(
  private val viewModel: PostLabelsViewModel,
  private val model: PostLabelModel,
  private val action: Int
) : Function0<Unit> {
  public override operator fun invoke() {
        when(action) {
              0 -> {
                // labelIds is updated first, so observers of the added event already see the id in
                // it.
                this.viewModel.labelIds = this.viewModel.labelIds + model.labelId
                this.viewModel.errorReporter.addedSubject.onNext(CreatePostLabelAdded(this.model))
                this.viewModel.observeViewState(LabelCallback(this.model, 2))
              }
              1 -> {
                this.viewModel.labelIds = this.viewModel.labelIds - model.labelId
                this.viewModel.errorReporter.removedSubject.onNext(CreatePostLabelRemoved(this.model))
                // Removal mirrors the add branch but tags the view-state callback with 3 instead
                // of 2.
                this.viewModel.observeViewState(LabelCallback(this.model, 3))
              }
              else -> {
                this.viewModel.openLabelDetails(model.labelId, model.postCount, model.labelName)
              }
          }
    }
}
