/*
 * Captures the arguments of one composable call and, when invoked with a Composer, replays
 * EntryFinder.render with them. Invoking it again with a new Composer re-runs the call, so every
 * captured field must stay valid for as long as the lambda is held.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
  public final Function0 content;
  public final long seed;
  public final ThemeConfig theme;
  public final AnimatableFloat modifier;
  public final ComposableLambda parent;
  /**
   * Change flags of the original call, reused on every replay.
   */
  public final int changed;

  public ContentLambda(
      Function0 function0,
      long j,
      ThemeConfig themeConfig,
      AnimatableFloat animatableFloat,
      ComposableLambda composableLambda,
      int i) {
    this.content = function0;
    this.seed = j;
    this.theme = themeConfig;
    this.modifier = animatableFloat;
    this.parent = composableLambda;
    this.changed = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    // Setting the lowest bit marks the call as forced, so render runs its body instead of
    // skipping; updateChangedFlags then adjusts the remaining flags for the repeated call.
    int b = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    EntryFinder.render(
        this.content,
        this.seed,
        this.theme,
        this.modifier,
        this.parent,
        composer,
        b);
    // Function2 must return an object, so Unit is returned.
    return Unit.INSTANCE;
  }
}
