/*
 * Inflates the internal notification settings screen from its layout and wraps the resulting views
 * in a FragmentInternalNotificationSettingsBinding, exposed as a one-argument Kotlin function so
 * callers can pass it wherever a LayoutInflater-to-binding function is expected. The shared
 * INSTANCE is the usual entry point; invoke inflates the layout, then looks up each required child
 * in a fixed order and builds the binding only if every lookup succeeds. If any child is absent,
 * it reports which one through ErrorReporter2 and returns null instead of a binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

import kotlin.jvm.functions.Function1;

public final class InternalNotificationSettingsInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
   /**
    * Single shared function object with arity 1, describing
    * FragmentInternalNotificationSettingsBinding's inflate(LayoutInflater) method as the
    * referenced member; it holds no per-call state, so one instance can be reused.
    */
   public static final InternalNotificationSettingsInflater INSTANCE = new InternalNotificationSettingsInflater(1, FragmentInternalNotificationSettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/valvodor/loyalfanscreator/usergeneralsettings/databinding/FragmentInternalNotificationSettingsBinding;", 0);

   /**
    * Passes the reference metadata straight to FunctionReferenceImpl; this class adds no fields of
    * its own.
    */
   public InternalNotificationSettingsInflater(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object o) {
      // The argument must be a LayoutInflater, or this cast throws ClassCastException before
      // anything is inflated.
      LayoutInflater inflater = (LayoutInflater) o;
      // Inflated with no parent and without attaching, so the caller decides where the returned
      // root goes.
      View view = inflater.inflate(R.layout.fragment_internal_notification_settings, null, false);
      // id always holds the ID of the lookup currently being attempted, so when a check fails, the
      // code after the nest reports exactly the first missing view. For example, if
      // commentsNotificationsSwitch is absent, id is left at R.id.commentsNotificationsSwitch and
      // the message names that view.
      int id = R.id.backButton;
      AppCompatImageView backButton = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.backButton);
      if (backButton != null) {
         id = R.id.commentsNotificationsLoading;
         ProgressBar commentsNotificationsLoading = (ProgressBar)ViewBindings.findChildViewById(view, R.id.commentsNotificationsLoading);
         if (commentsNotificationsLoading != null) {
            id = R.id.commentsNotificationsSwitch;
            SwitchCompat commentsNotificationsSwitch = (SwitchCompat)ViewBindings.findChildViewById(view, R.id.commentsNotificationsSwitch);
            if (commentsNotificationsSwitch != null) {
               id = R.id.internalNotificationsLayout;
               // Looked up only to confirm the view exists; it is not passed to the binding, but
               // its absence still stops the build.
               ScrollView internalNotificationsLayout = (ScrollView)ViewBindings.findChildViewById(view, R.id.internalNotificationsLayout);
               if (internalNotificationsLayout != null) {
                  id = R.id.newSubscriberNotificationsLoading;
                  ProgressBar newSubscriberNotificationsLoading = (ProgressBar)ViewBindings.findChildViewById(view, R.id.newSubscriberNotificationsLoading);
                  if (newSubscriberNotificationsLoading != null) {
                     id = R.id.newSubscriberNotificationsSwitch;
                     SwitchCompat newSubscriberNotificationsSwitch = (SwitchCompat)ViewBindings.findChildViewById(view, R.id.newSubscriberNotificationsSwitch);
                     if (newSubscriberNotificationsSwitch != null) {
                        id = R.id.reactionsNotificationsLoading;
                        ProgressBar reactionsNotificationsLoading = (ProgressBar)ViewBindings.findChildViewById(view, R.id.reactionsNotificationsLoading);
                        if (reactionsNotificationsLoading != null) {
                           id = R.id.reactionsNotificationsSwitch;
                           SwitchCompat reactionsNotificationsSwitch = (SwitchCompat)ViewBindings.findChildViewById(view, R.id.reactionsNotificationsSwitch);
                           if (reactionsNotificationsSwitch != null) {
                              id = R.id.replyNotificationsLoading;
                              ProgressBar replyNotificationsLoading = (ProgressBar)ViewBindings.findChildViewById(view, R.id.replyNotificationsLoading);
                              if (replyNotificationsLoading != null) {
                                 id = R.id.replyNotificationsSwitch;
                                 SwitchCompat replyNotificationsSwitch = (SwitchCompat)ViewBindings.findChildViewById(view, R.id.replyNotificationsSwitch);
                                 if (replyNotificationsSwitch != null) {
                                    id = R.id.salesNotificationsLoading;
                                    ProgressBar salesNotificationsLoading = (ProgressBar)ViewBindings.findChildViewById(view, R.id.salesNotificationsLoading);
                                    if (salesNotificationsLoading != null) {
                                       id = R.id.salesNotificationsSwitch;
                                       SwitchCompat salesNotificationsSwitch = (SwitchCompat)ViewBindings.findChildViewById(view, R.id.salesNotificationsSwitch);
                                       if (salesNotificationsSwitch != null) {
                                          id = R.id.tipsNotificationsLoading;
                                          ProgressBar tipsNotificationsLoading = (ProgressBar)ViewBindings.findChildViewById(view, R.id.tipsNotificationsLoading);
                                          if (tipsNotificationsLoading != null) {
                                             id = R.id.tipsNotificationsSwitch;
                                             SwitchCompat tipsNotificationsSwitch = (SwitchCompat)ViewBindings.findChildViewById(view, R.id.tipsNotificationsSwitch);
                                             if (tipsNotificationsSwitch != null) {
                                                id = R.id.toolbarLayout;
                                                // The toolbar and its title follow the same rule:
                                                // required to be present, yet not handed to the
                                                // binding constructor.
                                                Toolbar toolbarLayout = (Toolbar)ViewBindings.findChildViewById(view, R.id.toolbarLayout);
                                                if (toolbarLayout != null) {
                                                   id = R.id.toolbarTitle;
                                                   TextView toolbarTitle = (TextView)ViewBindings.findChildViewById(view, R.id.toolbarTitle);
                                                   if (toolbarTitle != null) {
                                                      // The root is cast to ConstraintLayout, so the
                                                      // layout's top element must be one. The constructor
                                                      // receives the root plus back button and the
                                                      // ProgressBar/SwitchCompat pairs for the six
                                                      // notification kinds, in the order found.
                                                      return new FragmentInternalNotificationSettingsBinding((ConstraintLayout)view, backButton, commentsNotificationsLoading, commentsNotificationsSwitch, newSubscriberNotificationsLoading, newSubscriberNotificationsSwitch, reactionsNotificationsLoading, reactionsNotificationsSwitch, replyNotificationsLoading, replyNotificationsSwitch, salesNotificationsLoading, salesNotificationsSwitch, tipsNotificationsLoading, tipsNotificationsSwitch);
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

      // Reached only when some lookup returned null, because every success path returns from
      // inside the nest.
      String prefix = "Missing required view with ID: ";
      // getResourceName turns the numeric ID into the package-qualified "type/entry" form, so the
      // report is readable. It would throw if the ID were not a known resource, but each ID here
      // comes from R.
      String resourceName = view.getResources().getResourceName(id);
      ErrorReporter2.report(prefix.concat(resourceName));
      // Callers receive null rather than a partial binding, so they must handle a missing result.
      return null;
   }
}
