/*
 * Inflates the message composer layout and binds its required child views into a
 * MessageComposerBinding, exposed as a one-argument Kotlin function that takes a LayoutInflater.
 * invoke inflates the layout with no parent, then finds each child by id in a fixed order and
 * casts it to its widget type. The first id that finds nothing stops the search, and that id's
 * resource name goes into the failure message. When every child is found, the root and the
 * children go to the binding constructor in lookup order.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.messagecomposer.ui.view.ParentMessageToReplyView;
import com.valvodor.loyalfanscreator.postcommonui.PostCrawlView;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.functions.Function1;

public final class MessageComposerBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
   /**
    * Shared instance; the arguments are function-reference metadata naming
    * MessageComposerBinding.inflate with one parameter, while invoke below does the inflating
    * itself.
    */
   public static final MessageComposerBindingInflater INSTANCE = new MessageComposerBindingInflater(1, MessageComposerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/valvodor/loyalfanscreator/messagecomposer/databinding/FragmentMessageComposerBinding;", 0);

   /**
    * Passes arity, owning class, name, JVM signature and flags straight to FunctionReferenceImpl;
    * INSTANCE uses arity 1 and flags 0.
    */
   public MessageComposerBindingInflater(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object p0) {
      LayoutInflater inflater = (LayoutInflater) p0;
      // A null root with attachToRoot false returns the inflated root unattached, leaving the
      // caller to place it; the root's layout attributes have no parent to build layout params
      // from.
      View view = inflater.inflate(R.layout.fragment_message_composer, null, false);
      // Each required child is looked up in turn; the first missing one ends the lookup.
      int id = R.id.addMediaButton;
      // id always holds the id being looked up, so after a break it names the missing view; the
      // labelled block lets every miss jump to the one failure path below.
      lookup: {
         // findChildViewById searches the root's descendants, not the root itself; a view found
         // under an id but of another type throws ClassCastException here instead of reaching the
         // missing-view message.
         AppCompatImageButton addMediaButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
         if (addMediaButton == null) break lookup;
         id = R.id.addMediaCloudButton;
         AppCompatImageButton addMediaCloudButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
         if (addMediaCloudButton == null) break lookup;
         id = R.id.addPriceButton;
         AppCompatImageButton addPriceButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
         if (addPriceButton == null) break lookup;
         id = R.id.blockedLayout;
         LinearLayout blockedLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
         if (blockedLayout == null) break lookup;
         id = R.id.blockedText;
         AppCompatTextView blockedText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
         if (blockedText == null) break lookup;
         id = R.id.blockedTitle;
         AppCompatTextView blockedTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
         if (blockedTitle == null) break lookup;
         id = R.id.cancelEditMessageButton;
         AppCompatImageButton cancelEditMessageButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
         if (cancelEditMessageButton == null) break lookup;
         id = R.id.discardReply;
         AppCompatImageView discardReply = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
         if (discardReply == null) break lookup;
         id = R.id.editTagsAndReleaseFormsButton;
         AppCompatImageButton editTagsAndReleaseFormsButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
         if (editTagsAndReleaseFormsButton == null) break lookup;
         id = R.id.expPriceLayout;
         // expPriceLayout only has to exist; the found view is neither kept nor passed to the
         // binding.
         if ((HorizontalScrollView) ViewBindings.findChildViewById(view, id) == null) break lookup;
         id = R.id.expirationButton;
         AppCompatImageButton expirationButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
         if (expirationButton == null) break lookup;
         id = R.id.expirationDateLayout;
         LinearLayout expirationDateLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
         if (expirationDateLayout == null) break lookup;
         id = R.id.expirationDaysText;
         AppCompatTextView expirationDaysText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
         if (expirationDaysText == null) break lookup;
         id = R.id.loadingCrawl;
         ProgressBar loadingCrawl = (ProgressBar) ViewBindings.findChildViewById(view, id);
         if (loadingCrawl == null) break lookup;
         id = R.id.messageActionsLayout;
         ConstraintLayout messageActionsLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
         if (messageActionsLayout == null) break lookup;
         id = R.id.messageCrawlView;
         // PostCrawlView, and later ParentMessageToReplyView, are app view classes, so the layout
         // must put those classes or subclasses under these ids for the casts to pass.
         PostCrawlView messageCrawlView = (PostCrawlView) ViewBindings.findChildViewById(view, id);
         if (messageCrawlView == null) break lookup;
         id = R.id.messageInputInput;
         TextInputEditText messageInputInput = (TextInputEditText) ViewBindings.findChildViewById(view, id);
         if (messageInputInput == null) break lookup;
         // The root is cast to ConstraintLayout only here, after the first seventeen children are
         // found; a root of another type throws ClassCastException before the remaining lookups
         // run.
         ConstraintLayout rootLayout = (ConstraintLayout) view;
         id = R.id.parentMessageToReplyView;
         ParentMessageToReplyView parentMessageToReplyView = (ParentMessageToReplyView) ViewBindings.findChildViewById(view, id);
         if (parentMessageToReplyView == null) break lookup;
         id = R.id.parentMessageToReplyViewLayout;
         ConstraintLayout parentMessageToReplyViewLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
         if (parentMessageToReplyViewLayout == null) break lookup;
         id = R.id.priceMessageLayout;
         LinearLayout priceMessageLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
         if (priceMessageLayout == null) break lookup;
         id = R.id.priceTextView;
         AppCompatTextView priceTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
         if (priceTextView == null) break lookup;
         id = R.id.recordButton;
         AppCompatImageButton recordButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
         if (recordButton == null) break lookup;
         id = R.id.removeDate;
         AppCompatImageButton removeDate = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
         if (removeDate == null) break lookup;
         id = R.id.removePriceMessage;
         AppCompatImageButton removePriceMessage = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
         if (removePriceMessage == null) break lookup;
         id = R.id.selectedMediaList;
         RecyclerView selectedMediaList = (RecyclerView) ViewBindings.findChildViewById(view, id);
         if (selectedMediaList == null) break lookup;
         id = R.id.sendMessageButton;
         AppCompatImageButton sendMessageButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
         if (sendMessageButton == null) break lookup;
         id = R.id.sendMessageButtonLayout;
         LinearLayout sendMessageButtonLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
         if (sendMessageButtonLayout == null) break lookup;
         id = R.id.tagsAndReleaseFormsButton;
         AppCompatImageButton tagsAndReleaseFormsButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
         if (tagsAndReleaseFormsButton == null) break lookup;
         id = R.id.tagsAndReleaseFormsList;
         RecyclerView tagsAndReleaseFormsList = (RecyclerView) ViewBindings.findChildViewById(view, id);
         if (tagsAndReleaseFormsList == null) break lookup;
         // Reached only when all twenty-nine lookups succeed; the constructor receives the root
         // first and then the twenty-eight kept children in lookup order, so adding a view means
         // changing both this list and the constructor.
         return new MessageComposerBinding(rootLayout, addMediaButton, addMediaCloudButton,
               addPriceButton, blockedLayout, blockedText, blockedTitle, cancelEditMessageButton,
               discardReply, editTagsAndReleaseFormsButton, expirationButton, expirationDateLayout, expirationDaysText,
               loadingCrawl, messageActionsLayout, messageCrawlView, messageInputInput, parentMessageToReplyView,
               parentMessageToReplyViewLayout, priceMessageLayout, priceTextView, recordButton,
               removeDate, removePriceMessage, selectedMediaList, sendMessageButton,
               sendMessageButtonLayout, tagsAndReleaseFormsButton, tagsAndReleaseFormsList);
      }
      // getResourceName gives the full package:type/entry name of the missing id, for example one
      // ending in id/recordButton if that lookup failed.
      ErrorHelper.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      // Reached only if ErrorHelper.fail returns normally, in which case the caller gets null
      // instead of a binding.
      return null;
   }
}
