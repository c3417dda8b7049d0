/*
 * Emoji text support that defers to EmojiTextViewHelper2 only once EmojiCompatState reports
 * initialization. Before that, filters and transformation methods pass through unchanged and
 * setAllCaps does nothing.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class EmojiAwareTextHelper extends EmojiTextHelper {
    public final EmojiTextViewHelper2 helper;

    public EmojiAwareTextHelper(TextView textView) {
        this.helper = new EmojiTextViewHelper2(textView);
    }

    @Override
    public final InputFilter[] processFilters(InputFilter[] inputFilterArr) {
        if (!EmojiCompatState.isInitialized()) {
            return inputFilterArr;
        }
        return this.helper.processFilters(inputFilterArr);
    }

    @Override
    public final boolean isEnabled() {
        // Read straight from the helper, whatever EmojiCompatState reports.
        return this.helper.enabled;
    }

    @Override
    public final void setAllCaps(boolean z) {
        if (!EmojiCompatState.isInitialized()) {
            return;
        }
        this.helper.setAllCaps(z);
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        if (!EmojiCompatState.isInitialized()) {
            return transformationMethod;
        }
        return this.helper.wrapTransformationMethod(transformationMethod);
    }

    /**
     * Before initialization only the flag is stored on the helper, so isEnabled already reports it
     * while the helper's own setEnabled is not run.
     */
    @Override
    public final void setEnabled(boolean z) {
        if (!EmojiCompatState.isInitialized()) {
            this.helper.enabled = z;
        } else {
            this.helper.setEnabled(z);
        }
    }
}
