/*
 * Captures every argument of a MessageTextField.render call, so the call can be repeated later
 * with a fresh Composer. invoke takes the Composer and an Integer of changed flags and checks only
 * that the Integer is not null. It then calls render with the captured values and with flags from
 * RecomposeScopeImplKt.updateChangedFlags applied to a fixed constant, so the outcome does not
 * depend on the flags passed in.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MessageRenderLambda implements Function2 {
   public final String text;
   public final Function1 onAction;
   public final Modifier viewState;
   public final boolean enabled;
   public final TextStyleHolder style;
   public final Function2 renderer;
   public final TextFieldState layoutParams;
   public final ButtonColors colors;
   public final ButtonShape typography;
   public final boolean selectable;
   public final int minWidth;
   public final int maxWidth;
   public final ReportOptions padding;
   public final AlignmentOption alignment;

   public MessageRenderLambda(String text, Function1 onAction, Modifier viewState, boolean enabled, TextStyleHolder style, Function2 renderer, TextFieldState layoutParams, ButtonColors colors, ButtonShape typography, boolean selectable, int minWidth, int maxWidth, ReportOptions padding, AlignmentOption alignment, int flags) {
      this.text = text;
      this.onAction = onAction;
      this.viewState = viewState;
      this.enabled = enabled;
      this.style = style;
      this.renderer = renderer;
      this.layoutParams = layoutParams;
      this.colors = colors;
      this.typography = typography;
      this.selectable = selectable;
      this.minWidth = minWidth;
      this.maxWidth = maxWidth;
      this.padding = padding;
      this.alignment = alignment;
   }

   @Override
   public final Object invoke(Object composerArgument, Object changed) {
      Composer composer = (Composer)composerArgument;
      ((Integer)changed).getClass();
      // The constant goes through updateChangedFlags on every call, so each invocation hands
      // render the same flags.
      int flags = RecomposeScopeImplKt.updateChangedFlags(12582913);
      MessageTextField.render(this.text, this.onAction, this.viewState, this.enabled, this.style, this.renderer, this.layoutParams, this.colors, this.typography, this.selectable, this.minWidth, this.maxWidth, this.padding, this.alignment, composer, flags);
      return Unit.INSTANCE;
   }
}
