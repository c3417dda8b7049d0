/*
 * Links a TextView to an emoji helper held inside a DispatchWrapper. It reads an enable switch
 * from the view's styled attributes and passes enable changes and input filters straight through
 * to that helper.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class EmojiTextViewHelper {
        public final TextView textView;
        /**
         * The wrapper's target has to be an EmojiTextHelper, because each delegating method casts
         * it.
         */
        public final DispatchWrapper helper;

        public EmojiTextViewHelper(TextView textView) {
            this.textView = textView;
            this.helper = new DispatchWrapper(textView);
        }

        public void loadFromAttributes(AttributeSet attributeSet, int i) {
            TypedArray obtainStyledAttributes = this.textView.getContext().obtainStyledAttributes(attributeSet, Styleables.TEXT_VIEW, i, 0);
            boolean enabled = true;
            try {
                // attribute 14 turns the helper on or off; missing means on
                boolean hasValue = obtainStyledAttributes.hasValue(14);
                if (hasValue) {
                    enabled = obtainStyledAttributes.getBoolean(14, true);
                }
            } finally {
                // Recycling in finally returns the TypedArray even if reading throws. In that case
                // setEnabled is never reached, so the helper keeps its previous state.
                obtainStyledAttributes.recycle();
            }
            setEnabled(enabled);
        }

        /**
         * This calls setEnabled on the wrapped helper. applyEnabled also calls
         * setEnabled.
         */
        public void setEnabled(boolean z) {
            ((EmojiTextHelper) this.helper.target).setEnabled(z);
        }

        public void applyEnabled(boolean z) {
            ((EmojiTextHelper) this.helper.target).setEnabled(z);
        }

        /**
         * Returns the array built by the helper, not the array passed in.
         */
        public InputFilter[] getFilters(InputFilter[] inputFilterArr) {
            return ((EmojiTextHelper) this.helper.target).processFilters(inputFilterArr);
        }
    }
