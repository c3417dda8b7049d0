/*
 * Holds a list of camera descriptions and returns it from getValue. It also samples the runtime's
 * total memory through a static call counter. All counters here are static and shared by every
 * instance.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class MemoryListValue extends ValueHolder {
    public static int memoryCallCount;
    public static int cachedTotalMemory;

    public MemoryListValue(@NotNull List<CameraInfo> list) {
        super(null);
        this.cameras = list;
    }
    private static int flowCounter;
    private static int flowState = 1;
    @NotNull
    private final List<CameraInfo> cameras;

    @NotNull
    private List<CameraInfo> getCameraList() {
        // flowState becomes flowCounter + 107, and flowCounter then adds 67 to that. Each call
        // therefore moves flowCounter forward by 174, which is 46 modulo 128.
        int state = flowState = (flowCounter + 107) % 128;
        List<CameraInfo> list = this.cameras;
        flowCounter = (state + 67) % 128;
        return list;
    }

    @Override
    public final Object getValue() {
        int counter = flowCounter;
        flowState = ((counter ^ 61) + ((counter & 61) << 1)) % 128;
        List<CameraInfo> items = getCameraList();
        int current = flowCounter;
        flowState = (((current | 49) << 1) - (current ^ 49)) % 128;
        return items;
    }

    // Refreshes the cached total memory only once every 9847034 calls.
    public static int calcTotalMemory() {
        int calls = memoryCallCount;
        int remainder = calls % 9847034;
        memoryCallCount = calls + 1;
        if (remainder != 0) {
            return cachedTotalMemory;
        }
        // totalMemory returns bytes as a long. The int cast keeps only the low 32 bits, so heaps
        // larger than Integer.MAX_VALUE bytes come out wrapped.
        return cachedTotalMemory = (int) Runtime.getRuntime().totalMemory();
    }
}
