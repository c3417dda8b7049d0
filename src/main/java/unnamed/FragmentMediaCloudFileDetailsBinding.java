/*
 * Holds the views of a file details screen under a ConstraintLayout root: back and delete buttons,
 * a preview image, name and info texts, a history title, an events RecyclerView and a loading
 * FrameLayout. Building goes inflate then bind. inflate creates the view tree, attaches it when
 * asked, and passes the root to bind, which looks up the eight views in field order. The
 * constructor is private, and bind is its only caller, so every instance has passed the full
 * lookup.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/** View binding of fragment_media_cloud_file_details, as the view-binding generator writes it. */
public final class FragmentMediaCloudFileDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatButton deleteButton;

  @NonNull
  public final RecyclerView eventsList;

  @NonNull
  public final AppCompatTextView fileInfoTextView;

  @NonNull
  public final AppCompatTextView fileNameTextView;

  @NonNull
  public final AppCompatTextView historyTitle;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final AppCompatImageView previewImage;

  /**
   * Private. The only caller is bind, once every lookup has succeeded.
   */
  private FragmentMediaCloudFileDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatButton deleteButton,
      @NonNull RecyclerView eventsList, @NonNull AppCompatTextView fileInfoTextView,
      @NonNull AppCompatTextView fileNameTextView, @NonNull AppCompatTextView historyTitle,
      @NonNull FrameLayout loadingContainer, @NonNull AppCompatImageView previewImage) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.deleteButton = deleteButton;
    this.eventsList = eventsList;
    this.fileInfoTextView = fileInfoTextView;
    this.fileNameTextView = fileNameTextView;
    this.historyTitle = historyTitle;
    this.loadingContainer = loadingContainer;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaCloudFileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout parameters are resolved against it, but
    // attachToRoot is false; attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.fragment_media_cloud_file_details, parent, false);
    // When attachToParent is true, the root is added to the parent before binding. bind searches
    // from the root, so attaching first does not change what it finds.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only on a tree that comes from
   * inflate.
   */
  @NonNull
  public static FragmentMediaCloudFileDetailsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when a lookup fails, it still holds the id that
    // failed.
    int id;
    // A labelled block: each break missingId jumps past the return to the throw below, so a single
    // exit handles all eight missing-view cases.
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.deleteButton;
      AppCompatButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }
      id = R.id.eventsList;
      RecyclerView eventsList = ViewBindings.findChildViewById(rootView, id);
      if (eventsList == null) {
        break missingId;
      }
      id = R.id.fileInfoTextView;
      AppCompatTextView fileInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileInfoTextView == null) {
        break missingId;
      }
      id = R.id.fileNameTextView;
      AppCompatTextView fileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTextView == null) {
        break missingId;
      }
      id = R.id.historyTitle;
      AppCompatTextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }
      id = R.id.loadingContainer;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }
      id = R.id.previewImage;
      AppCompatImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }
      // Reached only when all eight lookups returned a view. The cast expects the root to be a
      // ConstraintLayout.
      return new FragmentMediaCloudFileDetailsBinding((ConstraintLayout) rootView, backButton,
          deleteButton, eventsList, fileInfoTextView, fileNameTextView, historyTitle,
          loadingContainer, previewImage);
    }
    // For example, if eventsList is missing, the last assignment was id = R.id.eventsList, so the
    // message names eventsList even though backButton and deleteButton were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
