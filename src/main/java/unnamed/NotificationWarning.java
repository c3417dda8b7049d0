/*
 * Immutable value holding three warning flags, with mask bits in the constructor overriding or
 * supplying them; equality, hashing and text use the three flags alone, never the mask.
 */
package unnamed;

public final class NotificationWarning
{
    public final boolean notificationsDisabled;
    public final boolean googlePlayServicesNotAvailable;
    public final boolean featureNotAvailable;

    // Bits of mask select the defaults: bit 1 forces notificationsDisabled, bit 2 clears
    // googlePlayServicesNotAvailable, and featureNotAvailable is set only while bit 4 is clear.
    public NotificationWarning(int mask, boolean notificationsDisabled, boolean googlePlayServicesNotAvailable) {
        super();
        if (((mask & 1) != 0)) {
            notificationsDisabled = true;
        }
        if (((mask & 2) != 0)) {
            googlePlayServicesNotAvailable = false;
        }
        this.notificationsDisabled = notificationsDisabled;
        this.googlePlayServicesNotAvailable = googlePlayServicesNotAvailable;
        // Example: mask 5 (bits 1 and 4) forces notificationsDisabled true, keeps the passed Play
        // Services flag and leaves featureNotAvailable false; mask 0 keeps both arguments and sets
        // featureNotAvailable true.
        this.featureNotAvailable = (mask & 4) == 0;
    }

    @Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
                          Object obj) {
        // Identity short-circuits; otherwise null or any other type is unequal, and the three
        // flags are compared in declaration order.
        if ((this == obj)) {
            return true;
        }
        if ((!(obj instanceof NotificationWarning))) {
            return false;
        }
        NotificationWarning other = ((NotificationWarning)obj);
        if ((this.notificationsDisabled != other.notificationsDisabled)) {
            return false;
        }
        if ((this.googlePlayServicesNotAvailable != other.googlePlayServicesNotAvailable)) {
            return false;
        }
        if ((this.featureNotAvailable != other.featureNotAvailable)) {
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public final int hashCode() {
        // Combines the flags with multiplier 31; with all three false each Boolean.hashCode is
        // 1237, giving (1237*31+1237)*31+1237 = 1228341.
        int result = (Boolean.hashCode(this.notificationsDisabled) * 31 + Boolean.hashCode(this.googlePlayServicesNotAvailable)) * 31;
        return Boolean.hashCode(this.featureNotAvailable) + result;
    }

    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public final java.lang.String toString() {
        return "NotificationWarning(notificationsDisabled=" + this.notificationsDisabled + ", googlePlayServicesNotAvailable="
                + this.googlePlayServicesNotAvailable + ", featureNotAvailable=" + this.featureNotAvailable + ")";
    }
}
