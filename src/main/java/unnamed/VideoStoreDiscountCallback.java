/*
 * One Function1 class whose kind picks the step of the new-discount flow it performs on
 * NewVideoStoreDiscountViewModel. Kind 1 takes the view state, turns its discounts and selected
 * videos into a CreateVideoStoreDiscountBody, and sends it with new callbacks of kind 2 and kind 3
 * attached. Kind 2 pushes true into videoMapper's subject and notifies discountSummaryStore. Any
 * kind other than 0, 1 and 2 resets state through StateResetFunction(9), and kind 0 does nothing.
 * Every kind returns Unit.
 */
package unnamed;

import com.valvodor.loyalfanscreator.postlib.model.body.DiscountModelBody;
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewVideoStoreDiscountViewModel;
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountModel;
import com.valvodor.loyalfanscreator.usersettingslib.model.body.CreateVideoStoreDiscountBody;
import com.valvodor.loyalfanscreator.usersettingslib.response.CreateVideoStoreDiscountResponse;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class VideoStoreDiscountCallback implements Function1 {
    public final int kind;
    public final NewVideoStoreDiscountViewModel viewModel;

    public VideoStoreDiscountCallback(NewVideoStoreDiscountViewModel newVideoStoreDiscountViewModel, int kind) {
        this.kind = kind;
        this.viewModel = newVideoStoreDiscountViewModel;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        NewVideoStoreDiscountViewModel newVideoStoreDiscountViewModel = this.viewModel;
        switch (kind) {
            case 0:
                /* comes in with a creator of kind 0 (left out: no built code creates kind 0 or a GlobalDiscountCreated; PaymentsErrorEvent stands in no file; the discount form's result reaches this screen through SummaryDiscountSource.localDiscounts, which NewVideoStoreDiscountViewModel.reload collects)
                GlobalDiscountCreated data = (GlobalDiscountCreated) input;
                newVideoStoreDiscountViewModel.updateState(new PaymentsErrorEvent(data.editableDiscountId, data.isNewDiscount, newVideoStoreDiscountViewModel, data.discount, data.type, data.groupName, data.userName, data.userId, data.userProfileImage, data.startDate, data.endDate, data.userSlug, data.groupId, data.groupMembersCount));
                */
                return Unit.INSTANCE;
            case 1:
                // The input must be a NewVideoStoreDiscountViewState, or the cast throws
                // ClassCastException.
                NewVideoStoreDiscountViewState state = (NewVideoStoreDiscountViewState) input;
                AudioStoreRepository2 audioStoreRepository2 = newVideoStoreDiscountViewModel.editNavigator;
                Iterable<DiscountModel> discounts = state.discounts;
                // collectionSizeOrDefault only presizes the list, using the size for collections
                // and 10 otherwise.
                ArrayList discountBodies = new ArrayList(CollectionsKt.collectionSizeOrDefault(discounts, 10));
                Iterator<DiscountModel> discountIterator = discounts.iterator();
                while (discountIterator.hasNext()) {
                    DiscountModel discountModel = discountIterator.next();
                    // Each DiscountModel is copied field by field, id included, keeping list
                    // order.
                    discountBodies.add(new DiscountModelBody(discountModel.getId(), discountModel.getUserId(), discountModel.getGroupId(), discountModel.getDiscountType(), discountModel.getDiscountPercent(), discountModel.getStartDate(), discountModel.getEndDate()));
                }
                Iterable selectedVideos = state.selectedVideos;
                ArrayList<String> videoIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedVideos, 10));
                Iterator videoIterator = selectedVideos.iterator();
                while (videoIterator.hasNext()) {
                    // Each selected video contributes only its id, in selection order.
                    videoIds.add(((VideoStoreSelectedVideo) videoIterator.next()).getId());
                }
                // This second pass rebuilds every body with an empty string in place of the id. A
                // discount with id d1 is sent with an empty id but with the same user, group,
                // type, percent and dates.
                ArrayList<DiscountModelBody> requestBodies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(discountBodies, 10));
                Iterator bodyIterator = discountBodies.iterator();
                while (bodyIterator.hasNext()) {
                    DiscountModelBody discountModelBody = (DiscountModelBody) bodyIterator.next();
                    requestBodies.add(new DiscountModelBody("", discountModelBody.getUserId(), discountModelBody.getGroupId(), discountModelBody.getType(), discountModelBody.getDiscountPercent(), discountModelBody.getStartDate(), discountModelBody.getEndDate()));
                }
                // The service call's response is reduced to its success flag. The call goes to
                // subscribeWithCallbacks with the kind 2 and kind 3 handlers, which run the cases
                // below.
                newVideoStoreDiscountViewModel.subscribeWithCallbacks(audioStoreRepository2.api.service.createVideoStoreDiscount(new CreateVideoStoreDiscountBody(requestBodies, videoIds)).map(CreateVideoStoreDiscountResponse::getSuccess), new VideoStoreDiscountCallback(newVideoStoreDiscountViewModel, 2), new VideoStoreDiscountCallback(newVideoStoreDiscountViewModel, 3));
                return Unit.INSTANCE;
            case 2:
                // The input is ignored: true is emitted first, and then the summary store is told
                // that it changed.
                newVideoStoreDiscountViewModel.videoMapper.subject.onNext(Boolean.TRUE);
                newVideoStoreDiscountViewModel.discountSummaryStore.notifyChanged();
                return Unit.INSTANCE;
            default:
                // The input is ignored here, so any value sent to this kind leads to the same
                // state reset.
                newVideoStoreDiscountViewModel.updateState(new StateResetFunction(9));
                return Unit.INSTANCE;
        }
    }
}
