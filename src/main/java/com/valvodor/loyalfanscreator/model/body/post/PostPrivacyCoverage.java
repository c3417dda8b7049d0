/*
 * A single privacy coverage code, "all". It is declared both on the interface and on its
 * Companion, so the two values must be kept identical.
 */
package com.valvodor.loyalfanscreator.model.body.post;

public abstract interface PostPrivacyCoverage {
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String ALL = "all";
    @org.jetbrains.annotations.NotNull()
    public static final com.valvodor.loyalfanscreator.model.body.post.PostPrivacyCoverage.Companion Companion = new Companion();
    
    /**
     * Post privacy coverage
     */
    public static final class Companion {
        @org.jetbrains.annotations.NotNull()
        public static final java.lang.String ALL = "all";
        
        private Companion() {
            super();
        }
    }
}
