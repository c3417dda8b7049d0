/*
 * Six subscriber list filters, each tied to a string resource id for its display label, which
 * getFilterNameResId returns. getEntries exposes them in declaration order, and a Companion
 * instance is created along with the enum.
 */
package unnamed;

import com.valvodor.loyalfanscreator.R;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SubscriberFilter {
    ALL(R.string.filter_all),
    UNREAD(R.string.filter_unread),
    WITHOUT_REPLAY(R.string.filter_no_replay),
    ACTIVE_SUBS(R.string.filter_active_subscribers),
    CANCELED_SUBS(R.string.filter_canceled_subscribers),
    EXPIRED_SUBS(R.string.filter_expired_subscribers);

    private static final EnumEntries<SubscriberFilter> $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final SubscriberFilterCompanion Companion = new SubscriberFilterCompanion();

    /**
     * Android string resource id; resolve it through a Context or Resources to get the label text
     * for the filter.
     */
    private final int filterNameResId;
    private SubscriberFilter(int filterNameResId) { this.filterNameResId = filterNameResId; }

    @NotNull
    public static EnumEntries<SubscriberFilter> getEntries() { return $ENTRIES; }

    public final int getFilterNameResId() { return this.filterNameResId; }
}
