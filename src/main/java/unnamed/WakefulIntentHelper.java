/*
 * Keeps a static reference-counted wake lock that is held while services started through it run,
 * plus small Compose helpers that remember a scroll state and build scroll modifiers.
 * startWakefulService marks the intent with an extra and acquires the lock once the service
 * starts; completeWakefulIntent clears that mark and releases it. Both run under LOCK, and
 * startWakefulService creates the lock lazily while holding it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.compose.foundation.ScrollingLayoutElement;

import kotlin.jvm.functions.Function0;

public abstract class WakefulIntentHelper {
   public static final Object LOCK = new Object();
   public static WakeLockRequest wakeLock;
   public static final int NO_FLAGS = 0;

   public static void initialize(Context context) {
      if (wakeLock == null) {
         wakeLock = new WakeLockRequest(context);
         WakeLockRequest request = wakeLock;
         synchronized (request.lock) {
            // Reference counting is switched on under the request's own lock, so each acquire
            // needs its own release.
            request.referenceCounted = true;
         }
      }
   }

   public static ScrollerState rememberScrollState(Composer composer) {
      Object[] inputs = new Object[0];
      byte changedFlags = 0;
      // The remembered factory is replaced when the changed check reports a change or nothing has
      // been remembered yet.
      boolean changed = ((Composer)composer).changed(0);
      Composer composerImpl = (Composer)composer;
      Object value = composerImpl.rememberedValue();
      if (changed || value == UiComposerDefaults.EMPTY) {
         value = new DefaultValueSupplier(2);
         composerImpl.updateRememberedValue(value);
      }

      Function0 factory = (Function0)value;
      // rememberSaveable restores the state through ScrollerState.SAVER; the empty inputs array
      // means it is never keyed on other values.
      return (ScrollerState)SaveableRemember.rememberSaveable(inputs, ScrollerState.SAVER, factory, composerImpl, changedFlags);
   }

   public static Modifier scrollModifierWith(Modifier modifier, ScrollerState state, boolean vertical) {
      ScrollOrientation orientation;
      if (vertical) {
         orientation = ScrollOrientation.Vertical;
      } else {
         orientation = ScrollOrientation.Horizontal;
      }

      // Adds scrolling for the chosen orientation with the state's interaction source, then the
      // ScrollingLayoutElement for the same state and direction.
      modifier = androidx.compose.foundation.a.f(modifier, state, orientation, true, null, state.interactionSource, true, null, null);
      return modifier.then(new ScrollingLayoutElement(state, vertical));
   }

   public static void completeWakefulIntent(Intent intent) {
      Object lock = LOCK;
      synchronized (lock) {
         WakeLockRequest request = wakeLock;
         // Releases only for an intent still marked, then clears the mark, so completing the same
         // intent twice releases once.
         if (request != null && intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)) {
            intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
            wakeLock.release();
         }

      }
   }

   public static ComponentName startWakefulService(Context context, Intent intent) {
      Object lock = LOCK;
      synchronized (lock) {
         initialize(context);
         // An intent already marked was counted before, so the lock is not acquired again for it.
         boolean alreadyWakeful = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
         intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
         ComponentName name = context.startService(intent);
         // When startService returns null no lock is taken, though the intent keeps the mark.
         if (name != null) {
            if (!alreadyWakeful) {
               wakeLock.acquire();
            }

            return name;
         } else {
            return null;
         }
      }
   }

   public static Modifier verticalScrollModifier(Modifier modifier, ScrollerState state) {
      return scrollModifierWith(modifier, state, true);
   }
}
