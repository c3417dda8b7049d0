/*
 * Static helpers for text fields: attaching change listeners, showing or hiding the soft keyboard
 * through the window insets controller, reading and replacing text, and mapping integer tile codes
 * to shader tile modes. The helpers share no state, and each acts only on the view it is given.
 */
package unnamed;

import android.graphics.Shader;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class EditTextUtils {
    /**
     * Installs a CallbackTextWatcher built with mode 0; addTextChangedCallback differs only in
     * using mode 1.
     */
    public static final void addChangeListener(EditText editText, Function1 value) {
        editText.addTextChangedListener(new CallbackTextWatcher(0, value));
    }

    /**
     * Throws IllegalArgumentException unless both values are positive, and names both only when
     * they differ: size 0 with step 2 names both, while size 0 with step 0 names just the size.
     */
    public static final void checkSizeAndStep(int size, int step) {
        if (size <= 0 || step <= 0) {
            throw new IllegalArgumentException(size != step ? "Both size " + size + " and step " + step + " must be greater than zero." : "size " + size + " must be greater than zero.");
        }
    }

    /**
     * Shows the keyboard for the view. Does nothing when the view has no insets controller (it is
     * not attached to a window). The same applies to hideHelper.
     */
    public static final void showHelper(EditText editText) {
        WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(editText);
        if (controller != null) {
            controller.show(WindowInsetsCompat.Type.ime());
        }
    }

    /**
     * Never returns null: a missing edit text or null text gives an empty string.
     */
    public static final String getText(TextInputLayout textInputLayout) {
        EditText editText = textInputLayout.getEditText();
        if (editText != null) {
            Editable text = editText.getText();
            if (text != null) {
                String string = text.toString();
                if (string != null) {
                    return string;
                }
            }
        }
        return "";
    }

    /**
     * Does nothing when the layout has no edit text, so the callback is then never run.
     */
    public static final void addTextWatcher(TextInputLayout textInputLayout, Function0 function0) {
        TextView editText = textInputLayout.getEditText();
        if (editText != null) {
            // The error is cleared before the callback runs, so an error the callback sets is kept.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    textInputLayout.setError(null);
                    textInputLayout.setErrorEnabled(false);
                    function0.invoke();
                }
            });
        }
    }

    public static final void addTextChangedCallback(EditText editText, final Function1 function1) {
        editText.addTextChangedListener(new CallbackTextWatcher(1, function1));
    }

    /**
     * The watcher is removed before setText and added back after, so it does not fire for this
     * change. The selection collapses to its old start, clamped to the new length: a cursor at 8
     * with new text "abc" lands at 3.
     */
    public static final void setTextPreservingSelection(EditText editText, String text, TextWatcher textWatcher) {
        int selectionStart = editText.getSelectionStart();
        editText.removeTextChangedListener(textWatcher);
        editText.setText(text);
        int length = text.length();
        if (selectionStart <= length) {
            editText.setSelection(selectionStart);
        } else {
            editText.setSelection(length);
        }
        editText.addTextChangedListener(textWatcher);
    }

    public static final void hideHelper(EditText editText) {
        WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(editText);
        if (controller != null) {
            controller.hide(WindowInsetsCompat.Type.ime());
        }
    }

    /**
     * Maps 0 to CLAMP, 1 to REPEAT and 2 to MIRROR. 3 gives DECAL from API 31 and CLAMP below
     * that, and any other value falls back to CLAMP.
     */
    public static final Shader.TileMode toTileMode(int tileMode) {
        if (tileMode == 0) {
            return Shader.TileMode.CLAMP;
        }
        if (tileMode == 1) {
            return Shader.TileMode.REPEAT;
        }
        if (tileMode == 2) {
            return Shader.TileMode.MIRROR;
        }
        if (tileMode == 3) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                return Shader.TileMode.DECAL;
            }
            return Shader.TileMode.CLAMP;
        }
        return Shader.TileMode.CLAMP;
    }
}
