/*
 * Forwards messages to sending processors. The list form, stored with kind 0 by the default
 * constructor path, relays each message to every child in order. The kind-1 form holds a sender
 * obtained from qt9 for destination ir0.e and hands each message to it.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class MessageProcessor {
    public final int kind;
    public final Object state;

    public MessageProcessor(Context context, s5c options, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                ir0 destination = ir0.e;
                qt9.b(context);
                it9 factory = qt9.a().c(destination);
                if (ir0.d.contains(new Encoding("json"))) {
                    new vx4(new cub(factory, 2));
                }
                this.state = new vx4(new cub(factory, 3));
                return;
            default:
                ArrayList list = new ArrayList();
                this.state = list;
                // The list holds a single kind-1 processor built from the same context and
                // options.
                list.add(new MessageProcessor(context, options, 1));
                return;
        }
    }

    public final void process(ls3 message) {
        switch (this.kind) {
            case 0:
                ArrayList list = (ArrayList) this.state;
                int size = list.size();
                int i = 0;
                // Children receive the message in list order.
                while (i < size) {
                    Object processor = list.get(i);
                    i++;
                    ((MessageProcessor) processor).process(message);
                }
                return;
            // A nonzero s sends the payload from R() at DEFAULT priority; zero sends it at
            // VERY_LOW.
            default:
                ((jt9) ((vx4) this.state).get()).a(message.s != 0 ? new o70(message.R(), Priority.DEFAULT, null) : new o70(message.R(), Priority.VERY_LOW, null), new ig8(23));
                return;
        }
    }
}
