/*
 * Composable label content that shows one of three discount texts on a padded text label, coloured
 * from the current theme.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Called with a layout scope, a composer and the change flags.
 */
public final class DiscountLabelContent implements Function3 {

	public final boolean neverExpires;
	public final boolean recurring;

	public DiscountLabelContent(boolean neverExpires, boolean recurring) {
		this.neverExpires = neverExpires;
		this.recurring = recurring;
	}

	@Override
	public final Object invoke(Object object, Object object2, Object changed2) {
		LayoutScope scope = (LayoutScope)object;
		Composer composer = (Composer)(Composer)object2;
		int changed = ((Number)changed2).intValue();
		// getClass() throws NullPointerException when no scope was passed.
		scope.getClass();

		String x;
		// skipping is false only when bit 4 is set and bit 0 is clear in the flags; 16 gives
		// false, 17 gives true.
		boolean skipping = (changed & 0x11) != 16;
		if(composer.shouldExecute(skipping, changed & 1)) {
			Modifier modifierCompanionElement = Modifier.Companion;
			Modifier modifierE = androidx.compose.foundation.layout.a.l(modifierCompanionElement, 8.0f, 4.0f);
			// neverExpires takes priority: when it is true, recurring is not read.
			if(neverExpires) {
				x = StringUtils.resolveString(composer, -895973102, com.valvodor.loyalfanscreator.R.string.groups_discount_never_expires, composer, false);
			} else {
				x = this.recurring ? StringUtils.resolveString(composer, -895969486, com.valvodor.loyalfanscreator.R.string.groups_discount_recurring, composer, false) : StringUtils.resolveString(composer, -895966222, com.valvodor.loyalfanscreator.R.string.groups_discount_not_recurring, composer, false);
			}

			CompositionLocal2 compositionLocal2 = ColorSchemeLocal.LOCAL;
			// Foreground and background colours both come from the ThemeColors read from
			// ColorSchemeLocal.LOCAL, and the text style is the body style from the default set.
			FanUiComponents.textLabel(modifierE, null, x, ((ThemeColors)composer.current(compositionLocal2)).contentColor, 0L, ((ThemeColors)composer.current(compositionLocal2)).containerColor, WorkUtils.createDefaultTextStyles().body, composer, 6, 18);
		} else {
			// When execution is not needed, the previous output is kept by skipping the group.
			composer.skipGroup();
		}
		return Unit.INSTANCE;
	}
}
