package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.ui.activity.videocall.VideoCallActivity;

import kotlin.collections.CollectionsKt;

public abstract class FragmentNavigation {

	public static final int NO_FLAGS = 0;

	public static final void addFragment(BaseCompatActivity appCompatActivity, int containerViewId, androidx.fragment.app.a fragment, boolean addInBackstack, String tag) {

		FragmentHost supportFragmentManager = appCompatActivity.getFragmentHost();
		supportFragmentManager.getClass();
		FragmentTransactionBuilder backStackRecord = new FragmentTransactionBuilder(supportFragmentManager);

		// The fragment gets no tag; tag only names the back-stack entry and appears in the log.
		backStackRecord.add(containerViewId, 1, fragment, null);
		if(addInBackstack) {
			backStackRecord.addToBackStack(tag);
		}
		backStackRecord.commit();
		AppLogger.instance.log("Add fragment: " + tag + ", added in backstack: " + addInBackstack);
	}

	public static void addFragmentNoBackstack(NoNetworkRetryActivity appCompatActivity, int containerViewId, androidx.fragment.app.a fragment) {
		// No back stack and no tag, so the log shows a null tag.
		addFragment(appCompatActivity, containerViewId, fragment, false, null);
	}

	public static final void addFragmentSlideUp(BaseCompatActivity appCompatActivity, androidx.fragment.app.a fragment, String tag) {

		FragmentHost supportFragmentManager = appCompatActivity.getFragmentHost();
		supportFragmentManager.getClass();
		FragmentTransactionBuilder backStackRecord = new FragmentTransactionBuilder(supportFragmentManager);

		// Only the first and last slots animate; the middle two use R.anim.nothing.
		backStackRecord.setAnimations(R.anim.fragment_bottom_enter, R.anim.nothing, R.anim.nothing, R.anim.fragment_bottom_exit);

		// Always goes into R.id.contentContainer and onto the back stack under tag.
		backStackRecord.add(R.id.contentContainer, 1, fragment, tag);

		backStackRecord.addToBackStack(tag);
		backStackRecord.commit();
		AppLogger.instance.log(Strings.concat("Add fragment: ", tag, ", added in backstack: true"));
	}

	public static final void addFragmentSlideRight(BaseCompatActivity appCompatActivity, androidx.fragment.app.a fragment, String tag) {

		FragmentHost supportFragmentManager = appCompatActivity.getFragmentHost();
		supportFragmentManager.getClass();
		FragmentTransactionBuilder backStackRecord = new FragmentTransactionBuilder(supportFragmentManager);

		backStackRecord.setAnimations(R.anim.fragment_right_enter, R.anim.nothing, R.anim.nothing, R.anim.fragment_right_exit);

		backStackRecord.add(R.id.contentContainer, 1, fragment, tag);

		backStackRecord.addToBackStack(tag);
		backStackRecord.commit();
		AppLogger.instance.log(Strings.concat("Add fragment: ", tag, ", added in backstack: true"));
	}

	public static final CompatAlertDialog createAlertDialog(BaseCompatActivity appCompatActivity, String title, final String message, int positiveButton, DialogInterface.OnClickListener positiveListener, int negativeButton, NegativeClickListener negativeListener, boolean cancellable) {

		AlertDialogBuilder materialAlertDialogBuilder = new AlertDialogBuilder(appCompatActivity, R.style.AlertDialogCustomStyle);

		// An empty title leaves the dialog untitled; a null title throws here.
		if(title.length() > 0) {
			materialAlertDialogBuilder.setTitle(title);
		}

		DialogParams params = materialAlertDialogBuilder.params;
		params.message = message;

		materialAlertDialogBuilder.setPositiveButton(positiveButton, positiveListener);

		// Passing 0 as negativeButton omits the negative button.
		if(negativeButton != 0) {
			materialAlertDialogBuilder.setNegativeButton(negativeButton, negativeListener);
		}

		params.cancelable = cancellable;

		CompatAlertDialog berlinDialog = materialAlertDialogBuilder.create();
		berlinDialog.getClass();

		return berlinDialog;
	}

	public static CompatAlertDialog createUpdateDialog(BaseCompatActivity appCompatActivity, String title, String message, DialogInterface.OnClickListener onClickListener, int i) {

		// Bit 0x10 removes the continue button, and bit 0x100 makes the dialog cancelable. For
		// example, 0x110 gives a cancelable dialog whose only button is update. Other bits are
		// ignored.
		boolean z = (i & 0x10) != 0;

		boolean cancelable = (i & 0x100) != 0;
		int negativeButtonMessage;

		if(z) {
			negativeButtonMessage = 0;
		} else {
			negativeButtonMessage = R.string.continue_title;
		}

		return createAlertDialog(appCompatActivity, title, message, R.string.update_title, onClickListener, negativeButtonMessage, (NegativeClickListener) null, cancelable);
	}

	public static final void popAllFragments(Bindable cachedPagerState) {

		DelegatableNodeUtils.from(cachedPagerState).pop();
	}

	public static final boolean isPermissionDenied(VideoCallActivity videoCallActivity, String permission) {
		videoCallActivity.getClass();
		// On Q or later, WRITE_EXTERNAL_STORAGE is never reported as denied. Otherwise, a check
		// result of -1 counts as denied.
		return (!PlatformUtilsKt.isQOrLater() || !CollectionsKt.m(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}).contains(permission)) && ColorResolver.checkPermission(videoCallActivity, permission) == -1;
	}

	public static final void openAppSettings(BaseCompatActivity appCompatActivity) {
		Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");

		// A package URI for this app opens its details screen in system settings.
		Uri uRI = Uri.fromParts("package", appCompatActivity.getPackageName(), null);
		uRI.getClass();
		intent.setData(uRI);
		appCompatActivity.startActivity(intent);
	}

	public static final void openUrl(Activity activity, String str) {
		// Null arguments throw here, before any intent is built.
		activity.getClass();
		str.getClass();
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setData(Uri.parse(str));
		activity.startActivity(intent);
	}

	public static void replaceFragment(BaseCompatActivity appCompatActivity, int containerViewId, androidx.fragment.app.a fragment,
	                                   String tag, int flags) {

		// Bit 8 drops the tag; other flag bits are ignored.
		if((flags & 8) != 0) {
			tag = null;
		}

		FragmentHost supportFragmentManager = appCompatActivity.getFragmentHost();
		supportFragmentManager.getClass();
		FragmentTransactionBuilder backStackRecord = new FragmentTransactionBuilder(supportFragmentManager);

		// A replace here is never added to the back stack.
		backStackRecord.replace(containerViewId, fragment, tag);

		backStackRecord.commit();
		AppLogger.instance.log("Replace fragment: " + tag + ", added in backstack: false");
	}
}
