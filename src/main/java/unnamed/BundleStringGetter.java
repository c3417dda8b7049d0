/*
 * When invoked, reads one string argument of a TwoFaSuccessDialogFragment: kind 0 returns the
 * "SecurityMethodType" entry, kind 1 returns "EmailHidden", and any other kind returns
 * "PhoneNumber".
 */
package unnamed;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class BundleStringGetter implements Function0 {

   public final int kind;
   public final TwoFaSuccessDialogFragment fragment;

   public BundleStringGetter(TwoFaSuccessDialogFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      String fallback = null;
      Fragment owner = this.fragment;
      switch(this.kind) {
      case 0: {
         String tag = TwoFaSuccessDialogFragment.TAG;
         BaseBundle arguments = owner.getArguments();
         // Null when the fragment has no arguments Bundle; getString also yields null when the key
         // is absent.
         return arguments != null ? arguments.getString("SecurityMethodType") : fallback;
      }
      case 1: {
         String tag = TwoFaSuccessDialogFragment.TAG;
         BaseBundle arguments = owner.getArguments();
         return arguments != null ? arguments.getString("EmailHidden") : fallback;
      }
      default: {
         String tag = TwoFaSuccessDialogFragment.TAG;
         BaseBundle arguments = owner.getArguments();
         return arguments != null ? arguments.getString("PhoneNumber") : fallback;
      }
      }
   }
}
