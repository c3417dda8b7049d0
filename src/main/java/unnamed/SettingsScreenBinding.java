/*
 * Holds one final reference per view, 46 in all, so callers reach each view through a typed field.
 * The constructor takes every view by position and stores it unchanged with no null check. getRoot
 * hands back the ConstraintLayout passed first, which is the view exposed through
 * RootViewProvider. No method here finds, inflates or changes a view; the class only carries the
 * references it was given.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.valvodor.loyalfanscreator.commonui.ui.view.LFButton;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView;
import com.google.android.material.textfield.TextInputEditText;

public final class SettingsScreenBinding implements RootViewProvider {
   /**
    * The only ConstraintLayout and the view getRoot returns; every other view is reached only
    * through its own field.
    */
   public final ConstraintLayout rootLayout;
   /**
    * The only SwitchCompat; its checked state is neither read nor set anywhere in this class.
    */
   public final SwitchCompat toggleSwitch;
   public final AppCompatButton actionButton;
   public final AppCompatImageView iconView;
   /**
    * The only plain AppCompatEditText; every other text input here is a TextInputEditText.
    */
   public final AppCompatEditText searchInput;
   /**
    * One of six AppCompatImageView fields, so iconView, coverImage, leadingIcon, trailingIcon,
    * avatarIcon and accessoryIcon can be swapped in a constructor call without any type error.
    */
   public final AppCompatImageView coverImage;
   /**
    * scrollView and detailScrollView are both NestedScrollView and are told apart only by their
    * position in the constructor.
    */
   public final NestedScrollView scrollView;
   /**
    * Eleven fields share the TextInputEditText type; each is named as the edit-profile screen reads it. Their order
    * here follows the constructor parameters.
    */
   public final TextInputEditText titleInput;
   public final TextInputEditText bodyInput;
   /**
    * First of nine AppCompatTextView fields: hintText and the eight fields whose names end in
    * Error share this type.
    */
   public final AppCompatTextView titleError;
   public final AppCompatImageView leadingIcon;
   public final AppCompatImageView trailingIcon;
   public final LinearLayout coverControls;
   public final AppCompatImageView avatarIcon;
   public final NestedScrollView detailScrollView;
   public final AppCompatImageView accessoryIcon;
   public final TextInputEditText nameInput;
   public final AppCompatTextView addressError;
   /**
    * divider and the three separator fields are typed as plain View, so any View subclass can fill
    * them.
    */
   public final View divider;
   /**
    * headerLayout and footerLayout are the two RelativeLayout fields.
    */
   public final RelativeLayout headerLayout;
   public final TextInputEditText emailInput;
   public final AppCompatTextView subscriptionPriceError;
   public final AppCompatTextView profileNameError;
   public final AppCompatTextView hintText;
   public final TextInputEditText phoneInput;
   public final TextInputEditText addressInput;
   public final TextInputEditText companyInput;
   public final AppCompatTextView companyError;
   /**
    * The only RecyclerView; no adapter or layout manager is set on it here.
    */
   public final RecyclerView itemList;
   /**
    * Typed as plain TextView, unlike the nine AppCompatTextView fields.
    */
   public final TextView profileNameLink;
   /**
    * A ProgressBar, as is progressBar; the two differ only by constructor position.
    */
   public final ProgressBar contentContainer;
   /**
    * saveButton and deleteButton share a type, as do the two progress bars. Nothing in this class
    * pairs a button with a progress bar.
    */
   public final LFButton saveButton;
   public final View separator;
   public final View separator1;
   public final View separator2;
   public final TextInputEditText websiteInput;
   public final RelativeLayout footerLayout;
   public final TextInputEditText twitterInput;
   public final AppCompatTextView destinationError;
   public final TextInputEditText instagramInput;
   public final AppCompatTextView websiteError;
   public final LFButton deleteButton;
   public final ProgressBar progressBar;
   /**
    * The only custom view type here apart from the two LFButton fields.
    */
   public final LFUserProfilePictureView profilePicture;
   public final TextInputEditText bioInput;
   public final AppCompatTextView bioError;

   /**
    * Arguments are matched to fields purely by position, so two views of the same type passed in
    * swapped order still compile and land in each other's fields.
    */
   public SettingsScreenBinding(ConstraintLayout rootLayout, SwitchCompat toggleSwitch, AppCompatButton actionButton, AppCompatImageView iconView, AppCompatEditText searchInput, AppCompatImageView coverImage, NestedScrollView scrollView, TextInputEditText titleInput, TextInputEditText bodyInput, AppCompatTextView titleError, AppCompatImageView leadingIcon, AppCompatImageView trailingIcon, LinearLayout coverControls, AppCompatImageView avatarIcon, NestedScrollView detailScrollView, AppCompatImageView accessoryIcon, TextInputEditText nameInput, AppCompatTextView addressError, View divider, RelativeLayout headerLayout, TextInputEditText emailInput, AppCompatTextView subscriptionPriceError, AppCompatTextView profileNameError, AppCompatTextView hintText, TextInputEditText phoneInput, TextInputEditText addressInput, TextInputEditText companyInput, AppCompatTextView companyError, RecyclerView itemList, TextView profileNameLink, ProgressBar contentContainer, LFButton saveButton, View separator, View separator1, View separator2, TextInputEditText websiteInput, RelativeLayout footerLayout, TextInputEditText twitterInput, AppCompatTextView destinationError, TextInputEditText instagramInput, AppCompatTextView websiteError, LFButton deleteButton, ProgressBar progressBar, LFUserProfilePictureView profilePicture, TextInputEditText bioInput, AppCompatTextView bioError) {
      this.rootLayout = rootLayout;
      this.toggleSwitch = toggleSwitch;
      this.actionButton = actionButton;
      this.iconView = iconView;
      this.searchInput = searchInput;
      this.coverImage = coverImage;
      this.scrollView = scrollView;
      this.titleInput = titleInput;
      this.bodyInput = bodyInput;
      this.titleError = titleError;
      this.leadingIcon = leadingIcon;
      this.trailingIcon = trailingIcon;
      this.coverControls = coverControls;
      this.avatarIcon = avatarIcon;
      this.detailScrollView = detailScrollView;
      this.accessoryIcon = accessoryIcon;
      this.nameInput = nameInput;
      this.addressError = addressError;
      this.divider = divider;
      this.headerLayout = headerLayout;
      this.emailInput = emailInput;
      this.subscriptionPriceError = subscriptionPriceError;
      this.profileNameError = profileNameError;
      this.hintText = hintText;
      this.phoneInput = phoneInput;
      this.addressInput = addressInput;
      this.companyInput = companyInput;
      this.companyError = companyError;
      this.itemList = itemList;
      this.profileNameLink = profileNameLink;
      this.contentContainer = contentContainer;
      this.saveButton = saveButton;
      this.separator = separator;
      this.separator1 = separator1;
      this.separator2 = separator2;
      this.websiteInput = websiteInput;
      this.footerLayout = footerLayout;
      this.twitterInput = twitterInput;
      this.destinationError = destinationError;
      this.instagramInput = instagramInput;
      this.websiteError = websiteError;
      this.deleteButton = deleteButton;
      this.progressBar = progressBar;
      this.profilePicture = profilePicture;
      this.bioInput = bioInput;
      this.bioError = bioError;
   }

   @Override
   public final View getRoot() {
      return this.rootLayout;
   }
}
