/*
 * Loads the groups a user can be added to as a paged list, 20 per page, and turns each group into
 * a selectable item. loadGroups builds a request from currentPage and sends it through the service
 * on groupsSource.userSource. The response passes through a response mapper and then a
 * GroupsMapper bound to this view model, and BaseViewModel.subscribe wires up the result.
 * currentPage and the inherited isLoading flag are shared between the paging methods: refresh
 * resets the page to 1 and rebuilds the state through a RefreshListener, while loadMore advances
 * the page and reuses loadGroups. toItem gives each item two toggle listeners bound to the group
 * and to the user id kept in the saved state.
 */
package com.valvodor.loyalfanscreator.conversationsettings.ui.dialog;

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel;
import com.valvodor.loyalfanscreator.userlib.model.body.GetAllGroupsBody;

import settingsactions.GroupsMapper;
import settingsactions.RefreshListener;
import settingsactions.UserGroupToggleListener;

import settingsstate.AddUserToGroupItem;
import settingsstate.AddUserToGroupState;

import usersource.UserSource;

public final class AddUserToGroupViewModel extends com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel<settingsstate.AddUserToGroupState> {
    public final groupsource.GroupsSource groupsSource;
    public final androidx.lifecycle.SavedStateHandle savedStateHandle;
    public final localization.Translations translations;
    public final groupsource.GroupsSource firstListener;
    public final groupsource.GroupsSource secondListener;
    public final behaviours.UserGroupsChangeBehaviour userGroupsChangeBehaviour;
    public final groupsource.GroupsSource thirdListener;
    /**
     * Pages are 1-based, matching state.page in initialState. For example, the first load fetches
     * page 1, two loadMore calls fetch pages 2 and 3, and refresh brings the counter back to 1.
     */
    private int currentPage = 1;
    
    public AddUserToGroupViewModel(@org.jetbrains.annotations.Nullable()
    groupsource.GroupsSource groupsSource, @org.jetbrains.annotations.NotNull()
    androidx.lifecycle.SavedStateHandle savedStateHandle, @org.jetbrains.annotations.NotNull()
    localization.Translations translations, @org.jetbrains.annotations.Nullable()
    groupsource.GroupsSource firstListener, @org.jetbrains.annotations.Nullable()
    groupsource.GroupsSource secondListener, @org.jetbrains.annotations.NotNull()
    behaviours.UserGroupsChangeBehaviour userGroupsChangeBehaviour, @org.jetbrains.annotations.Nullable()
    groupsource.GroupsSource thirdListener) {
        super();
        this.groupsSource = groupsSource;
        this.savedStateHandle = savedStateHandle;
        this.translations = translations;
        this.firstListener = firstListener;
        this.secondListener = secondListener;
        this.userGroupsChangeBehaviour = userGroupsChangeBehaviour;
        this.thirdListener = thirdListener;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final settingsstate.AddUserToGroupState initialState() {
        Yg.t_2 emptyList = Yg.t_2.H;
        AddUserToGroupState state = new AddUserToGroupState();
        state.items = emptyList;
        // The state starts as loading on page 1, the same page that currentPage points to.
        state.loading = true;
        state.page = 1;
        return state;
    }
    
    @java.lang.Override()
    public final void loadGroups() {
        isLoading = true;
        // The constructor accepts groupsSource as nullable, but this line dereferences it, so
        // loadGroups needs a non-null groupsSource or it throws NullPointerException.
        UserSource userSource = groupsSource.userSource;
        // The request asks for 20 groups on the current page.
        GetAllGroupsBody body = new GetAllGroupsBody(20, currentPage);
        // 6 is the default-argument mask leaving both callbacks at their defaults.
        BaseViewModel.subscribe(this, userSource.service.getAllGroups(body).d(mappers.ResponseMappers.GROUP_LIST).d(new GroupsMapper(this, 0)), null, null, 6);
    }
    
    @java.lang.Override()
    public final void refresh() {
        // The page is reset before the state update, so the next loadGroups call asks for page 1
        // again, not for the page loadMore last reached.
        currentPage = 1;
        isLoading = true;
        updateState(new RefreshListener(this, 1));
    }
    
    /**
     * currentPage is increased before the request and is not rolled back here if the request
     * fails, so a retry through loadMore skips that page.
     */
    @java.lang.Override()
    public final void loadMore() {
        // Reuses loadGroups for the next page.
        currentPage++;
        loadGroups();
    }
    
    public final settingsstate.AddUserToGroupItem toItem(groupmodel.UserGroup $this$toItem) {
        // If no "UserId.key" entry exists, nothing fails here; both listeners are built with an
        // empty id instead of null.
        String userId = (String) savedStateHandle.get("UserId.key");
        if (userId == null) {
            userId = "";
        }
        String name = $this$toItem.name;
        int membersCount = $this$toItem.membersCount;
        String membersCountLabel = translations.membersCountLabel(membersCount);
        // Both listeners hold this group and userId and differ only in index 0 or 1. The item
        // receives them in that order, after the fixed false argument.
        UserGroupToggleListener checkListener = new UserGroupToggleListener(this, $this$toItem, userId, 0);
        UserGroupToggleListener uncheckListener = new UserGroupToggleListener(this, $this$toItem, userId, 1);
        String id = $this$toItem.id;
        return new AddUserToGroupItem(name, membersCount, id, membersCountLabel, false, checkListener, uncheckListener);
    }
}
