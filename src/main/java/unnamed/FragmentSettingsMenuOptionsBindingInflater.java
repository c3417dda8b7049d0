package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin function reference to FragmentSettingsMenuOptionsBinding.inflate, shared through
 * INSTANCE. invoke inflates the settings menu layout and looks up five child views in a fixed
 * order: back button, options list, description, toolbar layout, toolbar title. When all five are
 * found, it builds the binding from the root and four of them. At the first missing view, it
 * passes that view's resource name to ErrorReporter2.throwNullPointer.
 */
public final class FragmentSettingsMenuOptionsBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
   public static final FragmentSettingsMenuOptionsBindingInflater INSTANCE = new FragmentSettingsMenuOptionsBindingInflater(1, FragmentSettingsMenuOptionsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/valvodor/loyalfanscreator/usergeneralsettings/databinding/FragmentSettingsMenuOptionsBinding;", 0);

   public FragmentSettingsMenuOptionsBindingInflater(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object o) {
      LayoutInflater inflater = (LayoutInflater) o;
      // Forces a NullPointerException for a null inflater before any layout work.
      inflater.getClass();
      // With no parent and attachToRoot false, the view comes back unattached; the binding later
      // casts this root to ConstraintLayout.
      View view = inflater.inflate(com.valvodor.loyalfanscreator.R.layout.fragment_settings_menu_options, null, false);
      // id tracks the view that is looked up, so a missing one can be reported by name
      int id = com.valvodor.loyalfanscreator.R.id.backButton;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, com.valvodor.loyalfanscreator.R.id.backButton);
      if (backButton != null) {
         id = com.valvodor.loyalfanscreator.R.id.menuOptionsList;
         RecyclerView menuOptionsList = (RecyclerView) ViewBindings.findChildViewById(view, com.valvodor.loyalfanscreator.R.id.menuOptionsList);
         if (menuOptionsList != null) {
            id = com.valvodor.loyalfanscreator.R.id.menuScreenDescription;
            AppCompatTextView menuScreenDescription = (AppCompatTextView) ViewBindings.findChildViewById(view, com.valvodor.loyalfanscreator.R.id.menuScreenDescription);
            if (menuScreenDescription != null) {
               id = com.valvodor.loyalfanscreator.R.id.toolbarLayout;
               // The toolbar is only checked for presence; it is not kept in the binding.
               if ((Toolbar) ViewBindings.findChildViewById(view, com.valvodor.loyalfanscreator.R.id.toolbarLayout) != null) {
                  id = com.valvodor.loyalfanscreator.R.id.toolbarTitle;
                  TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(view, com.valvodor.loyalfanscreator.R.id.toolbarTitle);
                  if (toolbarTitle != null) {
                     return new FragmentSettingsMenuOptionsBinding((ConstraintLayout) view, backButton, menuOptionsList, menuScreenDescription, toolbarTitle);
                  }
               }
            }
         }
      }
      // Example: if menuOptionsList is absent, id still holds that list's id, so the message names
      // the list and not the back button.
      ErrorReporter2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      return null;
   }
}
