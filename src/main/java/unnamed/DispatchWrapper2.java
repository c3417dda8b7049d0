package unnamed;

import com.valvodor.loyalfanscreator.postlabels.ui.PostLabelsViewModel;
import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel;
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewGlobalDiscountViewModel;

import kotlin.Unit;

/**
 * kind picks the role; first and second hold what that role works on.
 */
// Roles of other merged classes dropped here (their only creators are library copies, or none):
// copies of RecyclerView's ViewInfoStore (19), Guava's ToStringHelper (2), Firebase analytics and ML
// Kit logging clients (24, the Context form), SavedStateRegistry's restorer (9), an event-bus
// subscriber index (8), Compose text segment finders, a WorkManager lookup, Glide's LRU bitmap
// cache (7), Play services' string resource reader, RxJava single observers (6 and the rest), and a
// search bar's clear-input callback whose holder is in no file.
public final class DispatchWrapper2 implements SearchInputListener, Consumer2 {
    public final int kind;
    public final Object first;
    public Object second;

    public DispatchWrapper2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /** A plain holder of two dependencies (ServiceProvider's two-argument form). */
    public DispatchWrapper2(Object first, Object second) {
        this(0, first, second);
    }

    /** first: the new global discount screen; the search text goes to its view model. */
    @Override
    public void onQueryChanged(String str) {
        str.getClass();
        ((NewGlobalDiscountViewModel) ((NewGlobalDiscountFragment) first).getViewModel()).onSearchQueryChanged(str);
    }

    /**
     * Kind 5: a label added to the post whose id is held in second goes out as a
     * PostLabelAddedEvent. Any other kind: the audio file upload step of AudioFileUploader's flow,
     * for the file name it is given.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 5: {
                PostLabelModel postLabelModel = (PostLabelModel) obj;
                postLabelModel.getClass();
                AudioPurchaseManager labelFlows = ((PostLabelsViewModel) first).getLabelFlowsProvider();
                String str = (String) second;
                labelFlows.labelAddEvents.onNext(new PostLabelAddedEvent(str, postLabelModel));
                return Unit.INSTANCE;
            }
            default: {
                String str = (String) obj;
                AudioFileUploader uploadHelper = (AudioFileUploader) first;
                str.getClass();
                UploadRequest uploadParams = (UploadRequest) second;
                TransferRequest uploadCall = uploadHelper.audioStorage.startUpload(uploadParams.uri, str, false);
                GoLiveEventRunnable stepAction = new GoLiveEventRunnable(7, uploadHelper, uploadParams);
                return new UploadMonitor(uploadCall, stepAction).withListener(new UploadCompletion(str));
            }
        }
    }
}
