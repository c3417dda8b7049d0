/*
 * Forwards items downstream only once the volatile ready flag reads true, and disposes the
 * DisposableContainer before passing on completion or error.
 */
package unnamed;

public final class ResourceObserver implements Observer {
   public volatile boolean ready;
   public Disposable upstream;
   public final DisposableContainer resources;
   public final DownstreamObserver downstream;
   public boolean emitted;

   public ResourceObserver(DownstreamObserver downstream, DisposableContainer resources) {
      this.downstream = downstream;
      this.resources = resources;
   }

   @Override
   public final void onComplete() {
      this.resources.dispose();
      this.downstream.onComplete();
   }

   @Override
   public final void onError(Throwable e) {
      this.resources.dispose();
      this.downstream.onError(e);
   }

   @Override
   public final void onNext(Object t) {
      // The first item passes only if ready is true; emitted then latches so later items skip the
      // volatile read, while items before that are dropped, not buffered.
      if (this.emitted) {
         this.downstream.onNext(t);
      } else if (this.ready) {
         this.emitted = true;
         this.downstream.onNext(t);
      }
   }

   @Override
   public final void onSubscribe(Disposable d) {
      if (Disposables.validate(this.upstream, d)) {
         this.upstream = d;
         DisposableContainer resources = this.resources;
         // The accepted upstream is stored in slot 0 of resources.
         resources.add(0, d);
      }
   }
}
