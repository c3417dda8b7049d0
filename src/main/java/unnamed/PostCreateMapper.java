/*
 * Builds and submits a create-post request once uploads finish. It first collects the images
 * already chosen in the media holder, then appends one image for each successful upload in the
 * incoming list. These images go to the worker's interactor together with the title, content,
 * privacy, poll, fundraising, labels, tags and other settings of the post in progress, plus the
 * stored price, schedule time and crawl data. The result of submitPost is returned as the mapped
 * value.
 */
package unnamed;

import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress;
import com.valvodor.loyalfanscreator.model.view.post.PostInProgress;
import com.valvodor.loyalfanscreator.postlib.model.CrawlData;
import com.valvodor.loyalfanscreator.postlib.model.body.ImagePost;
import com.valvodor.loyalfanscreator.releaseformslib.model.SelectedTagsAndReleaseForms;
import com.valvodor.loyalfanscreator.utils.worker.UploadOfflinePostsWorker;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PostCreateMapper implements Consumer2 {
    /**
     * Holds the media the user chose; only its image entries are read.
     */
    public final CreatePostMedia mediaHolder;
    public final PostInProgress progress;
    public final Double scheduledPrice;
    public final LocalDateTime scheduleTime;
    public final CrawlData crawlData;
    public final UploadOfflinePostsWorker worker;

    public PostCreateMapper(CreatePostMedia createPostMediaHolder, UploadOfflinePostsWorker uploadOfflinePostsWorker, PostInProgress postInProgress, Double d, LocalDateTime localDateTime, CrawlData crawlData) {


        this.mediaHolder = createPostMediaHolder;
        this.worker = uploadOfflinePostsWorker;
        this.progress = postInProgress;
        this.scheduledPrice = d;
        this.scheduleTime = localDateTime;
        this.crawlData = crawlData;
    }

    @Override
    public final Object apply(Object obj) {

        // The input is the list of upload progress values; only successes are used.
        Iterable uploadsDone = (List) obj;
        ArrayList images = new ArrayList();

        ArrayList<MediaItem3> mediaList = this.mediaHolder.mediaSelected;

        ArrayList selectedImages = new ArrayList();
        Iterator<MediaItem3> mediaIterator = mediaList.iterator();
        while (mediaIterator.hasNext()) {
            Object next = mediaIterator.next();
            // isImage must hold only for ImageMediaSelected entries, or the cast throws
            // ClassCastException; images with a null or empty file name are dropped.
            if (((MediaItem3) next).isImage()) {
                String imageFileName = ((ImageMediaSelected) next).imageFileName;
                if (!(imageFileName == null || imageFileName.length() == 0)) {
                    selectedImages.add(next);
                }
            }
        }
        Iterator imageIterator = selectedImages.iterator();
        while (imageIterator.hasNext()) {
            MediaItem3 medias = (MediaItem3) imageIterator.next();

            ImageMediaSelected selectedMedia = (ImageMediaSelected) medias;

            String imageFileName2 = selectedMedia.imageFileName;

            // Media-cloud images carry the "MC" marker; others use the shorter constructor.
            if (selectedMedia.isFromMediaCloud) {
                if (imageFileName2 == null) {
                    imageFileName2 = "";
                }
                images.add(new ImagePost(imageFileName2, "MC"));
            } else {
                if (imageFileName2 == null) {
                    imageFileName2 = "";
                }
                images.add(new ImagePost(imageFileName2, null, 2, null));
            }
        }
        // Uploaded files follow the chosen ones: for a cloud image a.jpg, a video and an upload
        // success b.jpg, the list is a.jpg with "MC", then b.jpg.
        Iterable uploads = uploadsDone;
        Collection successes = (Collection) (new ArrayList());

        for (Object element : uploads) {
            // Failures and other progress values are dropped without error.
            if (element instanceof UploadMediaProgress.UploadMediaSuccess) {
                successes.add(element);
            }
        }
        Iterable successList = (List) successes;
        Collection filenames = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(successList, 10)));

        for (Object item : successList) {
            UploadMediaProgress.UploadMediaSuccess success = (UploadMediaProgress.UploadMediaSuccess) item;
            filenames.add(success.getFilename());
        }

        Iterable filenameList =  (List) filenames;

        Collection  uploadedImages = (Collection) (new ArrayList());

        for (Object item : filenameList) {
            String filename = (String) item;
            uploadedImages.add(new ImagePost(filename, null, 2, null));
        }

        Iterable uploadedImageList = (List) uploadedImages;

        for (Object element : uploadedImageList) {

            ImagePost  imagePost = (ImagePost) element;
            images.add(imagePost);
        }
        // The worker supplies the interactor that sends the request.
        PostRequestBuilder postRequestBuilder = this.worker.createNewImagesPostInteractor;

        PostInProgress postInProgressJustModified = this.progress;

        String title = postInProgressJustModified.getTitle();
        String content = postInProgressJustModified.getContent();
        String privacyRule = postInProgressJustModified.getPrivacyRule();
        CreatePoll poll = postInProgressJustModified.getPoll();
        FundraisingData2 fundraising = postInProgressJustModified.getFundraising();
        String postId = postInProgressJustModified.getPostId();
        boolean commentsDisabled = postInProgressJustModified.getCommentsDisabled();
        boolean tweetPost = postInProgressJustModified.getTweetPost();
        String tweetTitle = postInProgressJustModified.getTweetTitle();
        List<Integer> labels = postInProgressJustModified.getLabels();

        List<SelectedTagsAndReleaseForms> tagsReleaseForms = postInProgressJustModified.getTagsReleaseForms();

        Integer expireInDays = postInProgressJustModified.getExpireInDays();
        // Price, schedule time and crawl data come from the constructor rather than from the post
        // in progress.
        Double scheduledPrice = this.scheduledPrice;

        LocalDateTime scheduleTime = this.scheduleTime;
        CrawlData crawlData = this.crawlData;

        CreatePostParam postParam = new CreatePostParam( title, content, privacyRule, images, scheduledPrice, scheduleTime, crawlData, poll, fundraising, postId, commentsDisabled, tweetPost, tweetTitle, labels, tagsReleaseForms, expireInDays );
        return postRequestBuilder.submitPost(postParam);
    }
}
