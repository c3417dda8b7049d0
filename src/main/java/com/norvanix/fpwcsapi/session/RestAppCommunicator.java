/*
 * Sends payloads through the session as "OnDataEvent" messages, each tagged with a random
 * operation ID. It keeps the optional handler under that ID until resolveData gets a reply
 * carrying the same ID. resolveData then removes the handler and calls onRejected for status
 * "FAILED", otherwise onAccepted.
 */
package com.norvanix.fpwcsapi.session;

import com.norvanix.fpwcsapi.bean.Data;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class RestAppCommunicator {
	private Map<String, Handler> handlers;
	private Session session;

	public RestAppCommunicator(Session session) {
		handlers = new ConcurrentHashMap<>();
		this.session = session;
	}

	/**
	 * Drops every pending handler, so those handlers are never called.
	 */
	public void release() {
		handlers.clear();
	}

	public void resolveData(Data data) {
		if ("FAILED".equals(data.getStatus())) {
			handlers.remove(data.getOperationId()).onRejected(data);
		} else {
			handlers.remove(data.getOperationId()).onAccepted(data);
		}
	}

	public void sendData(Object payload, Handler handler) {
		Data data = new Data();
		String opId = UUID.randomUUID().toString();
		data.setOperationId(opId);
		data.setPayload(payload);

		// A null handler is not registered; the data is still sent.
		if(handler != null) {
			handlers.put(opId, handler);
		}

		session.send("OnDataEvent", data);
	}

	public interface Handler {
		void onAccepted(Data data);
		void onRejected(Data data);
	}
}
