/*
 * Holds direct references to the views of one inflated layout, so callers reach each view as a
 * field instead of looking it up by id. The constructor only stores what it is given: it does no
 * lookup and no null check, and each field is public and final, set once. getRoot hands back the
 * top ConstraintLayout, which is the view a caller attaches or returns as its content.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The view binding of view_crawl_layout (LFCrawlView's link preview: a video card, a link card with
 * its image, and the edit controls the composer's preview shows).
 */
public final class CrawlLayoutBinding implements ViewBinding {
    /**
     * The layout's top view; getRoot returns it, and each other field is a view inside it.
     */
    public final ConstraintLayout root;
    public final AppCompatImageView changeToLeft;
    public final AppCompatImageView changeToRight;
    public final AppCompatTextView crawlDescription;
    public final AppCompatTextView crawlLinkUrl;
    public final AppCompatTextView crawlTitle;
    public final ConstraintLayout imagesLayout;
    public final ConstraintLayout linkCrawlLayout;
    public final AppCompatImageView removeCrawlButton;
    public final AppCompatImageView removeImagesCrawlButton;
    public final AppCompatImageView selectedCrawlImage;
    public final AppCompatImageView videoCrawlImageView;
    public final ConstraintLayout videoCrawlLayout;
    public final AppCompatTextView videoCrawlLink;
    /**
     * The only container here typed as RelativeLayout; every other container is a
     * ConstraintLayout.
     */
    public final RelativeLayout youtubePlayerContainer;

    /**
     * Arguments are taken by position and stored under the same names, so swapping two of the same
     * type would give no error and would bind the wrong view.
     */
    public CrawlLayoutBinding(ConstraintLayout root, AppCompatImageView changeToLeft, AppCompatImageView changeToRight,
            AppCompatTextView crawlDescription, AppCompatTextView crawlLinkUrl, AppCompatTextView crawlTitle,
            ConstraintLayout imagesLayout, ConstraintLayout linkCrawlLayout, AppCompatImageView removeCrawlButton,
            AppCompatImageView removeImagesCrawlButton, AppCompatImageView selectedCrawlImage,
            AppCompatImageView videoCrawlImageView, ConstraintLayout videoCrawlLayout, AppCompatTextView videoCrawlLink,
            RelativeLayout youtubePlayerContainer) {
        this.root = root;
        this.changeToLeft = changeToLeft;
        this.changeToRight = changeToRight;
        this.crawlDescription = crawlDescription;
        this.crawlLinkUrl = crawlLinkUrl;
        this.crawlTitle = crawlTitle;
        this.imagesLayout = imagesLayout;
        this.linkCrawlLayout = linkCrawlLayout;
        this.removeCrawlButton = removeCrawlButton;
        this.removeImagesCrawlButton = removeImagesCrawlButton;
        this.selectedCrawlImage = selectedCrawlImage;
        this.videoCrawlImageView = videoCrawlImageView;
        this.videoCrawlLayout = videoCrawlLayout;
        this.videoCrawlLink = videoCrawlLink;
        this.youtubePlayerContainer = youtubePlayerContainer;
    }

    /**
     * Satisfies ViewBinding, so generic code can take the root view without knowing this class.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
