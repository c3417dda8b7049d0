/*
 * Holds one application-data message: an operation id, a status and a payload of any shape.
 * Session fills it from incoming "DataStatusEvent" and "OnDataEvent" maps through Jackson, and
 * fields absent from the map stay null.
 */
package com.norvanix.fpwcsapi.bean;

/**
 * Application data exchanged with the server's REST application ("OnDataEvent").
 */
public class Data {
    private String operationId;
    private String status;
    private Object payload;

    public String getOperationId() {
        return operationId;
    }

    public Object getPayload() {
        return payload;
    }

    public String getStatus() {
        return status;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
