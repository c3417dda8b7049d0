/*
 * Maps fixed settings keys to localized display strings through the stored Context. resolveTitle
 * handles item titles and resolveSectionTitle handles section headings. Each method has its own
 * key set, and an unknown key yields an empty string.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.valvodor.loyalfanscreator.R;

public final class StringResolver {
    public final Context context;

    public StringResolver(@NonNull Context c) {
        this.context = c;
    }

    /**
     * Keys match exactly and are case-sensitive, so "security" falls through to the empty result
     * while "Security" resolves. A null key makes the string switch throw NullPointerException.
     */
    @NonNull
    public final String resolveTitle(@NonNull String key) {
        // Each case reads its resource at call time, so the text follows the Context's current
        // locale.
        switch (key) {
            case "GeneralVideoStore":   return context.getString(R.string.general_text);
            case "Watermark":           return context.getString(R.string.watermark_text);
            // This shares the discounts_text resource with the "VideoStoreDiscounts" section key,
            // so both show the same text.
            case "DiscountsVideoStore": return context.getString(R.string.discounts_text);
            case "ReleaseForms":        return context.getString(R.string.release_forms_text);
            case "VideoDiscountsSummary": return context.getString(R.string.video_discounts_summary_text);
            case "Security":            return context.getString(R.string.security_text);
            case "TwoFaSecurity":       return context.getString(R.string.two_fa_security_text);
            case "TwoFaSecurityDescription": return context.getString(R.string.two_fa_security_description_text);
            case "EmailSecurity":       return context.getString(R.string.email_security_option_text);
            case "EmailSecurityDescription": return context.getString(R.string.email_security_option_description_text);
            case "MfaAppSecurity":      return context.getString(R.string.mfa_app_security_option_text);
            case "MfaAppSecurityDescription": return context.getString(R.string.mfa_app_security_option_description_text);
            case "SmsSecurity":         return context.getString(R.string.sms_security_option_text);
            case "SmsSecurityDescription": return context.getString(R.string.sms_security_option_description_text);
            case "PasswordSecurity":    return context.getString(R.string.password_security_text);
            case "PasswordSecurityDescription": return context.getString(R.string.password_security_description_text);
            case "DevicesListSecurity": return context.getString(R.string.devices_list_security_text);
            case "DevicesListSecurityDescription": return context.getString(R.string.devices_list_security_description_text);
            case "GlobalDiscounts":     return context.getString(R.string.global_discounts_text);
            case "FanDiscounts":        return context.getString(R.string.fan_discounts_text);
            case "MessagesSettings":    return context.getString(R.string.messages_settings_text);
            case "MessagesAutomations": return context.getString(R.string.messages_automations_text);
            case "MessagesPrices":      return context.getString(R.string.messages_prices_text);
            case "AccountPrivacy":      return context.getString(R.string.account_privacy_text);
            case "BlockedRegions":      return context.getString(R.string.blocked_regions_text);
            // "AccountSettings" belongs only here. The section key "Account" passed to
            // resolveTitle returns "".
            case "AccountSettings":     return context.getString(R.string.account_settings_text);
            case "InternalNotifications": return context.getString(R.string.internal_notifications_text);
            case "EmailNotifications":  return context.getString(R.string.email_notifications_text);
            case "Referrals":           return context.getString(R.string.referrals_text);
            case "PushNotifications":   return context.getString(R.string.push_notifications_text);
        }
        // The empty-string fallback keeps the result non-null for unknown keys, so callers must
        // check for "" rather than null.
        return "";
    }

    /**
     * The section keys are separate from the item keys: "Security" passed here returns "", while
     * "AccountSecurity" resolves.
     */
    @NonNull
    public final String resolveSectionTitle(@NonNull String key) {
        switch (key) {
            case "VideoStore":      return context.getString(R.string.video_store_text);
            case "VideoStoreDiscounts": return context.getString(R.string.discounts_text);
            case "Account":         return context.getString(R.string.account_text);
            case "Notifications":   return context.getString(R.string.notification_settings_text);
            case "PromoTools":      return context.getString(R.string.promo_tools_text);
            case "Messages":        return context.getString(R.string.messages_text);
            case "PrivacyAndSafety": return context.getString(R.string.privacy_and_safety_text);
            case "AccountSecurity": return context.getString(R.string.account_security_text);
            // "TwoFactorAuth" maps to the two-factor screen heading, which differs from the item
            // key "TwoFaSecurity".
            case "TwoFactorAuth":   return context.getString(R.string.two_fa_screen_text);
        }
        // As with item titles, an unmatched key returns an empty string.
        return "";
    }
}
