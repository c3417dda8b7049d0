package unnamed;

/**
 * Holds seven email settings, each paired with a Loading flag. All fields are public and mutable,
 * and equals and hashCode read all fourteen. Changing one while the object is a hash-set element
 * or map key changes its hash.
 */
public final class EmailNotificationSettingsState {

    public boolean loginNotifications;
    public boolean loginNotificationsLoading;
    public boolean newMessageNotifications;
    public boolean newMessageNotificationsLoading;
    public boolean friendRequestNotifications;
    public boolean friendRequestNotificationsLoading;
    public boolean salesSummary;
    public boolean salesSummaryLoading;
    public boolean salesNotification;
    public boolean salesNotificationLoading;
    public boolean newFollowersSummary;
    public boolean newFollowersSummaryLoading;
    public boolean newSignupReferral;
    public boolean newSignupReferralLoading;

    @Override
    public final boolean equals(Object other) {
        // Fields are compared in declaration order, and the first difference returns false. A new
        // field must be added here, in hashCode and in toString.
        if (this == other) {
            return true;
        }
        EmailNotificationSettingsState info;
        // A null other fails instanceof and returns false. The class is final, so only exact
        // instances can compare equal.
        if (!(other instanceof EmailNotificationSettingsState)) {
            return false;
        }
        info = (EmailNotificationSettingsState) other;
        if (this.loginNotifications != info.loginNotifications) {
            return false;
        }
        if (this.loginNotificationsLoading != info.loginNotificationsLoading) {
            return false;
        }
        if (this.newMessageNotifications != info.newMessageNotifications) {
            return false;
        }
        if (this.newMessageNotificationsLoading != info.newMessageNotificationsLoading) {
            return false;
        }
        if (this.friendRequestNotifications != info.friendRequestNotifications) {
            return false;
        }
        if (this.friendRequestNotificationsLoading != info.friendRequestNotificationsLoading) {
            return false;
        }
        if (this.salesSummary != info.salesSummary) {
            return false;
        }
        if (this.salesSummaryLoading != info.salesSummaryLoading) {
            return false;
        }
        if (this.salesNotification != info.salesNotification) {
            return false;
        }
        if (this.salesNotificationLoading != info.salesNotificationLoading) {
            return false;
        }
        if (this.newFollowersSummary != info.newFollowersSummary) {
            return false;
        }
        if (this.newFollowersSummaryLoading != info.newFollowersSummaryLoading) {
            return false;
        }
        if (this.newSignupReferral != info.newSignupReferral) {
            return false;
        }
        if (this.newSignupReferralLoading != info.newSignupReferralLoading) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with loginNotifications' hash times 31, then folds each later field through
        // HashCombiner.combine with 31 in declaration order. The last field's hash is added
        // without a multiplier. Boolean.hashCode gives 1231 for true and 1237 for false, so a true
        // first field seeds 1231 * 31 = 38161. Equal objects give equal hashes because equals
        // reads the same fields.
        return HashCombiner.combine(
                HashCombiner.combine(
                        HashCombiner.combine(
                                HashCombiner.combine(
                                        HashCombiner.combine(
                                                HashCombiner.combine(
                                                        HashCombiner.combine(
                                                                HashCombiner.combine(
                                                                        HashCombiner.combine(
                                                                                HashCombiner.combine(
                                                                                        HashCombiner.combine(
                                                                                                HashCombiner.combine(
                                                                                                        Boolean.hashCode(this.loginNotifications) * 31,
                                                                                                        31,
                                                                                                        this.loginNotificationsLoading
                                                                                                ),
                                                                                                31,
                                                                                                this.newMessageNotifications
                                                                                        ),
                                                                                        31,
                                                                                        this.newMessageNotificationsLoading
                                                                                ),
                                                                                31,
                                                                                this.friendRequestNotifications
                                                                        ),
                                                                        31,
                                                                        this.friendRequestNotificationsLoading
                                                                ),
                                                                31,
                                                                this.salesSummary
                                                        ),
                                                        31,
                                                        this.salesSummaryLoading
                                                ),
                                                31,
                                                this.salesNotification
                                        ),
                                        31,
                                        this.salesNotificationLoading
                                ),
                                31,
                                this.newFollowersSummary
                        ),
                        31,
                        this.newFollowersSummaryLoading
                ),
                31,
                this.newSignupReferral
        ) + Boolean.hashCode(this.newSignupReferralLoading);
    }

    @Override
    public final String toString() {
        boolean loginNotifications = this.loginNotifications;
        boolean loginNotificationsLoading = this.loginNotificationsLoading;
        boolean newMessageNotifications = this.newMessageNotifications;
        boolean newMessageNotificationsLoading = this.newMessageNotificationsLoading;
        boolean friendRequestNotifications = this.friendRequestNotifications;
        boolean friendRequestNotificationsLoading = this.friendRequestNotificationsLoading;
        boolean salesSummary = this.salesSummary;
        boolean salesSummaryLoading = this.salesSummaryLoading;
        boolean salesNotification = this.salesNotification;
        boolean salesNotificationLoading = this.salesNotificationLoading;
        boolean newFollowersSummary = this.newFollowersSummary;
        boolean newFollowersSummaryLoading = this.newFollowersSummaryLoading;
        boolean newSignupReferral = this.newSignupReferral;
        boolean newSignupReferralLoading = this.newSignupReferralLoading;
        // The printed prefix is EmailNotificationSettingsViewState, taken from this literal rather
        // than from the class name.
        StringBuilder stringBuilder = StringUtils.newBuilder("EmailNotificationSettingsViewState(loginNotifications=",
                ", loginNotificationsLoading=", ", newMessageNotifications=", loginNotifications, loginNotificationsLoading);
        // The helpers take labels and values in differing argument orders. When editing, keep each
        // label beside the field it names.
        StringBuilderUtils.appendPair(stringBuilder, newMessageNotifications, ", newMessageNotificationsLoading=",
                newMessageNotificationsLoading, ", friendRequestNotifications=");
        StringBuilderUtils.appendPair(stringBuilder, friendRequestNotifications, ", friendRequestNotificationsLoading=",
                friendRequestNotificationsLoading, ", salesSummary=");
        StringBuilderUtils.appendPair(stringBuilder, salesSummary, ", salesSummaryLoading=", salesSummaryLoading,
                ", salesNotification=");
        StringBuilderUtils.appendPair(stringBuilder, salesNotification, ", salesNotificationLoading=",
                salesNotificationLoading, ", newFollowersSummary=");
        StringBuilderUtils.appendPair(stringBuilder, newFollowersSummary, ", newFollowersSummaryLoading=",
                newFollowersSummaryLoading, ", newSignupReferral=");
        // The closing parenthesis is passed between the last two values.
        return StringBuilderUtils.finish(stringBuilder, ", newSignupReferralLoading=", newSignupReferral, ")",
                newSignupReferralLoading);
    }
}
