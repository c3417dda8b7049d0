/*
 * Callback for the post-labels view model that turns an incoming value into a state update. The
 * kind chooses the path. Kind 0 takes a page of labels, applies its list and next page, and then
 * clears pagingEnabled. Any other kind takes one label model and applies update action 7 with it.
 */
package unnamed;

import com.valvodor.loyalfanscreator.postlabels.ui.PostLabelsViewModel;
import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel;

import kotlin.Unit;

public final class PostLabelsCallback implements Consumer2 {
    public final int kind;
    public final PostLabelsViewModel viewModel;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                LabelsPage labelsPage = (LabelsPage) obj;
                // getClass() is called only so that a null page fails with NullPointerException
                // before any state changes.
                labelsPage.getClass();
                viewModel.updateState(new PostLabelsStateUpdater(
                        labelsPage.getLabelsList(),
                        labelsPage.getNextPage(),
                        viewModel,
                        0));
                // Cleared after the update is queued, so paging can start again once the page has
                // been applied.
                viewModel.pagingEnabled = false;
                return Unit.INSTANCE;
            default:
                PostLabelModel postLabelModel = (PostLabelModel) obj;
                // As above, this null check runs before the view model is touched.
                postLabelModel.getClass();
                viewModel.updateState(new ViewModelUpdateAction(
                        7,
                        viewModel,
                        postLabelModel));
                return Unit.INSTANCE;
        }
    }


    public PostLabelsCallback(PostLabelsViewModel postLabelsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = postLabelsViewModel;
    }
}
