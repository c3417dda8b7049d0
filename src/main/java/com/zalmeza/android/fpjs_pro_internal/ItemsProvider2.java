/*
 * Declares a single source that returns a non-null list of camera descriptions.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ItemsProvider2 {
    @NotNull
    List<CameraInfo> getCameras();
}
