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

/**
 * Holds direct references to the views of one settings screen, so callers skip repeated lookups.
 * Every field is final and set once in the constructor. The class keeps no other state and
 * inflates nothing itself.
 */
public final class SettingsScreenBinding implements ViewBinding {
   /**
    * getRoot returns exactly this view, so whatever attaches the screen attaches this layout and
    * its children.
    */
   public final ConstraintLayout rootLayout;
   public final SwitchCompat toggleSwitch;
   public final AppCompatButton actionButton;
   public final AppCompatImageView firstIcon;
   public final AppCompatEditText editText;
   public final AppCompatImageView secondIcon;
   public final NestedScrollView firstScrollView;
   /**
    * Eleven fields share the TextInputEditText type and differ only by ordinal name. Their order
    * here follows the constructor parameters.
    */
   public final TextInputEditText firstInput;
   public final TextInputEditText secondInput;
   public final AppCompatTextView firstLabel;
   public final AppCompatImageView thirdIcon;
   public final AppCompatImageView fourthIcon;
   public final LinearLayout linearLayout;
   public final AppCompatImageView fifthIcon;
   public final NestedScrollView secondScrollView;
   public final AppCompatImageView sixthIcon;
   public final TextInputEditText thirdInput;
   public final AppCompatTextView secondLabel;
   public final View firstView;
   public final RelativeLayout firstRelativeLayout;
   public final TextInputEditText fourthInput;
   public final AppCompatTextView thirdLabel;
   public final AppCompatTextView fourthLabel;
   public final AppCompatTextView fifthLabel;
   public final TextInputEditText fifthInput;
   public final TextInputEditText sixthInput;
   public final TextInputEditText seventhInput;
   public final AppCompatTextView sixthLabel;
   public final RecyclerView recyclerView;
   public final TextView textView;
   public final ProgressBar firstProgressBar;
   /**
    * firstButton and secondButton share a type, as do the two progress bars. Nothing in this class
    * pairs a button with a progress bar.
    */
   public final LFButton firstButton;
   public final View secondView;
   public final View thirdView;
   public final View fourthView;
   public final TextInputEditText eighthInput;
   public final RelativeLayout secondRelativeLayout;
   public final TextInputEditText ninthInput;
   public final AppCompatTextView seventhLabel;
   public final TextInputEditText tenthInput;
   public final AppCompatTextView eighthLabel;
   public final LFButton secondButton;
   public final ProgressBar secondProgressBar;
   public final LFUserProfilePictureView profilePictureView;
   public final TextInputEditText eleventhInput;
   public final AppCompatTextView ninthLabel;

   /**
    * Arguments are positional and many share a type: eleven TextInputEditText, nine
    * AppCompatTextView, six AppCompatImageView and four View. A swapped pair of these still
    * compiles and binds the wrong view to a field. No argument is checked for null, so a null view
    * surfaces only when a caller uses that field.
    */
   public SettingsScreenBinding(ConstraintLayout rootLayout, SwitchCompat toggleSwitch, AppCompatButton actionButton, AppCompatImageView firstIcon, AppCompatEditText editText, AppCompatImageView secondIcon, NestedScrollView firstScrollView, TextInputEditText firstInput, TextInputEditText secondInput, AppCompatTextView firstLabel, AppCompatImageView thirdIcon, AppCompatImageView fourthIcon, LinearLayout linearLayout, AppCompatImageView fifthIcon, NestedScrollView secondScrollView, AppCompatImageView sixthIcon, TextInputEditText thirdInput, AppCompatTextView secondLabel, View firstView, RelativeLayout firstRelativeLayout, TextInputEditText fourthInput, AppCompatTextView thirdLabel, AppCompatTextView fourthLabel, AppCompatTextView fifthLabel, TextInputEditText fifthInput, TextInputEditText sixthInput, TextInputEditText seventhInput, AppCompatTextView sixthLabel, RecyclerView recyclerView, TextView textView, ProgressBar firstProgressBar, LFButton firstButton, View secondView, View thirdView, View fourthView, TextInputEditText eighthInput, RelativeLayout secondRelativeLayout, TextInputEditText ninthInput, AppCompatTextView seventhLabel, TextInputEditText tenthInput, AppCompatTextView eighthLabel, LFButton secondButton, ProgressBar secondProgressBar, LFUserProfilePictureView profilePictureView, TextInputEditText eleventhInput, AppCompatTextView ninthLabel) {
      this.rootLayout = rootLayout;
      this.toggleSwitch = toggleSwitch;
      this.actionButton = actionButton;
      this.firstIcon = firstIcon;
      this.editText = editText;
      this.secondIcon = secondIcon;
      this.firstScrollView = firstScrollView;
      this.firstInput = firstInput;
      this.secondInput = secondInput;
      this.firstLabel = firstLabel;
      this.thirdIcon = thirdIcon;
      this.fourthIcon = fourthIcon;
      this.linearLayout = linearLayout;
      this.fifthIcon = fifthIcon;
      this.secondScrollView = secondScrollView;
      this.sixthIcon = sixthIcon;
      this.thirdInput = thirdInput;
      this.secondLabel = secondLabel;
      this.firstView = firstView;
      this.firstRelativeLayout = firstRelativeLayout;
      this.fourthInput = fourthInput;
      this.thirdLabel = thirdLabel;
      this.fourthLabel = fourthLabel;
      this.fifthLabel = fifthLabel;
      this.fifthInput = fifthInput;
      this.sixthInput = sixthInput;
      this.seventhInput = seventhInput;
      this.sixthLabel = sixthLabel;
      this.recyclerView = recyclerView;
      this.textView = textView;
      this.firstProgressBar = firstProgressBar;
      this.firstButton = firstButton;
      this.secondView = secondView;
      this.thirdView = thirdView;
      this.fourthView = fourthView;
      this.eighthInput = eighthInput;
      this.secondRelativeLayout = secondRelativeLayout;
      this.ninthInput = ninthInput;
      this.seventhLabel = seventhLabel;
      this.tenthInput = tenthInput;
      this.eighthLabel = eighthLabel;
      this.secondButton = secondButton;
      this.secondProgressBar = secondProgressBar;
      this.profilePictureView = profilePictureView;
      this.eleventhInput = eleventhInput;
      this.ninthLabel = ninthLabel;
   }

   /**
    * Always returns rootLayout, never another field, regardless of which child views are present.
    */
   @Override
   public final View getRoot() {
      return this.rootLayout;
   }
}
