package com.norvanix.fpwcsapi.ws;

import java.util.ArrayList;
import java.util.List;

/**
 * One websocket frame of the session protocol: a method name and its positional arguments, as
 * JSON {"message": ..., "data": [...]}.
 */
public class WSMessage {
    private String message;
    private List<Object> data = new ArrayList<>();

    public WSMessage() {
    }

    /** A null parameter sends an empty argument list. */
    public WSMessage(String message, Object parameter) {
        this.message = message;
        if (parameter != null) {
            data.add(parameter);
        }
    }

    public List<Object> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "WSMessage{message='" + message + "', data=" + data + '}';
    }
}
