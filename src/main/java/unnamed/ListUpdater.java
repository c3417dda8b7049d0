/*
 * Builds a Function1 that writes one fetched page into a paging view state. Kinds 0 and 1 map
 * ClickedGroup items to GroupItem values for a NewGlobalDiscountViewState: kind 0 replaces the
 * group list, and kind 1 appends and deduplicates by item id. Any other kind appends StoryViewer
 * items, converted by StoryViewersViewModel, to a StoryViewersViewState. Every branch then sets
 * the state's next page index to limit or -1 and returns Unit.
 */
package unnamed;

import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel;
import com.valvodor.loyalfanscreator.storiesgallery.ui.StoryViewersViewModel;
import com.valvodor.loyalfanscreator.storieslib.model.StoryViewer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ListUpdater implements Function1 {
    /**
     * Selects the branch in invoke: 0 replaces, 1 appends with deduplication, and every other
     * value takes the story-viewer append.
     */
    public final int kind;
    public final List items;
    /**
     * Candidate next page index; it is stored only when the resulting list is non-empty and limit
     * is greater than the state's current index.
     */
    public final int limit;

    public ListUpdater(List list, int limit, BaseListViewModel baseListViewModel, int kind) {
        this.kind = kind;
        this.items = list;
        this.limit = limit;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List list = this.items;
        switch (this.kind) {
            case 0:
                NewGlobalDiscountViewState newGlobalDiscountViewState = (NewGlobalDiscountViewState) obj;
                Iterable iterable = (Iterable) list;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    ClickedGroup clickedGroup = (ClickedGroup) it.next();
                    arrayList.add(new GroupItem(clickedGroup.itemId, clickedGroup.groupName, clickedGroup.groupMembersCount));
                }
                newGlobalDiscountViewState.groupsList = arrayList;
                boolean z = false;
                // Paging stops with -1 on an empty result or when limit does not advance the
                // index. For example, current index 2 with limit 3 stores 3, while current 3 with
                // limit 3 stores -1.
                if (!arrayList.isEmpty() && limit > newGlobalDiscountViewState.groupsNextPageIndex) {
                    z = true;
                }
                newGlobalDiscountViewState.groupsNextPageIndex = z ? limit : -1;
                return Unit.INSTANCE;
            case 1:
                NewGlobalDiscountViewState newGlobalDiscountViewState2 = (NewGlobalDiscountViewState) obj;
                List groupsList = newGlobalDiscountViewState2.groupsList;
                Iterable iterable2 = (Iterable) list;
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                Iterator it2 = iterable2.iterator();
                while (it2.hasNext()) {
                    ClickedGroup clickedGroup2 = (ClickedGroup) it2.next();
                    arrayList2.add(new GroupItem(clickedGroup2.itemId, clickedGroup2.groupName, clickedGroup2.groupMembersCount));
                }
                // Existing groups come first, so when ids clash the group already in the state
                // wins over the newly fetched one.
                ArrayList combined = (ArrayList) CollectionsKt.plus((java.util.Collection) groupsList, (Iterable) arrayList2);
                // Keeps only the first group for each item id
                HashSet hashSet = new HashSet();
                ArrayList arrayList3 = new ArrayList();
                for (Object obj2 : combined) {
                    // HashSet.add returns false for an id already seen, so with ids [5, 7] held
                    // and [7, 9] fetched the result is [5, 7, 9].
                    if (hashSet.add(((GroupItem) obj2).itemId)) {
                        arrayList3.add(obj2);
                    }
                }
                newGlobalDiscountViewState2.groupsList = arrayList3;
                boolean z2 = false;
                if (!arrayList3.isEmpty() && limit > newGlobalDiscountViewState2.groupsNextPageIndex) {
                    z2 = true;
                }
                newGlobalDiscountViewState2.groupsNextPageIndex = z2 ? limit : -1;
                return Unit.INSTANCE;
            default:
                StoryViewersViewState storyViewersViewState = (StoryViewersViewState) obj;
                ArrayList viewerItems = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) list, 10));
                for (StoryViewer storyViewer : (Iterable<StoryViewer>) list) {
                    viewerItems.add(StoryViewersViewModel.toViewerItem(storyViewer));
                }
                // Unlike kind 1, viewers are appended without deduplication, so a viewer returned
                // on two pages appears twice.
                ArrayList combinedViewers = (ArrayList) CollectionsKt.plus((java.util.Collection) storyViewersViewState.viewersList, (Iterable) viewerItems);
                storyViewersViewState.viewersList = combinedViewers;
                storyViewersViewState.nextPageIndex = (combinedViewers.isEmpty() || limit <= storyViewersViewState.nextPageIndex) ? -1 : limit;
                return Unit.INSTANCE;
        }
    }
}
