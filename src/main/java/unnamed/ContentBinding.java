/*
 * Holds references to the views of one layout: the constraint layout with its title, input field,
 * close button and two buttons. It exposes the constraint layout as the root view.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

public final class ContentBinding implements RootViewProvider {
   public final AppCompatButton primaryButton;
   public final ConstraintLayout layout;
   public final AppCompatTextView titleView;
   public final AppCompatImageButton closeButton;
   public final AppCompatButton secondaryButton;
   public final TextInputEditText inputField;
   /**
    * Read only by getRoot, where every value yields the same layout.
    */
   public final int variant;

   /**
    * Arguments are stored as given, and none is checked for null.
    */
   public ContentBinding(ConstraintLayout layout, AppCompatButton primaryButton, AppCompatTextView titleView, AppCompatImageButton closeButton, TextInputEditText inputField, AppCompatButton secondaryButton, int variant) {
      this.variant = variant;
      this.layout = layout;
      this.primaryButton = primaryButton;
      this.titleView = titleView;
      this.closeButton = closeButton;
      this.inputField = inputField;
      this.secondaryButton = secondaryButton;
   }

   @Override
   public final View getRoot() {
      switch(this.variant) {
      case 0:
         return this.layout;
      default:
         return this.layout;
      }
   }
}
