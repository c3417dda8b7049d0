/*
 * Declares no members of its own beyond those of INativeHandle.
 */
package com.brinorel.streamlabs.mobileapi

interface IAudioClassifier: INativeHandle {
}
