/*
 * One TextWatcher covering two modes chosen by constructor: kind 0 clears a TextInputLayout's
 * error after each edit and calls a callback, while kind 1 reports old and new text of a
 * CustomTextView to that view's listener. The text field holds the layout in mode 0 and the
 * previous text in mode 1.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class TextWatcherAdapter implements TextWatcher {
    public final Object listener;
    public Object text;
    public final int kind;

    public TextWatcherAdapter(TextInputLayout layout, Function0 onChanged) {
        this.kind = 0;
        this.text = layout;
        this.listener = onChanged;
    }

    public TextWatcherAdapter(CustomTextView textView) {
        this.kind = 1;
        this.listener = textView;
        this.text = "";
    }

    private final void afterTextChangedNoOp(Editable editable) {}

    private final void beforeTextChangedNoOp(int start, int count, int after, CharSequence s) {}

    private final void onTextChangedNoOp(int start, int before, int count, CharSequence s) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        // Only kind 0 reacts here; the error is removed and disabled before onChanged is invoked.
        switch (this.kind) {
            default: 
                break;
            case 0: {
                TextInputLayout view = (TextInputLayout)this.text;
                view.setError(null);
                view.setErrorEnabled(false);
                ((Function0)this.listener).invoke();
                break;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.kind) {
            case 0:
                break;
            default:
                // Remember the previous text for the change listener
                this.text = String.valueOf(s);
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.kind) {
            case 0: 
                break;
            default: {
                // TextWatcher calls beforeTextChanged before onTextChanged, so text still holds
                // the prior value: typing "c" after "ab" sends (id, "ab", "abc").
                String newText = String.valueOf(s);
                CustomTextView ctv = (CustomTextView)this.listener;
                // The listener is fetched on every change, so one set or cleared later takes
                // effect; with none set the change is skipped.
                Function3 textChangedListener = ctv.getTextChangedListener();
                if (textChangedListener == null) return;
                textChangedListener.invoke(ctv.getId(), (String)this.text, newText);
            }
        }
    }
}
