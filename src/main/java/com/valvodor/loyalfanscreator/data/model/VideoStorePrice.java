/*
 * String codes for five video price ranges, joined at 10, 25, 50 and 100. "-10" has no lower
 * bound, and "100-" has no upper bound.
 */
package com.valvodor.loyalfanscreator.data.model;

/**
 * Video Store price Ranges
 *
 */
public final class VideoStorePrice {
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String UNDER10 = "-10";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String BETWEEN10AND25 = "10-25";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String BETWEEN25AND50 = "25-50";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String BETWEEN50AND100 = "50-100";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String OVER100 = "100-";
    /**
     * Like the other constant holders, this Companion carries no values; all five codes live on
     * VideoStorePrice itself.
     */
    @org.jetbrains.annotations.NotNull()
    public static final com.valvodor.loyalfanscreator.data.model.VideoStorePrice.Companion Companion = new Companion();
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
