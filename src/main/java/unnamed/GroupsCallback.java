/*
 * Feeds GroupsViewModel paging through a one-argument function whose role is fixed by kind:
 * merging a loaded page into groupItems, ending loading after a failure, or restarting from page
 * 1. All roles share the view model's nextPage, loading flag, refreshing value and item list. A
 * nextPage of -1 marks that no further page should be fetched.
 */
package unnamed;

import com.valvodor.loyalfanscreator.data.model.response.FriendGroup;
import com.valvodor.loyalfanscreator.usersettingslib.model.GroupsResult;
import com.valvodor.loyalfanscreator.viewmodel.fans.GroupsViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class GroupsCallback implements Function1 {
   public final int kind;
   public final GroupsViewModel viewModel;

   public GroupsCallback(GroupsViewModel viewModel, int type) {
      this.kind = type;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object value) {
      GroupsViewModel viewModel = this.viewModel;
      // kind picks the role: 0 handles a loaded page, 1 a failure, any other value a reload given a
      // FriendGroup.
      switch(this.kind) {
         case 0:
            ObservableValue groupItems = viewModel.groupItems;
            GroupsResult result = (GroupsResult) value;
            result.getClass();
            // Paging continues only if the page had groups and moves forward. For example, with
            // nextPage 2, a result page of 3 stores 3, while a result page of 2 or an empty page
            // stores -1.
            if (!result.getGroups().isEmpty() && result.getNextPage() > viewModel.nextPage) {
               viewModel.nextPage = result.getNextPage();
            } else {
               viewModel.nextPage = -1;
            }

            ArrayList items = new ArrayList();
            Iterable current = (List) groupItems.getValue();
            Iterable source;
            if (current == null) {
               source = CollectionsKt.emptyList();
            } else {
               source = current;
            }

            Iterator iterator = source.iterator();

            while(iterator.hasNext()) {
               items.add((ClickedGroup) iterator.next());
            }

            viewModel.setLoading(false);
            items.addAll(result.getGroups());
            // A list that is still empty after merging gets one placeholder row with the
            // empty-state id.
            if (items.isEmpty()) {
               items.add(new ClickedGroup("groups_empty_state_item_id", "", 0));
            }

            viewModel.refreshing.setValue(Boolean.FALSE);
            groupItems.setValue(items);
            return Unit.INSTANCE;
         case 1:
            ((Throwable) value).getClass();
            viewModel.nextPage = -1;
            viewModel.refreshing.setValue(Boolean.FALSE);
            viewModel.setLoading(false);
            return Unit.INSTANCE;
         default:
            ((FriendGroup) value).getClass();
            viewModel.setLoading(true);
            // nextPage and the empty list are set before loadGroups, so the fresh load starts at
            // page 1 and its kind-0 result is appended to an empty list instead of the old items.
            viewModel.nextPage = 1;
            viewModel.groupItems.setValue(CollectionsKt.emptyList());
            viewModel.refreshing.setValue(Boolean.TRUE);
            viewModel.loadGroups();
            return Unit.INSTANCE;
      }
   }
}
