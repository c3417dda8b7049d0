/*
 * Acts as a Compose content lambda that takes a Composer and an int of change flags, with kind
 * picking which content to emit. Kind 0 reads the theme's labelLarge text style, wraps payload and
 * content in a remembered composable lambda, and draws it with TextSurface in the stored color.
 * Every other kind passes the color, the payload as a TextStyle, and the content to
 * TextHelper.applyStyle.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LambdaInvoker implements Function2 {
    public final int kind;
    public final long color;
    public final Object payload;
    public final Function2 content;

    public LambdaInvoker(long color, Object payload, Function2 content, int kind) {
        this.kind = kind;
        this.color = color;
        this.payload = payload;
        this.content = content;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)object;
                int intValue = ((Number)object2).intValue();
                // When the low two flag bits equal 2, changed is false: flags 2 give false and let
                // shouldExecute skip, while flags 3 give true. When the body is skipped,
                // skipToGroupEnd keeps the prior output.
                boolean changed = (intValue & 3) != 2;
                Composer composer3 = (Composer)composer;
                if (composer3.shouldExecute(changed, intValue & 1)) {
                    androidx.compose.ui.text.TextStyle labelLarge = ((androidx.compose.material3.Typography) composer3.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getLabelLarge();
                    // Here payload must be a ColumnScopeWrapper and content a ComposableLambda, or
                    // the casts throw.
                    ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(417635459, true, new ContentBlock(1, (ColumnScopeWrapper)this.payload, (ComposableLambda)this.content), composer3, 54);
                    TextSurface.draw(this.color, labelLarge, lambda, composer3, 384);
                } else composer3.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default:{
                Composer composer = (Composer)object;
                int intValue = ((Number)object2).intValue();
                boolean changed = (intValue & 3) != 2;
                Composer composer3 = (Composer)composer;
                if (composer3.shouldExecute(changed, intValue & 1)) {
                    TextStyle style = (TextStyle)this.payload;
                    TextHelper.applyStyle(this.color, style, this.content, composer3, 0);
                } else composer3.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
