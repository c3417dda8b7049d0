/*
 * Result callback for EditVideoMediaFragment, shared by two launches and told apart by id. For the
 * permission result, one denied entry shows a dialog that explains gallery access and offers
 * settings. When every entry is granted, the image picker starts through recordLauncher. For a
 * picked Uri, a one-item UriListParam goes through the view model's mediaPicker.k, and the result
 * is handled by EditVideoMediaAction with 7.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel;
import com.valvodor.loyalfanscreator.messagecomposer.ui.dialog.EditVideoMediaViewModel;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

// Handles the media permission result (id 0) and the picked Uri (other ids).
public final class MediaPickerCallback implements ActivityResultCallback {
    public final int id;
    public final EditVideoMediaFragment fragment;

    public MediaPickerCallback(EditVideoMediaFragment editVideoMediaFragment, int i) {
        this.id = i;
        this.fragment = editVideoMediaFragment;
    }

    @Override
    public final void a(Object obj) {
        String str;
        int i2 = this.id;
        EditVideoMediaFragment editVideoMediaFragment = this.fragment;
        switch (i2) {
            case 0:
                Map map = (Map) obj;
                map.getClass();
                Set<Map.Entry> entrySet = map.entrySet();
                // A Set is always a Collection, so this only tests for a non-empty map; an empty
                // result skips the loop and is treated as granted.
                if (!(entrySet instanceof Collection) || !entrySet.isEmpty()) {
                    for (Map.Entry entry : entrySet) {
                        // Each value is unboxed, so a null grant value throws
                        // NullPointerException.
                        if (!((Boolean) entry.getValue()).booleanValue()) {
                            str = editVideoMediaFragment.H1(R.string.privacy_title);
                            String str2 = editVideoMediaFragment.H1(R.string.photo_gallery_explanatory_message);
                            MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
                            Bundle bundle = BundleFactory.f("mdf.titleArgument.key", str, "mdf.messageArgument.key", str2);
                            bundle.putInt("mdf.positiveButtonTextArgument.key", R.string.settings_text);
                            messageDialogFragment.n2(bundle);
                            messageDialogFragment.listener = new FragmentPermissionListener(1, editVideoMediaFragment);
                            messageDialogFragment.y2(editVideoMediaFragment.B1(), "");
                            // Only one dialog is shown, at the first denied entry, and the picker
                            // is not launched.
                            return;
                        }
                    }
                }
                ik9.a.k("READ_MEDIA granted");
                String[] strArr = {"image/*"};
                // Only image MIME types are requested from the launcher.
                editVideoMediaFragment.recordLauncher.a(strArr);
                return;
            default:
                Uri uri = (Uri) obj;
                // A null Uri does nothing, and no request is made.
                if (uri != null) {
                    EditVideoMediaViewModel editVideoMediaViewModel = (EditVideoMediaViewModel) editVideoMediaFragment.getViewModel();
                    // The single Uri is passed as a one-element list, with the flag false.
                    UriListParam uriListParam = new UriListParam(CollectionUtils.c(uri), false);
                    EditVideoMediaAction editVideoMediaAction = new EditVideoMediaAction(editVideoMediaViewModel, 7);
                    BaseViewModel.subscribeWithDefaults(editVideoMediaViewModel, editVideoMediaViewModel.mediaPicker.k(uriListParam), editVideoMediaAction, null, 4);
                    return;
                }
                return;
        }
    }
}
