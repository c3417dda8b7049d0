/*
 * Fills a MessageComposerViewState from a bundle's fields: message id, text, price, selected
 * media, tags and release forms, and expiry in days. Instances are Function1 callbacks invoked
 * with the state. The constructor used sets stage, and invoke branches on it. Each branch sorts
 * the media bodies and turns each one into a SelectedMediaModel, paired by position with
 * mediaResponses and given a cover chosen by media type. It then asks the view model to validate
 * the state before adding tags and expiry.
 */
package unnamed;

import android.net.Uri;

import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageMediaResponse;
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel;
import com.valvodor.loyalfanscreator.messagecomposerlib.model.MediaBundleProcessStatus;
import com.valvodor.loyalfanscreator.messagecomposerlib.model.NewBundleCover;
import com.valvodor.loyalfanscreator.messagecomposerlib.model.NewBundleMediaBody;
import com.valvodor.loyalfanscreator.messagecomposerlib.model.SelectedTagsAndReleaseFormsModelKt;
import com.valvodor.loyalfanscreator.releaseformslib.model.AddonsTagReleaseForm;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class BundleDraftInitializer implements Function1 {
    /**
     * 0 selects the first branch of invoke; any other value selects the second.
     */
    public final int stage;
    public final Double price;
    public final LocalDateTime end;
    public final LocalDateTime start;
    public final String title;
    public final String description;
    public final List mediaBodies;
    public final MessageComposerViewModel viewModel;
    public final List addons;
    /**
     * Read by position in the sorted media order. When non-null it must have at least as many
     * items as mediaBodies, or get(index) throws IndexOutOfBoundsException.
     */
    public final List mediaResponses;
    /**
     * Builds a stage 0 initializer; only the parameter order tells it apart from the other
     * constructor.
     */
    public BundleDraftInitializer(Double priceVal, LocalDateTime endTs, LocalDateTime startTs, String titleText, String bodyText, List medias, MessageComposerViewModel vmRef, List addonList, List responseList) {
        this.stage = 0;
        this.price = priceVal;
        this.end = endTs;
        this.start = startTs;
        this.title = titleText;
        this.description = bodyText;
        this.mediaBodies = medias;
        this.viewModel = vmRef;
        this.addons = addonList;
        this.mediaResponses = responseList;
    }
    /**
     * Builds a stage 1 initializer, which invoke handles in its default branch.
     */
    public BundleDraftInitializer(LocalDateTime endTs, LocalDateTime startTs, Double priceVal, String titleText, String bodyText, List medias, MessageComposerViewModel vmRef, List addonList, List responseList) {
        this.stage = 1;
        this.end = endTs;
        this.start = startTs;
        this.price = priceVal;
        this.title = titleText;
        this.description = bodyText;
        this.mediaBodies = medias;
        this.viewModel = vmRef;
        this.addons = addonList;
        this.mediaResponses = responseList;
    }
    @Override
    public final Object invoke(Object value) {
        int stage = this.stage;
        List responses = this.mediaResponses;
        Iterable addonItems = this.addons;
        MessageComposerViewModel composerViewModel = this.viewModel;
        List bodies = this.mediaBodies;
        String textMessage = this.description;
        String messageId = this.title;
        Double priceValue = this.price;
        LocalDateTime startTime = this.start;
        LocalDateTime endTime = this.end;
        switch (stage) {
            case 0: {
                // The argument must be the composer state; it is changed in place and Unit is
                // returned.
                MessageComposerViewState state = (MessageComposerViewState) value;
                boolean enable = false;
                // Price is enabled only when present and above zero; null, 0.0 or a negative price
                // disables it, and priceAdded then becomes null.
                if (priceValue != null && priceValue > 0.0) {
                    enable = true;
                }
                // whole days between start and end
                Integer expireInDays = null;
                if (endTime != null && startTime != null) {
                    // Partial days are dropped: an end 47 hours after the start gives 1, and an
                    // end before the start gives a negative count. The long is narrowed to int.
                    expireInDays = Integer.valueOf((int) ChronoUnit.DAYS.between(startTime, endTime));
                }
                state.setCancelEditButtonVisible(true);
                state.setMessageId(messageId);
                state.setTextMessage(textMessage);
                state.setPriceEnabled(enable);
                state.setPriceAdded(enable ? priceValue : null);
                Iterable sortedMedias;
                ArrayList selectedMedias;
                // A null list gives an empty selection. sortedWith returns a new sorted list, so
                // mediaBodies keeps its order and responses are matched to the sorted order.
                if (bodies != null && (sortedMedias = CollectionsKt.sortedWith(bodies, new ModeComparator(27))) != null) {
                    // Presized to the list's size, or to 10 for an iterable that is not a
                    // Collection.
                    ArrayList mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedMedias, 10));
                    int index = 0;
                    for (Object item : sortedMedias) {
                        int nextIndex = index + 1;
                        // Indexed-iteration guard; it throws only if the index wraps past
                        // Integer.MAX_VALUE.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        NewBundleMediaBody body = (NewBundleMediaBody) item;
                        // Each item gets a fresh int id from the string hash of a random UUID, so
                        // ids differ on every invocation.
                        int id = UUID.randomUUID().toString().hashCode();
                        String assetUrl = body.getAssetUrl();
                        Uri uri = assetUrl != null ? Uri.parse(assetUrl) : null;
                        String mediaType = body.getMediaType();
                        // Every restored item is marked EXISTING_FILE.
                        MediaBundleProcessStatus status = MediaBundleProcessStatus.EXISTING_FILE;
                        Double duration = body.getDuration();
                        boolean lcm = body.isLcm();
                        Boolean allowDownload = body.getAllowDownload();
                        // A missing download flag means download is not allowed.
                        boolean downloadAllowed = allowDownload != null ? allowDownload.booleanValue() : false;
                        String mediaAssetUrl = body.getAssetUrl();
                        String cover;
                        // A Java switch on a null string throws NullPointerException, so every
                        // body needs a media type; unrecognized types get a null cover.
                        switch (body.getMediaType()) {
                            case "gif":
                                // Gif cover: the body's gif cover, or else the asset of the
                                // response at the same position.
                                cover = body.getGifCover();
                                if (cover == null) {
                                    MessageMediaResponse fallback = responses != null ? (MessageMediaResponse) responses.get(index) : null;
                                    cover = fallback != null ? fallback.getAsset() : null;
                                }
                                break;
                            case "audio": {
                                NewBundleCover audioCover = body.getAudioCover();
                                // Audio uses the small audio cover with no response fallback;
                                // video below likewise takes only the body's own value.
                                cover = audioCover != null ? audioCover.getSmall() : null;
                                break;
                            }
                            case "image":
                                // Image cover falls back to the image cover of the response at the
                                // same position.
                                cover = body.getImageCoverUrl();
                                if (cover == null) {
                                    MessageMediaResponse fallback = responses != null ? (MessageMediaResponse) responses.get(index) : null;
                                    cover = fallback != null ? fallback.getImageCover() : null;
                                }
                                break;
                            case "video":
                                cover = body.getVideoCover();
                                break;
                            default:
                                cover = null;
                                break;
                        }
                        MessageMediaResponse response = responses != null ? (MessageMediaResponse) responses.get(index) : null;
                        // The seventh and eighth arguments are the body's lcm flag and the shared
                        // price-enabled flag. The fixed 0, "UPL" and nulls are the same for every
                        // item.
                        mapped.add(new SelectedMediaModel(id, uri, mediaType, status, 0, duration, lcm, enable, downloadAllowed, "UPL", null, mediaAssetUrl, cover, null, null, null, response));
                        index = nextIndex;
                    }
                    selectedMedias = new ArrayList<>(mapped);
                } else {
                    selectedMedias = new ArrayList<>();
                }
                // The selection must be set before validateDraft so validation sees it. Tags and
                // expiry are set afterwards and are not yet on the state when validation runs.
                state.setSelectedMedias(selectedMedias);
                state.setSendButtonEnabled(composerViewModel.validateDraft(state));
                ArrayList selectedTagsAndReleaseForms;
                // A null add-on list gives an empty list; otherwise each form is converted
                // one-to-one, in order.
                if (addonItems != null) {
                    ArrayList converted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(addonItems, 10));
                    for (AddonsTagReleaseForm form : (Iterable<AddonsTagReleaseForm>) addonItems) {
                        converted.add(SelectedTagsAndReleaseFormsModelKt.toSelectedTagsAndReleaseFormsModel(form));
                    }
                    selectedTagsAndReleaseForms = new ArrayList<>(converted);
                } else {
                    selectedTagsAndReleaseForms = new ArrayList<>();
                }
                state.setSelectedTagsAndReleaseForms(selectedTagsAndReleaseForms);
                state.setExpireInDays(expireInDays);
                return Unit.INSTANCE;
            }
            // Every stage other than 0. It follows the same steps with ModeComparator(26), and it
            // differs in the lock flag and the gif cover.
            default: {
                MessageComposerViewState state = (MessageComposerViewState) value;
                // Same whole-day count as stage 0; null when either end is missing.
                Integer expireInDays = endTime != null && startTime != null
                        ? Integer.valueOf((int) ChronoUnit.DAYS.between(startTime, endTime)) : null;
                boolean priceEnabled = false;
                if (priceValue != null && priceValue > 0.0) {
                    priceEnabled = true;
                }
                state.setCancelEditButtonVisible(true);
                state.setMessageId(messageId);
                state.setTextMessage(textMessage);
                state.setPriceEnabled(priceEnabled);
                state.setPriceAdded(!priceEnabled ? null : priceValue);
                Iterable sortedMedias;
                ArrayList selectedMedias;
                if (bodies != null && (sortedMedias = CollectionsKt.sortedWith(bodies, new ModeComparator(26))) != null) {
                    ArrayList mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedMedias, 10));
                    int index = 0;
                    for (Object item : sortedMedias) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        NewBundleMediaBody body = (NewBundleMediaBody) item;
                        MessageMediaResponse response;
                        if (responses != null) {
                            // Looked up once here, so the lock flag and the cover fallbacks both
                            // use the same positional response.
                            response = (MessageMediaResponse) responses.get(index);
                        } else {
                            response = null;
                        }
                        int id = UUID.randomUUID().toString().hashCode();
                        String assetUrl = body.getAssetUrl();
                        Uri uri = assetUrl != null ? Uri.parse(assetUrl) : null;
                        String mediaType = body.getMediaType();
                        MediaBundleProcessStatus status = MediaBundleProcessStatus.EXISTING_FILE;
                        Double duration = body.getDuration();
                        boolean locked;
                        // The response's lock state wins; without a response the body's nullable
                        // flag is used, defaulting to false.
                        if (response != null) {
                            locked = response.isLocked();
                        } else {
                            Boolean bodyLocked = body.isLocked();
                            locked = bodyLocked != null ? bodyLocked.booleanValue() : false;
                        }
                        Boolean allowDownload = body.getAllowDownload();
                        boolean downloadAllowed = allowDownload != null ? allowDownload.booleanValue() : false;
                        String mediaAssetUrl = body.getAssetUrl();
                        String cover;
                        switch (body.getMediaType()) {
                            case "gif":
                                // Unlike stage 0, the gif cover starts from the body's asset URL
                                // and uses the response asset only when that URL is null.
                                cover = body.getAssetUrl();
                                if (cover == null) {
                                    cover = response != null ? response.getAsset() : null;
                                }
                                break;
                            case "audio": {
                                NewBundleCover audioCover = body.getAudioCover();
                                cover = audioCover != null ? audioCover.getSmall() : null;
                                break;
                            }
                            case "image":
                                cover = body.getImageCoverUrl();
                                if (cover == null) {
                                    cover = response != null ? response.getImageCover() : null;
                                }
                                break;
                            case "video":
                                cover = body.getVideoCover();
                                break;
                            default:
                                cover = null;
                                break;
                        }
                        // Reads the same index again, giving the same element as response above.
                        MessageMediaResponse mediaResponse = responses != null ? (MessageMediaResponse) responses.get(index) : null;
                        // The seventh argument is the computed lock flag rather than lcm.
                        mapped.add(new SelectedMediaModel(id, uri, mediaType, status, 0, duration, locked, priceEnabled, downloadAllowed, "UPL", null, mediaAssetUrl, cover, null, null, null, mediaResponse));
                        index = nextIndex;
                    }
                    selectedMedias = new ArrayList<>(mapped);
                } else {
                    selectedMedias = new ArrayList<>();
                }
                state.setSelectedMedias(selectedMedias);
                // Validated with the new selection, before tags and expiry are applied, as in
                // stage 0.
                state.setSendButtonEnabled(composerViewModel.validateDraft(state));
                ArrayList selectedTagsAndReleaseForms;
                if (addonItems != null) {
                    ArrayList converted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(addonItems, 10));
                    for (AddonsTagReleaseForm form : (Iterable<AddonsTagReleaseForm>) addonItems) {
                        converted.add(SelectedTagsAndReleaseFormsModelKt.toSelectedTagsAndReleaseFormsModel(form));
                    }
                    selectedTagsAndReleaseForms = new ArrayList<>(converted);
                } else {
                    selectedTagsAndReleaseForms = new ArrayList<>();
                }
                state.setSelectedTagsAndReleaseForms(selectedTagsAndReleaseForms);
                state.setExpireInDays(expireInDays);
                return Unit.INSTANCE;
            }
        }
    }
}
