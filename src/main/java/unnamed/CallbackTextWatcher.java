package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;

/**
 * Hands the text of a field to the callback after every change (kind 0: addChangeListener, 1:
 * addTextChangedCallback).
 */
public final class CallbackTextWatcher implements TextWatcher {
    public final int kind;
    public final Function1 callback;

    public CallbackTextWatcher(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // addChangeListener's callers (the comment composer's send button) and the kind-2 inputs (the
        // edit-profile and message-price fields) take the text as a String.
        callback.invoke(kind == 0 || kind == 2 ? s.toString() : s);
    }
}
