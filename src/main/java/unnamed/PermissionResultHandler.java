/*
 * Handles activity-result callbacks for a release form fragment; kind 0 to 14 picks a branch, and
 * any other value takes the default. Most branches receive a permission grant as a Boolean. On a
 * grant they log and launch one of the fragment's pickers with a MIME filter. On a denial they
 * show a rationale when PermissionUtils asks for one, and otherwise only log. Kinds 5 to 8 receive
 * picked content, a List or a Uri, and pass it to a processor on the fragment's
 * AddReleaseFormViewModel through BaseViewModel.execute. Kinds 13 and 14 start capture or
 * saved-file work after a grant.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel;
import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.AddReleaseFormViewModel;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;

public final class PermissionResultHandler implements ResultCallback {
    public final int kind;
    /**
     * Every branch works through this fragment; getString is called on it, and that requires the
     * fragment to be attached to a context when a result arrives.
     */
    public final ReleaseFormFragment fragment;

    public PermissionResultHandler(ReleaseFormFragment releaseFormFragment, int i) {
        this.kind = i;
        this.fragment = releaseFormFragment;
    }

    @Override
    public final void onResult(Object result) {
        ReleaseFormFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                Boolean granted = (Boolean) result;
                // Boolean results are null-checked through getClass, so a null result throws
                // rather than counting as a denial.
                granted.getClass();
                if (granted) {
                    AppLogger.instance.info("CAMERA permission granted");
                    fragment.startCamera();
                    Unit unit = Unit.INSTANCE;
                } else if (PermissionUtils.shouldShowRationale(fragment, "android.permission.CAMERA")) {
                    String title = fragment.getString(R.string.privacy_title);
                    title.getClass();
                    String message = fragment.getString(R.string.camera_explanatory_message);
                    message.getClass();
                    MessageDialogFragment dialog = new MessageDialogFragment();
                    // The dialog reads its title, message and positive-button text from these mdf
                    // argument keys; the button text is passed as a string resource id, not as
                    // text.
                    Bundle bundle = BundleUtils.bundleOf("mdf.titleArgument.key", title, "mdf.messageArgument.key", message);
                    bundle.putInt("mdf.positiveButtonTextArgument.key", R.string.settings_text);
                    dialog.setArguments(bundle);
                    // The positive action is assigned on the dialog instance rather than carried
                    // in the argument bundle.
                    dialog.onPositiveClick = new ReleaseFormDialogAction(fragment, 0);
                    dialog.show(fragment.fragmentManager(), "");
                } else {
                    AppLogger.instance.info("CAMERA permission denied");
                }
                return;
            }
            case 1: {
                Boolean granted = (Boolean) result;
                granted.getClass();
                if (granted) {
                    AppLogger.instance.info("READ_MEDIA_IMAGES granted");
                    fragment.primaryImagePicker.launch(new String[]{"image/*"});
                } else if (PermissionUtils.shouldShowRationale(fragment, "android.permission.READ_MEDIA_IMAGES")) {
                    fragment.showPermissionRationale();
                } else {
                    AppLogger.instance.info("READ_MEDIA_IMAGES permission denied");
                }
                return;
            }
            case 2: {
                Boolean granted = (Boolean) result;
                granted.getClass();
                if (granted) {
                    AppLogger.instance.info("READ_MEDIA_IMAGES granted");
                    fragment.secondaryImagePicker.launch(new String[]{"image/*"});
                } else if (PermissionUtils.shouldShowRationale(fragment, "android.permission.READ_MEDIA_IMAGES")) {
                    fragment.showPermissionRationale();
                } else {
                    AppLogger.instance.info("READ_MEDIA_IMAGES permission denied");
                }
                return;
            }
            case 3: {
                Boolean granted = (Boolean) result;
                granted.getClass();
                if (granted) {
                    AppLogger.instance.info("READ_MEDIA_IMAGES granted");
                    fragment.tertiaryImagePicker.launch(new String[]{"image/*"});
                } else if (PermissionUtils.shouldShowRationale(fragment, "android.permission.READ_MEDIA_IMAGES")) {
                    fragment.showPermissionRationale();
                } else {
                    AppLogger.instance.info("READ_MEDIA_IMAGES permission denied");
                }
                return;
            }
            case 4: {
                Boolean granted = (Boolean) result;
                granted.getClass();
                if (granted) {
                    AppLogger.instance.info("READ_MEDIA_IMAGES granted");
                    fragment.documentPicker.launch(new String[]{"application/pdf"});
                } else if (PermissionUtils.shouldShowRationale(fragment, "android.permission.READ_MEDIA_IMAGES")) {
                    fragment.showPermissionRationale();
                } else {
                    AppLogger.instance.info("READ_MEDIA_IMAGES permission denied");
                }
                return;
            }
            case 5: {
                Collection collection = (List) result;
                collection.getClass();
                // An empty list skips processing entirely, so execute is never called with no
                // files.
                if (!collection.isEmpty()) {
                    AddReleaseFormViewModel model = (AddReleaseFormViewModel) fragment.getViewModel();
                    MultiFileProcessor processor = model.multiFileProcessor;
                    processor.getClass();
                    // The work is the list and the processor wrapped in DeferredTask kind 19, then
                    // in CallableSource kind 0 for execute. ViewModelCallback kind 9 on the same
                    // model is passed with it. The trailing null and 4 are the same in every
                    // execute call in this class.
                    DeferredTask task = new DeferredTask(19, collection, processor);
                    BaseViewModel.execute(model, new CallableSource(task, 0), new ViewModelCallback(model, 9), null, 4);
                }
                return;
            }
            case 6: {
                Uri uri = (Uri) result;
                // A null Uri ends the branch without starting any work.
                if (uri != null) {
                    AddReleaseFormViewModel model = (AddReleaseFormViewModel) fragment.getViewModel();
                    UriProcessor processor = model.uriProcessor;
                    processor.getClass();
                    // Kinds 6, 7 and 8 run the same DeferredTask kind 20 on the uri processor.
                    // They differ only in the ViewModelCallback kind, 7, 8 or 11, which is all
                    // that tells their results apart.
                    DeferredTask task = new DeferredTask(20, processor, uri);
                    BaseViewModel.execute(model, new CallableSource(task, 0), new ViewModelCallback(model, 7), null, 4);
                }
                return;
            }
            case 7: {
                Uri uri = (Uri) result;
                if (uri != null) {
                    AddReleaseFormViewModel model = (AddReleaseFormViewModel) fragment.getViewModel();
                    UriProcessor processor = model.uriProcessor;
                    processor.getClass();
                    DeferredTask task = new DeferredTask(20, processor, uri);
                    BaseViewModel.execute(model, new CallableSource(task, 0), new ViewModelCallback(model, 8), null, 4);
                }
                return;
            }
            case 8: {
                Uri uri = (Uri) result;
                if (uri != null) {
                    AddReleaseFormViewModel model = (AddReleaseFormViewModel) fragment.getViewModel();
                    UriProcessor processor = model.uriProcessor;
                    processor.getClass();
                    DeferredTask task = new DeferredTask(20, processor, uri);
                    BaseViewModel.execute(model, new CallableSource(task, 0), new ViewModelCallback(model, 11), null, 4);
                }
                return;
            }
            case 9: {
                Boolean granted = (Boolean) result;
                granted.getClass();
                if (granted) {
                    AppLogger.instance.info("READ_EXTERNAL_STORAGE granted");
                    fragment.primaryImagePicker.launch(new String[]{"*/*"});
                } else if (PermissionUtils.shouldShowRationale(fragment, "android.permission.READ_EXTERNAL_STORAGE")) {
                    fragment.showPermissionRationale();
                } else {
                    AppLogger.instance.info("READ_EXTERNAL_STORAGE permission denied");
                }
                return;
            }
            case 10: {
                Boolean granted = (Boolean) result;
                granted.getClass();
                if (granted) {
                    AppLogger.instance.info("READ_EXTERNAL_STORAGE granted");
                    fragment.documentPicker.launch(new String[]{"*/*"});
                } else if (PermissionUtils.shouldShowRationale(fragment, "android.permission.READ_EXTERNAL_STORAGE")) {
                    fragment.showPermissionRationale();
                } else {
                    AppLogger.instance.info("READ_EXTERNAL_STORAGE permission denied");
                }
                return;
            }
            case 11: {
                Boolean granted = (Boolean) result;
                granted.getClass();
                if (granted) {
                    AppLogger.instance.info("READ_EXTERNAL_STORAGE granted");
                    fragment.secondaryImagePicker.launch(new String[]{"*/*"});
                } else if (PermissionUtils.shouldShowRationale(fragment, "android.permission.READ_EXTERNAL_STORAGE")) {
                    fragment.showPermissionRationale();
                } else {
                    AppLogger.instance.info("READ_EXTERNAL_STORAGE permission denied");
                }
                return;
            }
            case 12: {
                Boolean granted = (Boolean) result;
                granted.getClass();
                if (granted) {
                    AppLogger.instance.info("READ_EXTERNAL_STORAGE granted");
                    fragment.tertiaryImagePicker.launch(new String[]{"*/*"});
                } else if (PermissionUtils.shouldShowRationale(fragment, "android.permission.READ_EXTERNAL_STORAGE")) {
                    fragment.showPermissionRationale();
                } else {
                    AppLogger.instance.info("READ_EXTERNAL_STORAGE permission denied");
                }
                return;
            }
            case 13: {
                Boolean granted = (Boolean) result;
                granted.getClass();
                // Kind 13 starts capture processing only on a grant; a denial is silent, with no
                // log and no rationale.
                if (granted) {
                    AddReleaseFormViewModel model = (AddReleaseFormViewModel) fragment.getViewModel();
                    CaptureProcessor processor = model.captureProcessor;
                    processor.getClass();
                    // The capture processor is wrapped in DeferredCall kind 28, and
                    // ViewModelCallback kind 10 handles its outcome.
                    DeferredCall call = new DeferredCall(processor, 28);
                    BaseViewModel.execute(model, new CallableSource(call, 0), new ViewModelCallback(model, 10), null, 4);
                }
                return;
            }
            case 14: {
                Boolean granted = (Boolean) result;
                granted.getClass();
                if (granted) {
                    AddReleaseFormViewModel model = (AddReleaseFormViewModel) fragment.getViewModel();
                    String selectedValue = fragment.selectedValue;
                    // selectedValue must be set on the fragment before this result arrives, or
                    // getClass throws a NullPointerException.
                    selectedValue.getClass();
                    SavedFileProcessor processor = model.savedFileProcessor;
                    processor.getClass();
                    DeferredCall call = new DeferredCall(processor, 27);
                    // ViewModelValueCallback carries selectedValue together with the model, so the
                    // value is read at grant time rather than when the work completes.
                    BaseViewModel.execute(model, new CallableSource(call, 0), new ViewModelValueCallback(model, selectedValue, 1), null, 4);
                }
                return;
            }
            default: {
                Boolean granted = (Boolean) result;
                granted.getClass();
                // Any kind above 14 or below 0 lands here and opens the document picker filtered
                // to images.
                if (granted) {
                    AppLogger.instance.info("READ_MEDIA_IMAGES granted");
                    fragment.documentPicker.launch(new String[]{"image/*"});
                } else if (PermissionUtils.shouldShowRationale(fragment, "android.permission.READ_MEDIA_IMAGES")) {
                    fragment.showPermissionRationale();
                } else {
                    AppLogger.instance.info("READ_MEDIA_IMAGES permission denied");
                }
                return;
            }
        }
    }
}
