/*
 * Bundles unrelated callbacks in one class keyed by an int kind: an RxJava mapper (apply) that
 * turns API responses into app models, an RxJava consumer (accept) that logs throwables for a few
 * kinds, a Media3 metadata decoder factory, a Firebase component factory that yields a coroutine
 * dispatcher, and a reflective window-bounds helper. Only apply and accept read kind, and the
 * shared constants pick which branch a stream uses. The decoder, component and bounds methods
 * behave the same on every instance.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.metadata.MetadataDecoderFactory;
import androidx.media3.extractor.metadata.MetadataDecoder;
import androidx.media3.extractor.metadata.dvbsi.AppInfoTableDecoder;
import androidx.media3.extractor.metadata.emsg.EventMessageDecoder;
import androidx.media3.extractor.metadata.icy.IcyDecoder;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.metadata.scte35.SpliceInfoDecoder;
import androidx.window.layout.WindowMetricsCalculator;

import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;

import com.valvodor.loyalfanscreator.fundslib.response.IncomeNetApiResponse;
import com.valvodor.loyalfanscreator.liverecordedvideoslib.model.LiveRecordedVideoResult;
import com.valvodor.loyalfanscreator.liverecordedvideoslib.response.LiveRecordedVideosResponse;
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudResponse;
import com.valvodor.loyalfanscreator.messagecomposerlib.model.CreateMessageAutomationResponse;
import com.valvodor.loyalfanscreator.postlib.model.PostComment;
import com.valvodor.loyalfanscreator.postlib.model.audiostore.AudioStoreResult;
import com.valvodor.loyalfanscreator.postlib.model.revenue.PostObjectSales;
import com.valvodor.loyalfanscreator.postlib.model.revenue.PostSale;
import com.valvodor.loyalfanscreator.postlib.response.AudioStoreResponse;
import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormModel;
import com.valvodor.loyalfanscreator.releaseformslib.model.TagCreatorsResult;
import com.valvodor.loyalfanscreator.releaseformslib.response.CreateReleaseFormResponse;
import com.valvodor.loyalfanscreator.userlib.model.ImageModel;
import com.valvodor.loyalfanscreator.userlib.response.RenameUserResponse;
import com.valvodor.loyalfanscreator.usersettingslib.response.DeleteGlobalDiscountResponse;
import com.valvodor.loyalfanscreator.usersettingslib.response.MessagePriceRule;
import com.valvodor.loyalfanscreator.usersettingslib.response.MessagesPriceRulesResponse;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.ExecutorsKt;

public final class ResponseMapper3 implements Consumer2, Consumer<Object>, MetadataDecoderFactory, ComponentFactory<Object> {

    /**
     * Kinds 3, 4, 5, 12, 22, 23, 27 and 29 have no case in either apply or accept, so their apply
     * returns true and their accept ignores its value.
     */
    public static final ResponseMapper3 COMMENT_MAPPER = new ResponseMapper3(1);
    public static final ResponseMapper3 ERROR_LOGGER_SUB = new ResponseMapper3(2);
    public static final ResponseMapper3 OBJECT_NULL_CHECK = new ResponseMapper3(3);
    public static final ResponseMapper3 DEFAULT_KIND_4 = new ResponseMapper3(4);
    public static final ResponseMapper3 MESSAGE_CHECK = new ResponseMapper3(5);
    public static final ResponseMapper3 ERROR_LOGGER_ADDITIONAL = new ResponseMapper3(6);
    public static final ResponseMapper3 ERROR_LOGGER_EXTRA = new ResponseMapper3(7);
    public static final ResponseMapper3 API_RESPONSE_CHECK = new ResponseMapper3(8);
    public static final ResponseMapper3 RELEASE_FORM_MAPPER = new ResponseMapper3(9);
    public static final ResponseMapper3 DELETE_DISCOUNT_MAPPER = new ResponseMapper3(10);
    public static final ResponseMapper3 ERROR_LOGGER_FINAL = new ResponseMapper3(11);
    public static final ResponseMapper3 DEFAULT_KIND_12 = new ResponseMapper3(12);
    public static final ResponseMapper3 INCOME_NET_MAPPER = new ResponseMapper3(13);
    public static final ResponseMapper3 PRICE_RULES_MAPPER = new ResponseMapper3(14);
    public static final ResponseMapper3 TAG_CREATORS_MAPPER = new ResponseMapper3(15);
    public static final ResponseMapper3 THIRTY_MINUS_MAPPER = new ResponseMapper3(16);
    public static final ResponseMapper3 RECORDED_VIDEOS_MAPPER = new ResponseMapper3(17);
    public static final ResponseMapper3 MEDIA_CLOUD_MAPPER = new ResponseMapper3(18);
    public static final ResponseMapper3 SALES_MAPPER = new ResponseMapper3(19);
    public static final ResponseMapper3 BOOLEAN_TRUE_MAPPER = new ResponseMapper3(20);
    public static final ResponseMapper3 AUTOMATION_MAPPER = new ResponseMapper3(21);
    public static final ResponseMapper3 DEFAULT_KIND_22 = new ResponseMapper3(22);
    public static final ResponseMapper3 DEFAULT_KIND_23 = new ResponseMapper3(23);
    public static final ResponseMapper3 ERROR_LOGGER_LAST = new ResponseMapper3(24);
    public static final ResponseMapper3 AUDIO_STORE_MAPPER = new ResponseMapper3(25);
    public static final ResponseMapper3 API_RESPONSE_TRUE_MAPPER = new ResponseMapper3(26);
    public static final ResponseMapper3 DEFAULT_KIND_27 = new ResponseMapper3(27);
    public static final ResponseMapper3 RENAME_USER_MAPPER = new ResponseMapper3(28);
    public static final ResponseMapper3 DEFAULT_KIND_29 = new ResponseMapper3(29);

    /**
     * Fixed at construction; it selects the branch in apply and accept and has no effect on the
     * other methods.
     */
    public final int kind;

    public ResponseMapper3(int kind) {
        this.kind = kind;
    }

    @Override
    public MetadataDecoder createDecoder(Format format) {
        String mimeType = format.sampleMimeType;
        if (mimeType != null) {
            switch (mimeType) {
                case "application/vnd.dvb.ait":
                    return new AppInfoTableDecoder();
                case "application/x-icy":
                    return new IcyDecoder();
                case "application/id3":
                    return new Id3Decoder(null);
                case "application/x-emsg":
                    return new EventMessageDecoder();
                case "application/x-scte35":
                    return new SpliceInfoDecoder();
                default:
                    break;
            }
        }
        // A null MIME type also reaches this point.
        throw new IllegalArgumentException("Attempted to create decoder for unsupported MIME type: " + mimeType);
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 2:
            case 6:
            case 7:
            case 24:
                AppLogger.logError((Throwable) value);
                break;
            case 11:
                AppLogger.Companion.logException((Throwable) value);
                break;
            default:
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                PostComment postComment = (PostComment) obj;
                ImageModel images;
                // The small avatar image is used only when both the profile photo and its image
                // set are non-null; otherwise it is null. The nested CommentsModel copies the
                // reply total and page tokens but starts with an empty list.
                return new PostCommentModel(postComment.getId(), postComment.getComment(), postComment.getUser().getName(), postComment.getUser().getSlug(), (postComment.getUser().getProfilePhoto() == null || (images = postComment.getUser().getProfilePhoto().getImages()) == null) ? null : images.getSmall(), postComment.getReactions(), postComment.getReacted(), postComment.getCreatedAt(), postComment.getCanDelete(), postComment.getCanEdit(), postComment.getCanReact(), postComment.getCanReport(), new CommentsModel(postComment.getComments().getTotal(), CollectionsKt.emptyList(), postComment.getComments().getNextPageToken(), postComment.getComments().getPrevPageToken(), postComment.getComments().getCommentsDisabled()), null);
            case 8:
                return true;
            case 9:
                CreateReleaseFormResponse createReleaseFormResponse = (CreateReleaseFormResponse) obj;
                // Only id, name, status label and creation time come from the response; the
                // remaining fields are filled with fixed values.
                return new ReleaseFormModel(createReleaseFormResponse.getReleaseForm().getId(), createReleaseFormResponse.getReleaseForm().getName(), createReleaseFormResponse.getReleaseForm().getStatusLabel(), createReleaseFormResponse.getReleaseForm().getCreatedAt(), "", false, "releaseForm", null, null);
            case 10:
                // Kinds 10, 13 and 21 each unwrap a single field of the response without
                // converting it.
                return ((DeleteGlobalDiscountResponse) obj).getSuccess();
            case 13:
                return ((IncomeNetApiResponse) obj).getIncomeNetSummary();
            case 14:
                MessagesPriceRulesResponse messagesPriceRulesResponse = (MessagesPriceRulesResponse) obj;
                boolean canAdd = messagesPriceRulesResponse.getCanAdd();
                Iterable<MessagePriceRule> messagePriceRules = messagesPriceRulesResponse.getMessagePriceRules();
                // Each MessagePriceRule is copied field by field into a MessagePriceRuleModel in
                // response order; the list is presized to the source size, or 10 when the iterable
                // is not a Collection.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(messagePriceRules, 10));
                Iterator it = messagePriceRules.iterator();
                while (it.hasNext()) {
                    MessagePriceRule messagePriceRule = (MessagePriceRule) it.next();
                    arrayList.add(new MessagePriceRuleModel(messagePriceRule.getId(), messagePriceRule.getGroupId(), messagePriceRule.getRuleType(), messagePriceRule.getRuleName(), messagePriceRule.getMessageTextPrice(), messagePriceRule.getMessageImagePrice(), messagePriceRule.getMessageVideoPrice(), messagePriceRule.getMessageGifPrice(), messagePriceRule.getMessageAudioPrice(), messagePriceRule.getPriority(), messagePriceRule.getDefaultRule()));
                }
                return new MessagesPricesRulesResult(arrayList, canAdd);
            case 15:
                TagCreatorsResult tagCreatorsResult = (TagCreatorsResult) obj;
                return new TagCreatorsList(tagCreatorsResult.getTagCreators(), tagCreatorsResult.getNextPage());
            case 16:
                Long l = (Long) obj;
                // Returns 30 minus the incoming value, boxed: 12 gives 18, and any input above 30
                // gives a negative result.
                return Long.valueOf(30 - l.longValue());
            case 17:
                LiveRecordedVideosResponse liveRecordedVideosResponse = (LiveRecordedVideosResponse) obj;
                // The next page is current + 1 unless the current page already equals the last
                // page. For example, current 2 with last 5 gives 3, and current 5 with last 5
                // stays 5.
                return new LiveRecordedVideoResult(liveRecordedVideosResponse.getVideos(), liveRecordedVideosResponse.getPagination().getLastPage() != liveRecordedVideosResponse.getPagination().getCurrentPage() ? liveRecordedVideosResponse.getPagination().getCurrentPage() + 1 : liveRecordedVideosResponse.getPagination().getCurrentPage());
            case 18:
                MediaCloudResponse mediaCloudResponse = (MediaCloudResponse) obj;
                return new MediaCloudFileList(mediaCloudResponse.getMediaCloudFiles(), mediaCloudResponse.getNextPageToken());
            case 19:
                PostObjectSales postObjectSales = (PostObjectSales) obj;
                // nextPage, hasSales and hasTips pass through unchanged; only the sales list is
                // remapped to SaleModel, keeping its order.
                int nextPage = postObjectSales.getNextPage();
                Iterable<PostSale> sales = postObjectSales.getSales();
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(sales, 10));
                Iterator it2 = sales.iterator();
                while (it2.hasNext()) {
                    PostSale postSale = (PostSale) it2.next();
                    arrayList2.add(new SaleModel(postSale.getPrice(), postSale.getSaleType(), postSale.getUser(), postSale.getHighestContributor()));
                }
                return new ObjectSalesList(nextPage, arrayList2, postObjectSales.getHasSales(), postObjectSales.getHasTips());
            case 20:
                return true;
            case 21:
                return ((CreateMessageAutomationResponse) obj).getAutomationsResponse();
            case 25:
                AudioStoreResponse audioStoreResponse = (AudioStoreResponse) obj;
                // Same next-page rule as kind 17: current page + 1, unless it already equals the
                // last page.
                return new AudioStoreResult(audioStoreResponse.getAudioStoreList(), audioStoreResponse.getPagination().getLastPage() != audioStoreResponse.getPagination().getCurrentPage() ? audioStoreResponse.getPagination().getCurrentPage() + 1 : audioStoreResponse.getPagination().getCurrentPage());
            case 26:
                return true;
            case 28:
                RenameUserResponse renameUserResponse = (RenameUserResponse) obj;
                // Keeps only the new user name and uid from the renamed user.
                return new RenameUserResult(renameUserResponse.getNewUser().getUserName(), renameUserResponse.getNewUser().getUid());
            default:
                return true;
        }
    }

    /**
     * Returns the activity's window bounds read from the platform's internal windowConfiguration
     * field, copied into a new Rect so the caller holds an independent object.
     */
    public Rect computeWindowBounds(Activity activity) {
        Configuration configuration = activity.getResources().getConfiguration();
        // Reads the bounds from the hidden window configuration; falls back when reflection is not possible.
        try {
            Field declaredField = Configuration.class.getDeclaredField("windowConfiguration");
            declaredField.setAccessible(true);
            Object windowConfiguration = declaredField.get(configuration);
            Object bounds = windowConfiguration.getClass().getDeclaredMethod("getBounds").invoke(windowConfiguration);
            return new Rect((Rect) bounds);
        } catch (NoSuchFieldException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            return WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity).getBounds();
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        Object executor = container.get(Qualified.qualified(Lightweight.class, Executor.class));
        return ExecutorsKt.from((Executor) executor);
    }

    @Override
    public boolean supportsFormat(Format format) {
        String mimeType = format.sampleMimeType;
        return "application/id3".equals(mimeType) || "application/x-emsg".equals(mimeType) || "application/x-scte35".equals(mimeType)
                || "application/x-icy".equals(mimeType) || "application/vnd.dvb.ait".equals(mimeType);
    }
}
