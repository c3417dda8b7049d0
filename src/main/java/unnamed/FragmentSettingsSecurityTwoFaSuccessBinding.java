/*
 * Inflates fragment_settings_security_two_fa_success and pairs its LinearLayout root with a done
 * button and three texts. Unlike a plain findViewById, bind checks every lookup and stops at the
 * first missing id. It throws a NullPointerException naming that id, so a binding never holds a
 * null view. The constructor is private, so inflate and bind are the only ways to get an instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/** View binding of fragment_settings_security_two_fa_success, as the view-binding generator writes it. */
public final class FragmentSettingsSecurityTwoFaSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final AppCompatTextView methodTitle;

  @NonNull
  public final AppCompatTextView successDescriptionText;

  @NonNull
  public final AppCompatTextView successTitleText;

  /**
   * Private, so only bind creates instances, and only after all four views were found.
   */
  private FragmentSettingsSecurityTwoFaSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton doneButton, @NonNull AppCompatTextView methodTitle,
      @NonNull AppCompatTextView successDescriptionText, @NonNull AppCompatTextView successTitleText) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.methodTitle = methodTitle;
    this.successDescriptionText = successDescriptionText;
    this.successTitleText = successTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent is nullable only while attachToParent is false. With attachToParent true and a null
   * parent, addView throws. The parent still shapes the root's layout parameters, because inflate
   * gets attachToRoot false.
   */
  @NonNull
  public static FragmentSettingsSecurityTwoFaSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_security_two_fa_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsSecurityTwoFaSuccessBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so when a break happens id still holds the id that was
    // just not found.
    int id;
    // A break leaves this block early and skips the return. For example, if doneButton is found
    // but methodTitle is not, control jumps with id equal to R.id.methodTitle, and the last two
    // lookups never run.
    missingId: {
      id = R.id.doneButton;
      AppCompatButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }
      id = R.id.methodTitle;
      AppCompatTextView methodTitle = ViewBindings.findChildViewById(rootView, id);
      if (methodTitle == null) {
        break missingId;
      }
      id = R.id.successDescriptionText;
      AppCompatTextView successDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (successDescriptionText == null) {
        break missingId;
      }
      id = R.id.successTitleText;
      AppCompatTextView successTitleText = ViewBindings.findChildViewById(rootView, id);
      if (successTitleText == null) {
        break missingId;
      }
      return new FragmentSettingsSecurityTwoFaSuccessBinding((LinearLayout) rootView, doneButton,
          methodTitle, successDescriptionText, successTitleText);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
