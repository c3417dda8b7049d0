package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public abstract class ViewUtils2 {

	/** Insets type of the soft keyboard. */
	private static final int IME_TYPE = 8;

	public static final boolean isVisible(@NonNull View view) {
		view.getClass();
		return view.getVisibility() == View.VISIBLE;
	}

	public static final void setVisible(@NonNull View view, boolean isVisible) {
		view.getClass();
		if(isVisible) {
			view.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.GONE);
		}
	}

	public static final void matchParentHeight(@NonNull View view) {
		ViewGroup.LayoutParams vgp = view.getLayoutParams();
		vgp.height = ViewGroup.LayoutParams.MATCH_PARENT;
		view.setLayoutParams(vgp);
	}

	public static final void showSnackbar(@NonNull View view, int messageResId) {
		view.getClass();
		MessageBar snackbar = MessageBar.make(view, view.getResources().getText(messageResId));
		snackbar.setListener(new DefaultBarCallback());
		snackbar.show();
	}

	public static final void showSnackbarWithAction(@NonNull View view, @NonNull String message, @NonNull Function0 callbackFunction) {
		message.getClass();
		MessageBar snackbar = MessageBar.make(view, message);
		snackbar.setListener(new FunctionWrapper(callbackFunction, 1));
		snackbar.show();
	}

	public static final void showKeyboard(@NonNull View view) {
		view.getClass();
		AppLogger.instance.log("Show Keyboard");
		InsetsController controller = ViewInsets.getController(view);
		if (controller != null) {
			controller.impl.show(IME_TYPE);
		}
	}

	public static final void hideKeyboard(@NonNull View view) {
		view.getClass();
		AppLogger.instance.log("Hide Keyboard");
		InsetsController controller = ViewInsets.getController(view);
		if (controller != null) {
			controller.impl.hide(IME_TYPE);
		}
	}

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
		new ResultCallback3(callback, 10));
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
