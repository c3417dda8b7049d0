/*
 * Bridges a menu and its bottom navigation view. initForMenu hands the menu to the view,
 * updateMenuView syncs the buttons and selection with the menu, and the save and restore pair
 * carries the selected item id and badge states across instance state. menuView is read as a
 * BottomNavigationMenuView in updates and restores, and restore reads the menu's items, so
 * initForMenu must run first. Action items, sub menus and action views are not handled here, and
 * those methods return false.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.MenuItem;

public final class BottomNavigationPresenter implements MenuPresenter {
    public int id;
    public NavigationMenuViewBase menuView;
    /**
     * While this is true, updateMenuView does nothing. The view sets it around each button's
     * re-initialization so that the buttons cannot start a nested update.
     */
    public boolean updateSuppressed = false;

    @Override // unnamed.MenuPresenter
    public final void initForMenu(Context context, MenuBuilder menuBuilder) {
        this.menuView.menu = menuBuilder;
    }

    @Override // unnamed.MenuPresenter
    public final void updateMenuView(boolean z) {
        if (!this.updateSuppressed) {
            BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) this.menuView;
            // A structural change asks for a full rebuild instead of the incremental sync below.
            if (z) {
                bottomNavigationMenuView.rebuildMenuView();
                return;
            }
            MenuBuilder menuBuilder = bottomNavigationMenuView.menu;
            if (menuBuilder != null && bottomNavigationMenuView.buttons != null) {
                int size = menuBuilder.items.size();
                // Buttons are reused only when their count matches the menu's. For example, a menu
                // that grows from 4 to 5 items is rebuilt.
                if (size != bottomNavigationMenuView.buttons.length) {
                    bottomNavigationMenuView.rebuildMenuView();
                    return;
                }
                int i = bottomNavigationMenuView.selectedItemId;
                // Every checked item overwrites the selection, so the last checked one wins. If no
                // item is checked, the old selection stays.
                for (int i2 = 0; i2 < size; i2++) {
                    MenuItem item = bottomNavigationMenuView.menu.getItem(i2);
                    if (item.isChecked()) {
                        bottomNavigationMenuView.selectedItemId = item.getItemId();
                        bottomNavigationMenuView.selectedItemPosition = i2;
                    }
                }
                // The listener is told only when the selected id actually changed.
                if (i != bottomNavigationMenuView.selectedItemId && bottomNavigationMenuView.itemSelectedListener != null) {
                    SelectionNotifier2.notifySelected(bottomNavigationMenuView, bottomNavigationMenuView.itemSelectedListener);
                }
                int i3 = bottomNavigationMenuView.labelVisibilityMode;
                int visibleItemCount = bottomNavigationMenuView.menu.getVisibleItems().size();
                // Mode -1 shifts when more than three items are visible, so 4 visible items give
                // true and 3 give false. Any other mode shifts only when it equals 0.
                boolean z3 = i3 != -1 ? i3 == 0 : visibleItemCount > 3;
                for (int i4 = 0; i4 < size; i4++) {
                    // Keep the item views from triggering another update while they are re-initialized.
                    bottomNavigationMenuView.presenter.updateSuppressed = true;
                    bottomNavigationMenuView.buttons[i4].setLabelVisibilityMode(bottomNavigationMenuView.labelVisibilityMode);
                    bottomNavigationMenuView.buttons[i4].setShifting(z3);
                    bottomNavigationMenuView.buttons[i4].initialize((MenuItemImpl) bottomNavigationMenuView.menu.getItem(i4));
                    bottomNavigationMenuView.presenter.updateSuppressed = false;
                }
            }
        }
    }

    @Override // unnamed.MenuPresenter
    public final void onCloseMenu(MenuBuilder menuBuilder, boolean z) {
    }

    @Override // unnamed.MenuPresenter
    public final boolean onSubMenuSelected(SubMenuBuilder subMenuBuilder) {
        return false;
    }

    @Override // unnamed.MenuPresenter
    public final void onRestoreInstanceState(Parcelable parcelable) {
        // Other Parcelable types are ignored, and the current state stays unchanged.
        if (parcelable instanceof BottomNavigationSavedState) {
            BottomNavigationSavedState bottomNavigationSavedState = (BottomNavigationSavedState) parcelable;
            BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) this.menuView;
            int i = bottomNavigationSavedState.selectedItemId;
            int size = bottomNavigationMenuView.menu.items.size();
            // The first menu item with the saved id becomes selected and checked. If no item has
            // that id, the selection is left as it is.
            for (int i2 = 0; i2 < size; i2++) {
                MenuItem item = bottomNavigationMenuView.menu.getItem(i2);
                if (i == item.getItemId()) {
                    bottomNavigationMenuView.selectedItemId = i;
                    bottomNavigationMenuView.selectedItemPosition = i2;
                    item.setChecked(true);
                    break;
                }
            }
            Context context = this.menuView.getContext();
            SparseArray sparseArray = bottomNavigationSavedState.badgeStates;
            SparseArray sparseArray2 = new SparseArray(sparseArray.size());
            for (int i3 = 0; i3 < sparseArray.size(); i3++) {
                int keyAt = sparseArray.keyAt(i3);
                BadgeSavedState state = (BadgeSavedState) sparseArray.valueAt(i3);
                BadgeDrawable badgeDrawable = null;
                // A null saved state keeps a null entry under its key instead of a badge.
                if (state != null) {
                    badgeDrawable = new BadgeDrawable(context, state);
                }
                sparseArray2.put(keyAt, badgeDrawable);
            }
            BottomNavigationMenuView bottomNavigationMenuView2 = (BottomNavigationMenuView) this.menuView;
            SparseArray sparseArray3 = bottomNavigationMenuView2.badgeDrawables;
            for (int i4 = 0; i4 < sparseArray2.size(); i4++) {
                int keyAt2 = sparseArray2.keyAt(i4);
                // Badges already on the view win. Saved ones are added only for ids that have no
                // badge on the view yet.
                if (sparseArray3.indexOfKey(keyAt2) < 0) {
                    sparseArray3.append(keyAt2, (BadgeDrawable) sparseArray2.get(keyAt2));
                }
            }
            BottomNavigationItemView[] bottomNavigationItemViewArr = bottomNavigationMenuView2.buttons;
            if (bottomNavigationItemViewArr != null) {
                for (BottomNavigationItemView bottomNavigationItemView : bottomNavigationItemViewArr) {
                    // Badges are matched to buttons by the button's view id, and buttons without a
                    // badge are left untouched.
                    BadgeDrawable badgeDrawable2 = (BadgeDrawable) sparseArray3.get(bottomNavigationItemView.getId());
                    if (badgeDrawable2 != null) {
                        bottomNavigationItemView.setBadge(badgeDrawable2);
                    }
                }
            }
        }
    }

    @Override // unnamed.MenuPresenter
    public final int getId() {
        return this.id;
    }

    @Override // unnamed.MenuPresenter
    public final boolean flagActionItems() {
        return false;
    }

    @Override // unnamed.MenuPresenter
    public final boolean expandItemActionView(MenuItemImpl menuItemImpl) {
        return false;
    }

    @Override // unnamed.MenuPresenter
    public final boolean collapseItemActionView(MenuItemImpl menuItemImpl) {
        return false;
    }

    @Override // unnamed.MenuPresenter
    public final Parcelable onSaveInstanceState() {
        BottomNavigationSavedState bottomNavigationSavedState = new BottomNavigationSavedState();
        // Mirrors onRestoreInstanceState by saving the selected id plus one saved state per badge
        // key, with null for a null drawable.
        bottomNavigationSavedState.selectedItemId = this.menuView.getSelectedItemId();
        SparseArray<BadgeDrawable> badgeDrawables = this.menuView.getBadgeDrawables();
        ParcelableSparseArray sparseArray = new ParcelableSparseArray();
        for (int i = 0; i < badgeDrawables.size(); i++) {
            int keyAt = badgeDrawables.keyAt(i);
            BadgeSavedState state = null;
            BadgeDrawable valueAt = badgeDrawables.valueAt(i);
            if (valueAt != null) {
                state = valueAt.badgeState.state;
            }
            sparseArray.put(keyAt, state);
        }
        bottomNavigationSavedState.badgeStates = sparseArray;
        return bottomNavigationSavedState;
    }
}
