/*
 * Wraps an input-method connection for a TextView so that surrounding-text deletions are first
 * offered to ComposeBridge.deleteSpannedRange. The wrapped connection handles a deletion only when
 * that call returns false. The constructor also lets EmojiCompatState update the EditorInfo when
 * it is configured.
 */
package unnamed;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

public final class TextViewInputConnection extends InputConnectionWrapper {
    public final ComposeBridge deleteHelper;
    public final TextView textView;

    public TextViewInputConnection(EditorInfo outAttrs, InputConnection target, TextView textView) {
        // mutable false means the wrapped target cannot be replaced later through setTarget.
        super(target, false);
        ComposeBridge deleteHelper = new ComposeBridge(17);
        this.textView = textView;
        this.deleteHelper = deleteHelper;
        // outAttrs is changed only when EmojiCompatState reports it is configured, and is left
        // untouched otherwise.
        if (EmojiCompatState.isConfigured()) {
            EmojiCompatState.get().updateEditorInfo(outAttrs);
        }
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        Editable editableText = this.textView.getEditableText();
        // deleteSpannedRange is static, so this call only checks deleteHelper for null.
        this.deleteHelper.getClass();
        // false passes the lengths as UTF-16 char counts, as deleteSurroundingText defines them.
        if (!ComposeBridge.deleteSpannedRange(this, editableText, beforeLength, afterLength, false)) {
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
        return true;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        Editable editableText = this.textView.getEditableText();
        this.deleteHelper.getClass();
        // true marks the lengths as code points, matching deleteSurroundingTextInCodePoints.
        if (!ComposeBridge.deleteSpannedRange(this, editableText, beforeLength, afterLength, true)) {
            return super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
        }
        return true;
    }
}
