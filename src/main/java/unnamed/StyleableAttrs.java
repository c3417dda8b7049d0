package unnamed;

import com.valvodor.loyalfanscreator.R;

/**
 * The attribute arrays the shared views of commonui/ui/view read their XML attributes with.
 */
public final class StyleableAttrs {
    public static final int[] lfUserNameView = R.styleable.LFUserNameView;
    public static final int[] lfUserNameViewVertical = R.styleable.LFUserNameViewVertical;
    public static final int[] lfSearchView = R.styleable.LFSearchView;
    public static final int[] attrs = R.styleable.StoryTextSizeSlider;

    private StyleableAttrs() {
    }
}
