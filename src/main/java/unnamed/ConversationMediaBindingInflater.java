/*
 * Inflates the conversation media fragment layout and builds its FragmentConversationMediaBinding,
 * and the shared INSTANCE exposes this as a function reference to
 * FragmentConversationMediaBinding.inflate. invoke looks up five child views in order and stops at
 * the first one not found. Only when all five are present does it return a binding made from the
 * root, the back button, the tab layout and the pager.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function1;

public final class ConversationMediaBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
   public static final ConversationMediaBindingInflater INSTANCE = new ConversationMediaBindingInflater(1, FragmentConversationMediaBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/valvodor/loyalfanscreator/conversationmedia/databinding/FragmentConversationMediaBinding;", 0);

   public ConversationMediaBindingInflater(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object argument) {
      LayoutInflater inflater = (LayoutInflater)argument;
      // Inflated with no parent and without attaching, so the caller decides where the root view
      // goes.
      View root = inflater.inflate(com.valvodor.loyalfanscreator.R.layout.fragment_conversation_media, null, false);
      // id always holds the view currently being looked up, so after a failed lookup it names the
      // missing view; for example, with the back button found but no tab layout, the message names
      // mediaTabLayout.
      int id = com.valvodor.loyalfanscreator.R.id.backButton;
      AppCompatImageView backButton = (AppCompatImageView)ViewBindings.findChildViewById(root, com.valvodor.loyalfanscreator.R.id.backButton);
      if (backButton != null) {
         id = com.valvodor.loyalfanscreator.R.id.mediaTabLayout;
         TabLayout mediaTabLayout = (TabLayout)ViewBindings.findChildViewById(root, com.valvodor.loyalfanscreator.R.id.mediaTabLayout);
         if (mediaTabLayout != null) {
            id = com.valvodor.loyalfanscreator.R.id.mediasViewPager;
            ViewPager2 mediasViewPager = (ViewPager2)ViewBindings.findChildViewById(root, com.valvodor.loyalfanscreator.R.id.mediasViewPager);
            if (mediasViewPager != null) {
               id = com.valvodor.loyalfanscreator.R.id.toolbarLayout;
               Toolbar toolbarLayout = (Toolbar)ViewBindings.findChildViewById(root, com.valvodor.loyalfanscreator.R.id.toolbarLayout);
               if (toolbarLayout != null) {
                  id = com.valvodor.loyalfanscreator.R.id.toolbarTitle;
                  TextView toolbarTitle = (TextView)ViewBindings.findChildViewById(root, com.valvodor.loyalfanscreator.R.id.toolbarTitle);
                  if (toolbarTitle != null) {
                     // The root is cast to ConstraintLayout, so the layout's top view must be one.
                     return new FragmentConversationMediaBinding((ConstraintLayout)root, backButton, mediaTabLayout, mediasViewPager);
                  }
               }
            }
         }
      }

      // The resource name of the missing ID is appended to the message passed to ErrorHelper.fail,
      // and null is returned after that call.
      String missingId = root.getResources().getResourceName(id);
      ErrorHelper.fail("Missing required view with ID: ".concat(missingId));
      return null;
   }
}
