/*
 * Static helpers for logging, a list composable and a camera flash check. The log methods
 * serialise calls to android.util.Log on one shared lock. The variants taking a throwable or
 * exception first fold its stack trace into the message through appendStackTrace.
 * ComposeListContent renders a clickable container through EnumEntriesFactory.render, and
 * hasFlashUnit treats read failures and a missing key as no flash.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.text.TextUtils;

import androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk;

import java.net.UnknownHostException;
import java.nio.BufferUnderflowException;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class LogHelper {
  /**
   * Monitor shared by appendStackTrace and every log method in this class, so their formatting and
   * writes from different threads run one at a time.
   */
  public static final Object lock = new Object();

  public static final void ComposeListContent(final Modifier modifier, final List items, final boolean selected, final Function1 onItemClick, final Composer composer, final int changed) {
      final Composer composer2 = (Composer) composer;
      // Each check below records two bits per parameter: the higher value means the argument
      // changed, the lower means it stayed the same. A slot the caller already filled in changed
      // is left as it is.
      composer2.startRestartGroup(74500410);
      int dirty1 = changed;
      if ((changed & 0x6) == 0x0) {
          dirty1 |= (composer2.changed(modifier) ? 4 : 2);
      }
      int dirty2 = dirty1;
      if ((dirty1 & 0x30) == 0x0) {
          dirty2 = (dirty1 | (composer2.changedInstance(items) ? 32 : 16));
      }
      int dirty3 = dirty2;
      if ((dirty2 & 0x180) == 0x0) {
          dirty3 = (dirty2 | (composer2.changedBoolean(selected) ? 256 : 128));
      }
      int dirty4 = dirty3;
      if ((dirty3 & 0xC00) == 0x0) {
          dirty4 = (dirty3 | (composer2.changedInstance(onItemClick) ? 2048 : 1024));
      }
      // 0x493 masks bit 0 and the four "same" bits, which add up to 2 + 16 + 128 + 1024 = 1170. If
      // all four arguments are unchanged and bit 0 is clear, the body is skipped.
      if (composer2.shouldExecute(dirty4 & 0x1, (dirty4 & 0x493) != 1170)) {
          // Only a changed onItemClick leaves 0x800 in its slot, and that forces the remembered
          // click action to be rebuilt; otherwise the cached one is reused.
          final boolean clickChanged = (dirty4 & 0x1C00) == 0x800;
          Object remembered = composer2.rememberedValue();
          if (clickChanged || remembered == ComposeFunction5.EMPTY) {
              remembered = new SelectionAction(16, onItemClick);
              composer2.updateRememberedValue(remembered);
          }
          EnumEntriesFactory.render(modifier, false, (Function0) remembered, ComposableLambdaKt.rememberComposableLambda(-510255392, true, new FansListItemsLambda(onItemClick, items, selected), composer2, 54), (Composer) composer2, (dirty4 & 0xE) | 0xC30);
      }
      else {
          composer2.skipToGroupEnd();
      }
      // A non-null scope gets a block that calls this function again with the same arguments and
      // the original changed flags.
      final RestartScope scope = composer2.endRestartGroup();
      if (scope != null) {
          scope.restartBlock = new ListContentRestartLambda(modifier, items, selected, onItemClick, changed, 1);
      }
  }

  /**
   * If any cause in the chain is an UnknownHostException, a short no-network note replaces the
   * stack trace; otherwise the whole trace is used, with tabs turned into four spaces. Each detail
   * line is then indented two spaces under the message. A null throwable leaves the details empty,
   * and the message is returned unchanged.
   */
  public static String appendStackTrace(java.lang.String message, java.lang.Throwable throwable) {
    java.lang.Object monitor = lock;
    synchronized (monitor) {
      {

        java.lang.String details = null;

        if (throwable != null) {

          java.lang.Throwable cause = null;

          for (cause = throwable; cause != null; cause = cause.getCause()) {
            boolean isUnknownHost = cause instanceof UnknownHostException;

            if (isUnknownHost) {

              details = "UnknownHostException (no network)";
              break;
            }
          }

          if (details == null) {
            details = android.util.Log.getStackTraceString(throwable).trim().replace("\t", "    ");
          }

        }

        return TextUtils.isEmpty(details) ? message : new StringBuilder().append(message).append("\n  ").append(details.replace("\n", "\n  ")).append('\n').toString();
      }
    }
  }

  public static void logDebug(java.lang.String tag, java.lang.String message) {
    java.lang.Object monitor = lock;
    synchronized (monitor) {
      android.util.Log.d(tag, message);
    }
  }

  public static void logError(java.lang.String tag, java.lang.String message) {
    java.lang.Object monitor = lock;
    synchronized (monitor) {
      android.util.Log.e(tag, message);
    }
  }

  public static void logErrorWithThrowable(java.lang.String tag, java.lang.String message, java.lang.Throwable throwable) {
    java.lang.String fullMessage = LogHelper.appendStackTrace(message, throwable);
    LogHelper.logError(tag, fullMessage);
  }

  public static void logInfo(java.lang.String tag, java.lang.String message) {
    java.lang.Object monitor = lock;
    synchronized (monitor) {
      android.util.Log.i(tag, message);
    }
  }

  /**
   * Returns false instead of throwing when reading FLASH_INFO_AVAILABLE throws
   * BufferUnderflowException. The underflow is logged at debug level if the quirk is registered,
   * and as an error with the exception otherwise.
   */
  public static boolean hasFlashUnit(final ResultAction resultAction) {
      Boolean flashAvailable;
      try {
          flashAvailable = (Boolean) ((CharacteristicsProvider) resultAction.characteristics).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
      }
      catch (BufferUnderflowException ex) {
          if (AnalyticsRegistrar.registry.get(FlashAvailabilityBufferUnderflowQuirk.class) != null) {

            CameraLog.debug("FlashAvailability", String.format("Device is known to throw an exception while checking flash availability. Flash is not available. [Manufacturer: %s, Model: %s, API Level: %d].", Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT));
          }
          else {
              CameraLog.error("FlashAvailability", String.format("Exception thrown while checking for flash availability on device not known to throw exceptions during this check. Please file an issue at https://issuetracker.google.com/issues/new?component=618491&template=1257717 with this error message [Manufacturer: %s, Model: %s, API Level: %d].\nFlash is not available.", Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT), (Throwable) ex);

          }
          flashAvailable = Boolean.FALSE;
      }

      // A missing key only triggers a warning here; the next check turns it into false, because
      // unboxing null would throw.
      if (flashAvailable == null) {
          CameraLog.warn("FlashAvailability", "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available.");
      }
      if (flashAvailable == null) {
          return false;
      }
      return (boolean) flashAvailable;
  }

  public static void logWarning(java.lang.String tag, java.lang.String message) {
    java.lang.Object monitor = lock;
    synchronized (monitor) {
      android.util.Log.w(tag, message);
    }
  }

  public static void logWarningWithException(java.lang.String tag, java.lang.String message, java.lang.Exception exception) {
    java.lang.String fullMessage = LogHelper.appendStackTrace(message, (java.lang.Throwable) exception);
    LogHelper.logWarning(tag, fullMessage);
  }
}
