/*
 * A Runnable that carries a receiver, an argument and an extra object and does one of four jobs
 * picked by kind when run. Kind 0 executes a command on a WebSocket channel client, kind 1
 * delivers a resource result through the provider's delegate, kind 2 runs a block unless a shared
 * flag says it was cancelled, and any other kind calls a JavaScript function in the player's web
 * view.
 */
package unnamed;

import com.norvanix.fpwcsapi.ws.WebSocketChannelClient;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class DispatchTask implements Runnable {
   public final int kind;
   public final Object receiver;
   public final Object argument;
   public final Object extra;

   public DispatchTask(Object receiver, Object argument, Object extra, int kind) {
      this.kind = kind;
      this.receiver = receiver;
      this.argument = argument;
      this.extra = extra;
   }

   public final void run() {
      int kind = this.kind;
      Object extra = this.extra;
      Object argument = this.argument;
      Object receiver = this.receiver;
      // Each case casts the three objects to its own types, so the values given to the constructor
      // must match the kind.
      switch(kind) {
      case 0:
         ((WebSocketChannelClient)receiver).execute((String)argument, extra);
         break;
      case 1:
         ResourceProvider3 provider = (ResourceProvider3)receiver;
         ResourceRequest request = (ResourceRequest)argument;
         ResourceResult result = (ResourceResult)extra;
         ((ResourceCallback)provider.delegate).deliver(request, result);
         break;
      case 2:
         AtomicBoolean cancelled = (AtomicBoolean)receiver;
         FlashCallbackHolder callback = (FlashCallbackHolder)argument;
         Function0 block = (Function0)extra;
         // The flag is read once when the task runs; a throw from the block or from complete is
         // passed to fail.
         if (!cancelled.get()) {
            try {
               callback.complete(block.invoke());
            } catch (Throwable error) {
               callback.fail(error);
            }
         }
         break;
      default:
         YouTubePlayerHost player = (YouTubePlayerHost)receiver;
         // calls the named JavaScript function with the comma-joined arguments
         player.loadUrl("javascript:" + (String)argument + "("
               + CollectionsKt.D((ArrayList)extra, ",", null, null, null, 62) + ")");
         break;
      }

   }
}
