package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Compose state holder with a queue of AnimatedFloatState entries, snapshot flags for refreshing
 * and enabled, and a last timestamp. Content is a restartable composable that launches an effect
 * keyed on this object only while at least one of the two flags is true.
 */
public final class LazyLoadState {
   public final ObjectVector queue = new ObjectVector(new AnimatedFloatState[16]);
   public final SnapshotState isRefreshing = SnapshotStates.mutableStateOf(Boolean.FALSE);
   public long lastTimestamp = Long.MIN_VALUE;
   public final SnapshotState isEnabled = SnapshotStates.mutableStateOf(Boolean.TRUE);

   public final void Content(ComposerHandle composer, int changed) {
      ComposerState state = (ComposerState) composer;
      state.startRestartGroup(-318043801);
      // Bit value 4 marks this object as changed and 2 as unchanged, merged with the caller's
      // flags. With changed 0 and no change, dirty is 2, (dirty & 3) equals 2, and the body may be
      // skipped.
      int dirty = (state.changed(this) ? 4 : 2) | changed;
      if (state.shouldExecute((dirty & 3) != 2, dirty & 1)) {
         Object remembered = state.rememberedValue();
         EmptyMarker empty = Composer.Companion.getEmpty();
         // The holder state is created on the first composition only and kept across later ones.
         if (remembered == empty) {
            remembered = SnapshotStates.mutableStateOf(null);
            state.updateRememberedValue(remembered);
         }
         MutableValueState holder = (MutableValueState) remembered;
         // the effect only runs while enabled or refreshing
         if (!(Boolean) isEnabled.getValue() && !(Boolean) isRefreshing.getValue()) {
            state.startReplaceGroup(-143396709);
            state.end(false);
         } else {
            state.startReplaceGroup(-144783432);
            boolean changedSelf = state.changed(this);
            Object effect = state.rememberedValue();
            if (changedSelf || effect == empty) {
               effect = new ComposeEffectBlock(holder, this, null, 11);
               state.updateRememberedValue(effect);
            }
            EffectHelpers.launchedEffect(state, this, (Function2) effect);
            state.end(false);
         }
      } else {
         state.skipToGroupEnd();
      }
      RestartScope scope = state.endRestartGroup();
      if (scope != null) {
         // On restart, Content runs again with the same changed flags.
         scope.block = new RestartLambda(this, changed, 17);
      }
   }
}
