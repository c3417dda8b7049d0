/*
 * Binds a legend row. It requires a legendLayout child and seven legend text views inside it, and
 * reports the resource name of the first one missing through ErrorReporter2.fail. Only the layout
 * is kept as a field; the text views are just checked for presence.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvodor.loyalfanscreator.R;

public final class LegendViewHolder extends DayViewContainer {
   public final LinearLayout legendLayout;

   public LegendViewHolder(View view) {
      super(view);
      View legendView = ViewBindings.findChildViewById(view, R.id.legendLayout);
      if(legendView == null) {
         ErrorReporter2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.legendLayout)));
         // Reached only if fail returns; throw null then raises a NullPointerException.
         throw null;
      } else {
         // missingId is moved on before each check, so a failure names the first view not found,
         // in the order Five, Four, One, Seven, Six, Three, Two.
         int missingId = R.id.legendTextFive;
         if((TextView)ViewBindings.findChildViewById(legendView, R.id.legendTextFive) != null) {
            missingId = R.id.legendTextFour;
            if((TextView)ViewBindings.findChildViewById(legendView, R.id.legendTextFour) != null) {
               missingId = R.id.legendTextOne;
               if((TextView)ViewBindings.findChildViewById(legendView, R.id.legendTextOne) != null) {
                  missingId = R.id.legendTextSeven;
                  if((TextView)ViewBindings.findChildViewById(legendView, R.id.legendTextSeven) != null) {
                     missingId = R.id.legendTextSix;
                     if((TextView)ViewBindings.findChildViewById(legendView, R.id.legendTextSix) != null) {
                        missingId = R.id.legendTextThree;
                        if((TextView)ViewBindings.findChildViewById(legendView, R.id.legendTextThree) != null) {
                           missingId = R.id.legendTextTwo;
                           if((TextView)ViewBindings.findChildViewById(legendView, R.id.legendTextTwo) != null) {
                              // These casts throw ClassCastException if the layout or the root
                              // view has another type.
                              LinearLayout layout = (LinearLayout)legendView;
                              FrameLayout root = (FrameLayout)view;
                              this.legendLayout = layout;
                              return;
                           }
                        }
                     }
                  }
               }
            }
         }

         ErrorReporter2.fail("Missing required view with ID: ".concat(legendView.getResources().getResourceName(missingId)));
         throw null;
      }
   }
}
