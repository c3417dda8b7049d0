/*
 * Holds the views of one of three layouts behind a single type, and the constructor that is called
 * decides which one by setting layoutVariant. Variant 0 has a ConstraintLayout root with buttons
 * and a text input. Variant 2 has a ConstraintLayout root with image views, a RecyclerView and a
 * profile picture view. Variant 1 has a NestedScrollView root with switches and a nested binding.
 * Every constructor fills the same eleven fields, so the fields use broad types such as View,
 * TextView or Object. A field can be cast back to a concrete widget class only for the variant
 * that filled it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BindingHolder implements RootViewProvider {
  // Which of the three layouts this binding wraps (0, 1 or 2).
  public final int layoutVariant;

  public final ViewGroup rootView;

  /**
   * An AppCompatButton in variant 0, an AppCompatImageView in variant 2 and a SwitchCompat in
   * variant 1.
   */
  public final View btnCancel;

  public final View btnCopy;

  public final AppCompatTextView chargeForDesc;

  /**
   * Typed Object because it can hold a NestedBinding in variant 1, which is not a View. Variant 0
   * stores a TextInputLayout here and variant 2 a ConstraintLayout.
   */
  public final Object edittextBox;

  public final AppCompatTextView goldFreeWarning;

  public final AppCompatTextView hintTextBox;

  /**
   * TextView fits every variant, since both AppCompatTextView and SwitchCompat are TextViews.
   */
  public final TextView ignoredCount;

  public final TextView ignoredValue;

  /**
   * A TextInputEditText in variants 0 and 1, and an LFUserProfilePictureView in variant 2.
   */
  public final View inputEditText;

  /**
   * An AppCompatButton in variant 0, a RecyclerView in variant 2 and a SwitchCompat in variant 1.
   */
  public final View sendButton;

  public BindingHolder(ConstraintLayout rootView,
      AppCompatButton btnCancel, AppCompatImageButton btnCopy,
      AppCompatTextView chargeForDesc, TextInputLayout edittextBox,
      AppCompatTextView goldFreeWarning,
      AppCompatTextView hintTextBox, AppCompatTextView ignoredCount,
      AppCompatTextView ignoredValue, TextInputEditText inputEditText,
      AppCompatButton sendButton) {
    this.layoutVariant = 0;
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCopy = btnCopy;
    this.chargeForDesc = chargeForDesc;
    this.edittextBox = edittextBox;
    this.goldFreeWarning = goldFreeWarning;
    this.hintTextBox = hintTextBox;
    this.ignoredCount = ignoredCount;
    this.ignoredValue = ignoredValue;
    this.inputEditText = inputEditText;
    this.sendButton = sendButton;
  }

  @Override
  public final View getRoot() {
    // Each cast matches the root type that the constructor for that variant accepts. The default
    // branch handles variant 2, whose root is a ConstraintLayout.
    switch (layoutVariant) {
      case 0:
        return (ConstraintLayout) rootView;
      case 1:
        return (NestedScrollView) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * The parameter order differs from the field order: the third argument, a RecyclerView, is
   * stored in sendButton, and the ninth goes to inputEditText.
   */
  public BindingHolder(ConstraintLayout rootView, AppCompatImageView btnCancel,
      RecyclerView sendButton, AppCompatImageView btnCopy, AppCompatTextView chargeForDesc,
      ConstraintLayout edittextBox, AppCompatTextView goldFreeWarning,
      AppCompatTextView hintTextBox, LFUserProfilePictureView inputEditText,
      AppCompatTextView ignoredCount, AppCompatTextView ignoredValue) {
    this.layoutVariant = 2;
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.sendButton = sendButton;
    this.btnCopy = btnCopy;
    this.chargeForDesc = chargeForDesc;
    this.edittextBox = edittextBox;
    this.goldFreeWarning = goldFreeWarning;
    this.hintTextBox = hintTextBox;
    this.inputEditText = inputEditText;
    this.ignoredCount = ignoredCount;
    this.ignoredValue = ignoredValue;
  }

  /**
   * Here the third argument is the text input, and edittextBox receives a NestedBinding rather
   * than a view.
   */
  public BindingHolder(NestedScrollView rootView, SwitchCompat btnCancel,
      TextInputEditText inputEditText, SwitchCompat sendButton, SwitchCompat btnCopy,
      SwitchCompat ignoredCount, SwitchCompat ignoredValue, NestedBinding edittextBox,
      AppCompatTextView chargeForDesc, AppCompatTextView goldFreeWarning,
      AppCompatTextView hintTextBox) {
    this.layoutVariant = 1;
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.inputEditText = inputEditText;
    this.sendButton = sendButton;
    this.btnCopy = btnCopy;
    this.ignoredCount = ignoredCount;
    this.ignoredValue = ignoredValue;
    this.edittextBox = edittextBox;
    this.chargeForDesc = chargeForDesc;
    this.goldFreeWarning = goldFreeWarning;
    this.hintTextBox = hintTextBox;
  }
}
