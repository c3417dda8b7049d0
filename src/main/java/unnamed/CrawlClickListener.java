package unnamed;

import android.view.View;
import com.valvodor.loyalfanscreator.postlib.model.CrawlData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards a String profile id to onProfileClick and returns Unit. Both kind branches do
 * the same; a non-String argument throws ClassCastException.
 * As a crawl card's click listener (LFCrawlView: 0 the video card, 1 the link card), a tap hands
 * the card's crawl data to its listener.
 */
public final class CrawlClickListener implements Function1, View.OnClickListener {
    public final int kind;
    public final PostActionListener profileListener;
    public final Function1 cardListener;
    public final CrawlData crawlData;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                String mentioningProfileId = (String) value;
                this.profileListener.onProfileClick(mentioningProfileId);
                return Unit.INSTANCE;
            default:
                String profileId = (String) value;
                this.profileListener.onProfileClick(profileId);
                return Unit.INSTANCE;
        }
    }

    public CrawlClickListener(PostActionListener profileListener, int kind) {
        this.kind = kind;
        this.profileListener = profileListener;
        this.cardListener = null;
        this.crawlData = null;
    }

    public CrawlClickListener(Function1 cardListener, CrawlData crawlData, int kind) {
        this.kind = kind;
        this.profileListener = null;
        this.cardListener = cardListener;
        this.crawlData = crawlData;
    }

    @Override
    public final void onClick(View view) {
        this.cardListener.invoke(this.crawlData);
    }
}
