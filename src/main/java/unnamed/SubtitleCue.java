/*
 * Wraps a CueData built from the given text and layout values. The window color is used only when
 * windowColorSet is true, and a fixed value is used otherwise. The position field stores the
 * textColor argument.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableStringBuilder;

public final class SubtitleCue {

    public static final CueComparator DEFAULT_ANCHOR = new CueComparator(3);
    public final CueData cue;
    public final int position;

    public SubtitleCue(SpannableStringBuilder text, Layout.Alignment alignment, float line, int lineType, float position, int positionType, boolean windowColorSet, int windowColor, int textColor) {
        int cueLine;

        if (windowColorSet) {
            cueLine = windowColor;
        } else {
            cueLine = -16777216;
        }
        float cuePosition = position;

        int unsetType = Integer.MIN_VALUE;

        // The three float slots after the unset type all get -Float.MAX_VALUE.
        this.cue = new CueData(text, alignment, null, null, line, 0, lineType, cuePosition, positionType, unsetType, -3.4028235E38f, -3.4028235E38f, -3.4028235E38f, windowColorSet, cueLine, Integer.MIN_VALUE, 0.0f);
        this.position = textColor;
    }
}
