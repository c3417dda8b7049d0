/*
 * Captures every argument of one FieldComposables.render call so the call can be replayed later as
 * a two-argument Kotlin function. On invoke, the first argument is taken as the composition
 * context and the second is unboxed and ignored. The stored values are passed back unchanged,
 * apart from the two change masks, which go through ChangeFlagsUtil.update first.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer implements Function2 {
    public final boolean enabled;
    public final Function2 leadingContent;
    public final String label;
    public final Function1 onClick;
    public final TextTransform visualTransformation;
    public final Modifier theme;
    public final TextStyle4 style;
    public final Function2 trailingContent;
    public final Function2 bodyContent;
    public final boolean visible;
    public final FieldColors colors;
    public final ButtonShape shape;
    public final int changed;
    public final int changedNext;
    public final BorderSpec border;
    public final ReportOptions options;
    public final int maxHeight;
    public final int minHeight;
    public final int flags;

    /**
     * Parameters arrive in the same order that render takes them, which differs from the field
     * declaration order; keep the two in step when adding an argument.
     */
    public ContentRenderer(String label, Function1 onClick, Modifier theme, boolean enabled, boolean visible,
            TextStyle4 style, Function2 leadingContent, Function2 trailingContent, Function2 bodyContent,
            TextTransform visualTransformation, FieldColors colors, ButtonShape shape, int minHeight, int maxHeight,
            ReportOptions options, BorderSpec border, int changed, int changedNext, int flags) {
        this.label = label;
        this.onClick = onClick;
        this.theme = theme;
        this.enabled = enabled;
        this.visible = visible;
        this.style = style;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.bodyContent = bodyContent;
        this.visualTransformation = visualTransformation;
        this.colors = colors;
        this.shape = shape;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.options = options;
        this.border = border;
        this.changed = changed;
        this.changedNext = changedNext;
        this.flags = flags;
    }

    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).intValue();
        // Only the first mask gets its lowest bit set before update, so a captured changed of 6 is
        // passed to update as 7; changedNext goes through update as it is.
        int i = ChangeFlagsUtil.update(changed | 1);
        int i2 = this.changedNext;
        // The composer sits between border and the two masks, and flags is passed through
        // untouched as the last argument.
        FieldComposables.render(
                this.label,
                this.onClick,
                this.theme,
                this.enabled,
                this.visible,
                this.style,
                this.leadingContent,
                this.trailingContent,
                this.bodyContent,
                this.visualTransformation,
                this.colors,
                this.shape,
                this.minHeight,
                this.maxHeight,
                this.options,
                this.border,
                composer,
                i,
                ChangeFlagsUtil.update(i2),
                this.flags);
        return Unit.INSTANCE;
    }
}
