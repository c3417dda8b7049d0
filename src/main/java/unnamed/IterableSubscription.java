/*
 * Emits the elements of an Iterator to a downstream subscriber under reactive-streams request
 * rules, or in fused mode lets the consumer pull them through poll and isEmpty. In request, only
 * the call that raises outstanding demand from zero runs the emission loop; later calls just add
 * to the count that the loop re-reads. Mode 0 treats downstream as a ConditionalSubscriber and
 * counts only the items tryEmit accepts, while other modes call onNext. cancel sets a volatile
 * flag that every loop checks between iterator calls and downstream signals.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;

public final class IterableSubscription extends FusedSubscriptionBase {
   /**
    * 0 selects the ConditionalSubscriber loops; any other value selects the plain onNext loops.
    */
   public final int mode;
   /**
    * Set by the first poll; until then the first element is taken without asking hasNext.
    */
   public boolean started;
   public Iterator iterator;
   public final Subscriber2 downstream;
   public volatile boolean cancelled;

   public IterableSubscription(Subscriber2 downstream, Iterator iterator, int mode) {
      this.mode = mode;
      this.iterator = iterator;
      this.downstream = downstream;
   }

   @Override
   public final void cancel() {
      // Nothing is signalled on cancel; a running loop stops at its next check of this flag.
      this.cancelled = true;
   }

   @Override
   public final void clear() {
      // Releases the iterator, after which isEmpty reports true and poll returns null.
      this.iterator = null;
   }

   @Override
   public final boolean isEmpty() {
      Iterator current = this.iterator;
      if (current != null) {
         // Before the first poll, emptiness is not checked, so a fresh iterator counts as
         // non-empty.
         if (!this.started) {
            return false;
         } else if (!current.hasNext()) {
            // Dropping the exhausted iterator lets later isEmpty and poll calls answer without
            // touching it.
            this.iterator = null;
            return true;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final Object poll() {
      Iterator current = this.iterator;
      if (current != null) {
         if (!this.started) {
            this.started = true;
         } else if (!current.hasNext()) {
            return null;
         }

         Object item = this.iterator.next();
         // A null element throws with this message instead of being returned, because a null from
         // poll means there is no item.
         Objects.requireNonNull(item, "Iterator.next() returned a null value");
         return item;
      } else {
         return null;
      }
   }

   @Override
   public final void request(long requested) {
      // addRequested returns the count from before the addition, so a nonzero result means another
      // call is already emitting and will see the added demand.
      if (SubscriptionHelper.validate(requested) && MathUtils2.addRequested(this, requested) == 0L) {
         if (requested == Long.MAX_VALUE) {
            // unbounded demand: emit everything without tracking the count
            fastPath:
            switch(this.mode) {
            case 0: {
               Iterator current = this.iterator;
               ConditionalSubscriber subscriber = (ConditionalSubscriber)this.downstream;
               boolean hasNext;
               // The first next() runs before any hasNext(), so the iterator is expected to hold
               // at least one element when this loop starts.
               do {
                  if (this.cancelled) {
                     break fastPath;
                  }

                  Object item;
                  try {
                     item = current.next();
                  } catch (Throwable error) {
                     // Fatal errors are rethrown; any other failure of next() ends the stream with
                     // onError and nothing follows it.
                     ResolveUtils.rethrowFatal(error);
                     subscriber.onError(error);
                     break fastPath;
                  }

                  if (this.cancelled) {
                     break fastPath;
                  }

                  if (item == null) {
                     subscriber.onError(new NullPointerException("Iterator.next() returned a null value"));
                     break fastPath;
                  }

                  // The result of tryEmit is ignored here, because unbounded demand never runs
                  // out.
                  subscriber.tryEmit(item);
                  if (this.cancelled) {
                     break fastPath;
                  }

                  try {
                     hasNext = current.hasNext();
                  } catch (Throwable error) {
                     ResolveUtils.rethrowFatal(error);
                     subscriber.onError(error);
                     break fastPath;
                  }
               } while(hasNext);

               // onComplete follows only when hasNext returned false and no cancel came in
               // between.
               if (!this.cancelled) {
                  subscriber.onComplete();
               }
               break;
            }
            default: {
               Iterator current = this.iterator;
               Subscriber2 subscriber = this.downstream;
               boolean hasNext;
               do {
                  if (this.cancelled) {
                     break fastPath;
                  }

                  Object item;
                  try {
                     item = current.next();
                  } catch (Throwable error) {
                     ResolveUtils.rethrowFatal(error);
                     subscriber.onError(error);
                     break fastPath;
                  }

                  if (this.cancelled) {
                     break fastPath;
                  }

                  if (item == null) {
                     subscriber.onError(new NullPointerException("Iterator.next() returned a null value"));
                     break fastPath;
                  }

                  subscriber.onNext(item);
                  if (this.cancelled) {
                     break fastPath;
                  }

                  try {
                     hasNext = current.hasNext();
                  } catch (Throwable error) {
                     ResolveUtils.rethrowFatal(error);
                     subscriber.onError(error);
                     break fastPath;
                  }
               } while(hasNext);

               if (!this.cancelled) {
                  subscriber.onComplete();
               }
               break;
            }
            }
            return;
         }

         // bounded demand: emit up to the requested amount, then re-check outstanding requests
         slowPath:
         switch(this.mode) {
         case 0: {
            Iterator current = this.iterator;
            ConditionalSubscriber subscriber = (ConditionalSubscriber)this.downstream;
            while(true) {
               long emitted = 0L;
               while(true) {
                  // emitted counts accepted items against requested, the demand known at the start
                  // of this round.
                  if (emitted != requested) {
                     if (this.cancelled) {
                        break slowPath;
                     }

                     Object item;
                     try {
                        item = current.next();
                     } catch (Throwable error) {
                        ResolveUtils.rethrowFatal(error);
                        subscriber.onError(error);
                        break slowPath;
                     }

                     if (this.cancelled) {
                        break slowPath;
                     }

                     if (item == null) {
                        subscriber.onError(new NullPointerException("Iterator.next() returned a null value"));
                        break slowPath;
                     }

                     boolean accepted = subscriber.tryEmit(item);
                     if (this.cancelled) {
                        break slowPath;
                     }

                     boolean hasNext;
                     try {
                        hasNext = current.hasNext();
                     } catch (Throwable error) {
                        ResolveUtils.rethrowFatal(error);
                        subscriber.onError(error);
                        break slowPath;
                     }

                     // Completion is signalled as soon as hasNext is false, even if demand
                     // remains.
                     if (!hasNext) {
                        if (!this.cancelled) {
                           subscriber.onComplete();
                        }
                        break slowPath;
                     }

                     // A rejected item is not charged to demand: if tryEmit refuses 2 of 5 items,
                     // 2 more can be sent.
                     if (accepted) {
                        emitted += 1L;
                     }
                  } else {
                     // Demand is reached, so the count is read again. If request added more
                     // meanwhile, for example 3 became 5, the loop goes on until emitted is 5.
                     requested = this.get();
                     if (emitted == requested) {
                        // Subtracting what was sent leaves only the demand that arrived after the
                        // re-read. Zero ends the loop and lets the next request call take over;
                        // otherwise a new round starts with emitted reset to 0.
                        requested = this.addAndGet(-emitted);
                        if (requested == 0L) {
                           break slowPath;
                        }
                        break;
                     }
                  }
               }
            }
         }
         // Same loop as mode 0, except that every item sent with onNext counts toward demand.
         default: {
            Iterator current = this.iterator;
            Subscriber2 subscriber = this.downstream;
            while(true) {
               long emitted = 0L;
               while(true) {
                  if (emitted != requested) {
                     if (this.cancelled) {
                        break slowPath;
                     }

                     Object item;
                     try {
                        item = current.next();
                     } catch (Throwable error) {
                        ResolveUtils.rethrowFatal(error);
                        subscriber.onError(error);
                        break slowPath;
                     }

                     if (this.cancelled) {
                        break slowPath;
                     }

                     if (item == null) {
                        subscriber.onError(new NullPointerException("Iterator.next() returned a null value"));
                        break slowPath;
                     }

                     subscriber.onNext(item);
                     if (this.cancelled) {
                        break slowPath;
                     }

                     boolean hasNext;
                     try {
                        hasNext = current.hasNext();
                     } catch (Throwable error) {
                        ResolveUtils.rethrowFatal(error);
                        subscriber.onError(error);
                        break slowPath;
                     }

                     if (!hasNext) {
                        if (!this.cancelled) {
                           subscriber.onComplete();
                        }
                        break slowPath;
                     }

                     emitted += 1L;
                  } else {
                     requested = this.get();
                     if (emitted == requested) {
                        requested = this.addAndGet(-emitted);
                        if (requested == 0L) {
                           break slowPath;
                        }
                        break;
                     }
                  }
               }
            }
         }
         }
      }
   }

   @Override
   public final int requestFusion(int mode) {
      // Reports mode 1 only when it is asked for, otherwise 0.
      return mode & 1;
   }
}
