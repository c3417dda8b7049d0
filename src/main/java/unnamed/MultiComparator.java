package unnamed;

import android.os.Message;
import android.view.View;

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel;
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePost;
import com.valvodor.loyalfanscreator.postlib.model.PostModel;

import java.time.LocalDateTime;
import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

/**
 * Raw comparator whose ordering is chosen by kind; each branch casts both arguments to its own
 * type, so mixed types throw ClassCastException.
 */
public final class MultiComparator implements Comparator {
    public final int kind;

    public MultiComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        int kind = this.kind;
        LocalDateTime time = null;
        switch (kind) {
            /* Cases 0-1: roles of other merged classes (post entries, positioned items) that nothing creates and whose types stand in no file: left out
            case 0:
                // Arguments are swapped, so posts sort newest first by creation date.
                return ComparisonsKt.compareValues(((PostEntry) second).post.getCreatedAt().getDate(),
                        ((PostEntry) first).post.getCreatedAt().getDate());
            case 1:
                {
                    PositionedItem left = (PositionedItem) first;
                    PositionedItem right = (PositionedItem) second;
                    // Ascending by position, e.g. positions 2 and 5 give -3.
                    return left.position - right.position;
                }
            */
            case 2:
                // Ascending by the message's scheduled time.
                return ComparisonsKt.compareValues(((Message) first).getWhen(), ((Message) second).getWhen());
            case 3:
                {
                    // Kinds 3 to 6 are identical: newest first by timeline creation date, with a
                    // missing timeline or createdAt compared as null.
                    PostModel timeline = ((DisplayablePost) second).getTimeline();
                    LocalDateTimeModel createdAt;
                    LocalDateTime date;
                    if (timeline != null && (createdAt = timeline.getCreatedAt()) != null) {
                        date = createdAt.getDate();
                    } else {
                        date = null;
                    }
                    PostModel otherTimeline = ((DisplayablePost) first).getTimeline();
                    if (otherTimeline != null) {
                        LocalDateTimeModel otherCreatedAt = otherTimeline.getCreatedAt();
                        if (otherCreatedAt != null) {
                            time = otherCreatedAt.getDate();
                        }
                    }
                    return ComparisonsKt.compareValues(date, time);
                }
            case 4:
                {
                    PostModel timeline = ((DisplayablePost) second).getTimeline();
                    LocalDateTimeModel createdAt;
                    LocalDateTime date;
                    if (timeline != null && (createdAt = timeline.getCreatedAt()) != null) {
                        date = createdAt.getDate();
                    } else {
                        date = null;
                    }
                    PostModel otherTimeline = ((DisplayablePost) first).getTimeline();
                    if (otherTimeline != null) {
                        LocalDateTimeModel otherCreatedAt = otherTimeline.getCreatedAt();
                        if (otherCreatedAt != null) {
                            time = otherCreatedAt.getDate();
                        }
                    }
                    return ComparisonsKt.compareValues(date, time);
                }
            case 5:
                {
                    PostModel timeline = ((DisplayablePost) second).getTimeline();
                    LocalDateTimeModel createdAt;
                    LocalDateTime date;
                    if (timeline != null && (createdAt = timeline.getCreatedAt()) != null) {
                        date = createdAt.getDate();
                    } else {
                        date = null;
                    }
                    PostModel otherTimeline = ((DisplayablePost) first).getTimeline();
                    if (otherTimeline != null) {
                        LocalDateTimeModel otherCreatedAt = otherTimeline.getCreatedAt();
                        if (otherCreatedAt != null) {
                            time = otherCreatedAt.getDate();
                        }
                    }
                    return ComparisonsKt.compareValues(date, time);
                }
            case 6:
                {
                    PostModel timeline = ((DisplayablePost) second).getTimeline();
                    LocalDateTimeModel createdAt;
                    LocalDateTime date;
                    if (timeline != null && (createdAt = timeline.getCreatedAt()) != null) {
                        date = createdAt.getDate();
                    } else {
                        date = null;
                    }
                    PostModel otherTimeline = ((DisplayablePost) first).getTimeline();
                    if (otherTimeline != null) {
                        LocalDateTimeModel otherCreatedAt = otherTimeline.getCreatedAt();
                        if (otherCreatedAt != null) {
                            time = otherCreatedAt.getDate();
                        }
                    }
                    return ComparisonsKt.compareValues(date, time);
                }
            case 7:
                {
                    View view = (View) first;
                    View otherView = (View) second;
                    // Ascending by top edge, so higher views come first.
                    return view.getTop() - otherView.getTop();
                }
            /* Cases 8-13: roles of other merged classes (scored, indexed, keyed, sortable entries, typed values) that nothing creates and whose entry types stand in no file: left out
            case 8:
                // Kinds 8 and 9 are identical: highest score first.
                return ComparisonsKt.compareValues(((ScoredEntry) second).score, ((ScoredEntry) first).score);
            case 9:
                return ComparisonsKt.compareValues(((ScoredEntry) second).score, ((ScoredEntry) first).score);
            case 10:
                {
                    IndexedEntry left = (IndexedEntry) first;
                    IndexedEntry right = (IndexedEntry) second;
                    return left.index - right.index;
                }
            case 11:
                // Ascending by key; null keys are left to compareNullable.
                return ComparisonsKt.compareValues(((KeyedEntry) first).key, ((KeyedEntry) second).key);
            case 12:
                {
                    SortableEntry left = (SortableEntry) first;
                    SortableEntry right = (SortableEntry) second;
                    int order = EntryOrder.value;
                    // Ascending by the entries' own sortKey ordering.
                    return left.sortKey().compareTo(right.sortKey());
                }
            case 13:
                {
                    // Values of different types order by ValueType ordinal; values of the same
                    // type use natural order.
                    ValueType leftType = ValueType.of(first);
                    ValueType rightType = ValueType.of(second);
                    int compareTo;
                    if (leftType == rightType) {
                        // Ordinals 0 to 3 mean Boolean, String, Long and Double; any other ordinal
                        // throws a NullPointerException.
                        int ordinal = leftType.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        throw null;
                                    }
                                    compareTo = ((Double) first).compareTo((Double) second);
                                } else {
                                    compareTo = ((Long) first).compareTo((Long) second);
                                }
                            } else {
                                compareTo = ((String) first).compareTo((String) second);
                            }
                        } else {
                            compareTo = ((Boolean) first).compareTo((Boolean) second);
                        }
                    } else {
                        compareTo = leftType.compareTo(rightType);
                    }
                    return compareTo;
                }
            */
            case 14:
                // Both keys must be Strings; a null key throws a NullPointerException.
                return ((String) ((Map.Entry) first).getKey()).compareTo((String) ((Map.Entry) second).getKey());
            default:
                {
                    // Any unlisted kind compares Longs; a null argument fails when it is unboxed.
                    Long left = (Long) first;
                    Long right = (Long) second;
                    return Long.compare(left, right);
                }
        }
    }
}
