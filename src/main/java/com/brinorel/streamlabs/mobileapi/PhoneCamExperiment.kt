/*
 * Marker annotation, kept in class files but not visible at runtime, tagging phone-camera types.
 */
package com.brinorel.streamlabs.mobileapi

@Retention(AnnotationRetention.BINARY)
annotation class PhoneCamExperiment
