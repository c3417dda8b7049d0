/*
 * Marker type that requires Android Parcelable and adds no methods.
 */
package com.valvodor.loyalfanscreator.data.model.response;

public abstract interface ScheduledEventObject extends android.os.Parcelable {
}
