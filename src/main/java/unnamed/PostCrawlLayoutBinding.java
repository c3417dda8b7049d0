/*
 * Keeps a link preview's views so that callers reach them without repeated lookups. These are a
 * link card's title, description and url, an image area with left and right change views and the
 * selected image, and a video card with its thumbnail and link, each area with its container. The
 * constructor only stores what it is given and checks nothing. The caller must therefore pass
 * views already found in the inflated layout.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of a link preview (layout post_crawl_layout) that PostCrawlView finds, in its order; the fields are
 * named after the layout's ids, as the view-binding generator names them.
 */
public final class PostCrawlLayoutBinding implements ViewBinding {
    /**
     * The top ConstraintLayout, which getRoot returns.
     */
    public final ConstraintLayout root;
    public final AppCompatImageView changeToLeft;
    public final AppCompatImageView changeToRight;
    public final AppCompatTextView crawlDescription;
    public final AppCompatTextView crawlLinkUrl;
    public final AppCompatTextView crawlTitle;
    /**
     * imagesLayout, linkCrawlLayout and videoCrawlLayout are the three area containers. The two
     * remove buttons are separate image buttons.
     */
    public final ConstraintLayout imagesLayout;
    public final ConstraintLayout linkCrawlLayout;
    public final AppCompatImageButton removeCrawlButton;
    public final AppCompatImageButton removeImagesCrawlButton;
    public final AppCompatImageView selectedCrawlImage;
    public final AppCompatImageView videoCrawlImageView;
    public final ConstraintLayout videoCrawlLayout;
    public final AppCompatTextView videoCrawlLink;

    /**
     * The parameters come in the same order as the fields. Swapping two parameters of the same
     * type still compiles but binds the wrong view. For example, passing crawlTitle where
     * crawlDescription belongs shows the title in the description slot.
     */
    public PostCrawlLayoutBinding(
            ConstraintLayout root, AppCompatImageView changeToLeft, AppCompatImageView changeToRight,
            AppCompatTextView crawlDescription, AppCompatTextView crawlLinkUrl, AppCompatTextView crawlTitle,
            ConstraintLayout imagesLayout, ConstraintLayout linkCrawlLayout,
            AppCompatImageButton removeCrawlButton, AppCompatImageButton removeImagesCrawlButton,
            AppCompatImageView selectedCrawlImage, AppCompatImageView videoCrawlImageView,
            ConstraintLayout videoCrawlLayout, AppCompatTextView videoCrawlLink) {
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
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
