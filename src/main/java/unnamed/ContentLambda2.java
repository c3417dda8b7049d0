/*
 * Provides one composable lambda whose kind picks one of four bodies. Kinds 0 and 1 draw a
 * full-width sheet painted in the palette's surface color, padded and spaced by 8, with items
 * rendered through a remembered ItemsContentLambda. Kind 2 draws a plain sheet in the background
 * color. Any other kind emits one TagChip per item. The items list and the callback are shared by
 * every kind. Each body is skipped when the changed flags say its inputs are unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.LayoutScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ContentLambda2 implements Function3 {
    /**
     * 0, 1 and 2 select their own branches, and every other value falls through to the tag-chip
     * branch.
     */
    public final int kind;
    public final List items;
    public final Function1 callback;

    public ContentLambda2(int i, List list, Function1 function1) {
        this.kind = i;
        this.items = list;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // Sentinel that rememberedValue returns when nothing has been stored yet in this slot, so
        // a match means first composition.
        EmptyMarker empty = SlotMarkers.empty;
        BackgroundShape shape = ShapeDefaults.defaultShape;
        switch (this.kind) {
            case 0: {
                LayoutScope scope = (LayoutScope) receiver;
                Composer composer = (Composer) composerArg;
                int i = ((Number) changedArg).intValue();
                // Only a null check: a null receiver throws NullPointerException before anything
                // is drawn.
                scope.getClass();
                // The first argument is false only when bit 16 is set and bit 1 is clear; for
                // example 16 skips the body and 17 or 0 runs it.
                if (composer.shouldExecute((i & 17) != 16, i & 1)) {
                    Modifier modifier = PaddingKt.padding(BackgroundKt.background(SizeKt.fillMaxWidthModifier, ((ColorPalette) composer.consume(ColorLocals.localColors)).surface, shape), 8.0f, 0.0f, 2);
                    SpacedAlignedArrangement arrangement = new SpacedAlignedArrangement(8.0f, true, new AlignmentValue(0));
                    ContentPadding contentPadding = PaddingKt.paddingValues(1);
                    // The non-short-circuit | makes both changed checks run on every pass, so the
                    // composer always sees the same sequence of slot reads.
                    boolean changed = composer.changed(this.items) | composer.changedInstance(this.callback);
                    Object content = composer.rememberedValue();
                    // Rebuilds the item lambda only on first composition or when items or callback
                    // differ, otherwise reusing the remembered instance so the sheet gets the same
                    // function object.
                    if (changed || content == empty) {
                        // Kind 0 builds ItemsContentLambda with kind 1, and branch 1 builds it
                        // with kind 0.
                        content = new ItemsContentLambda(1, this.items, this.callback);
                        composer.updateRememberedValue(content);
                    }
                    MentionDisplayRow.ImeAwareCardSheet(modifier, null, contentPadding, arrangement, null, null, false, null, (Function1) content, composer, 24960, 490);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LayoutScope scope = (LayoutScope) receiver;
                Composer composer = (Composer) composerArg;
                int i2 = ((Number) changedArg).intValue();
                scope.getClass();
                if (composer.shouldExecute((i2 & 17) != 16, i2 & 1)) {
                    Modifier modifier = PaddingKt.padding(BackgroundKt.background(SizeKt.fillMaxWidthModifier, ((ColorPalette) composer.consume(ColorLocals.localColors)).surface, shape), 8.0f, 0.0f, 2);
                    SpacedAlignedArrangement arrangement = new SpacedAlignedArrangement(8.0f, true, new AlignmentValue(0));
                    ContentPadding contentPadding = PaddingKt.paddingValues(1);
                    boolean changed = composer.changed(this.items) | composer.changedInstance(this.callback);
                    Object content = composer.rememberedValue();
                    if (changed || content == empty) {
                        content = new ItemsContentLambda(0, this.items, this.callback);
                        composer.updateRememberedValue(content);
                    }
                    MentionDisplayRow.ImeAwareCardSheet(modifier, null, contentPadding, arrangement, null, null, false, null, (Function1) content, composer, 24960, 490);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                CardScope scope = (CardScope) receiver;
                Composer composer = (Composer) composerArg;
                int i3 = ((Number) changedArg).intValue();
                scope.getClass();
                if (composer.shouldExecute((i3 & 17) != 16, i3 & 1)) {
                    // Unlike kinds 0 and 1, this has no padding, arrangement or content padding,
                    // and it uses the palette's background color rather than surface.
                    Modifier modifier = BackgroundKt.background(SizeKt.fillMaxWidth(EmptyModifier.instance, 1.0f), ((ColorPalette) composer.consume(ColorLocals.localColors)).background, shape);
                    boolean changed = composer.changed(this.items) | composer.changedInstance(this.callback);
                    Object content = composer.rememberedValue();
                    if (changed || content == empty) {
                        content = new ItemsContentLambda(2, this.items, this.callback);
                        composer.updateRememberedValue(content);
                    }
                    MentionDisplayRow.ImeAwareCardSheet(modifier, null, null, null, null, null, false, null, (Function1) content, composer, 0, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                SheetContentScope scope = (SheetContentScope) receiver;
                Composer composer = (Composer) composerArg;
                int i4 = ((Number) changedArg).intValue();
                scope.getClass();
                if (composer.shouldExecute((i4 & 17) != 16, i4 & 1)) {
                    // Items are drawn in list order, and an empty list draws nothing. Each element
                    // is cast to String, so any other type throws ClassCastException. All chips
                    // share the one callback.
                    Iterator it = this.items.iterator();
                    while (it.hasNext()) {
                        TagComposables.TagChip((String) it.next(), this.callback, composer, 0);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
