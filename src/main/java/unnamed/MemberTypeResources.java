/*
 * Maps a member event type string to its icon, background and color resource IDs; each lookup
 * returns null for any type other than GROUP, SUBSCRIBER or FOLLOWER.
 */
package unnamed;

import com.valvodor.loyalfanscreator.R;

public final class MemberTypeResources {
    public static Integer getIconRes(String eventType) {
        // A switch on a String throws NullPointerException when eventType is null, so callers must
        // pass a non-null type.
        switch (eventType) {
            case "GROUP":       return R.drawable.ic_subscribers_solid;
            case "SUBSCRIBER":  return R.drawable.ic_membership;
            case "FOLLOWER":    return R.drawable.ic_loyal;
            default: return null;
        }
    }

    public static Integer getBackgroundRes(String eventType) {
        switch (eventType) {
            case "GROUP":       return R.drawable.rule_group_bg;
            case "SUBSCRIBER":  return R.drawable.rule_subscriber_bg;
            case "FOLLOWER":    return R.drawable.rule_follower_bg;
            default: return null;
        }
    }

    public static Integer getColorRes(String eventType) {
        switch (eventType) {
            case "GROUP":       return R.color.rule_group_green_color;
            case "SUBSCRIBER":  return R.color.rule_subscriber_color;
            // FOLLOWER uses the app's primary color rather than a rule-specific one.
            case "FOLLOWER":    return R.color.app_primary_color;
            default: return null;
        }
    }
}
