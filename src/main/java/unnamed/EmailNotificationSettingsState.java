/*
 * Holds fourteen public mutable booleans, in pairs of a setting's value and whether that setting
 * is loading, for seven kinds of email notification. equals compares every field, hashCode
 * combines the same fields, and toString prints them all. Because any field can be changed in
 * place, an instance used as a hash key or set element must not be changed while it is stored.
 */
package unnamed;

public final class EmailNotificationSettingsState {

    /**
     * Pairing rule: each setting is directly followed by its Loading flag, and equals, hashCode
     * and toString all walk the fields in this declaration order.
     */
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
        // The same reference returns true at once; null or any other type fails the instanceof
        // check and returns false.
        if (this == other) {
            return true;
        }
        EmailNotificationSettingsState info;
        if (!(other instanceof EmailNotificationSettingsState)) {
            return false;
        }
        info = (EmailNotificationSettingsState) other;
        // Fields are compared in declaration order, and the first difference returns false; all
        // fourteen must match for true.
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
        // Seeds with loginNotifications' hash, then folds each later field in declaration order
        // with factor 31; the last field's hash is added without a multiplier. Equal objects give
        // equal hashes because equals reads the same fields.
        int hash = Boolean.hashCode(this.loginNotifications);
        // Boolean.hashCode gives 1231 for true and 1237 for false, so with every field false the
        // seed is 1237 and each step computes hash * 31 + 1237.
        hash = hash * 31 + Boolean.hashCode(this.loginNotificationsLoading);
        hash = hash * 31 + Boolean.hashCode(this.newMessageNotifications);
        hash = hash * 31 + Boolean.hashCode(this.newMessageNotificationsLoading);
        hash = hash * 31 + Boolean.hashCode(this.friendRequestNotifications);
        hash = hash * 31 + Boolean.hashCode(this.friendRequestNotificationsLoading);
        hash = hash * 31 + Boolean.hashCode(this.salesSummary);
        hash = hash * 31 + Boolean.hashCode(this.salesSummaryLoading);
        hash = hash * 31 + Boolean.hashCode(this.salesNotification);
        hash = hash * 31 + Boolean.hashCode(this.salesNotificationLoading);
        hash = hash * 31 + Boolean.hashCode(this.newFollowersSummary);
        hash = hash * 31 + Boolean.hashCode(this.newFollowersSummaryLoading);
        hash = hash * 31 + Boolean.hashCode(this.newSignupReferral);
        hash = hash * 31 + Boolean.hashCode(this.newSignupReferralLoading);
        // Intermediate products wrap on int overflow, which is harmless here because only
        // consistency with equals matters.
        return hash;
    }

    @Override
    public final String toString() {
        // The printed name, EmailNotificationSettingsViewState, differs from this class's name, so
        // logs show that name.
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
        // E.g. with only loginNotifications set, the output starts
        // EmailNotificationSettingsViewState(loginNotifications=true,
        // loginNotificationsLoading=false, and ends with newSignupReferralLoading=false).
        return "EmailNotificationSettingsViewState(loginNotifications=" + loginNotifications + ", loginNotificationsLoading=" + loginNotificationsLoading + ", newMessageNotifications=" + newMessageNotifications + ", newMessageNotificationsLoading=" + newMessageNotificationsLoading + ", friendRequestNotifications=" + friendRequestNotifications + ", friendRequestNotificationsLoading=" + friendRequestNotificationsLoading + ", salesSummary=" + salesSummary + ", salesSummaryLoading=" + salesSummaryLoading + ", salesNotification=" + salesNotification + ", salesNotificationLoading=" + salesNotificationLoading + ", newFollowersSummary=" + newFollowersSummary + ", newFollowersSummaryLoading=" + newFollowersSummaryLoading + ", newSignupReferral=" + newSignupReferral + ", newSignupReferralLoading=" + newSignupReferralLoading + ")";
    }
}
