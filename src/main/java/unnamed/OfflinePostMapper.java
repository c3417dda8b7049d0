/*
 * Turns a list of stored offline posts into view models and passes them on through a Flowable. For
 * each stored post, it copies the editable fields into a PostInProgress, converting the saved
 * fundraising data and discounts into the shapes that model takes. It then wraps that
 * PostInProgress, together with the stored id, media and crawl data, in an OfflinePostModel. The
 * whole result list is emitted as a single item.
 */
package unnamed;

import com.valvodor.loyalfanscreator.data.database.entity.DiscountModelDb;
import com.valvodor.loyalfanscreator.data.database.entity.OfflinePostInProgress;
import com.valvodor.loyalfanscreator.data.model.OfflinePostModel;
import com.valvodor.loyalfanscreator.model.view.post.PostInProgress;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class OfflinePostMapper implements Consumer2 {
    public static final OfflinePostMapper INSTANCE = new OfflinePostMapper();

    @Override
    public final Object apply(Object o) {
        // A non-List input fails here with ClassCastException, while wrong element types only fail
        // when the loop reaches them.
        List<OfflinePostInProgress> list = (List<OfflinePostInProgress>) o;
        AppLogger.Companion.log("---> offline posts list update ".concat(String.valueOf(list.size())));
        // collectionSizeOrDefault returns the input's size for a Collection, so the output is
        // presized to the input. An empty input yields an empty list, which is still emitted, and
        // the log shows 0.
        ArrayList posts = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (OfflinePostInProgress offlinePostInProgress : list) {
            String title = offlinePostInProgress.getTitle();
            String content = offlinePostInProgress.getContent();
            String privacyRule = offlinePostInProgress.getPrivacyRule();
            Double finalPrice = offlinePostInProgress.getFinalPrice();
            LocalDateTime scheduledDate = offlinePostInProgress.getScheduledDate();
            String videoOption = offlinePostInProgress.getVideoOption();
            CreatePoll postPoll = offlinePostInProgress.getPostPoll();
            FundraisingData2 savedFundraising = offlinePostInProgress.getPostFundraising();
            // The saved fundraising (goal and option chips) as the post being created holds it
            // (goal and suggested amounts).
            FundraisingData postFundraising = null;
            if (savedFundraising != null) {
                // Only each option's value is kept, in option order. For example, options valued
                // 5.0 and 10.0 give the amounts [5.0, 10.0].
                ArrayList<Double> amounts = new ArrayList<>();
                for (FundraisingOption option : savedFundraising.getOptions()) {
                    amounts.add(option.getValue());
                }
                postFundraising = new FundraisingData(savedFundraising.getAmount(), amounts);
            }
            String postId = offlinePostInProgress.getPostId();
            List<String> hashtags = offlinePostInProgress.getHashtags();
            boolean commentsDisabled = offlinePostInProgress.getCommentsDisabled();
            boolean postOnTweeter = offlinePostInProgress.getPostOnTweeter();
            String tweetTitle = offlinePostInProgress.getTweetTitle();
            Iterable<DiscountModelDb> discounts = offlinePostInProgress.getDiscounts();
            ArrayList discountModels;
            // A missing discount list stays null rather than becoming an empty list.
            if (discounts != null) {
                discountModels = new ArrayList(CollectionsKt.collectionSizeOrDefault(discounts, 10));
                for (DiscountModelDb discountModelDb : discounts) {
                    discountModels.add(DiscountModelDb.Companion.toDiscountModel(discountModelDb));
                }
            } else {
                discountModels = null;
            }
            // The arguments are positional. The literals false, null and false are not read from
            // the stored post, so every mapped post starts with these values in those slots.
            PostInProgress postInProgress = new PostInProgress(title, content, privacyRule, finalPrice, scheduledDate, videoOption, postPoll, postFundraising, postId, false, hashtags, commentsDisabled, postOnTweeter, tweetTitle, null, false, discountModels, offlinePostInProgress.getLabelsId(), offlinePostInProgress.getTagsReleaseForms(), offlinePostInProgress.getExpireInDays());
            // The last argument is fixed at 0 for every mapped post.
            posts.add(new OfflinePostModel(offlinePostInProgress.get_id(), postInProgress, offlinePostInProgress.getMedias(), offlinePostInProgress.getCrawlData(), 0));
        }
        // The entire mapped list goes out as one emission, not one emission per post.
        return io.reactivex.rxjava3.core.Flowable.just(posts);
    }
}
