/*
 * One listener class serves three buttons on the host fragment: action 0 dismisses the dialog, 1
 * moves to the next match, and any other value moves to the previous one. After currentMatch
 * changes, the counter is refreshed before the matches are highlighted again.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher4 implements View.OnClickListener {
   public final int action;
   public final PrivateNotesFragment2 host;

   public ClickDispatcher4(PrivateNotesFragment2 host, int action) {
      this.action = action;
      this.host = host;
   }

   public final void onClick(View view) {
      switch (this.action) {
         case 0:
            this.host.dismissDialog();
            break;
         case 1:
            PrivateNotesFragment2 frag1 = this.host;
            frag1.currentMatch++;
            frag1.updateSearchCounter();
            frag1.highlightSearchMatches();
            break;
         default:
            PrivateNotesFragment2 frag2 = this.host;
            frag2.currentMatch--;
            frag2.updateSearchCounter();
            frag2.highlightSearchMatches();
      }

   }
}
