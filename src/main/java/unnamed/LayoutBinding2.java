/*
 * Holds the views of one of several inflated layouts in a shared set of fields, with layoutIndex
 * recording which layout filled them. Each constructor stores its views and fixes the index at 0,
 * 1, 2, 3 or 5; the constructor that takes a View for its sixth argument takes the index from its
 * caller instead. getRoot casts root by that index: FrameLayout for 5, ConstraintLayout for
 * everything else. Field names do not tell what a field holds, since several constructors store a
 * parameter in a field of another name.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView;
import com.valvodor.loyalfanscreator.commonui.ui.view.LabeledInputPriceView;
import com.google.android.material.textfield.TextInputEditText;

public final class LayoutBinding2 implements RootViewProvider {
   @Override
   public final View getRoot() {
      // Cases 0 through 4 and the default branch all cast to ConstraintLayout; only 5 differs,
      // which matches the constructor that takes a FrameLayout root.
      switch (this.layoutIndex) {
         case 5: {
            return (FrameLayout) this.root;
         }
         case 4: {
            return (ConstraintLayout) this.root;
         }
         case 3: {
            return (ConstraintLayout) this.root;
         }
         case 2: {
            return (ConstraintLayout) this.root;
         }
         case 1: {
            return (ConstraintLayout) this.root;
         }
         case 0: {
            return (ConstraintLayout) this.root;
         }
         default: {
            return (ConstraintLayout) this.root;
         }
      }
   }

   public LayoutBinding2(
         ConstraintLayout root, AppCompatButton actionButton,
         AppCompatTextView titleView, AppCompatTextView subtitleView,
         View extraView, final View footerView, AppCompatTextView contentView,
         AppCompatTextView iconView, View closeView, ConstraintLayout imageView) {
      this.layoutIndex = 0;
      this.root = root;
      this.actionButton = actionButton;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.extraView = extraView;
      this.footerView = footerView;
      this.contentView = contentView;
      this.iconView = iconView;
      this.closeView = closeView;
      this.imageView = imageView;
   }

   /**
    * The index comes from the caller, but root is a ConstraintLayout, so passing 5 would make
    * getRoot's FrameLayout cast throw ClassCastException; any other value, 4 included, returns
    * root as a ConstraintLayout.
    */
   public LayoutBinding2(
         ConstraintLayout root, AppCompatTextView titleView,
         AppCompatTextView subtitleView, AppCompatTextView contentView, AppCompatTextView iconView,
         View imageView, AppCompatTextView actionButton, View extraView, AppCompatTextView footerView,
         View closeView, int layoutIndex) {
      this.layoutIndex = layoutIndex;
      this.root = root;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.contentView = contentView;
      this.iconView = iconView;
      this.imageView = imageView;
      this.actionButton = actionButton;
      this.extraView = extraView;
      this.footerView = footerView;
      this.closeView = closeView;
   }

   /**
    * Fixes the index at 1 and shuffles parameters into other slots: subtitleView goes into
    * iconView, iconView into titleView, and the CamJamInvitationDialogBinding named contentView
    * into extraView.
    */
   public LayoutBinding2(
         ConstraintLayout root, AppCompatButton actionButton,
         AppCompatImageView imageView, AppCompatButton subtitleView,
         CamJamInvitationDialogBinding contentView, AppCompatTextView iconView, LabeledInputPriceView extraView,
         LinearLayout footerView, AppCompatTextView closeView, AppCompatTextView imageView2) {
      this.layoutIndex = 1;
      this.root = root;
      this.actionButton = actionButton;
      this.imageView = imageView;
      this.iconView = subtitleView;
      this.extraView = contentView;
      this.titleView = iconView;
      this.footerView = extraView;
      this.closeView = footerView;
      this.subtitleView = closeView;
      this.contentView = imageView2;
   }

   /**
    * Fixes the index at 2; this constructor has no parameter for actionButton's own name and
    * stores closeView there instead, while the text input goes into closeView and the FrameLayout
    * into extraView.
    */
   public LayoutBinding2(
         ConstraintLayout root,
         AppCompatImageView imageView, AppCompatImageView subtitleView,
         RelativeLayout contentView, AppCompatTextView iconView, AppCompatImageView extraView,
         FrameLayout closedTag, RecyclerView footerView, AppCompatButton closeView, TextInputEditText imageView2) {
      this.layoutIndex = 2;
      this.root = root;
      this.imageView = imageView;
      this.subtitleView = subtitleView;
      this.contentView = contentView;
      this.titleView = iconView;
      this.iconView = extraView;
      this.extraView = closedTag;
      this.footerView = footerView;
      this.actionButton = closeView;
      this.closeView = imageView2;
   }

   /**
    * Fixes the index at 3, and here each parameter goes into the field of the same name.
    */
   public LayoutBinding2(
         ConstraintLayout root, AppCompatImageView actionButton,
         ConstraintLayout imageView, TextInputEditText contentView, ConstraintLayout iconView, AppCompatTextView titleView,
         LFUserProfilePictureView extraView, AppCompatTextView subtitleView, AppCompatImageButton footerView, LFUserProfilePictureView closeView) {
      this.layoutIndex = 3;
      this.root = root;
      this.actionButton = actionButton;
      this.imageView = imageView;
      this.contentView = contentView;
      this.iconView = iconView;
      this.titleView = titleView;
      this.extraView = extraView;
      this.subtitleView = subtitleView;
      this.footerView = footerView;
      this.closeView = closeView;
   }

   /**
    * The only constructor with a FrameLayout root, and it fixes the index at 5, the one value for
    * which getRoot casts to FrameLayout.
    */
   public LayoutBinding2(
         FrameLayout root, AppCompatTextView titleView,
         AppCompatTextView subtitleView, AppCompatButton actionButton, final AppCompatTextView contentView, AppCompatTextView iconView,
         AppCompatTextView imageView, AppCompatTextView extraView, AppCompatButton footerView, AppCompatButton closeView) {
      this.layoutIndex = 5;
      this.root = root;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.actionButton = actionButton;
      this.contentView = contentView;
      this.iconView = iconView;
      this.imageView = imageView;
      this.extraView = extraView;
      this.footerView = footerView;
      this.closeView = closeView;
   }

   /**
    * Chooses the cast in getRoot; constructors fix it at 0, 1, 2, 3 or 5, or the caller supplies
    * it.
    */
   public final int layoutIndex;
   public final ViewGroup root;
   public final View actionButton;
   public final AppCompatTextView titleView;
   public final View subtitleView;
   public final View contentView;
   public final View iconView;
   public final View imageView;
   /**
    * Declared as Object because the index 1 constructor stores a binding here, so callers must
    * cast before using it as a View.
    */
   public final Object extraView;
   public final View footerView;
   public final View closeView;
}
