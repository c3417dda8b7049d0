/*
 * Mutable holder of a transition's start and end views, each with an index and a presence flag.
 */
package unnamed;

import android.view.ViewGroup;

public final class TransitionState {
   public boolean hasEnd;
   public boolean hasStart;
   public ViewGroup startView;
   public int startIndex;
   public ViewGroup endView;
   public int endIndex;
}
