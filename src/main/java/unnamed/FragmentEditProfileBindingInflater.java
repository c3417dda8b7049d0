/*
 * Turns a LayoutInflater into a SettingsScreenBinding for the edit-profile layout, packaged as a
 * Kotlin Function1 so it can be passed wherever a one-argument inflate function is expected.
 * Callers use the shared $INSTANCE, and invoke does all the work. Control runs strictly downward:
 * the layout is inflated once, then each required child is looked up by id in alphabetical order
 * of id name, each lookup nested inside the success of the one before it. When every lookup
 * succeeds, the views and the root go to the SettingsScreenBinding constructor. The first missing
 * id instead drops out of the nesting to a single error report and a null result.
 */
package unnamed;

import android.view.LayoutInflater;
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFButton;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.functions.Function1;

/**
 * Extends Kotlin's FunctionReferenceImpl so the object carries function-reference metadata (arity,
 * owner, name, signature), while Function1 supplies the call itself. No field holds per-call
 * state: every invocation builds its own view tree and its own binding, so the one shared instance
 * can be handed to any number of callers and invoked repeatedly without results interfering with
 * each other.
 */
public final class FragmentEditProfileBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
   /**
    * Instance handed out as the inflate function. The five constructor arguments are metadata for
    * the function reference: arity 1 matches invoke's single LayoutInflater argument, the class
    * and name describe the referenced inflate method, the string is its JVM descriptor taking one
    * LayoutInflater and returning a binding type, and the flags are 0. invoke reads none of them,
    * so editing these values changes only what the reference reports about itself, never which
    * layout is inflated or which views are required.
    */
   public static final FragmentEditProfileBindingInflater $INSTANCE = new FragmentEditProfileBindingInflater(1, SettingsScreenBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/valvodor/loyalfanscreator/editprofile/databinding/FragmentEditProfileBinding;", 0);

   /**
    * Passes all five values straight to FunctionReferenceImpl and stores nothing of its own. The
    * arity given here should stay 1 so that the reference's declared parameter count agrees with
    * the one-argument invoke below.
    */
   public FragmentEditProfileBindingInflater(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   /**
    * Uses Function1's erased signature, so the compiler checks neither the argument nor the
    * result: the argument must be a LayoutInflater at runtime, and the result is either a
    * SettingsScreenBinding or null. A caller that casts the returned Object straight to the
    * binding type and uses it must be prepared for the null that the error path at the bottom
    * returns.
    */
   @Override
   public final Object invoke(Object arg) {
      // This unchecked cast is the only check on the argument. Any object that is not a
      // LayoutInflater throws ClassCastException here, before anything is inflated; a null
      // argument passes the cast and then throws NullPointerException on the inflate call below.
      LayoutInflater inflater = (LayoutInflater) arg;
      // Inflates with a null parent and attachToRoot false, so the returned root is detached and
      // nothing is added to any existing hierarchy; attaching it is left to whoever uses the
      // binding. Because no parent is given, the root's layout parameters are not built against a
      // container here. A fresh view tree is built on every call, so two invocations never share
      // views.
      View root = inflater.inflate(R.layout.fragment_edit_profile, null, false);
      // From here on, id is set to the id about to be searched before each search runs. That
      // single mutable variable is what lets the one error path at the bottom name the missing
      // view: when a check fails, control leaves the nesting with id still holding the id that
      // failed. A new lookup must follow the same set-then-find pattern, or a miss would be
      // reported under the previous lookup's id.
      int id = R.id.acceptSubscriptionsSwitch;
      // ViewBindings.findChildViewById searches the views below root for the id and yields null
      // when none matches. The cast then fixes the expected type: if the layout gives this id to a
      // view that is not a SwitchCompat, a ClassCastException is thrown instead of taking the null
      // path, so a wrong element type and a missing element fail in different ways.
      SwitchCompat acceptSubscriptionsSwitch = (SwitchCompat)ViewBindings.findChildViewById(root, id);
      // Each if in the chain guards everything after it: a null here skips every later lookup and
      // the constructor, and control goes straight to the error report. Because lookups run in
      // alphabetical order of id name, only the alphabetically first of several absent views is
      // reported; with both backButton and youtubeTitle missing, control stops at backButton and
      // the message names backButton.
      if (acceptSubscriptionsSwitch != null) {
         id = R.id.addKeywordButton;
         // Cast to AppCompatButton, while saveChangesButton and updatePriceButton further down are
         // cast to LFButton. The element type in the layout for each of these ids has to match its
         // own cast, not a common button type.
         AppCompatButton addKeywordButton = (AppCompatButton)ViewBindings.findChildViewById(root, id);
         if (addKeywordButton != null) {
            id = R.id.atTextView;
            // Plain text labels such as this one are required as strictly as the input fields:
            // removing any of them from the layout sends invoke down the error path. A layout edit
            // must therefore keep every id in this chain, or the matching lookup has to be taken
            // out together with its if and closing brace.
            TextView atTextView = (TextView)ViewBindings.findChildViewById(root, id);
            if (atTextView != null) {
               id = R.id.backButton;
               // Every icon id in the chain is cast to AppCompatImageView. A view of an unrelated
               // class carrying this id would be found by the search and then fail the cast, so
               // changing an icon's element type in the layout needs a matching change here.
               AppCompatImageView backButton = (AppCompatImageView)ViewBindings.findChildViewById(root, id);
               if (backButton != null) {
                  id = R.id.bioContentInput;
                  // The only input cast to AppCompatEditText; the other text inputs are cast to
                  // TextInputEditText, which in the Material library extends AppCompatEditText. A
                  // TextInputEditText under this id would still satisfy this cast, but a plain
                  // AppCompatEditText under one of the other input ids would not satisfy theirs.
                  AppCompatEditText bioContentInput = (AppCompatEditText)ViewBindings.findChildViewById(root, id);
                  if (bioContentInput != null) {
                     id = R.id.bioTitle;
                     // TextView casts accept any TextView subclass, including AppCompatTextView
                     // and EditText, so the title ids tolerate the most change to their layout
                     // elements; only removing them, or giving them a non-text view, breaks
                     // inflation.
                     TextView bioTitle = (TextView)ViewBindings.findChildViewById(root, id);
                     if (bioTitle != null) {
                        id = R.id.changeCoverPhotoImageView;
                        // Ids are resolved against the whole inflated tree, not a particular
                        // container, so a view can be moved between containers in the layout
                        // without touching this code as long as its id is kept. If an id were used
                        // twice, the search would return the first match in traversal order.
                        AppCompatImageView changeCoverPhotoImageView = (AppCompatImageView)ViewBindings.findChildViewById(root, id);
                        if (changeCoverPhotoImageView != null) {
                           id = R.id.changeCoverPhotoScrollView;
                           // One of two ids cast to NestedScrollView, the other being
                           // editProfileLayout. Both are searched from the same root, so how the
                           // two scroll views nest inside each other in the layout does not affect
                           // whether either is found.
                           NestedScrollView changeCoverPhotoScrollView = (NestedScrollView)ViewBindings.findChildViewById(root, id);
                           if (changeCoverPhotoScrollView != null) {
                              id = R.id.creatorTypeInputText;
                              // First of many lookups cast to TextInputEditText. Because so many
                              // inputs share this one type, the compiler cannot tell them apart
                              // when they are passed to the constructor, which makes the argument
                              // order in the return statement the thing to check when fields are
                              // added or removed.
                              TextInputEditText creatorTypeInputText = (TextInputEditText)ViewBindings.findChildViewById(root, id);
                              if (creatorTypeInputText != null) {
                                 id = R.id.creatorTypeTitle;
                                 TextView creatorTypeTitle = (TextView)ViewBindings.findChildViewById(root, id);
                                 if (creatorTypeTitle != null) {
                                    id = R.id.displayNameInputText;
                                    TextInputEditText displayNameInputText = (TextInputEditText)ViewBindings.findChildViewById(root, id);
                                    if (displayNameInputText != null) {
                                       id = R.id.displayNameInvalid;
                                       // The ids ending in Invalid are cast to AppCompatTextView,
                                       // whereas the titles use TextView; an element under an
                                       // Invalid id must be an AppCompatTextView or a subclass of
                                       // it, which is stricter than what the title casts require.
                                       AppCompatTextView displayNameInvalid = (AppCompatTextView)ViewBindings.findChildViewById(root, id);
                                       if (displayNameInvalid != null) {
                                          id = R.id.displayNameTitle;
                                          TextView displayNameTitle = (TextView)ViewBindings.findChildViewById(root, id);
                                          if (displayNameTitle != null) {
                                             id = R.id.dollarIcon;
                                             // On any failure, the views already found are simply
                                             // left behind; nothing is detached or released, and
                                             // the whole inflated tree is dropped when invoke
                                             // returns null, since no reference to root survives
                                             // past the error report.
                                             AppCompatImageView dollarIcon = (AppCompatImageView)ViewBindings.findChildViewById(root, id);
                                             if (dollarIcon != null) {
                                                id = R.id.editCoverCancelImageView;
                                                AppCompatImageView editCoverCancelImageView = (AppCompatImageView)ViewBindings.findChildViewById(root, id);
                                                if (editCoverCancelImageView != null) {
                                                   id = R.id.editCoverConfirmImageView;
                                                   AppCompatImageView editCoverConfirmImageView = (AppCompatImageView)ViewBindings.findChildViewById(root, id);
                                                   if (editCoverConfirmImageView != null) {
                                                      id = R.id.editCoverControlsContainer;
                                                      // Containers are cast to their concrete layout
                                                      // class, here LinearLayout. Changing this element to
                                                      // another ViewGroup in the layout still compiles,
                                                      // but throws ClassCastException on every inflation
                                                      // rather than reaching the error report.
                                                      LinearLayout editCoverControlsContainer = (LinearLayout)ViewBindings.findChildViewById(root, id);
                                                      if (editCoverControlsContainer != null) {
                                                         id = R.id.editCoverPhotoImageView;
                                                         AppCompatImageView editCoverPhotoImageView = (AppCompatImageView)ViewBindings.findChildViewById(root, id);
                                                         if (editCoverPhotoImageView != null) {
                                                            id = R.id.editProfileLayout;
                                                            NestedScrollView editProfileLayout = (NestedScrollView)ViewBindings.findChildViewById(root, id);
                                                            if (editProfileLayout != null) {
                                                               id = R.id.editProfilePhotoImageView;
                                                               AppCompatImageView editProfilePhotoImageView = (AppCompatImageView)ViewBindings.findChildViewById(root, id);
                                                               if (editProfilePhotoImageView != null) {
                                                                  id = R.id.facebookIcon;
                                                                  AppCompatImageView facebookIcon = (AppCompatImageView)ViewBindings.findChildViewById(root, id);
                                                                  if (facebookIcon != null) {
                                                                     id = R.id.facebookInputText;
                                                                     // Each social link platform, namely facebook,
                                                                     // instagram, tiktok, twitter and youtube, needs four
                                                                     // ids in this chain: an icon, an input, a title and
                                                                     // a UrlInvalid text view. Taking one platform out of
                                                                     // the layout means removing all four of its lookups
                                                                     // together, or the first one left in place will
                                                                     // fail.
                                                                     TextInputEditText facebookInputText = (TextInputEditText)ViewBindings.findChildViewById(root, id);
                                                                     if (facebookInputText != null) {
                                                                        id = R.id.facebookTitle;
                                                                        TextView facebookTitle = (TextView)ViewBindings.findChildViewById(root, id);
                                                                        if (facebookTitle != null) {
                                                                           id = R.id.facebookUrlInvalid;
                                                                           AppCompatTextView facebookUrlInvalid = (AppCompatTextView)ViewBindings.findChildViewById(root, id);
                                                                           if (facebookUrlInvalid != null) {
                                                                              id = R.id.fakeView;
                                                                              // No cast: this id and the three separator ids are
                                                                              // taken as plain View, so any element type in the
                                                                              // layout satisfies them and only their presence is
                                                                              // checked. They remain as strictly required as every
                                                                              // other id in the chain.
                                                                              View fakeView = ViewBindings.findChildViewById(root, id);
                                                                              if (fakeView != null) {
                                                                                 id = R.id.headerProfileLayout;
                                                                                 RelativeLayout headerProfileLayout = (RelativeLayout)ViewBindings.findChildViewById(root, id);
                                                                                 if (headerProfileLayout != null) {
                                                                                    id = R.id.instagramIcon;
                                                                                    AppCompatImageView instagramIcon = (AppCompatImageView)ViewBindings.findChildViewById(root, id);
                                                                                    if (instagramIcon != null) {
                                                                                       id = R.id.instagramInputText;
                                                                                       TextInputEditText instagramInputText = (TextInputEditText)ViewBindings.findChildViewById(root, id);
                                                                                       if (instagramInputText != null) {
                                                                                          id = R.id.instagramTitle;
                                                                                          TextView instagramTitle = (TextView)ViewBindings.findChildViewById(root, id);
                                                                                          if (instagramTitle != null) {
                                                                                             id = R.id.instagramUrlInvalid;
                                                                                             AppCompatTextView instagramUrlInvalid = (AppCompatTextView)ViewBindings.findChildViewById(root, id);
                                                                                             if (instagramUrlInvalid != null) {
                                                                                                id = R.id.invalidPriceTextView;
                                                                                                // The price-related ids are scattered through the
                                                                                                // chain by alphabetical position, with
                                                                                                // invalidPriceTextView here and the
                                                                                                // subscriptionPrice ids and updatePriceButton much
                                                                                                // later. The lookup order therefore does not follow
                                                                                                // the screen's visual grouping, and a new id should
                                                                                                // be inserted at its alphabetical place to keep that
                                                                                                // pattern.
                                                                                                AppCompatTextView invalidPriceTextView = (AppCompatTextView)ViewBindings.findChildViewById(root, id);
                                                                                                if (invalidPriceTextView != null) {
                                                                                                   id = R.id.keywordsCharsLeft;
                                                                                                   AppCompatTextView keywordsCharsLeft = (AppCompatTextView)ViewBindings.findChildViewById(root, id);
                                                                                                   if (keywordsCharsLeft != null) {
                                                                                                      id = R.id.keywordsInput;
                                                                                                      TextInputEditText keywordsInput = (TextInputEditText)ViewBindings.findChildViewById(root, id);
                                                                                                      if (keywordsInput != null) {
                                                                                                         id = R.id.locationInputText;
                                                                                                         TextInputEditText locationInputText = (TextInputEditText)ViewBindings.findChildViewById(root, id);
                                                                                                         if (locationInputText != null) {
                                                                                                            id = R.id.locationTitle;
                                                                                                            TextView locationTitle = (TextView)ViewBindings.findChildViewById(root, id);
                                                                                                            if (locationTitle != null) {
                                                                                                               id = R.id.nicknameInputText;
                                                                                                               TextInputEditText nicknameInputText = (TextInputEditText)ViewBindings.findChildViewById(root, id);
                                                                                                               if (nicknameInputText != null) {
                                                                                                                  id = R.id.nicknameInvalid;
                                                                                                                  AppCompatTextView nicknameInvalid = (AppCompatTextView)ViewBindings.findChildViewById(root, id);
                                                                                                                  if (nicknameInvalid != null) {
                                                                                                                     id = R.id.nicknameTitle;
                                                                                                                     TextView nicknameTitle = (TextView)ViewBindings.findChildViewById(root, id);
                                                                                                                     if (nicknameTitle != null) {
                                                                                                                        id = R.id.profileDetailsTitle;
                                                                                                                        TextView profileDetailsTitle = (TextView)ViewBindings.findChildViewById(root, id);
                                                                                                                        if (profileDetailsTitle != null) {
                                                                                                                           id = R.id.profileKeywordsDescription;
                                                                                                                           TextView profileKeywordsDescription = (TextView)ViewBindings.findChildViewById(root, id);
                                                                                                                           if (profileKeywordsDescription != null) {
                                                                                                                              id = R.id.profileKeywordsList;
                                                                                                                              // The RecyclerView is only located here; no adapter
                                                                                                                              // or layout manager is set in this method, so
                                                                                                                              // whatever uses the binding has to configure the
                                                                                                                              // list before it can show keyword items.
                                                                                                                              RecyclerView profileKeywordsList = (RecyclerView)ViewBindings.findChildViewById(root, id);
                                                                                                                              if (profileKeywordsList != null) {
                                                                                                                                 id = R.id.profileKeywordsTitle;
                                                                                                                                 TextView profileKeywordsTitle = (TextView)ViewBindings.findChildViewById(root, id);
                                                                                                                                 if (profileKeywordsTitle != null) {
                                                                                                                                    id = R.id.profileNameLink;
                                                                                                                                    TextView profileNameLink = (TextView)ViewBindings.findChildViewById(root, id);
                                                                                                                                    if (profileNameLink != null) {
                                                                                                                                       id = R.id.profilePhotoLayout;
                                                                                                                                       RelativeLayout profilePhotoLayout = (RelativeLayout)ViewBindings.findChildViewById(root, id);
                                                                                                                                       if (profilePhotoLayout != null) {
                                                                                                                                          id = R.id.profileProgressBar;
                                                                                                                                          // One of two ProgressBar lookups, the other being
                                                                                                                                          // userEditProfileLoading. Both are required and are
                                                                                                                                          // passed to the constructor in separate positions,
                                                                                                                                          // and since they share a type, swapping them would
                                                                                                                                          // compile and bind each field to the other bar.
                                                                                                                                          ProgressBar profileProgressBar = (ProgressBar)ViewBindings.findChildViewById(root, id);
                                                                                                                                          if (profileProgressBar != null) {
                                                                                                                                             id = R.id.saveChangesButton;
                                                                                                                                             // Cast to LFButton, as is updatePriceButton; only an
                                                                                                                                             // LFButton, or a subclass of it, under this id
                                                                                                                                             // passes the cast.
                                                                                                                                             LFButton saveChangesButton = (LFButton)ViewBindings.findChildViewById(root, id);
                                                                                                                                             if (saveChangesButton != null) {
                                                                                                                                                id = R.id.separator;
                                                                                                                                                // separator, separator1 and separator2 are three
                                                                                                                                                // distinct ids checked one after another, so all
                                                                                                                                                // three must exist in the layout. They are passed to
                                                                                                                                                // the constructor in that same order, and because
                                                                                                                                                // all three are plain View, a mix-up among them
                                                                                                                                                // would go unnoticed by the compiler.
                                                                                                                                                View separator = ViewBindings.findChildViewById(root, id);
                                                                                                                                                if (separator != null) {
                                                                                                                                                   id = R.id.separator1;
                                                                                                                                                   View separator1 = ViewBindings.findChildViewById(root, id);
                                                                                                                                                   if (separator1 != null) {
                                                                                                                                                      id = R.id.separator2;
                                                                                                                                                      View separator2 = ViewBindings.findChildViewById(root, id);
                                                                                                                                                      if (separator2 != null) {
                                                                                                                                                         id = R.id.socialMediaLinksTitle;
                                                                                                                                                         TextView socialMediaLinksTitle = (TextView)ViewBindings.findChildViewById(root, id);
                                                                                                                                                         if (socialMediaLinksTitle != null) {
                                                                                                                                                            id = R.id.subscriptionPriceAllLayout;
                                                                                                                                                            // The two subscription price containers are cast to
                                                                                                                                                            // different layout classes, LinearLayout for this id
                                                                                                                                                            // and RelativeLayout for subscriptionPriceLayout.
                                                                                                                                                            // Swapping the element types of the two in the
                                                                                                                                                            // layout would make both casts fail.
                                                                                                                                                            LinearLayout subscriptionPriceAllLayout = (LinearLayout)ViewBindings.findChildViewById(root, id);
                                                                                                                                                            if (subscriptionPriceAllLayout != null) {
                                                                                                                                                               id = R.id.subscriptionPriceInput;
                                                                                                                                                               TextInputEditText subscriptionPriceInput = (TextInputEditText)ViewBindings.findChildViewById(root, id);
                                                                                                                                                               if (subscriptionPriceInput != null) {
                                                                                                                                                                  id = R.id.subscriptionPriceLayout;
                                                                                                                                                                  RelativeLayout subscriptionPriceLayout = (RelativeLayout)ViewBindings.findChildViewById(root, id);
                                                                                                                                                                  if (subscriptionPriceLayout != null) {
                                                                                                                                                                     id = R.id.subscriptionPriceText;
                                                                                                                                                                     TextView subscriptionPriceText = (TextView)ViewBindings.findChildViewById(root, id);
                                                                                                                                                                     if (subscriptionPriceText != null) {
                                                                                                                                                                        id = R.id.subscriptionPriceTitle;
                                                                                                                                                                        TextView subscriptionPriceTitle = (TextView)ViewBindings.findChildViewById(root, id);
                                                                                                                                                                        if (subscriptionPriceTitle != null) {
                                                                                                                                                                           id = R.id.tiktokIcon;
                                                                                                                                                                           AppCompatImageView tiktokIcon = (AppCompatImageView)ViewBindings.findChildViewById(root, id);
                                                                                                                                                                           if (tiktokIcon != null) {
                                                                                                                                                                              id = R.id.tiktokInputText;
                                                                                                                                                                              TextInputEditText tiktokInputText = (TextInputEditText)ViewBindings.findChildViewById(root, id);
                                                                                                                                                                              if (tiktokInputText != null) {
                                                                                                                                                                                 id = R.id.tiktokTitle;
                                                                                                                                                                                 TextView tiktokTitle = (TextView)ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                 if (tiktokTitle != null) {
                                                                                                                                                                                    id = R.id.tiktokUrlInvalid;
                                                                                                                                                                                    AppCompatTextView tiktokUrlInvalid = (AppCompatTextView)ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                    if (tiktokUrlInvalid != null) {
                                                                                                                                                                                       id = R.id.toolbarLayout;
                                                                                                                                                                                       // Toolbar here is the AppCompat class from the
                                                                                                                                                                                       // imports, not android.widget.Toolbar. A platform
                                                                                                                                                                                       // Toolbar element under this id would be found and
                                                                                                                                                                                       // then fail the cast.
                                                                                                                                                                                       Toolbar toolbarLayout = (Toolbar)ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                       if (toolbarLayout != null) {
                                                                                                                                                                                          id = R.id.toolbarTitle;
                                                                                                                                                                                          TextView toolbarTitle = (TextView)ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                          if (toolbarTitle != null) {
                                                                                                                                                                                             id = R.id.twitterIcon;
                                                                                                                                                                                             AppCompatImageView twitterIcon = (AppCompatImageView)ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                             if (twitterIcon != null) {
                                                                                                                                                                                                id = R.id.twitterInputText;
                                                                                                                                                                                                TextInputEditText twitterInputText = (TextInputEditText)ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                if (twitterInputText != null) {
                                                                                                                                                                                                   id = R.id.twitterTitle;
                                                                                                                                                                                                   TextView twitterTitle = (TextView)ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                   if (twitterTitle != null) {
                                                                                                                                                                                                      id = R.id.twitterUrlInvalid;
                                                                                                                                                                                                      AppCompatTextView twitterUrlInvalid = (AppCompatTextView)ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                      if (twitterUrlInvalid != null) {
                                                                                                                                                                                                         id = R.id.updatePriceButton;
                                                                                                                                                                                                         LFButton updatePriceButton = (LFButton)ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                         if (updatePriceButton != null) {
                                                                                                                                                                                                            id = R.id.userEditProfileLoading;
                                                                                                                                                                                                            ProgressBar userEditProfileLoading = (ProgressBar)ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                            if (userEditProfileLoading != null) {
                                                                                                                                                                                                               id = R.id.userImageView;
                                                                                                                                                                                                               // Cast to LFUserProfilePictureView; the layout
                                                                                                                                                                                                               // element under this id has to be that view type or
                                                                                                                                                                                                               // a subclass of it.
                                                                                                                                                                                                               LFUserProfilePictureView userImageView = (LFUserProfilePictureView)ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                               if (userImageView != null) {
                                                                                                                                                                                                                  id = R.id.youtubeIcon;
                                                                                                                                                                                                                  AppCompatImageView youtubeIcon = (AppCompatImageView)ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                                  if (youtubeIcon != null) {
                                                                                                                                                                                                                     id = R.id.youtubeInputText;
                                                                                                                                                                                                                     TextInputEditText youtubeInputText = (TextInputEditText)ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                                     if (youtubeInputText != null) {
                                                                                                                                                                                                                        id = R.id.youtubeTitle;
                                                                                                                                                                                                                        TextView youtubeTitle = (TextView)ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                                        if (youtubeTitle != null) {
                                                                                                                                                                                                                           id = R.id.youtubeUrlInvalid;
                                                                                                                                                                                                                           // Last lookup in the chain. Only inside its success
                                                                                                                                                                                                                           // is every variable above known to be non-null,
                                                                                                                                                                                                                           // which is why construction sits at the innermost
                                                                                                                                                                                                                           // level rather than after the nesting.
                                                                                                                                                                                                                           AppCompatTextView youtubeUrlInvalid = (AppCompatTextView)ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                                           if (youtubeUrlInvalid != null) {
                                                                                                                                                                                                                              // The root is cast to ConstraintLayout only here,
                                                                                                                                                                                                                              // after all children have been found, so a layout
                                                                                                                                                                                                                              // whose top element is another type runs every
                                                                                                                                                                                                                              // lookup and then throws ClassCastException instead
                                                                                                                                                                                                                              // of reaching the error report. The arguments are
                                                                                                                                                                                                                              // positional and many share a type (the
                                                                                                                                                                                                                              // TextInputEditText inputs, the Invalid text views,
                                                                                                                                                                                                                              // the separators), so reordering them still compiles
                                                                                                                                                                                                                              // but binds fields to the wrong views; the order
                                                                                                                                                                                                                              // must match the SettingsScreenBinding constructor
                                                                                                                                                                                                                              // exactly.
                                                                                                                                                                                                                              return new SettingsScreenBinding((ConstraintLayout)root, acceptSubscriptionsSwitch, addKeywordButton, backButton, bioContentInput, changeCoverPhotoImageView, changeCoverPhotoScrollView, creatorTypeInputText, displayNameInputText, displayNameInvalid, editCoverCancelImageView, editCoverConfirmImageView, editCoverControlsContainer, editCoverPhotoImageView, editProfileLayout, editProfilePhotoImageView, facebookInputText, facebookUrlInvalid, fakeView, headerProfileLayout, instagramInputText, instagramUrlInvalid, invalidPriceTextView, keywordsCharsLeft, keywordsInput, locationInputText, nicknameInputText, nicknameInvalid, profileKeywordsList, profileNameLink, profileProgressBar, saveChangesButton, separator, separator1, separator2, subscriptionPriceInput, subscriptionPriceLayout, tiktokInputText, tiktokUrlInvalid, twitterInputText, twitterUrlInvalid, updatePriceButton, userEditProfileLoading, userImageView, youtubeInputText, youtubeUrlInvalid);
                                                                                                                                                                                                                           }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                     }
                                                                                                                                                                                                                  }
                                                                                                                                                                                                               }
                                                                                                                                                                                                            }
                                                                                                                                                                                                         }
                                                                                                                                                                                                      }
                                                                                                                                                                                                   }
                                                                                                                                                                                                }
                                                                                                                                                                                             }
                                                                                                                                                                                          }
                                                                                                                                                                                       }
                                                                                                                                                                                    }
                                                                                                                                                                                 }
                                                                                                                                                                              }
                                                                                                                                                                           }
                                                                                                                                                                        }
                                                                                                                                                                     }
                                                                                                                                                                  }
                                                                                                                                                               }
                                                                                                                                                            }
                                                                                                                                                         }
                                                                                                                                                      }
                                                                                                                                                   }
                                                                                                                                                }
                                                                                                                                             }
                                                                                                                                          }
                                                                                                                                       }
                                                                                                                                    }
                                                                                                                                 }
                                                                                                                              }
                                                                                                                           }
                                                                                                                        }
                                                                                                                     }
                                                                                                                  }
                                                                                                               }
                                                                                                            }
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached when a required child view is absent; id holds the missing one
      String resourceName = root.getResources().getResourceName(id);
      // Builds the message by appending the resource name to a fixed prefix. getResourceName
      // returns the full package:type/entry form, so a missing nicknameInvalid produces a message
      // ending in id/nicknameInvalid, preceded by the package. This report is the only record of
      // which view was missing: if report returns normally, invoke returns null and the caller
      // gets no binding.
      ErrorReporter2.report("Missing required view with ID: ".concat(resourceName));
      return null;
   }
}
