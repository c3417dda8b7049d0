/*
 * String codes for the kinds of scheduled event: message, post, video store and audio store, plus
 * "all" to cover every kind. The values are lowercase and must match their exact spelling wherever
 * they are compared. The Companion holds no members.
 */
package com.valvodor.loyalfanscreator.data.model.response;

public final class ScheduledEventType {
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String MESSAGE = "message";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String POST = "post";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String VIDEOSTORE = "videostore";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String AUDIOSTORE = "audiostore";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String ALL = "all";
    @org.jetbrains.annotations.NotNull()
    public static final com.valvodor.loyalfanscreator.data.model.response.ScheduledEventType.Companion Companion = new Companion();
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
