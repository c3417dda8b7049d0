/*
 * Handles the two buttons of a highlight menu dialog, chosen by mode, and reports to the stories
 * gallery fragment set as the menu's callback. Mode 0 gathers the highlight's id, title and cover
 * from the gallery's arguments and its stories from the view model's saved state, then opens an
 * edit screen with those values. Any other mode opens a delete confirmation dialog whose answer
 * goes to a ProfileActionCallback on the gallery. Either way the menu marks the dismissal as
 * handled and closes its dialog, even when no callback is set.
 */
package unnamed;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.storiesgallery.ui.StoriesGalleryViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class HighlightClickListener implements View.OnClickListener {
    public final int mode;
    public final HighlightMenuDialogFragment owner;

    public HighlightClickListener(HighlightMenuDialogFragment highlightMenuDialogFragment, int mode) {
        this.mode = mode;
        this.owner = highlightMenuDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        String highlightId;
        switch (this.mode) {
            case 0:
                HighlightMenuDialogFragment menu = this.owner;
                StoriesGalleryFragment gallery = menu.callback;
                if (gallery != null) {
                    BaseBundle bundle = gallery.arguments;
                    // coverUrl starts as an empty string, which also serves as the fallback for a
                    // missing id or title.
                    String coverUrl = "";
                    if (bundle != null) {
                        highlightId = bundle.getString("highlightId.key");
                    } else {
                        highlightId = null;
                    }
                    if (highlightId == null) {
                        highlightId = coverUrl;
                    }
                    BaseBundle bundle2 = gallery.arguments;
                    String highlightTitle = bundle2 != null ? bundle2.getString("highlightTitle.key") : null;
                    if (highlightTitle == null) {
                        highlightTitle = coverUrl;
                    }
                    BaseBundle bundle3 = gallery.arguments;
                    if (bundle3 != null) {
                        String storedCoverUrl = bundle3.getString("highlightCoverUrl.keu");
                        if (storedCoverUrl != null) {
                            coverUrl = storedCoverUrl;
                        }
                    }
                    // A missing story list becomes an empty list, so the edit screen always
                    // receives a list.
                    List list = (ArrayList) ((StoriesGalleryViewModel) gallery.getViewModel()).savedStateHandle.a("highlightStories.key");
                    if (list == null) {
                        list = CollectionsKt.emptyList();
                    }
                    StoriesGalleryViewModel viewModel = (StoriesGalleryViewModel) gallery.getViewModel();
                    // Stories are copied into a fresh ArrayList and copied again for the
                    // arguments, so the bundle does not hold the saved state's own list.
                    ArrayList stories = new ArrayList(list);
                    AppNavigator navigator = viewModel.sessionRepository;
                    navigator.getClass();
                    FragmentActivity activity = navigator.getActivity();
                    // Without an attached activity nothing is shown, but the menu is still
                    // dismissed below.
                    if (activity != null) {
                        ArrayList storiesCopy = new ArrayList(stories);
                        androidx.fragment.app.a editFragment = new EditHighlightFragment();
                        Bundle args = BundleFactory.create("highlightId.key", highlightId, "highlightCoverUrl.key", coverUrl);
                        args.putString("highlightTitle.key", highlightTitle);
                        args.putParcelableArrayList("highlightStories.key", storiesCopy);
                        editFragment.n2(args);
                        // The edit screen is added to the activity under the tag
                        // EditHighlightBottomDialogFragment.
                        FragmentNavigation.addFragmentSlideUp(activity, editFragment, "EditHighlightBottomDialogFragment");
                    }
                }
                // dismissHandled is set before dismiss, so the flag is already true when the
                // dialog's dismissal runs.
                menu.dismissHandled = true;
                Dialog dialog = menu.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                HighlightMenuDialogFragment owningMenu = this.owner;
                StoriesGalleryFragment galleryFragment = owningMenu.callback;
                if (galleryFragment != null) {
                    // Texts come from string resources. The getClass calls throw
                    // NullPointerException if the message, title or positive text is null; the
                    // negative text is not checked.
                    String message = galleryFragment.H1(R.string.delete_highlight_text_message);
                    message.getClass();
                    String title = galleryFragment.H1(R.string.confirmation_required_text);
                    title.getClass();
                    ConfirmAction action = ConfirmAction.DELETE_HIGHLIGHT;
                    String positiveText = galleryFragment.H1(R.string.yes_delete_text);
                    positiveText.getClass();
                    String negativeText = galleryFragment.H1(R.string.no_cancel_text);
                    action.getClass();
                    ConfirmationDialogFragment confirmationDialogFragment = new ConfirmationDialogFragment();
                    Bundle dialogArgs = BundleFactory.create("mdf.titleArgument.key", title, "mdf.messageArgument.key", message);
                    // The action and the positive button text go in through the shared helper; the
                    // negative text is added directly afterwards.
                    Strings.putActionArgs(action, dialogArgs, "mdf.actionArgument.key", "mdf.positiveButtonTextArgument.key", positiveText);
                    dialogArgs.putString("mdf.negativeButtonTextArgument.key", negativeText);
                    confirmationDialogFragment.n2(dialogArgs);
                    // The confirmation result is routed back to the gallery through
                    // ProfileActionCallback, built with 1 as its second argument.
                    confirmationDialogFragment.listener = new ProfileActionCallback(galleryFragment, 1);
                    confirmationDialogFragment.y2(galleryFragment.B1(), "delete.highlight.confirmation.tag");
                }
                owningMenu.dismissHandled = true;
                Dialog menuDialog = owningMenu.dialog;
                if (menuDialog != null) {
                    menuDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
