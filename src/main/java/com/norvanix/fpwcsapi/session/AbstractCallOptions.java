package com.norvanix.fpwcsapi.session;

import com.norvanix.fpwcsapi.bean.CustomObject;

/**
 * Base of the call options and the call object: who is called.
 */
public class AbstractCallOptions extends CustomObject {
    private String callee;

    public AbstractCallOptions(String callee) {
        this.callee = callee;
    }

    public String getCallee() {
        return callee;
    }

    public void setCallee(String callee) {
        this.callee = callee;
    }
}
