/*
 * Two payment status strings, "PAID" and "PROCESSING". Each one is declared both on the interface
 * and on its Companion with identical values, so a change to one declaration must be copied to the
 * other to keep the two lookups in agreement.
 */
package com.valvodor.loyalfanscreator.data.model.response;

public abstract interface PaymentStatus {
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String PAYMENT_STATUS_PAID = "PAID";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String PAYMENT_STATUS_PROCESSING = "PROCESSING";
    @org.jetbrains.annotations.NotNull()
    public static final com.valvodor.loyalfanscreator.data.model.response.PaymentStatus.Companion Companion = new Companion();
    
    public static final class Companion {
        @org.jetbrains.annotations.NotNull()
        public static final java.lang.String PAYMENT_STATUS_PAID = "PAID";
        @org.jetbrains.annotations.NotNull()
        public static final java.lang.String PAYMENT_STATUS_PROCESSING = "PROCESSING";
        
        private Companion() {
            super();
        }
    }
}
