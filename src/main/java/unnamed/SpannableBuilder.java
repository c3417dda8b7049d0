/*
 * Accumulates text together with span ranges whose offsets index into it. pushSpan opens a range
 * at the current length, and popTo closes open ranges at the length reached by then, so push and
 * pop must bracket the appended text. build turns every recorded range into part of a TextValue.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SpannableBuilder implements Appendable {
    public final StringBuilder builder;
    public final ArrayList spanRanges;
    /**
     * Stack of ranges opened by pushSpan and not yet closed; each object is also in spanRanges, so
     * closing it here updates that entry.
     */
    public final ArrayList spans;

    public SpannableBuilder() {
        this.builder = new StringBuilder(16);
        this.spans = new ArrayList();
        this.spanRanges = new ArrayList();
        new ArrayList();
    }

    public final void addRange(SpanItem spanItem, int i, int i2) {
        this.spanRanges.add(new MutableRange(spanItem, i, i2, 8));
    }

    public final void appendSpanned(TextValue textValue) {
        StringBuilder sb = this.builder;
        int length = sb.length();
        sb.append(textValue.text);
        List ranges = textValue.ranges;
        if (ranges != null) {
            int size = ranges.size();
            for (int i = 0; i < size; i++) {
                Range2 range = (Range2) ranges.get(i);
                // Offsets are shifted by the length before the append: a span at 0..3 appended
                // onto 5 characters is recorded at 5..8.
                this.spanRanges.add(new MutableRange(range.item, range.start + length, range.end + length, range.tag));
            }
        }
    }

    public final void appendText(String str) {
        this.builder.append(str);
    }

    /**
     * Closes open spans from the top of the stack down to index i inclusive, so with three open
     * spans popTo(1) closes the last two. An index at or above the stack size goes to
     * Preconditions.check.
     */
    public final void popTo(int i) {
        if (i >= this.spans.size()) {
            Preconditions.check(i + " should be less than " + this.spans.size());
        }
        while (this.spans.size() - 1 >= i) {
            if (this.spans.isEmpty()) {
                Preconditions.check("Nothing to pop.");
            }
            ((MutableRange) this.spans.remove(this.spans.size() - 1)).end = this.builder.length();
        }
    }

    public final int pushSpan(SpanItem spanItem) {
        // The end stays 0 until popTo fills it in; the returned stack index is what popTo expects.
        MutableRange range = new MutableRange(spanItem, this.builder.length(), 0, 12);
        this.spans.add(range);
        this.spanRanges.add(range);
        return this.spans.size() - 1;
    }

    public final TextValue build() {
        String sb = this.builder.toString();
        ArrayList list = this.spanRanges;
        int length = sb.length();
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            arrayList.add(((MutableRange) list.get(i)).toRange(length));
        }
        return new TextValue(sb, arrayList);
    }

    public SpannableBuilder(TextValue textValue) {
        this();
        appendSpanned(textValue);
    }

    @Override
    public final Appendable append(CharSequence charSequence, int i, int i2) {
        if (charSequence instanceof TextValue) {
            TextValue textValue = (TextValue) charSequence;
            int length = this.builder.length();
            this.builder.append(textValue.text, i, i2);
            // Ranges from SpanCollector.collect for the slice i..i2 are shifted by the builder's
            // prior length, as in appendSpanned.
            List list = SpanCollector.collect(textValue, i, i2, null);
            if (list != null) {
                int size = list.size();
                for (int i3 = 0; i3 < size; i3++) {
                    Range2 range = (Range2) list.get(i3);
                    this.spanRanges.add(new MutableRange(range.item, range.start + length, range.end + length, range.tag));
                }
            }
        } else {
            this.builder.append(charSequence, i, i2);
        }
        return this;
    }

    @Override
    public final Appendable append(CharSequence charSequence) {
        if (charSequence instanceof TextValue) {
            appendSpanned((TextValue) charSequence);
        } else {
            this.builder.append(charSequence);
        }
        return this;
    }

    @Override
    public final Appendable append(char c) {
        this.builder.append(c);
        return this;
    }
}
