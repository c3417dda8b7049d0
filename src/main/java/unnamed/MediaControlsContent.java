/*
 * Compose content lambdas with two variants, chosen by constructor. Variant 0 builds a column of
 * up to three menu rows (edit, post now, delete); each row appears only when its flag is set and
 * is bound to its own Function0. Variant 1 draws overlays on a video item inside a box: a mm:ss
 * duration caption, an optional edit button, a play button, a locked placeholder and a close
 * button. The generic fields are reused: in variant 1, firstCallback holds the VideoMediaItem,
 * secondCallback the item Function1 and thirdCallback the CaptureMode.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.valvodor.loyalfanscreator.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class MediaControlsContent implements Function3 {
    public final int $r8$classId;
    public final Object firstCallback;
    public final Object secondCallback;
    public final boolean showDelete;
    public final boolean showEdit;
    public final boolean showPostNow;
    public final Object thirdCallback;

    /**
     * Variant 0: each boolean gates one row (edit, post now, delete), and the Function0 after it
     * is that row's click handler.
     */
    public MediaControlsContent(boolean z, Function0 function0, boolean z2, Function0 function02, boolean z3, Function0 function03) {
        this.$r8$classId = 0;
        this.showEdit = z;
        this.firstCallback = function0;
        this.showPostNow = z2;
        this.secondCallback = function02;
        this.showDelete = z3;
        this.thirdCallback = function03;
    }

    /**
     * Variant 1: showEdit, showPostNow and showDelete keep their names but here decide which
     * overlay buttons appear, as traced in invoke.
     */
    public MediaControlsContent(VideoMediaItem videoMediaItem, boolean z, boolean z2, Function1 function1, boolean z3, CaptureMode captureMode) {
        this.$r8$classId = 1;
        this.firstCallback = videoMediaItem;
        this.showEdit = z;
        this.showPostNow = z2;
        this.secondCallback = function1;
        this.showDelete = z3;
        this.thirdCallback = captureMode;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier l;
        switch (this.$r8$classId) {
            case 0:
                ColumnScopeReceiver columnScope = (ColumnScopeReceiver) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$ColumnScopeReceiver");
                // When R(...) returns false, no row is emitted and U() is called instead.
                if (((Composer) composer).R(intValue & 1, (intValue & 17) != 16)) {
                    // Each side of every flag calls a0 with its own distinct constant and then
                    // p(false), even when the row is skipped. This keeps the calls paired in the
                    // same order on both sides.
                    if (this.showEdit) {
                        ((Composer) composer).a0(-517555688);
                        // firstCallback is cast to Function0 here, which only holds for objects
                        // built with the variant 0 constructor.
                        ComposeTextWrapper.WeightedTextRow(AutofillHintsUtils.loadPainter((Composer) composer, R.drawable.ic_pencil_edit_outline_small), StringResources.getStringResource(composer, R.string.bundle_details_edit), null, null, (Function0) this.firstCallback, composer, 0, 12);
                        Composer composerImpl = (Composer) composer;
                        composerImpl.p(false);
                    } else {
                        ((Composer) composer).a0(-517294296);
                        Composer composerImpl2 = (Composer) composer;
                        composerImpl2.p(false);
                    }
                    if (this.showPostNow) {
                        ((Composer) composer).a0(-517260382);
                        ComposeTextWrapper.WeightedTextRow(AutofillHintsUtils.loadPainter((Composer) composer, R.drawable.ic_menu_post_now_post), StringResources.getStringResource(composer, R.string.post_now_text), null, null, (Function0) this.secondCallback, composer, 0, 12);
                        ((Composer) composer).p(false);
                    } else {
                        ((Composer) composer).a0(-517008600);
                        ((Composer) composer).p(false);
                    }
                    if (this.showDelete) {
                        ((Composer) composer).a0(-516976391);
                        ComposeTextWrapper.WeightedTextRow(AutofillHintsUtils.loadPainter((Composer) composer, R.drawable.ic_delete_outline_small), StringResources.getStringResource(composer, R.string.bundle_details_delete), null, null, (Function0) this.thirdCallback, composer, 0, 12);
                        ((Composer) composer).p(false);
                    } else {
                        ((Composer) composer).a0(-516715960);
                        ((Composer) composer).p(false);
                    }
                } else {
                    ((Composer) composer).U();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.layout.b bVar = (androidx.compose.foundation.layout.b) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(bVar, "$this$BoxScopeReceiver");
                // If the incoming bits for the scope are clear (mask 6), they are computed here: 4
                // when f(bVar) returns true, otherwise 2.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((Composer) composer2).f(bVar) ? 4 : 2;
                }
                // When R(...) returns false, all drawing is skipped and U() is called instead.
                if (((Composer) composer2).R(intValue2 & 1, (intValue2 & 19) != 18)) {
                    Double d = ((VideoMediaItem) this.firstCallback).videoDuration;
                    // A missing duration counts as zero, so the caption reads 00:00.
                    double doubleValue = d != null ? d.doubleValue() : 0.0d;
                    // Seconds become milliseconds for Date. For example, 75.5 s gives 75500 ms and
                    // the caption 01:15. The mm:ss pattern drops whole hours, so 3700 s shows
                    // 01:40.
                    Date date = new Date((long) (doubleValue * 1000));
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
                    // UTC keeps the default zone's offset out of the epoch-based Date. A zone with
                    // a half-hour offset would otherwise shift the minutes.
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Modifier.Companion companion = Modifier.Companion.INSTANCE;
                    Modifier l2 = androidx.compose.foundation.layout.a.l(bVar.a(companion, ResponseMapper6.BOTTOM_START), 8.0f, 4.0f);
                    String format = simpleDateFormat.format(date);
                    Intrinsics.checkNotNullExpressionValue(format, "simpleDateFormat.format(date)");
                    PostPreviewKt.Caption(format, l2, (Composer) composer2, 0);
                    EmptyMarker emptyMarker = Composer.Companion.getEmpty();
                    // The edit button is hidden only when showEdit is true and showPostNow is
                    // false. With showEdit false, or with both true, it is shown.
                    if (!this.showEdit || this.showPostNow) {
                        ((Composer) composer2).a0(1188292057);
                        Modifier o = androidx.compose.foundation.layout.a.o(bVar.a(companion, ResponseMapper6.BOTTOM_END), 0.0f, 0.0f, 4.0f, 4.0f, 3);
                        long j = ((ThemeColors) ((Composer) composer2).j(ColorSchemeLocal.LOCAL)).iconColor;
                        boolean f = ((Composer) composer2).f(this.secondCallback);
                        Object O = ((Composer) composer2).O();
                        // A new SelectionAction is created and passed to k0 only when f reports a
                        // change in secondCallback or O() returned the empty marker. Otherwise the
                        // object from O() is reused as the click handler.
                        if (f || O == emptyMarker) {
                            O = new SelectionAction(15, (Function1) this.secondCallback);
                            ((Composer) composer2).k0(O);
                        }
                        MessageReactionsKt.ReactionItem(o, R.drawable.ic_pencil_edit_solid, null, (Function0) O, j, 0L, 26.0f, 14.0f, (Composer) composer2, 14155776, 36);
                        ((Composer) composer2).p(false);
                    } else {
                        ((Composer) composer2).a0(1188841470);
                        ((Composer) composer2).p(false);
                    }
                    boolean z = ((VideoMediaItem) this.firstCallback).uploaded;
                    // The play button requires an uploaded item that is not processing, and
                    // showDelete false.
                    if (z && !((VideoMediaItem) this.firstCallback).processing && !this.showDelete) {
                        ((Composer) composer2).a0(1188990673);
                        float a = DimensionResources.getDimensionResource((Composer) composer2, R.dimen.BU6_2);
                        // The play button uses the scrim colour at 0.7 alpha, the content colour
                        // and resource dimensions. The edit and close buttons instead use
                        // iconColor with fixed 26 and 14 sizes.
                        long b = ColorUtils2.withAlpha(((ThemeColors) ((Composer) composer2).j(ColorSchemeLocal.LOCAL)).scrimColor, 0.7f);
                        float a2 = DimensionResources.getDimensionResource((Composer) composer2, R.dimen.BU3_2);
                        long j2 = ((ThemeColors) ((Composer) composer2).j(ColorSchemeLocal.LOCAL)).contentColor;
                        Modifier a3 = bVar.a(companion, ResponseMapper6.CENTER);
                        float a4 = DimensionResources.getDimensionResource((Composer) composer2, R.dimen.BU2);
                        l = androidx.compose.foundation.layout.a.l(a3, DimensionResources.getDimensionResource((Composer) composer2, R.dimen.BU3), a4);
                        // Unlike the edit button's check, this one also includes h(firstCallback).
                        // The non-short-circuit | makes both f and h run on every pass.
                        boolean f2 = ((Composer) composer2).f(this.secondCallback) | ((Composer) composer2).h(this.firstCallback);
                        Object O2 = ((Composer) composer2).O();
                        if (f2 || O2 == emptyMarker) {
                            // VideoItemAction variant 1 is used for play and variant 0 for the
                            // close button below. Both wrap the same item and callback.
                            O2 = new VideoItemAction((Function1) this.secondCallback, (VideoMediaItem) this.firstCallback, 1);
                            ((Composer) composer2).k0(O2);
                        }
                        MessageReactionsKt.ReactionItem(l, R.drawable.ic_play_new, null, (Function0) O2, b, j2, a, a2, (Composer) composer2, 0, 4);
                        ((Composer) composer2).p(false);
                    } else {
                        ((Composer) composer2).a0(1189793790);
                        ((Composer) composer2).p(false);
                    }
                    // thirdCallback holds the CaptureMode in this variant, and only LOCKED draws
                    // the locked placeholder.
                    if (this.thirdCallback == CaptureMode.LOCKED) {
                        ((Composer) composer2).a0(1189866175);
                        PostPreviewKt.LockedPlaceholder((Composer) composer2, 0);
                        ((Composer) composer2).p(false);
                    } else {
                        ((Composer) composer2).a0(1189926718);
                        ((Composer) composer2).p(false);
                    }
                    // The close button appears exactly when showEdit is false. It can therefore
                    // show together with the edit button, but never when showEdit is true.
                    if (!this.showEdit) {
                        ((Composer) composer2).a0(1190012929);
                        Modifier o2 = androidx.compose.foundation.layout.a.o(bVar.a(companion, ResponseMapper6.TOP_END), 0.0f, 4.0f, 4.0f, 0.0f, 9);
                        long j3 = ((ThemeColors) ((Composer) composer2).j(ColorSchemeLocal.LOCAL)).iconColor;
                        boolean f3 = ((Composer) composer2).f(this.secondCallback) | ((Composer) composer2).h(this.firstCallback);
                        Object O3 = ((Composer) composer2).O();
                        if (f3 || O3 == emptyMarker) {
                            O3 = new VideoItemAction((Function1) this.secondCallback, (VideoMediaItem) this.firstCallback, 0);
                            ((Composer) composer2).k0(O3);
                        }
                        MessageReactionsKt.ReactionItem(o2, R.drawable.ic_close_solid, null, (Function0) O3, j3, 0L, 26.0f, 0.0f, (Composer) composer2, 1572864, 164);
                        ((Composer) composer2).p(false);
                    } else {
                        ((Composer) composer2).a0(1190493150);
                        ((Composer) composer2).p(false);
                    }
                } else {
                    ((Composer) composer2).U();
                }
                return Unit.INSTANCE;
        }
    }
}
