/*
 * Parcelable pairing of privacy rules with whether subscriptions are accepted.
 */
package com.valvodor.loyalfanscreator.model.view.privacy

import android.os.Parcelable
import com.valvodor.loyalfanscreator.userlib.model.PrivacyRule

/**
 * Parcelize generates the Parcelable implementation from the constructor properties.
 */
@kotlinx.parcelize.Parcelize
data class DisplayablePrivacy(
    val privacyRules: List<PrivacyRule>,
    val acceptSubscriptions: Boolean
): Parcelable
