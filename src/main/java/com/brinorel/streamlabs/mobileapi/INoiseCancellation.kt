/*
 * Noise cancellation object whose only operation is releasing its native handle.
 */
package com.brinorel.streamlabs.mobileapi

interface INoiseCancellation : INativeHandle
