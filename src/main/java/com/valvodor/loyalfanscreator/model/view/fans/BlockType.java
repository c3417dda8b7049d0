/*
 * Lists four block types, each holding a fixed string read through getType; ENTRIES is built once
 * from values() and getEntries returns it in declaration order.
 */
package com.valvodor.loyalfanscreator.model.view.fans;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum BlockType {
    SOCIAL("social"),
    MESSAGE("message"),
    /**
     * GLOBAL carries "general", so its string does not match its constant name.
     */
    GLOBAL("general"),
    LIVE("cams");

    private final String type;
    private static final EnumEntries<BlockType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public final String getType() {
        return this.type;
    }

    public static EnumEntries<BlockType> getEntries() {
        return ENTRIES;
    }

    private BlockType(String type) {
        this.type = type;
    }
}
