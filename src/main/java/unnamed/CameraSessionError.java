/*
 * Kinds of camera session failure: one needing a surface reset, and an unknown one.
 */
package unnamed;

public enum CameraSessionError {
   SESSION_ERROR_SURFACE_NEEDS_RESET,
   SESSION_ERROR_UNKNOWN
}
