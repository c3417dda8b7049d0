package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public abstract class ViewUtils2 {

	/** Insets type of the soft keyboard. */
	private static final int IME_TYPE = 8;

	public static final boolean isVisible(@NonNull View view) {
		view.getClass();
		// Only VISIBLE counts; both INVISIBLE and GONE give false.
		return view.getVisibility() == View.VISIBLE;
	}

	public static final void setVisible(@NonNull View view, boolean isVisible) {
		view.getClass();
		if(isVisible) {
			view.setVisibility(View.VISIBLE);
		} else {
			// Hiding uses GONE, so the view also gives up its layout space.
			view.setVisibility(View.GONE);
		}
	}

	public static final void matchParentHeight(@NonNull View view) {
		ViewGroup.LayoutParams vgp = view.getLayoutParams();
		// The view must already have layout params; passing them back through setLayoutParams is
		// what requests a new layout with the new height.
		vgp.height = ViewGroup.LayoutParams.MATCH_PARENT;
		view.setLayoutParams(vgp);
	}

	public static final void showSnackbar(@NonNull View view, int messageResId) {
		view.getClass();
		Snackbar snackbar = Snackbar.make(view, view.getResources().getText(messageResId), Snackbar.LENGTH_LONG);
		snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
		});
		snackbar.show();
	}

	public static final void showSnackbarWithAction(@NonNull View view, @NonNull String message, @NonNull Function0 callbackFunction) {
		// Only message is null-checked here; the callback runs on every dismissal, whatever the
		// event code passed to onDismissed.
		message.getClass();
		Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
		// The callback runs once the snackbar is gone.
		snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
			@Override
			public void onDismissed(Snackbar transientBottomBar, int event) {
				callbackFunction.invoke();
			}
		});
		snackbar.show();
	}

	public static final void showKeyboard(@NonNull View view) {
		view.getClass();
		AppLogger.instance.log("Show Keyboard");
		WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(view);
		// A null controller, as for a view with no window, skips the request silently after the
		// log line.
		if (controller != null) {
			controller.show(IME_TYPE);
		}
	}

	public static final void hideKeyboard(@NonNull View view) {
		view.getClass();
		AppLogger.instance.log("Hide Keyboard");
		WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(view);
		if (controller != null) {
			controller.hide(IME_TYPE);
		}
	}

	/**
	 * Slides the view down by its own height while fading it to transparent over 200 ms, then
	 * calls callback at the end; with a null view nothing runs and callback is never invoked.
	 */
	public static void hideWithSlideOut(@Nullable View view, @NotNull Function0<Unit> callback) {
		callback.getClass();
		if(view != null) {
			ViewPropertyAnimator animator = view.animate();
			if(animator != null) {
				ViewPropertyAnimator translationAnimator = animator.translationY(view.getHeight());
				if(translationAnimator != null) {
					ViewPropertyAnimator alphaAnimator = translationAnimator.alpha(0.0F);
					if(alphaAnimator != null) {
						ViewPropertyAnimator durationAnimator = alphaAnimator.setDuration(200L);
						if(durationAnimator != null) {
							ViewPropertyAnimator endActionAnimator = durationAnimator.withEndAction(
		callback::invoke);
							if(endActionAnimator != null) {
								endActionAnimator.start();
							}
						}
					}
				}
			}
		}
	}
}
