/*
 * Shows a menu as a list: MenuListAdapter supplies the rows, item clicks go back to the
 * MenuBuilder, and the list view's hierarchy state is saved to and restored from a Bundle.
 * showSubMenu opens a submenu in an alert dialog. It creates a second presenter of this class,
 * registers it with the submenu and wires a MenuDialogHelper as that presenter's callback and as
 * the dialog's click, key and dismiss listener. Close and submenu-open events go to callback when
 * one is set.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;

public final class MenuPresenterImpl implements MenuPresenter, AdapterView.OnItemClickListener {
    /**
     * Created lazily in showSubMenu for the submenu's presenter; until then updateMenuItems and
     * initForMenu skip the refresh.
     */
    public MenuListAdapter adapter;
    public Context context;
    /**
     * Used by saveState and restoreState; saveState returns null while it is unset.
     */
    public ExpandedMenuView menuView;
    public MenuBuilder menuBuilder;
    public LayoutInflater inflater;
    public Callback4 callback;


    public MenuPresenterImpl(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final void onMenuClosed(MenuBuilder menuBuilder, boolean z) {
        Callback4 callback = this.callback;
        if (callback != null) {
            callback.onMenuClosed(menuBuilder, z);
        }
    }

    @Override
    public final void updateMenuItems(boolean z) {
        MenuListAdapter menuListAdapter = this.adapter;
        if (menuListAdapter != null) {
            menuListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean showSubMenu(SubMenuBuilder subMenuBuilder) {
        // With no visible items, no dialog is built and false is returned.
        if (!subMenuBuilder.hasVisibleItems()) {
            return false;
        }
        MenuDialogHelper menuDialogHelper = new MenuDialogHelper();
        menuDialogHelper.subMenu = subMenuBuilder;
        Context context = subMenuBuilder.context;
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        AlertParams alertParams = builder.params;
        // The child presenter takes the builder's context, and the helper, as its callback,
        // receives its close events.
        MenuPresenterImpl menuPresenterImpl = new MenuPresenterImpl(builder.getContext());
        menuDialogHelper.presenter = menuPresenterImpl;
        menuPresenterImpl.callback = menuDialogHelper;
        subMenuBuilder.addMenuPresenter(menuPresenterImpl, context);
        MenuPresenterImpl menuPresenterImpl2 = menuDialogHelper.presenter;
        // The adapter has to exist before it goes into the dialog params, so it is created here
        // for the child presenter.
        if (menuPresenterImpl2.adapter == null) {
            menuPresenterImpl2.adapter = new MenuListAdapter(menuPresenterImpl2);
        }
        alertParams.adapter = menuPresenterImpl2.adapter;
        alertParams.onClickListener = menuDialogHelper;
        // A header view replaces the icon and title; headerIcon and headerTitle are used only when
        // there is no header view.
        View view = subMenuBuilder.headerView;
        if (view != null) {
            alertParams.view = view;
        } else {
            alertParams.iconId = subMenuBuilder.headerIcon;
            builder.setTitle(subMenuBuilder.headerTitle);
        }
        alertParams.onKeyListener = menuDialogHelper;
        AlertDialogImpl create = builder.create();
        menuDialogHelper.dialog = create;
        create.setOnDismissListener(menuDialogHelper);
        WindowManager.LayoutParams attributes = menuDialogHelper.dialog.getWindow().getAttributes();
        attributes.type = 1003;
        attributes.flags |= 131072;
        menuDialogHelper.dialog.show();
        // This presenter's own callback, not the child's, is told that the submenu opened.
        Callback4 callback = this.callback;
        if (callback != null) {
            callback.onSubMenuOpened(subMenuBuilder);
        }
        return true;
    }

    @Override
    public final boolean shouldCollapseActionViews() {
        return false;
    }

    @Override
    public final boolean selectItem(MenuItemImpl menuItemImpl) {
        return false;
    }

    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final void restoreState(Parcelable parcelable) {
        // The parcelable must be a Bundle, as saveState produces, and the key must match the one
        // saveState writes. menuView must be set whenever that entry exists.
        SparseArray sparseParcelableArray = ((Bundle) parcelable).getSparseParcelableArray("android:menu:list");
        if (sparseParcelableArray != null) {
            this.menuView.restoreHierarchyState(sparseParcelableArray);
        }
    }

    @Override
    public final boolean expandItemActionView(MenuItemImpl menuItemImpl) {
        return false;
    }

    @Override
    public final void initForMenu(Context context, MenuBuilder menuBuilder) {
        // The context is replaced only when one is already held, and the inflater is created from
        // the new context only if none exists.
        if (this.context != null) {
            this.context = context;
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(context);
            }
        }
        this.menuBuilder = menuBuilder;
        MenuListAdapter menuListAdapter = this.adapter;
        if (menuListAdapter != null) {
            menuListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final Parcelable saveState() {
        if (this.menuView == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        SparseArray sparseArray = new SparseArray();
        View view = this.menuView;
        if (view != null) {
            view.saveHierarchyState(sparseArray);
        }
        bundle.putSparseParcelableArray("android:menu:list", sparseArray);
        return bundle;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // The clicked position selects the adapter item, which is performed with this presenter
        // and flags 0.
        this.menuBuilder.performItemAction(this.adapter.getItem(i), this, 0);
    }

    @Override
    public final void setCallback(Callback4 callback4) {
        throw null;
    }
}
