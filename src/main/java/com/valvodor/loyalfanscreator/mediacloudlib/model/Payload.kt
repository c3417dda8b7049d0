/*
 * Marker type: every class implementing it must be Parcelable, and it adds no members.
 */
package com.valvodor.loyalfanscreator.mediacloudlib.model

import android.os.Parcelable

interface Payload : Parcelable
