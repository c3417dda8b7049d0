package com.valvodor.loyalfanscreator.model.body.post;

/**
 * Media constant values
 *
 */
public final class MediaSourceType {
    
    /**
     * Media attached to post is coming from media cloud
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String MEDIA_CLOUD_TYPE = "MC";
    
    /**
     * Meida attaced to post is coming from user
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String UPLOAD_TYPE = "UPL";
    /**
     * Companion adds no members, so the two source types are read as static fields.
     */
    @org.jetbrains.annotations.NotNull()
    public static final com.valvodor.loyalfanscreator.model.body.post.MediaSourceType.Companion Companion = new Companion();
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
