/*
 * Builds and dismisses a bottom-sheet dialog on top of DialogFragmentBase. onCreateDialog picks a
 * theme and returns a BottomSheetDialog that can be cancelled and closed by touching outside it.
 * The theme is the fragment's own if one is set, else the context theme's bottomSheetDialogTheme
 * attribute, else a fixed light bottom-sheet style. Both dismiss paths check whether the current
 * dialog is a BottomSheetDialog before handing off to the base dismissal.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;

import com.valvodor.loyalfanscreator.R;

public class BottomSheetFragment
extends DialogFragmentBase {
    @Override
    public final void dismissAllowingStateLoss() {
        Dialog dialog = this.dialog;
        if (dialog instanceof BottomSheetDialog) {
            boolean hideable = ((BottomSheetDialog) dialog).getBehavior().hideable;
        }
        super.dismissAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Context context = requireContext();
        int n = this.theme;
        // A theme of 0 means the fragment has none of its own, so one is looked up in the context
        // theme; with resolveRefs set to true, resourceId holds the referenced style.
        if (n == 0) {
            TypedValue typedValue = new TypedValue();
            if (context.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, typedValue, true)) {
                n = typedValue.resourceId;
            } else {
                n = R.style.Theme_Design_Light_BottomSheetDialog;
            }
        }
        BottomSheetDialog sheetDialog = new BottomSheetDialog(context, n);
        sheetDialog.cancelable = true;
        sheetDialog.canceledOnTouchOutside = true;
        sheetDialog.sheetCallback = new SheetCallback(sheetDialog, 0);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it is requested through the dialog's delegate.
        sheetDialog.getDelegate().requestWindowFeature(1);
        // The edge-to-edge flag is read from the dialog's own context theme and falls back to
        // false when the attribute is absent.
        sheetDialog.edgeToEdgeEnabled = sheetDialog.getContext().getTheme().obtainStyledAttributes(new int[]{R.attr.enableEdgeToEdge}).getBoolean(0, false);
        return sheetDialog;
    }

    public final void dismissSheet() {
        Dialog dialog = this.dialog;
        if (dialog instanceof BottomSheetDialog) {
            boolean hideable = ((BottomSheetDialog) dialog).getBehavior().hideable;
        }
        // Dismisses through the base helper with both flags false instead of going through
        // dismissAllowingStateLoss.
        dismissInternal(false, false);
    }
}
