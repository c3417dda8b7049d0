/*
 * Adapter base whose items live in a ListDiffer. Item count and item lookups read the differ's
 * current list, submitted lists go straight to the differ, and a DifferListener for this adapter
 * is added to the differ's listeners. Every instance shares one two-thread pool, created by the
 * first construction.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ListAdapterBase extends RecyclerAdapter {
    public final ListDiffer listHelper;

    public ListAdapterBase(EventUtils configOverride) {
        DifferListener listener = new DifferListener(this);
        // reads the differ's shared static state before the differ is built
        Object mainExecutor = ListDiffer.MAIN_THREAD_EXECUTOR;
        ComponentHolder2 holder = new ComponentHolder2(this, 5);
        Object lock = EventUtils.LOCK;
        // The lock makes concurrent constructors create the pool only once; later adapters reuse
        // it.
        synchronized(lock) {
            if(EventUtils.executor == null) {
                EventUtils.executor = Executors.newFixedThreadPool(2);
            }
        }

        ExecutorService executor = EventUtils.executor;
        TypedHolder config = new TypedHolder(3, executor, configOverride);
        this.listHelper = new ListDiffer(holder, config);
        this.listHelper.listeners.add(listener);
    }

    @Override
    public final int getItemCount() {
        return this.listHelper.currentList.size();
    }

    public final Object getItem(int position) {
        return this.listHelper.currentList.get(position);
    }

    public void submitList(List list) {
        // No callback runs when the new list is committed.
        this.listHelper.submitList(list, (Runnable)null);
    }

    public void submitListWithCallback(List list, Runnable commitCallback) {
        this.listHelper.submitList(list, commitCallback);
    }
}
