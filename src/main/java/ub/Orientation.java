package ub;

/**
 * Orientation of the thumbnail crop window. The crop views start in portrait.
 */
public enum Orientation {
    PORTRAIT
}
