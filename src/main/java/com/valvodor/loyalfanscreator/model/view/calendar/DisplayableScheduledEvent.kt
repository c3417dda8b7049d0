/*
 * Wraps a scheduled event as a list item and classifies it for display: post checks read the media
 * flags of a PostEventObject, and message checks read the type of the first media of a
 * MessageEventObject.
 */
package com.valvodor.loyalfanscreator.model.view.calendar

import com.valvodor.loyalfanscreator.data.model.response.MessageEventObject
import com.valvodor.loyalfanscreator.data.model.response.PostEventObject
import com.valvodor.loyalfanscreator.data.model.response.ScheduledEventsData
import unnamed.ListItem

class DisplayableScheduledEvent(override val id: String, val scheduledEvent: ScheduledEventsData) : ListItem(id) {

    /**
     * True only for a PostEventObject with none of the five media flags set; any other event
     * object gives false.
     */
    fun isPostTextEvent(): Boolean {
        return (
                scheduledEvent.eventObject is PostEventObject &&
                !(scheduledEvent.eventObject as PostEventObject).isPhoto &&
                !(scheduledEvent.eventObject as PostEventObject).isAudio &&
                !(scheduledEvent.eventObject as PostEventObject).isGif &&
                !(scheduledEvent.eventObject as PostEventObject).isVideo &&
                !(scheduledEvent.eventObject as PostEventObject).isImageBundle
                )
    }

    /**
     * These post checks return Boolean?, which is null when the event object is not a
     * PostEventObject and otherwise the flag itself.
     */
    fun isPostImageEvent() = (scheduledEvent.eventObject as? PostEventObject)?.isPhoto

    fun isPostImageBundle() = (scheduledEvent.eventObject as? PostEventObject)?.isImageBundle

    fun isPostGifEvent() = (scheduledEvent.eventObject as? PostEventObject)?.isGif

    fun isPostVideoEvent() = (scheduledEvent.eventObject as? PostEventObject)?.isVideo

    fun isPostAudioEvent() = (scheduledEvent.eventObject as? PostEventObject)?.isAudio

    /**
     * Only the first media decides, so a message with an image and then a video counts as an image
     * event; a null anywhere in the chain compares unequal and gives false.
     */
    fun isMessageImageEvent() = (scheduledEvent.eventObject as? MessageEventObject)?.messageInformation?.medias?.firstOrNull()?.mediaType == "image"
    fun isMessageVideoEvent() = (scheduledEvent.eventObject as? MessageEventObject)?.messageInformation?.medias?.firstOrNull()?.mediaType == "video"
    fun isMessageAudioEvent() = (scheduledEvent.eventObject as? MessageEventObject)?.messageInformation?.medias?.firstOrNull()?.mediaType == "audio"
    fun isMessageGifEvent() = (scheduledEvent.eventObject as? MessageEventObject)?.messageInformation?.medias?.firstOrNull()?.mediaType == "gif"
    /**
     * True when the media list is null or empty, and also whenever the chain stops at null, as for
     * an event object that is not a MessageEventObject.
     */
    fun isMessageTextEvent() = (scheduledEvent.eventObject as? MessageEventObject)?.messageInformation?.medias.isNullOrEmpty()

}
