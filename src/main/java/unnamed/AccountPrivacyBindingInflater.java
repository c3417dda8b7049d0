/*
 * Inflates the account privacy layout and turns it into an AccountPrivacyBinding, wrapped as a
 * one-argument Kotlin function reference so it can be passed wherever a LayoutInflater-to-binding
 * function is expected. The shared INSTANCE carries the reference metadata, and invoke does all
 * the work. It inflates the layout without a parent, then looks up each required child by ID in a
 * fixed order. It builds the binding only when every lookup succeeds. The first missing view stops
 * the chain, and its resource name is reported.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvodor.loyalfanscreator.R;

import kotlin.jvm.functions.Function1;

/**
 * Extends the Kotlin function-reference base so the base class records the owner, name and
 * signature of the referenced inflate method. Function1 supplies the single invoke entry point
 * that callers use.
 */
public final class AccountPrivacyBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl
        implements Function1 {

    /**
     * Shared instance used as the function value. Arity 1 matches invoke's single LayoutInflater
     * argument, and the name and signature strings describe the referenced inflate method.
     */
    public static final AccountPrivacyBindingInflater INSTANCE=new AccountPrivacyBindingInflater(1, AccountPrivacyBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/valvodor/loyalfanscreator/usergeneralsettings/databinding/FragmentAccountPrivacyBinding;", 0);

  /**
   * Passes all reference metadata straight to the base class and keeps no state of its own.
   */
  public AccountPrivacyBindingInflater(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }

  /**
   * Expects a LayoutInflater, so any other argument type fails the cast with ClassCastException.
   * Returns the built binding, or falls through to the report call when a required view is
   * missing.
   */
  @Override
  public final Object invoke(Object param) {
    LayoutInflater inflater = (LayoutInflater) param;

    // Calling getClass on a null inflater throws NullPointerException here, before any inflation
    // work starts.
    inflater.getClass();

    // Inflates with a null parent and attachToRoot false, so the returned view is the layout's own
    // root and is not attached anywhere; the caller decides where it goes.
    View view = inflater.inflate(R.layout.fragment_account_privacy, null, false);
    // i always holds the ID about to be looked up, so when a check fails it names exactly the view
    // that was missing. Every step below sets i before its lookup, and that order has to stay.
    int i = R.id.accountPrivacyLayout;

    // Each lookup searches the inflated tree for the ID, and its result is cast to the type the
    // binding expects. A view of a different class at that ID throws ClassCastException instead of
    // reaching the error path.
    ScrollView accountPrivacyLayout = (ScrollView) ViewBindings.findChildViewById(view, R.id.accountPrivacyLayout);

    // The checks are nested in a fixed order, so only the first missing view is reported, even
    // when several are absent. Reordering the lookups changes which name appears in the message.
    if (accountPrivacyLayout != null) {
      i = R.id.allowFriendRequestsContainer;
      LinearLayout allowFriendRequestsContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.allowFriendRequestsContainer);

      if (allowFriendRequestsContainer != null) {
        i = R.id.allowFriendRequestsLoading;

        ProgressBar allowFriendRequestsLoading = (ProgressBar) ViewBindings.findChildViewById(view, R.id.allowFriendRequestsLoading);

        if (allowFriendRequestsLoading != null) {
          i = R.id.allowFriendRequestsSwitch;

          SwitchCompat allowFriendRequestsSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.allowFriendRequestsSwitch);

          if (allowFriendRequestsSwitch != null) {
            i = R.id.backButton;

            // The back button is looked up as AppCompatImageView, so the layout must declare that
            // class or a subclass at this ID.
            AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.backButton);

            if (backButton != null) {
              i = R.id.creatorsInteractionContainer;

              LinearLayout creatorsInteractionContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.creatorsInteractionContainer);

              if (creatorsInteractionContainer != null) {
                i = R.id.creatorsInteractionLoading;

                ProgressBar creatorsInteractionLoading = (ProgressBar) ViewBindings.findChildViewById(view, R.id.creatorsInteractionLoading);

                if (creatorsInteractionLoading != null) {
                  i = R.id.creatorsInteractionSwitch;

                  SwitchCompat creatorsInteractionSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.creatorsInteractionSwitch);

                  if (creatorsInteractionSwitch != null) {
                    i = R.id.fifthSeparator;

                    // Separators are looked up as plain View with no cast, so any view class
                    // passes these checks and only their presence matters.
                    View fifthSeparator = ViewBindings.findChildViewById(view, R.id.fifthSeparator);

                    if (fifthSeparator != null) {
                      i = R.id.firstSeparator;

                      View firstSeparator = ViewBindings.findChildViewById(view, R.id.firstSeparator);

                      if (firstSeparator != null) {
                        i = R.id.fourthSeparator;

                        View fourthSeparator = ViewBindings.findChildViewById(view, R.id.fourthSeparator);

                        if (fourthSeparator != null) {
                          i = R.id.hideTotalFollowersContainer;

                          LinearLayout hideTotalFollowersContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.hideTotalFollowersContainer);

                          if (hideTotalFollowersContainer != null) {
                            i = R.id.hideTotalFollowersLoading;

                            ProgressBar hideTotalFollowersLoading = (ProgressBar) ViewBindings.findChildViewById(view, R.id.hideTotalFollowersLoading);

                            if (hideTotalFollowersLoading != null) {
                              i = R.id.hideTotalFollowersSwitch;

                              SwitchCompat hideTotalFollowersSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.hideTotalFollowersSwitch);

                              if (hideTotalFollowersSwitch != null) {
                                i = R.id.mentionsAndCommentsContainer;

                                LinearLayout mentionsAndCommentsContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.mentionsAndCommentsContainer);

                                if (mentionsAndCommentsContainer != null) {
                                  i = R.id.mentionsAndCommentsLoading;

                                  ProgressBar mentionsAndCommentsLoading = (ProgressBar) ViewBindings.findChildViewById(view, R.id.mentionsAndCommentsLoading);

                                  if (mentionsAndCommentsLoading != null) {
                                    i = R.id.mentionsAndCommentsSwitch;

                                    SwitchCompat mentionsAndCommentsSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.mentionsAndCommentsSwitch);

                                    if (mentionsAndCommentsSwitch != null) {
                                      i = R.id.payingSubscribersCommentsContainer;

                                      LinearLayout payingSubscribersCommentsContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.payingSubscribersCommentsContainer);

                                      if (payingSubscribersCommentsContainer != null) {
                                        i = R.id.payingSubscribersCommentsLoading;

                                        ProgressBar payingSubscribersCommentsLoading = (ProgressBar) ViewBindings.findChildViewById(view, R.id.payingSubscribersCommentsLoading);

                                        if (payingSubscribersCommentsLoading != null) {
                                          i = R.id.payingSubscribersCommentsSwitch;

                                          SwitchCompat payingSubscribersCommentsSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.payingSubscribersCommentsSwitch);

                                          if (payingSubscribersCommentsSwitch != null) {
                                            i = R.id.secondSeparator;

                                            View secondSeparator = ViewBindings.findChildViewById(view, R.id.secondSeparator);

                                            if (secondSeparator != null) {
                                              i = R.id.sensitiveContentContainer;

                                              LinearLayout sensitiveContentContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.sensitiveContentContainer);

                                              if (sensitiveContentContainer != null) {
                                                i = R.id.sensitiveContentLoading;

                                                ProgressBar sensitiveContentLoading = (ProgressBar) ViewBindings.findChildViewById(view, R.id.sensitiveContentLoading);

                                                if (sensitiveContentLoading != null) {
                                                  i = R.id.sensitiveContentSwitch;

                                                  SwitchCompat sensitiveContentSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.sensitiveContentSwitch);

                                                  if (sensitiveContentSwitch != null) {
                                                    i = R.id.thirdSeparator;

                                                    View thirdSeparator = ViewBindings.findChildViewById(view, R.id.thirdSeparator);

                                                    if (thirdSeparator != null) {
                                                      i = R.id.toolbarLayout;

                                                      // The toolbar and its title are both required: if
                                                      // either is missing, no binding is built even though
                                                      // every other view was found.
                                                      Toolbar toolbarLayout = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbarLayout);

                                                      if (toolbarLayout != null) {
                                                        i = R.id.toolbarTitle;

                                                        TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(view, R.id.toolbarTitle);

                                                        if (toolbarTitle != null) {

                                                          // Reached only when all lookups succeeded. The
                                                          // inflated root is cast to ConstraintLayout, so the
                                                          // layout's top-level element must be one. The views
                                                          // are passed in the constructor's positional order,
                                                          // which has to line up with AccountPrivacyBinding's
                                                          // parameter list.
                                                          return new AccountPrivacyBinding((ConstraintLayout) view, allowFriendRequestsLoading, allowFriendRequestsSwitch, backButton, creatorsInteractionLoading, creatorsInteractionSwitch, fifthSeparator, firstSeparator, fourthSeparator, hideTotalFollowersContainer, hideTotalFollowersLoading, hideTotalFollowersSwitch, mentionsAndCommentsContainer, mentionsAndCommentsLoading, mentionsAndCommentsSwitch, payingSubscribersCommentsContainer, payingSubscribersCommentsLoading, payingSubscribersCommentsSwitch, secondSeparator, sensitiveContentContainer, sensitiveContentLoading, sensitiveContentSwitch, thirdSeparator);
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

    // Every failed check falls through to here. For example, if backButton is absent, i was set to
    // R.id.backButton just before its lookup. getResourceName then yields the package-qualified
    // name ending in id/backButton, and the message is "Missing required view with ID: " followed
    // by that name.
    ErrorReporter2.report("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    // When the report call returns normally, the caller receives null instead of a binding and has
    // to handle that case.
    return null;
  }
}
