/*
 * Holds the inflated views of one of several layouts in a single binding class: a root ViewGroup
 * plus eight child slots. The constructor used, not the field name, decides what each slot holds.
 * Each constructor records a rootType, and getRoot uses it to cast rootView back to that layout's
 * root class. inflate builds from the date and time picker layout. It checks every required child
 * in a fixed order and either returns a type-1 binding or reports the first missing id.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;

import com.valvodor.loyalfanscreator.R;

public final class DateTimePickerBinding implements RootViewProvider {
   /**
    * Selects the cast that getRoot applies to rootView. The specific constructors fix it to 0, 5,
    * 6, 7 or 8; the general constructor takes it from the caller.
    */
   public final int rootType;
   public final ViewGroup rootView;
   public final View contentView;
   public final View dateLabelView;
   public final View secondaryView;
   /**
    * Typed Object rather than View because the type-6 constructor stores an EmptyStateBinding
    * here.
    */
   public final Object pickerView;
   public final View cancelView;
   public final View doneView;
   public final View timeView;

   /**
    * General constructor, and the only path to rootType values other than 0, 5, 6, 7 and 8,
    * including the 1 that inflate uses. Arguments are stored in the order root, content,
    * dateLabel, secondary, picker, cancel, done, time.
    */
   public DateTimePickerBinding(ViewGroup root, View content, View dateLabel, View secondary, Object picker, View cancel, View done, View time, int type) {
      this.rootType = type;
      this.rootView = root;
      this.contentView = content;
      this.dateLabelView = dateLabel;
      this.secondaryView = secondary;
      this.pickerView = picker;
      this.cancelView = cancel;
      this.doneView = done;
      this.timeView = time;
   }

   /**
    * Fixes rootType to 0. Four slots receive FrameLayouts, and the two Guideline arguments land in
    * doneView and timeView.
    */
   public DateTimePickerBinding(ConstraintLayout rootView, FrameLayout dateLabel, FrameLayout secondary, FrameLayout picker, Guideline done, Guideline time, ConstraintLayout content, FrameLayout cancel) {
      this.rootType = 0;
      this.rootView = rootView;
      this.dateLabelView = dateLabel;
      this.secondaryView = secondary;
      this.pickerView = picker;
      this.doneView = done;
      this.timeView = time;
      this.contentView = content;
      this.cancelView = cancel;
   }

   /**
    * Fixes rootType to 7. Only secondary has to be a TextView; the other children are plain views.
    */
   public DateTimePickerBinding(ConstraintLayout rootView, View dateLabel, ConstraintLayout content, TextView secondary, View picker, View cancel, View done, View time) {
      this.rootType = 7;
      this.rootView = rootView;
      this.dateLabelView = dateLabel;
      this.contentView = content;
      this.secondaryView = secondary;
      this.pickerView = picker;
      this.cancelView = cancel;
      this.doneView = done;
      this.timeView = time;
   }

   /**
    * Fixes rootType to 8, with a SeekBar in secondaryView and app-compat image and text views in
    * the other slots.
    */
   public DateTimePickerBinding(ConstraintLayout rootView, AppCompatImageView dateLabel, SeekBar secondary, ConstraintLayout content, AppCompatTextView picker, AppCompatTextView cancel, AppCompatImageView done, AppCompatImageView time) {
      this.rootType = 8;
      this.rootView = rootView;
      this.dateLabelView = dateLabel;
      this.secondaryView = secondary;
      this.contentView = content;
      this.pickerView = picker;
      this.cancelView = cancel;
      this.doneView = done;
      this.timeView = time;
   }

   /**
    * Either returns a complete binding or reports the first required child that the layout lacks.
    */
   public static DateTimePickerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // attachToParent is false, so parent only supplies layout params, and the caller must add
      // getRoot() to a parent itself.
      View root = inflater.inflate(R.layout.date_time_picker_layout, parent, false);
      // missingId is advanced just before each lookup, so when a lookup returns null it already
      // names that view. For example, a layout without timeLabel reports R.id.timeLabel and no
      // later id.
      int missingId = R.id.cancelButton;
      AppCompatTextView cancelButton = (AppCompatTextView)ViewBindings.findChildViewById(root, R.id.cancelButton);
      if(cancelButton != null) {
         missingId = R.id.dateLabel;
         // dateLabel is only checked for presence and is not kept in the binding.
         if((AppCompatTextView)ViewBindings.findChildViewById(root, R.id.dateLabel) != null) {
            missingId = R.id.datePicker;
            DatePicker datePicker = (DatePicker)ViewBindings.findChildViewById(root, R.id.datePicker);
            if(datePicker != null) {
               missingId = R.id.doneButton;
               AppCompatTextView doneButton = (AppCompatTextView)ViewBindings.findChildViewById(root, R.id.doneButton);
               if(doneButton != null) {
                  missingId = R.id.timeLabel;
                  AppCompatTextView timeLabel = (AppCompatTextView)ViewBindings.findChildViewById(root, R.id.timeLabel);
                  if(timeLabel != null) {
                     missingId = R.id.timeLastSeparator;
                     View timeLastSeparator = ViewBindings.findChildViewById(root, R.id.timeLastSeparator);
                     if(timeLastSeparator != null) {
                        missingId = R.id.timeLastSpinner;
                        View timeLastSpinner = ViewBindings.findChildViewById(root, R.id.timeLastSpinner);
                        if(timeLastSpinner != null) {
                           missingId = R.id.timePicker;
                           TimePicker timePicker = (TimePicker)ViewBindings.findChildViewById(root, R.id.timePicker);
                           if(timePicker != null) {
                              // Arguments map by position, not by field name. doneButton becomes
                              // contentView (the dialog's doneButton), datePicker becomes dateLabelView,
                              // cancelButton becomes secondaryView, timeLabel becomes pickerView, the
                              // separator becomes cancelView, the spinner becomes doneView, and
                              // timePicker becomes timeView.
                              return new DateTimePickerBinding((ConstraintLayout)root, doneButton, datePicker, cancelButton, timeLabel, timeLastSeparator, timeLastSpinner, timePicker, 1);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // The message is built from the resource name of the id that was not found, not from its raw
      // int.
      String resourceName = root.getResources().getResourceName(missingId);
      ErrorReporter2.fail("Missing required view with ID: ".concat(resourceName));
      // Reached only if fail returns normally.
      return null;
   }

   @Override
   public final View getRoot() {
      // Casts rootView by rootType. Types 9 and 11 give a LinearLayoutCompat, any value outside 0
      // to 13 gives a CardView, and all the others give a ConstraintLayout. A root of another
      // class throws ClassCastException; a binding from inflate has type 1 and returns its
      // ConstraintLayout.
      switch(this.rootType) {
      case 0:
         return (ConstraintLayout)this.rootView;
      case 1:
         return (ConstraintLayout)this.rootView;
      case 2:
         return (ConstraintLayout)this.rootView;
      case 3:
         return (ConstraintLayout)this.rootView;
      case 4:
         return (ConstraintLayout)this.rootView;
      case 5:
         return (ConstraintLayout)this.rootView;
      case 6:
         return (ConstraintLayout)this.rootView;
      case 7:
         return (ConstraintLayout)this.rootView;
      case 8:
         return (ConstraintLayout)this.rootView;
      case 9:
         return (LinearLayoutCompat)this.rootView;
      case 10:
         return (ConstraintLayout)this.rootView;
      case 11:
         return (LinearLayoutCompat)this.rootView;
      case 12:
         return (ConstraintLayout)this.rootView;
      case 13:
         return (ConstraintLayout)this.rootView;
      default:
         return (CardView)this.rootView;
      }
   }

   /**
    * The notifications tab (layout fragment_notifications): fixes rootType to 6. contentView is
    * the group title, dateLabelView the post-loading overlay, secondaryView the mark-all-as-read
    * control, pickerView the empty state, cancelView the list, doneView the filter tabs and
    * timeView the swipe-to-refresh layout.
    */
   public DateTimePickerBinding(ConstraintLayout root, TextView groupTitle, FrameLayout loadingLayout, TextView markAllAsRead, EmptyStateBinding emptyState, RecyclerView list, TabLayout tabBar, SwipeRefreshLayout refreshLayout) {
      this.rootType = 6;
      this.rootView = root;
      this.contentView = groupTitle;
      this.dateLabelView = loadingLayout;
      this.secondaryView = markAllAsRead;
      this.pickerView = emptyState;
      this.cancelView = list;
      this.doneView = tabBar;
      this.timeView = refreshLayout;
   }

   /**
    * Fixes rootType to 5, storing a ViewPager2 in doneView and text views in the other child
    * slots.
    */
   public DateTimePickerBinding(ConstraintLayout root, AppCompatTextView dateLabel, AppCompatTextView secondary, AppCompatTextView picker, AppCompatTextView cancel, ViewPager2 done, ConstraintLayout content, AppCompatTextView time) {
      this.rootType = 5;
      this.rootView = root;
      this.dateLabelView = dateLabel;
      this.secondaryView = secondary;
      this.pickerView = picker;
      this.cancelView = cancel;
      this.doneView = done;
      this.contentView = content;
      this.timeView = time;
   }
}
