/*
 * Keeps a PacketBuffer queue, returned by b(), and lets a caller configure the store through a
 * callback given at construction. The static schedule helper wraps a callback and composable
 * content into one ScheduledTask, hands it to the queue's e with 1, and then marks the store
 * initialized.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class AsyncStore extends AbstractStore {
    public static final LambdaDispatcher DEFAULT_FACTORY = new LambdaDispatcher(13);

    public final ColumnLayout dispatcher = new ColumnLayout(this);

    public final PacketBuffer queue = new PacketBuffer(9, (byte)0);

    public boolean initialized;

    public AsyncStore(Function1 function1) {
        // Field initializers have already run, so the callback sees dispatcher and queue in place
        // while initialized is still false.
        function1.invoke(this);
    }

    @Override
    public final PacketBuffer b() {
        return queue;
    }

    public static void schedule(AsyncStore asyncStore, Function1 function1, oc1 composableContent) {

        byte b1 = 0;
        TaskBlock taskBlock = new TaskBlock(function1, 9, b1);

        ItemTypeLambda endAction = new ItemTypeLambda(8);

        ItemContentLambda composeLambda = new ItemContentLambda(composableContent, 0);


        oc1 content = new oc1(composeLambda, true, -291643851);

        asyncStore.queue.e(1, new ScheduledTask(null, taskBlock, endAction, content));

        asyncStore.initialized = true;
    }
}
