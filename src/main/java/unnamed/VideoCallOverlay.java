package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.valvodor.loyalfanscreator.model.view.videocall.VideoCallObject;
import com.valvodor.loyalfanscreator.ui.activity.videocall.VideoCallActivity;

public abstract class VideoCallOverlay {
    public static final int NONE = 0;

    // renderOverlay is a copy of Compose foundation's text context-menu area (only the library copy
    // ComposeLambdaWrapper2 case 7 calls it). Commented out: library copy, kept for reference.
//    /**
//     * Bits in flags say whether each parameter's change status is already known. Bits 0x6 cover
//     * state and bits 0x30 cover content.
//     */
//    public static final void renderOverlay(@NonNull final AcquireStateMachine state,
//                                           @NonNull final ComposableLambda content,
//                                           @NonNull Composer composer, final int flags) {
//        UiComposerState ec = (UiComposerState) composer;
//        ec.beginGroup(2080741862);
//        // Record which parameters changed since the last pass.
//        int changed;
//        // Zero bits mean the status is unknown, so the value is compared here. For state, 4 means
//        // changed and 2 means unchanged. For content, 32 means changed and 16 means unchanged.
//        if ((flags & 6) == 0) {
//            changed = (ec.hasChanged(state) ? 4 : 2) | flags;
//        } else {
//            changed = flags;
//        }
//        if ((flags & 0x30) == 0) {
//            changed |= ec.hasChanged(content) ? 32 : 16;
//        }
//        // (changed & 0x13) == 18 means both parameters are unchanged (16 + 2) and bit 0 is clear.
//        if (ec.shouldRender(changed & 1, (changed & 0x13) != 18)) {
//            ec.beginReplaceGroup(-1881943916);
//            // The session modifier chain is applied only while the state is acquired. Otherwise
//            // the plain modifier is used.
//            TimeUtils.ProvideSessionContent(!state.isAcquired() ? Modifier.Companion :
//                    androidx.compose.foundation.text.contextmenu.modifier.a.c(
//                            androidx.compose.foundation.text.contextmenu.modifier.a.b(new MenuSessionBlock(state, null, 0)),
//                            state.sessionState,
//                            new MenuSessionBlock(state, null, 1),
//                            new MenuGestureBlock(state, null, 0),
//                            new StateProviderLambda(state, 2)),
//                     content, ec, changed & 0x70);
//            ec.endGroup(false);
//        } else {
//            ec.skipGroup();
//        }
//        Subscription vl = ec.finishGroup();
//        if (vl != null) {
//            vl.block = new ComposeLambdaWrapper2(state, content, flags, 7);
//        }
//    }

    @NonNull
    public static Intent createVideoCallIntent(@NonNull final Context svc,
                                               @NonNull VideoCallObject videoCall) {
        Intent i = new Intent(svc, VideoCallActivity.class);
        // VideoCallActivity has to read the extra under this exact key.
        i.putExtra(".videoCall.key", videoCall);
        return i;
    }
}
