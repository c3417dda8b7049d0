/*
 * Static helpers for an AppCompatActivity: add or replace fragments through the support
 * FragmentManager, build Material alert dialogs, check permissions and open system settings or
 * URLs. Every fragment helper opens a transaction, applies its changes, commits, and logs through
 * AppLogger. Dialog helpers return the built dialog without showing it.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.valvodor.loyalfanscreator.R;

import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Arrays;

public abstract class FragmentNavigation {

	/**
	 * Value for the flags parameters of createUpdateDialog and replaceFragment when no option is
	 * set.
	 */
	public static final int NO_FLAGS = 0;

	public static final void addFragment(AppCompatActivity appCompatActivity, int containerViewId, Fragment fragment, boolean addInBackstack, String tag) {

		FragmentManager supportFragmentManager = appCompatActivity.getSupportFragmentManager();
		// getClass() throws NullPointerException if the activity has no fragment manager.
		supportFragmentManager.getClass();
		FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();

		// The fragment is added with a null tag, so tag only names the back-stack entry and the
		// log message.
		backStackRecord.add(containerViewId, fragment, null);
		if(addInBackstack) {
			// Without this, pressing back does not undo the add.
			backStackRecord.addToBackStack(tag);
		}
		backStackRecord.commit();
		AppLogger.instance.log("Add fragment: " + tag + ", added in backstack: " + addInBackstack);
	}

	public static void addFragmentNoBackstack(AppCompatActivity appCompatActivity, int containerViewId, Fragment fragment) {
		addFragment(appCompatActivity, containerViewId, fragment, false, null);
	}

	public static final void addFragmentSlideUp(AppCompatActivity appCompatActivity, Fragment fragment, String tag) {

		FragmentManager supportFragmentManager = appCompatActivity.getSupportFragmentManager();
		supportFragmentManager.getClass();
		FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();

		// Arguments are enter, exit, pop-enter and pop-exit: the new fragment slides in from the
		// bottom, leaves the same way when popped, and the fragment beneath gets the nothing
		// animation.
		backStackRecord.setCustomAnimations(R.anim.fragment_bottom_enter, R.anim.nothing, R.anim.nothing, R.anim.fragment_bottom_exit);

		// Unlike addFragment, the tag is given to the fragment here, so it can be found by tag;
		// the container is always R.id.contentContainer.
		backStackRecord.add(R.id.contentContainer, fragment, tag);

		backStackRecord.addToBackStack(tag);
		backStackRecord.commit();
		AppLogger.instance.log("Add fragment: " + tag + ", added in backstack: true");
	}

	public static final void addFragmentSlideRight(AppCompatActivity appCompatActivity, Fragment fragment, String tag) {

		FragmentManager supportFragmentManager = appCompatActivity.getSupportFragmentManager();
		supportFragmentManager.getClass();
		FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();

		// Same as addFragmentSlideUp but the fragment enters and exits from the right.
		backStackRecord.setCustomAnimations(R.anim.fragment_right_enter, R.anim.nothing, R.anim.nothing, R.anim.fragment_right_exit);

		backStackRecord.add(R.id.contentContainer, fragment, tag);

		backStackRecord.addToBackStack(tag);
		backStackRecord.commit();
		AppLogger.instance.log("Add fragment: " + tag + ", added in backstack: true");
	}

	public static final AlertDialog createAlertDialog(AppCompatActivity appCompatActivity, String title, final String message, int positiveButton, DialogInterface.OnClickListener positiveListener, int negativeButton, DialogInterface.OnClickListener negativeListener, boolean cancellable) {

		MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(appCompatActivity, R.style.AlertDialogCustomStyle);

		// An empty title leaves the dialog without a title; a null title throws
		// NullPointerException.
		if(title.length() > 0) {
			materialAlertDialogBuilder.setTitle(title);
		}

		materialAlertDialogBuilder.setMessage(message);

		materialAlertDialogBuilder.setPositiveButton(positiveButton, positiveListener);

		// A negativeButton of 0 means no negative button.
		if(negativeButton != 0) {
			materialAlertDialogBuilder.setNegativeButton(negativeButton, negativeListener);
		}

		materialAlertDialogBuilder.setCancelable(cancellable);

		AlertDialog alertDialog = materialAlertDialogBuilder.create();
		alertDialog.getClass();

		return alertDialog;
	}

	public static AlertDialog createUpdateDialog(AppCompatActivity appCompatActivity, String title, String message, DialogInterface.OnClickListener onClickListener, int flags) {

		// Bit 0x10 removes the continue button and bit 0x100 makes the dialog cancelable; flags
		// 0x110 give a cancelable dialog with only the update button, flags 0 a non-cancelable one
		// with update and continue.
		boolean withoutContinue = (flags & 0x10) != 0;

		boolean cancelable = (flags & 0x100) != 0;
		int negativeButtonMessage;

		if(withoutContinue) {
			negativeButtonMessage = 0;
		} else {
			negativeButtonMessage = R.string.continue_title;
		}

		// The continue button gets a null listener.
		return createAlertDialog(appCompatActivity, title, message, R.string.update_title, onClickListener, negativeButtonMessage, (DialogInterface.OnClickListener) null, cancelable);
	}

	public static final void popAllFragments(AppCompatActivity appCompatActivity) {

		// A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry.
		appCompatActivity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
	}

	public static final boolean isPermissionDenied(Activity videoCallActivity, String permission) {
		videoCallActivity.getClass();
		// On Android Q and later, WRITE_EXTERNAL_STORAGE is always reported as not denied; any
		// other permission, or any permission on older versions, is denied only if
		// checkSelfPermission says PERMISSION_DENIED.
		return (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !Arrays.asList(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}).contains(permission)) && ContextCompat.checkSelfPermission(videoCallActivity, permission) == PackageManager.PERMISSION_DENIED;
	}

	public static final void openAppSettings(AppCompatActivity appCompatActivity) {
		Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");

		// Builds a package: URI from the app's own package name, so the settings screen shows this
		// app.
		Uri uRI = Uri.fromParts("package", appCompatActivity.getPackageName(), null);
		uRI.getClass();
		intent.setData(uRI);
		appCompatActivity.startActivity(intent);
	}

	public static final void openUrl(Activity activity, String url) {
		// Both checks throw NullPointerException before any intent is built.
		activity.getClass();
		url.getClass();
		Intent intent = new Intent("android.intent.action.VIEW");
		// startActivity throws if no installed app can handle the URL.
		intent.setData(Uri.parse(url));
		activity.startActivity(intent);
	}

	public static void replaceFragment(AppCompatActivity appCompatActivity, int containerViewId, Fragment fragment,
	                                   String tag, int flags) {

		// Bit 8 in flags drops the tag, so the fragment cannot be found by tag afterwards.
		if((flags & 8) != 0) {
			tag = null;
		}

		FragmentManager supportFragmentManager = appCompatActivity.getSupportFragmentManager();
		supportFragmentManager.getClass();
		FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();

		// The replace is not added to the back stack, so back does not restore the previous
		// fragment.
		backStackRecord.replace(containerViewId, fragment, tag);

		backStackRecord.commit();
		AppLogger.instance.log("Replace fragment: " + tag + ", added in backstack: false");
	}
}
