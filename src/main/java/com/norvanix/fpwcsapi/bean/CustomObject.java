package com.norvanix.fpwcsapi.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the objects sent to the server; carries free-form string fields under "custom".
 */
public class CustomObject {
    private Map<String, String> custom = new HashMap<>();

    public Map<String, String> getCustom() {
        return custom;
    }

    public void setCustom(Map<String, String> custom) {
        this.custom = custom;
    }
}
