/*
 * Inflates the dialog_labels layout with no parent and builds a DialogLabelsBinding from its
 * required child views. Each child is looked up by ID in a fixed order, and the first missing one
 * stops the chain. That failure is reported with the resource name of the missing ID. The single
 * shared INSTANCE is a Kotlin function reference, so callers can pass it anywhere a Function1 from
 * LayoutInflater to a binding is expected.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView;
import com.valvodor.loyalfanscreator.postlabels.databinding.DialogLabelsBinding;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * FunctionReferenceImpl supplies the reference metadata. The only behaviour here is invoke, which
 * takes one argument.
 */
public final class DialogLabelsBindingInflater extends FunctionReferenceImpl implements Function1 {
   /**
    * The constructor arguments describe a one-argument reference to DialogLabelsBinding.inflate:
    * arity 1, owning class, method name, JVM signature and flags 0. Sharing one INSTANCE avoids
    * creating a new reference per call.
    */
   public static final DialogLabelsBindingInflater INSTANCE = new DialogLabelsBindingInflater(1,
      DialogLabelsBinding.class, "inflate",
      "inflate(Landroid/view/LayoutInflater;)Lcom/valvodor/loyalfanscreator/postlabels/databinding/DialogLabelsBinding;",
      0);

   @Override
   public final Object invoke(Object argument) {
      // The argument must be a LayoutInflater. Any other type throws ClassCastException before
      // anything is inflated.
      LayoutInflater inflater = (LayoutInflater)argument;
      // With a null parent the inflated root is attached to nothing, so the caller decides where
      // the view goes.
      View root = inflater.inflate(R.layout.dialog_labels, null, false);
      // viewId is set before every lookup. When a lookup returns null, viewId still holds the ID
      // that was missing, and the failure path after the nested blocks reads it from there.
      int viewId = R.id.addNewLabelButton;
      // findChildViewById returns null when no descendant of root has this ID. A null skips every
      // deeper block and falls through to the failure path.
      RelativeLayout addNewLabelButton = (RelativeLayout)ViewBindings.findChildViewById(root, viewId);
      if (addNewLabelButton != null) {
         viewId = R.id.bottomLayout;
         LinearLayoutCompat bottomLayout = (LinearLayoutCompat)ViewBindings.findChildViewById(root, viewId);
         if (bottomLayout != null) {
            viewId = R.id.cancelCustomOrderImage;
            AppCompatImageView cancelCustomOrderImage = (AppCompatImageView)ViewBindings.findChildViewById(root, viewId);
            if (cancelCustomOrderImage != null) {
               viewId = R.id.customOrderHeaderLayout;
               ConstraintLayout customOrderHeaderLayout = (ConstraintLayout)ViewBindings.findChildViewById(root, viewId);
               if (customOrderHeaderLayout != null) {
                  viewId = R.id.customOrderTitle;
                  // This view and several later ones, such as emptyListIcon and noResultsIcon,
                  // must be present for the chain to continue, but they are not passed to the
                  // binding constructor.
                  AppCompatTextView customOrderTitle = (AppCompatTextView)ViewBindings.findChildViewById(root, viewId);
                  if (customOrderTitle != null) {
                     viewId = R.id.doneButton;
                     AppCompatButton doneButton = (AppCompatButton)ViewBindings.findChildViewById(root, viewId);
                     if (doneButton != null) {
                        viewId = R.id.emptyListIcon;
                        AppCompatImageView emptyListIcon = (AppCompatImageView)ViewBindings.findChildViewById(root, viewId);
                        if (emptyListIcon != null) {
                           viewId = R.id.emptyListLayout;
                           LinearLayoutCompat emptyListLayout = (LinearLayoutCompat)ViewBindings.findChildViewById(root, viewId);
                           if (emptyListLayout != null) {
                              viewId = R.id.filterLabels;
                              AppCompatImageView filterLabels = (AppCompatImageView)ViewBindings.findChildViewById(root, viewId);
                              if (filterLabels != null) {
                                 viewId = R.id.headerLayout;
                                 ConstraintLayout headerLayout = (ConstraintLayout)ViewBindings.findChildViewById(root, viewId);
                                 if (headerLayout != null) {
                                    viewId = R.id.labelsList;
                                    RecyclerView labelsList = (RecyclerView)ViewBindings.findChildViewById(root, viewId);
                                    if (labelsList != null) {
                                       viewId = R.id.labelsTitle;
                                       // The same textView variable is reused for the labelsTitle,
                                       // noLabelsTextView and noResultsTextView lookups. Only the
                                       // null check after each lookup matters.
                                       AppCompatTextView textView = (AppCompatTextView)ViewBindings.findChildViewById(root, viewId);
                                       if (textView != null) {
                                          viewId = R.id.noLabelsTextView;
                                          textView = (AppCompatTextView)ViewBindings.findChildViewById(root, viewId);
                                          if (textView != null) {
                                             viewId = R.id.noResultsIcon;
                                             AppCompatImageView noResultsIcon = (AppCompatImageView)ViewBindings.findChildViewById(root, viewId);
                                             if (noResultsIcon != null) {
                                                viewId = R.id.noResultsTextView;
                                                textView = (AppCompatTextView)ViewBindings.findChildViewById(root, viewId);
                                                if (textView != null) {
                                                   viewId = R.id.noSearchResultsLayout;
                                                   LinearLayoutCompat noSearchResultsLayout = (LinearLayoutCompat)
                                                      ViewBindings.findChildViewById(root, viewId);
                                                   if (noSearchResultsLayout != null) {
                                                      viewId = R.id.saveCustomOrderImage;
                                                      AppCompatImageView saveCustomOrderImage = (AppCompatImageView)
                                                         ViewBindings.findChildViewById(root, viewId);
                                                      if (saveCustomOrderImage != null) {
                                                         viewId = R.id.searchLabelLayout;
                                                         ConstraintLayout searchLabelLayout = (ConstraintLayout)
                                                            ViewBindings.findChildViewById(root, viewId);
                                                         if (searchLabelLayout != null) {
                                                            viewId = R.id.searchLabels;
                                                            AppCompatImageView searchLabels = (AppCompatImageView)
                                                               ViewBindings.findChildViewById(root, viewId);
                                                            if (searchLabels != null) {
                                                               viewId = R.id.searchView;
                                                               LFSearchView searchView = (LFSearchView)
                                                                  ViewBindings.findChildViewById(root, viewId);
                                                               if (searchView != null) {
                                                                  viewId = R.id.titleLayout;
                                                                  ConstraintLayout titleLayout = (ConstraintLayout)
                                                                     ViewBindings.findChildViewById(root, viewId);
                                                                  if (titleLayout != null) {
                                                                     // Reached only when every lookup succeeded. The root
                                                                     // is cast to ConstraintLayout, so the layout's top
                                                                     // element must be one or this throws
                                                                     // ClassCastException. The argument order must match
                                                                     // DialogLabelsBinding's constructor parameters
                                                                     // exactly.
                                                                     return new DialogLabelsBinding(
                                                                        (ConstraintLayout)root, addNewLabelButton, bottomLayout,
                                                                        cancelCustomOrderImage, customOrderHeaderLayout, doneButton,
                                                                        emptyListLayout, filterLabels, headerLayout, labelsList,
                                                                        noSearchResultsLayout, saveCustomOrderImage, searchLabelLayout,
                                                                        searchLabels, searchView);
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

      // For example, if doneButton is absent, viewId is still R.id.doneButton. getResourceName
      // then yields the full name in the form package:id/doneButton, and that name is appended to
      // the message.
      String resourceName = root.getResources().getResourceName(viewId);
      ErrorReporter2.fail("Missing required view with ID: ".concat(resourceName));
      // Reached only if fail returns normally.
      return null;
   }

   /**
    * Forwards the reference metadata unchanged to FunctionReferenceImpl. INSTANCE is the only
    * place this is called.
    */
   public DialogLabelsBindingInflater(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
