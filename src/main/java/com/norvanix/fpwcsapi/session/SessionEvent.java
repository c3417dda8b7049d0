package com.norvanix.fpwcsapi.session;

import com.norvanix.fpwcsapi.bean.Data;
import com.norvanix.fpwcsapi.bean.Connection;

/**
 * Told of the session's connection state and of data the server's application pushes. Runs on
 * the session's executor thread.
 */
public interface SessionEvent {
    void onConnected(Connection connection);

    void onDisconnection(Connection connection);

    void onAppData(Data data);
}
