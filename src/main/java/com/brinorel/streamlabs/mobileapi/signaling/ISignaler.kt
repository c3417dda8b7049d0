/*
 * A signaler is simply a native handle and adds no members of its own.
 */
package com.brinorel.streamlabs.mobileapi.signaling

import com.brinorel.streamlabs.mobileapi.INativeHandle

interface ISignaler : INativeHandle
