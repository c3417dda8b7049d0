package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Dispatches events to a set of listeners on one Looper. queueEvent snapshots the current
 * listeners into a runnable held in pendingEvents, and flush moves pending runnables to
 * queuedEvents and runs them in order. sendEvent does both steps. When checkThread is set, every
 * call except add must run on the handler's looper thread. release marks the set released under
 * lock, which makes later add calls do nothing.
 */
public final class ListenerSet {
	public final HandlerClock clock;
	public final CopyOnWriteArraySet listeners;
	public final IterationFinishedCallback invoker;
	public final ArrayDeque queuedEvents;
	public final ArrayDeque pendingEvents;
	public final WrappedHandler handler;
	public final boolean checkThread;
	public final Object lock;
	public boolean released;

	public ListenerSet(CopyOnWriteArraySet listeners, Looper looper, HandlerClock clock, IterationFinishedCallback invoker, boolean checkThread) {
		this.clock = clock;
		this.listeners = listeners;
		this.invoker = invoker;
		this.lock = new Object();
		this.queuedEvents = new ArrayDeque();
		this.pendingEvents = new ArrayDeque();
		this.handler = clock.createHandler(looper, new ListenerSetCallback(this));
		this.checkThread = checkThread;
	}

	public final void add(Object obj) {
		// Throws NullPointerException for a null listener before the lock is taken.
		obj.getClass();
		synchronized (this.lock) {
			if (this.released) {
				return;
			}
			this.listeners.add(new ListenerHolder(obj));
		}
	}

	public final void flush() {
		verifyThread();
		ArrayDeque arrayDeque = this.pendingEvents;
		if (arrayDeque.isEmpty()) {
			return;
		}
		WrappedHandler wrappedHandler = this.handler;
		Handler handler = wrappedHandler.handler;
		Handler handler2 = wrappedHandler.handler;
		// Makes sure a message with what 0 sits at the front of the handler queue, posting at most
		// one at a time.
		if (!handler.hasMessages(0)) {
			MessageHolder holder = WrappedHandler.obtainMessageHolder();
			Message obtainMessage = handler2.obtainMessage(0);
			holder.message = obtainMessage;
			obtainMessage.getClass();
			handler2.sendMessageAtFrontOfQueue(obtainMessage);
			holder.recycle();
		}
		ArrayDeque arrayDeque2 = this.queuedEvents;
		boolean isEmpty = arrayDeque2.isEmpty();
		arrayDeque2.addAll(arrayDeque);
		arrayDeque.clear();
		// Only the outermost flush drains the queue, so nested events keep their order
		if (isEmpty) {
			while (!arrayDeque2.isEmpty()) {
				((Runnable) arrayDeque2.peekFirst()).run();
				arrayDeque2.removeFirst();
			}
		}
	}

	public final void queueEvent(int i, Invoker invoker) {
		verifyThread();
		// The copy fixes the recipients at queue time, so listeners added or removed before the
		// flush do not change this event's audience.
		CopyOnWriteArraySet copyOnWriteArraySet = new CopyOnWriteArraySet(this.listeners);
		IndexedRunnable eventRunnable = new IndexedRunnable(copyOnWriteArraySet, i, invoker, 10);
		this.pendingEvents.add(eventRunnable);
	}

	public final void release() {
		verifyThread();
		synchronized (this.lock) {
			this.released = true;
		}
		Iterator it = this.listeners.iterator();
		while (it.hasNext()) {
			ListenerHolder listenerHolder = (ListenerHolder) it.next();
			IterationFinishedCallback callback = this.invoker;
			listenerHolder.released = true;
			// Each listener with an iteration still open gets one final callback with its built
			// flags before the set is cleared.
			if (listenerHolder.needsIterationFinishedEvent) {
				listenerHolder.needsIterationFinishedEvent = false;
				callback.invoke(listenerHolder.listener, listenerHolder.flagsBuilder.build());
			}
		}
		this.listeners.clear();
	}

	public final void sendEvent(int i, Invoker invoker) {
		queueEvent(i, invoker);
		flush();
	}

	public final void verifyThread() {
		if (!this.checkThread) {
			return;
		}
		// Throws through Assertions.checkState when called off the looper thread of the handler.
		Assertions.checkState(Thread.currentThread() == this.handler.handler.getLooper().getThread());
	}

	/**
	 * This convenience constructor always enables thread checking and starts with an empty
	 * listener set.
	 */
	public ListenerSet(Looper looper, HandlerClock clock, IterationFinishedCallback invoker) {
		this(new CopyOnWriteArraySet(), looper, clock, invoker, true);
	}
}
