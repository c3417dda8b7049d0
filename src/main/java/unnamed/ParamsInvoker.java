/*
 * Captures every argument of AudioRecordingUi.RecordingContent so the composable can be called
 * again later with the same values. invoke supplies only the Composer and recomputed changed flags
 * at call time, replays the stored arguments, and returns Unit to satisfy Function2.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ParamsInvoker implements kotlin.jvm.functions.Function2 {
  public final java.lang.String text;

  public final boolean isActive;

  public final int primaryValue;

  public final int secondaryValue;

  public final int tertiaryValue;

  public final boolean isEnabled;

  public final kotlin.jvm.functions.Function0 onFirstAction;

  public final kotlin.jvm.functions.Function1 onValueChange;

  public final kotlin.jvm.functions.Function0 onSecondAction;

  /**
   * The changed bits captured with the original call, replayed on every invoke.
   */
  public final int changedFlags;

  public ParamsInvoker(final java.lang.String text, final boolean isActive, final int primaryValue, final int secondaryValue, final int tertiaryValue, final boolean isEnabled, final kotlin.jvm.functions.Function0 onFirstAction, final kotlin.jvm.functions.Function1 onValueChange, final kotlin.jvm.functions.Function0 onSecondAction, final int changedFlags) {
    this.text = text;
    this.isActive = isActive;
    this.primaryValue = primaryValue;
    this.secondaryValue = secondaryValue;
    this.tertiaryValue = tertiaryValue;
    this.isEnabled = isEnabled;
    this.onFirstAction = onFirstAction;
    this.onValueChange = onValueChange;
    this.onSecondAction = onSecondAction;
    this.changedFlags = changedFlags;
  }

  @Override
  public final java.lang.Object invoke(final java.lang.Object composerObject, final java.lang.Object changedObject) {
    final Composer composer = (Composer)composerObject;
    ((java.lang.Integer)changedObject).getClass();
    // The lowest bit is set on the stored flags before RecomposeScopeImplKt.updateChangedFlags
    // derives the flags passed on.
    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);
    AudioRecordingUi.RecordingContent(text, isActive, primaryValue, secondaryValue, tertiaryValue, isEnabled, onFirstAction, onValueChange, onSecondAction, composer, flags);
    // Function2 must return a value, so Unit is returned after the call.
    return kotlin.Unit.INSTANCE;
  }
}
