/*
 * String codes for five video length ranges, joined at 5, 10, 15 and 30. A leading dash leaves the
 * lower bound open ("-5"), and a trailing dash leaves the upper bound open ("30-").
 */
package com.valvodor.loyalfanscreator.data.model;

/**
 * Video Store length ranges
 *
 */
public final class VideoStoreLength {
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String UNDER5 = "-5";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String BETWEEN5AND10 = "5-10";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String BETWEEN10AND15 = "10-15";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String BETWEEN15AND30 = "15-30";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String OVER30 = "30-";
    /**
     * The Companion instance has no members of its own; the constants are read from the outer
     * class.
     */
    @org.jetbrains.annotations.NotNull()
    public static final com.valvodor.loyalfanscreator.data.model.VideoStoreLength.Companion Companion = new Companion();
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
