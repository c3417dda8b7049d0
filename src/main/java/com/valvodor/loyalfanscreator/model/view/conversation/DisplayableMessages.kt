/*
 * Parcelable wrapper around a list of messages, with parcel code generated by @Parcelize.
 */
package com.valvodor.loyalfanscreator.model.view.conversation

import android.os.Parcelable

import com.valvodor.loyalfanscreator.data.database.entity.Message

import kotlinx.parcelize.Parcelize

@Parcelize
data class DisplayableMessages(
    val messages: List<Message>
) : Parcelable
