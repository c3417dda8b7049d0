/*
 * Plain view holder with no logic: the constructor copies each argument into the public final
 * field of the same name, and callers reach views through those fields directly. Nothing is
 * inflated or looked up here, so whatever builds the binding must supply every view.
 * noFolderFiles, noResults and noRootFiles are nested bindings rather than views, so their views
 * sit one level deeper.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView;
import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Holds the views of the media cloud's layout (fragment_media_cloud), named by their ids. Every
 * reference is fixed at construction, and getRoot returns rootView.
 */
public final class PreviewBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView backButton;

  public final AppCompatImageView closeFileActions;

  public final AppCompatButton createFolderButton;

  public final AppCompatImageView createPostFile;

  public final AppCompatImageView deleteFile;

  /**
   * fileActionsLayout is a RelativeLayout container, while filesActionsButtonsLayout is a
   * LinearLayout; the two are not interchangeable.
   */
  public final RelativeLayout fileActionsLayout;

  public final LinearLayout filesActionsButtonsLayout;

  public final RecyclerView filesExistList;

  public final AppCompatImageView filterButtonView;

  public final LinearLayout filtersLayout;

  /**
   * A FrameLayout container rather than an image view like backButton.
   */
  public final FrameLayout folderBackNavigation;

  /**
   * Typed as a plain TextView, unlike the AppCompatTextView fields, so code written against
   * AppCompatTextView methods will not compile against it.
   */
  public final TextView folderNameTextView;

  public final Chip gridViewButton;

  public final Chip listViewButton;

  public final RecyclerView mediaCloudList;

  public final ConstraintLayout mediaCloudRoot;

  /**
   * LFSearchView is the app's own view class from the commonui package, so this binding depends on
   * it.
   */
  public final LFSearchView mediaCloudSearchView;

  public final AppCompatImageView moveFile;

  /**
   * noFolderFiles and noRootFiles have the same type, so swapping them compiles but
   * shows the wrong placeholder.
   */
  public final EmptyStateBinding noFolderFiles;

  /**
   * A NoResultsBinding, not a view; its views are reached through its own fields.
   */
  public final NoResultsBinding noResults;

  public final EmptyStateBinding noRootFiles;

  public final AppCompatTextView numberItemsSelected;

  public final AppCompatImageView postToAudioStore;

  public final AppCompatImageView postToVideoStoreFile;

  public final AppCompatImageView searchButton;

  public final AppCompatButton selectFileButton;

  public final AppCompatImageView sendMassMessageFile;

  public final AppCompatImageView sendPrivateMessageFile;

  /**
   * An androidx SwipeRefreshLayout, the only field of that type.
   */
  public final SwipeRefreshLayout swipeToRefreshMediaCloud;

  /**
   * A RelativeLayout container, not a Button, so Button-typed code cannot take it.
   */
  public final RelativeLayout uploadButton;

  /**
   * One of three ConstraintLayout fields, with rootView and mediaCloudRoot.
   */
  public final ConstraintLayout uploadProgressBanner;

  /**
   * A Material LinearProgressIndicator, the only progress view in the binding.
   */
  public final LinearProgressIndicator uploadProgressBar;

  public final AppCompatTextView uploadProgressFileCount;

  public final AppCompatTextView uploadProgressLabel;

  /**
   * Many parameters share a type: eleven AppCompatImageView, two Chip, two RecyclerView, two
   * EmptyStateBinding and several ConstraintLayout and AppCompatTextView. A swapped argument
   * still compiles and binds the wrong view, so the argument order must match the parameter list
   * exactly.
   */
  public PreviewBinding(ConstraintLayout rootView, AppCompatImageView backButton,
      AppCompatImageView closeFileActions, AppCompatButton createFolderButton, AppCompatImageView createPostFile,
      AppCompatImageView deleteFile, RelativeLayout fileActionsLayout, LinearLayout filesActionsButtonsLayout,
      RecyclerView filesExistList, AppCompatImageView filterButtonView, LinearLayout filtersLayout,
      FrameLayout folderBackNavigation, TextView folderNameTextView, Chip gridViewButton, Chip listViewButton,
      RecyclerView mediaCloudList, ConstraintLayout mediaCloudRoot, LFSearchView mediaCloudSearchView,
      AppCompatImageView moveFile, EmptyStateBinding noFolderFiles,
      NoResultsBinding noResults, EmptyStateBinding noRootFiles,
      AppCompatTextView numberItemsSelected, AppCompatImageView postToAudioStore, AppCompatImageView postToVideoStoreFile,
      AppCompatImageView searchButton, AppCompatButton selectFileButton, AppCompatImageView sendMassMessageFile,
      AppCompatImageView sendPrivateMessageFile, SwipeRefreshLayout swipeToRefreshMediaCloud, RelativeLayout uploadButton,
      ConstraintLayout uploadProgressBanner, LinearProgressIndicator uploadProgressBar,
      AppCompatTextView uploadProgressFileCount, AppCompatTextView uploadProgressLabel) {
    // Assignments mirror the parameter list one to one. Adding a view means adding a field, a
    // parameter and an assignment together, in matching positions. No argument is null-checked, so
    // a null is stored as given.
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeFileActions = closeFileActions;
    this.createFolderButton = createFolderButton;
    this.createPostFile = createPostFile;
    this.deleteFile = deleteFile;
    this.fileActionsLayout = fileActionsLayout;
    this.filesActionsButtonsLayout = filesActionsButtonsLayout;
    this.filesExistList = filesExistList;
    this.filterButtonView = filterButtonView;
    this.filtersLayout = filtersLayout;
    this.folderBackNavigation = folderBackNavigation;
    this.folderNameTextView = folderNameTextView;
    this.gridViewButton = gridViewButton;
    this.listViewButton = listViewButton;
    this.mediaCloudList = mediaCloudList;
    this.mediaCloudRoot = mediaCloudRoot;
    this.mediaCloudSearchView = mediaCloudSearchView;
    this.moveFile = moveFile;
    this.noFolderFiles = noFolderFiles;
    this.noResults = noResults;
    this.noRootFiles = noRootFiles;
    this.numberItemsSelected = numberItemsSelected;
    this.postToAudioStore = postToAudioStore;
    this.postToVideoStoreFile = postToVideoStoreFile;
    this.searchButton = searchButton;
    this.selectFileButton = selectFileButton;
    this.sendMassMessageFile = sendMassMessageFile;
    this.sendPrivateMessageFile = sendPrivateMessageFile;
    this.swipeToRefreshMediaCloud = swipeToRefreshMediaCloud;
    this.uploadButton = uploadButton;
    this.uploadProgressBanner = uploadProgressBanner;
    this.uploadProgressBar = uploadProgressBar;
    this.uploadProgressFileCount = uploadProgressFileCount;
    this.uploadProgressLabel = uploadProgressLabel;
  }

  @Override
  public final View getRoot() {
    // This is the ConstraintLayout passed first to the constructor, not uploadProgressBanner or
    // mediaCloudRoot.
    return rootView;
  }
}
