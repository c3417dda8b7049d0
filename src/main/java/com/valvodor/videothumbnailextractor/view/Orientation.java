package com.valvodor.videothumbnailextractor.view;

/**
 * Orientation of the thumbnail crop window. The crop views start in portrait.
 */
public enum Orientation {
    PORTRAIT
}
