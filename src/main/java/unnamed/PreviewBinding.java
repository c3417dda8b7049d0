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
 * Holds the views of one layout. Every reference is fixed at construction, and getRoot returns
 * rootLayout.
 */
public final class PreviewBinding implements LayoutBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView backButton;

  public final AppCompatImageView closeButton;

  public final AppCompatButton actionButton;

  public final AppCompatImageView emptyIcon;

  public final AppCompatImageView filterButton;

  public final RelativeLayout headerLayout;

  public final LinearLayout chipsLayout;

  public final RecyclerView conversationsList;

  public final AppCompatImageView menuButton;

  public final LinearLayout emptyLayout;

  public final FrameLayout listContainer;

  public final TextView emptyText;

  public final Chip allChip;

  public final Chip unreadChip;

  public final RecyclerView userListsView;

  public final ConstraintLayout searchLayout;

  public final LFSearchView searchView;

  public final AppCompatImageView searchIcon;

  /**
   * loadingPlaceholder and emptyPlaceholder have the same type, so swapping them compiles but
   * shows the wrong placeholder.
   */
  public final PlaceholderBinding loadingPlaceholder;

  public final ToolbarBinding toolbarLayout;

  public final PlaceholderBinding emptyPlaceholder;

  public final AppCompatTextView titleText;

  public final AppCompatImageView overflowIcon;

  public final AppCompatImageView moreIcon;

  public final AppCompatImageView navIcon;

  public final AppCompatButton selectButton;

  public final AppCompatImageView settingsIcon;

  public final AppCompatImageView editIcon;

  public final SwipeRefreshLayout swipeRefresh;

  /**
   * This is a separate view from toolbarLayout, which is a nested ToolbarBinding rather than a
   * view.
   */
  public final RelativeLayout toolbar;

  public final ConstraintLayout contentLayout;

  public final LinearProgressIndicator progressIndicator;

  public final AppCompatTextView counterText;

  public final AppCompatTextView subtitleText;

  /**
   * Many parameters share a type: eleven AppCompatImageView, two Chip, two RecyclerView, two
   * PlaceholderBinding and several ConstraintLayout and AppCompatTextView. A swapped argument
   * still compiles and binds the wrong view, so the argument order must match the parameter list
   * exactly.
   */
  public PreviewBinding(ConstraintLayout rootLayout, AppCompatImageView backButton,
      AppCompatImageView closeButton, AppCompatButton actionButton, AppCompatImageView emptyIcon,
      AppCompatImageView filterButton, RelativeLayout headerLayout, LinearLayout chipsLayout,
      RecyclerView conversationsList, AppCompatImageView menuButton, LinearLayout emptyLayout,
      FrameLayout listContainer, TextView emptyText, Chip allChip, Chip unreadChip,
      RecyclerView userListsView, ConstraintLayout searchLayout, LFSearchView searchView,
      AppCompatImageView searchIcon, PlaceholderBinding loadingPlaceholder,
      ToolbarBinding toolbarLayout, PlaceholderBinding emptyPlaceholder,
      AppCompatTextView titleText, AppCompatImageView overflowIcon, AppCompatImageView moreIcon,
      AppCompatImageView navIcon, AppCompatButton selectButton, AppCompatImageView settingsIcon,
      AppCompatImageView editIcon, SwipeRefreshLayout swipeRefresh, RelativeLayout toolbar,
      ConstraintLayout contentLayout, LinearProgressIndicator progressIndicator,
      AppCompatTextView counterText, AppCompatTextView subtitleText) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.actionButton = actionButton;
    this.emptyIcon = emptyIcon;
    this.filterButton = filterButton;
    this.headerLayout = headerLayout;
    this.chipsLayout = chipsLayout;
    this.conversationsList = conversationsList;
    this.menuButton = menuButton;
    this.emptyLayout = emptyLayout;
    this.listContainer = listContainer;
    this.emptyText = emptyText;
    this.allChip = allChip;
    this.unreadChip = unreadChip;
    this.userListsView = userListsView;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
    this.searchIcon = searchIcon;
    this.loadingPlaceholder = loadingPlaceholder;
    this.toolbarLayout = toolbarLayout;
    this.emptyPlaceholder = emptyPlaceholder;
    this.titleText = titleText;
    this.overflowIcon = overflowIcon;
    this.moreIcon = moreIcon;
    this.navIcon = navIcon;
    this.selectButton = selectButton;
    this.settingsIcon = settingsIcon;
    this.editIcon = editIcon;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.progressIndicator = progressIndicator;
    this.counterText = counterText;
    this.subtitleText = subtitleText;
  }

  @Override
  public final View getRoot() {
    // This is the ConstraintLayout passed first to the constructor, not contentLayout or
    // searchLayout.
    return rootLayout;
  }
}
