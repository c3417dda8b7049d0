package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards a String profile id to onProfileClick and returns Unit. Both $r8$classId branches do
 * the same; a non-String argument throws ClassCastException.
 */
public final class CrawlClickListener implements Function1 {
    public final int $r8$classId;
    public final PostActionListener f$0;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                String mentioningProfileId = (String) obj;
                this.f$0.onProfileClick(mentioningProfileId);
                return Unit.INSTANCE;
            default:
                String profileId = (String) obj;
                this.f$0.onProfileClick(profileId);
                return Unit.INSTANCE;
        }
    }

    public CrawlClickListener(PostActionListener postActionListener, int i) {
        this.$r8$classId = i;
        this.f$0 = postActionListener;
    }
}
