/*
 * Inflates the new fan discount layout and builds a FragmentNewFanDiscountBinding from it, exposed
 * as a one-argument function object that maps a LayoutInflater to the binding. invoke inflates the
 * layout without a parent, then looks up each required child by ID in a fixed nested order,
 * recording the ID being sought before every lookup. The first lookup that returns null ends the
 * chain and reports that ID by resource name. The binding is constructed only when every lookup
 * succeeds, and the shared INSTANCE holds nothing but reference metadata, so one object serves all
 * calls.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserNameView;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView;

import kotlin.jvm.functions.Function1;

public final class FanDiscountBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
   /**
    * Single shared instance describing a reference to a one-argument function named inflate owned
    * by FragmentNewFanDiscountBinding, with its JVM signature given as a descriptor string and
    * flags 0; invoke does not read this metadata and performs the inflation itself.
    */
   public static final FanDiscountBindingInflater INSTANCE = new FanDiscountBindingInflater(1, FragmentNewFanDiscountBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/valvodor/loyalfanscreator/usergeneralsettings/databinding/FragmentNewFanDiscountBinding;", 0);

   /**
    * Passes the reference metadata unchanged to FunctionReferenceImpl.
    */
   public FanDiscountBindingInflater(final int arity, final Class owner, final String name, final String signature, final int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(final Object input) {
      // Any input that is not a LayoutInflater fails here with ClassCastException, before any
      // layout is inflated.
      LayoutInflater inflater = (LayoutInflater)input;
      // A null parent with attachToRoot false returns the layout's own root unattached, so the
      // caller must add it to a hierarchy, and root layout parameters are not resolved against any
      // parent here. The root must be a ConstraintLayout, since it is cast to one when the binding
      // is built.
      View rootView = inflater.inflate(R.layout.fragment_new_fan_discount, (ViewGroup)null, false);
      // missingId always holds the ID of the lookup about to run, so a failed lookup is reported
      // under exactly that view. For example, if backButton and cancelButton are found but
      // clearEndDate is absent, missingId is R.id.clearEndDate when control reaches the failure
      // report.
      int missingId = R.id.backButton;
      // findChildViewById searches the descendants of rootView, and a null result means no view
      // carries this ID. A view that exists but has a different class does not take the
      // missing-view path; the cast throws ClassCastException instead.
      AppCompatImageView backButton = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.backButton);
      // Each found view opens the next nested lookup. A null at any depth skips every remaining
      // lookup and falls through all the closing braces to the failure report.
      if (backButton != null) {
         missingId = R.id.cancelButton;
         AppCompatTextView cancelButton = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.cancelButton);
         if (cancelButton != null) {
            missingId = R.id.clearEndDate;
            AppCompatImageView clearEndDate = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.clearEndDate);
            if (clearEndDate != null) {
               missingId = R.id.clearFanSelection;
               AppCompatImageButton clearFanSelection = (AppCompatImageButton)ViewBindings.findChildViewById(rootView, R.id.clearFanSelection);
               if (clearFanSelection != null) {
                  missingId = R.id.clearStartDate;
                  AppCompatImageView clearStartDate = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.clearStartDate);
                  if (clearStartDate != null) {
                     missingId = R.id.confirmButton;
                     AppCompatTextView confirmButton = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.confirmButton);
                     if (confirmButton != null) {
                        missingId = R.id.discountAudienceLayout;
                        LinearLayout discountAudienceLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.discountAudienceLayout);
                        if (discountAudienceLayout != null) {
                           missingId = R.id.discountAudienceValue;
                           AppCompatTextView discountAudienceValue = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.discountAudienceValue);
                           if (discountAudienceValue != null) {
                              missingId = R.id.discountPercentageLabel;
                              AppCompatTextView discountPercentageLabel = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.discountPercentageLabel);
                              if (discountPercentageLabel != null) {
                                 missingId = R.id.discountPercentageLayout;
                                 LinearLayout discountPercentageLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.discountPercentageLayout);
                                 if (discountPercentageLayout != null) {
                                    missingId = R.id.discountPercentageValue;
                                    AppCompatTextView discountPercentageValue = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.discountPercentageValue);
                                    if (discountPercentageValue != null) {
                                       missingId = R.id.endDateLabel;
                                       AppCompatTextView endDateLabel = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.endDateLabel);
                                       if (endDateLabel != null) {
                                          missingId = R.id.endDateLayout;
                                          LinearLayout endDateLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.endDateLayout);
                                          if (endDateLayout != null) {
                                             missingId = R.id.endDateValue;
                                             AppCompatTextView endDateValue = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.endDateValue);
                                             if (endDateValue != null) {
                                                missingId = R.id.fanImageView;
                                                // The layout must declare this ID as an
                                                // LFUserProfilePictureView or a subclass of it; the
                                                // same holds for the LFUserNameView and LFSearchView
                                                // lookups below.
                                                LFUserProfilePictureView fanImageView = (LFUserProfilePictureView)ViewBindings.findChildViewById(rootView, R.id.fanImageView);
                                                if (fanImageView != null) {
                                                   missingId = R.id.fanName;
                                                   LFUserNameView fanName = (LFUserNameView)ViewBindings.findChildViewById(rootView, R.id.fanName);
                                                   if (fanName != null) {
                                                      missingId = R.id.fanSearchResultList;
                                                      RecyclerView fanSearchResultList = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.fanSearchResultList);
                                                      if (fanSearchResultList != null) {
                                                         missingId = R.id.fansContainer;
                                                         LinearLayout fansContainer = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.fansContainer);
                                                         if (fansContainer != null) {
                                                            missingId = R.id.forLabel;
                                                            AppCompatTextView forLabel = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.forLabel);
                                                            if (forLabel != null) {
                                                               missingId = R.id.searchView;
                                                               LFSearchView searchView = (LFSearchView)ViewBindings.findChildViewById(rootView, R.id.searchView);
                                                               if (searchView != null) {
                                                                  missingId = R.id.selectedFanContainer;
                                                                  ConstraintLayout selectedFanContainer = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.selectedFanContainer);
                                                                  if (selectedFanContainer != null) {
                                                                     missingId = R.id.startDateLabel;
                                                                     AppCompatTextView startDateLabel = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.startDateLabel);
                                                                     if (startDateLabel != null) {
                                                                        missingId = R.id.startDateLayout;
                                                                        LinearLayout startDateLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.startDateLayout);
                                                                        if (startDateLayout != null) {
                                                                           missingId = R.id.startDateValue;
                                                                           AppCompatTextView startDateValue = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.startDateValue);
                                                                           if (startDateValue != null) {
                                                                              missingId = R.id.toolbarLayout;
                                                                              Toolbar toolbarLayout = (Toolbar)ViewBindings.findChildViewById(rootView, R.id.toolbarLayout);
                                                                              if (toolbarLayout != null) {
                                                                                 missingId = R.id.toolbarTitle;
                                                                                 // Cast to plain TextView, so any TextView subclass
                                                                                 // in the layout satisfies this last required lookup.
                                                                                 TextView toolbarTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.toolbarTitle);
                                                                                 if (toolbarTitle != null) {
                                                                                    // Reached only when every lookup above returned
                                                                                    // non-null. Arguments are positional and several
                                                                                    // share a type, such as clearEndDate and
                                                                                    // clearStartDate as AppCompatImageView or the date
                                                                                    // value fields as AppCompatTextView. Reordering them
                                                                                    // would still compile yet bind the wrong views, so
                                                                                    // the order must follow
                                                                                    // FragmentNewFanDiscountBinding's constructor.
                                                                                    return new FragmentNewFanDiscountBinding((ConstraintLayout)rootView, backButton, cancelButton, clearEndDate, clearFanSelection, clearStartDate, confirmButton, discountPercentageLayout, discountPercentageValue, endDateLayout, endDateValue, fanImageView, fanName, fanSearchResultList, fansContainer, searchView, selectedFanContainer, startDateLayout, startDateValue);
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the numeric ID into its full resource name, in the form
      // package:id/entry, so the message names the view rather than an integer. rootView can
      // supply the Resources because the layout has already been inflated at this point.
      Exceptions.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
      // The caller receives null only if Exceptions.fail returns instead of throwing.
      return null;
   }
}
