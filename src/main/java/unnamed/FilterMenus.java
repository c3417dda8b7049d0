/*
 * Draws sort and filter option menus with Compose, and separately computes a list of layout
 * indices from index intervals and flagged items. Each menu method opens a restart group and works
 * out from the changed flags whether its two arguments differ from the last composition. If they
 * do, it draws an upper-cased title and then a fixed run of option rows through
 * ConfigHelper.showOption. A row is marked selected when currentSort is the same enum constant as
 * that row, and its click action is remembered in the composer and rebuilt only when onSortChange
 * changed or the slot is empty. After the group closes, each menu registers a restart action that
 * holds its own arguments so the composer can call it again.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.userlib.model.v2.FilterBy;
import com.valvodor.loyalfanscreator.userlib.model.v2.SortBy;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public abstract class FilterMenus {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Draws the filter title and five rows, ALL and then the four BLOCKED_* filters, in that
     * order; i carries the caller's changed bits and is passed unchanged to the restart action.
     */
    public static final void blockedFilterOptions(FilterBy currentSort, Function1 onSortChange, Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        // The group key is a constant that differs from the key of every other menu in this class,
        // which lets the composer tell these groups apart when it matches stored slots.
        composerImpl.startRestartGroup(940222378);
        // Builds the changed mask on top of i: bit 4 when currentSort's ordinal differs from the
        // stored one, else bit 2, and bit 32 when onSortChange differs, else bit 16. A null
        // currentSort is compared as ordinal -1, so switching to or from null still counts as a
        // change. With i = 0 and nothing changed the mask is 2 | 16 = 18.
        int changed = i | (composerImpl.changed(currentSort == null ? -1 : currentSort.ordinal()) ? 4 : 2) | (composerImpl.changed(onSortChange) ? 32 : 16);
        // 19 keeps bits 1, 2 and 16, and the result is 18 only when both arguments reported
        // unchanged, so the body runs whenever either one changed. Example: currentSort changed
        // and callback unchanged gives 4 | 16 = 20, and 20 & 19 = 16, which is not 18, so the menu
        // is drawn. Bit 1 from i is passed on as the second argument.
        if (composerImpl.shouldExecute((changed & 19) != 18, changed & 1)) {
            // Upper-casing with Locale.ROOT gives the same title on every device locale instead of
            // following locale-specific case rules.
            String upperCase = StringResources.getStringResource(composerImpl, R.string.fans_filters_title).toUpperCase(Locale.ROOT);
            // The title color is the primary field of the AppColors provided through
            // LocalContentColor, and its style is headerStyle applied to label6 of the base
            // typography.
            BasicText.basicText(upperCase, null, ((AppColors) composerImpl.consume(ColorsKt.LocalContentColor)).primary, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypographyKt.headerStyle(AppTypographyKt.getBaseTypography().label6), composerImpl, 0, 0, 131066);
            Modifier.Companion modifierCompanion = Modifier.Companion.DEFAULT;
            float verticalPadding = 12;
            float horizontalPadding = 0;
            // Each row gets its own padding modifier with 12 vertical and 0 horizontal padding;
            // the same two values are reused for every row below.
            Modifier optionModifier = androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, horizontalPadding, verticalPadding, 1);
            String stringResource = StringResources.getStringResource(composerImpl, R.string.fans_filters_blocked_all);
            FilterBy filterBy = FilterBy.ALL;
            // Selection is an identity check against one enum constant, so at most one row is
            // selected and a null currentSort selects none.
            boolean allSelected = currentSort == filterBy;
            // 112 keeps bits 16, 32 and 64; the test is true only when bit 32 is the one set among
            // them, which is the case where onSortChange reported changed in the mask above.
            boolean callbackChanged = (changed & 112) == 32;
            // rememberedValue reads the next remembered slot in call order, so the row blocks must
            // run in the same order on every pass; adding, removing or reordering one would hand a
            // row another row's stored action.
            Object rememberedValue = composerImpl.rememberedValue();
            Object empty = ComposerCompanion.Empty;
            // A new FilterClickAction built from selector 12 and the callback is stored only when
            // the callback changed or the slot is still empty on the first composition; otherwise
            // the stored instance is reused, so showOption receives the same click object across
            // recompositions.
            if (callbackChanged || rememberedValue == empty) {
                rememberedValue = new FilterClickAction(12, onSortChange);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            // The row is drawn with its label, its remembered click action and its selected flag.
            ConfigHelper.showOption(6, 0, composerImpl, optionModifier, stringResource, onClick, allSelected);
            Modifier optionModifier2 = androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, horizontalPadding, verticalPadding, 1);
            String stringResource2 = StringResources.getStringResource(composerImpl, R.string.fans_filters_blocked_complete);
            boolean completeSelected = currentSort == FilterBy.BLOCKED_COMPLETE;
            boolean callbackChanged2 = (changed & 112) == 32;
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (callbackChanged2 || rememberedValue2 == empty) {
                // Same remember pattern with selector 13; the five rows of this menu use selectors
                // 12 to 16 in order.
                rememberedValue2 = new FilterClickAction(13, onSortChange);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            ConfigHelper.showOption(6, 0, composerImpl, optionModifier2, stringResource2, (Function0) rememberedValue2, completeSelected);
            Modifier optionModifier3 = androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, horizontalPadding, verticalPadding, 1);
            String stringResource3 = StringResources.getStringResource(composerImpl, R.string.fans_filters_blocked_response);
            boolean responseSelected = currentSort == FilterBy.BLOCKED_RESPONSE;
            boolean callbackChanged3 = (changed & 112) == 32;
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (callbackChanged3 || rememberedValue3 == empty) {
                rememberedValue3 = new FilterClickAction(14, onSortChange);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            ConfigHelper.showOption(6, 0, composerImpl, optionModifier3, stringResource3, (Function0) rememberedValue3, responseSelected);
            Modifier optionModifier4 = androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, horizontalPadding, verticalPadding, 1);
            String stringResource4 = StringResources.getStringResource(composerImpl, R.string.fans_filters_blocked_streams);
            boolean streamsSelected = currentSort == FilterBy.BLOCKED_STREAMS;
            boolean callbackChanged4 = (changed & 112) == 32;
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (callbackChanged4 || rememberedValue4 == empty) {
                rememberedValue4 = new FilterClickAction(15, onSortChange);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            ConfigHelper.showOption(6, 0, composerImpl, optionModifier4, stringResource4, (Function0) rememberedValue4, streamsSelected);
            Modifier optionModifier5 = androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, horizontalPadding, verticalPadding, 1);
            String stringResource5 = StringResources.getStringResource(composerImpl, R.string.fans_filters_blocked_messages);
            boolean messagesSelected = currentSort == FilterBy.BLOCKED_MESSAGES;
            boolean callbackChanged5 = (changed & 112) == 32;
            Object rememberedValue5 = composerImpl.rememberedValue();
            if (callbackChanged5 || rememberedValue5 == empty) {
                rememberedValue5 = new FilterClickAction(16, onSortChange);
                composerImpl.updateRememberedValue(rememberedValue5);
            }
            ConfigHelper.showOption(6, 0, composerImpl, optionModifier5, stringResource5, (Function0) rememberedValue5, messagesSelected);
        } else {
            // When both inputs are unchanged the composer skips the whole group and keeps what it
            // drew before.
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup gives null when the composer keeps no restart scope for this group, so
        // the restart action is set only when a scope exists.
        ComposerScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block holds the same currentSort, callback and i so the composer can
            // call this menu again; the menus in this class pass FilterRestartAction tags 0 to 3,
            // and this one passes 3.
            endRestartGroup.block = new FilterRestartAction(currentSort, onSortChange, i, 3);
        }
    }

    /**
     * Same structure as blockedFilterOptions with three rows, ALL, OFFERS_EXPIRED and
     * OFFERS_ACCEPTED, using FilterClickAction selectors 5, 6 and 7 and restart tag 1.
     */
    public static final void offersFilterOptions(FilterBy currentSort, Function1 onSortChange, Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-576772720);
        int changed = i | (composerImpl.changed(currentSort == null ? -1 : currentSort.ordinal()) ? 4 : 2) | (composerImpl.changed(onSortChange) ? 32 : 16);
        if (composerImpl.shouldExecute((changed & 19) != 18, changed & 1)) {
            String upperCase = StringResources.getStringResource(composerImpl, R.string.fans_filters_title).toUpperCase(Locale.ROOT);
            // Same title resource as the other filter menus; the sort menus use fans_sorting_title
            // instead.
            BasicText.basicText(upperCase, null, ((AppColors) composerImpl.consume(ColorsKt.LocalContentColor)).primary, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypographyKt.headerStyle(AppTypographyKt.getBaseTypography().label6), composerImpl, 0, 0, 131066);
            Modifier.Companion modifierCompanion = Modifier.Companion.DEFAULT;
            float verticalPadding = 12;
            float horizontalPadding = 0;
            Modifier optionModifier = androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, horizontalPadding, verticalPadding, 1);
            String stringResource = StringResources.getStringResource(composerImpl, R.string.fans_filters_offers_all);
            FilterBy filterBy = FilterBy.ALL;
            boolean allSelected = currentSort == filterBy;
            boolean callbackChanged = (changed & 112) == 32;
            Object rememberedValue = composerImpl.rememberedValue();
            Object empty = ComposerCompanion.Empty;
            if (callbackChanged || rememberedValue == empty) {
                // The ALL row here uses selector 5, while the ALL rows of the other filter menus
                // use 12, 8 and SelectionAction 29.
                rememberedValue = new FilterClickAction(5, onSortChange);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            ConfigHelper.showOption(6, 0, composerImpl, optionModifier, stringResource, onClick, allSelected);
            Modifier optionModifier2 = androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, horizontalPadding, verticalPadding, 1);
            String stringResource2 = StringResources.getStringResource(composerImpl, R.string.fans_filters_offers_expired);
            boolean expiredSelected = currentSort == FilterBy.OFFERS_EXPIRED;
            boolean callbackChanged2 = (changed & 112) == 32;
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (callbackChanged2 || rememberedValue2 == empty) {
                rememberedValue2 = new FilterClickAction(6, onSortChange);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            ConfigHelper.showOption(6, 0, composerImpl, optionModifier2, stringResource2, (Function0) rememberedValue2, expiredSelected);
            Modifier optionModifier3 = androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, horizontalPadding, verticalPadding, 1);
            String stringResource3 = StringResources.getStringResource(composerImpl, R.string.fans_filters_offers_accepted);
            boolean acceptedSelected = currentSort == FilterBy.OFFERS_ACCEPTED;
            boolean callbackChanged3 = (changed & 112) == 32;
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (callbackChanged3 || rememberedValue3 == empty) {
                rememberedValue3 = new FilterClickAction(7, onSortChange);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            ConfigHelper.showOption(6, 0, composerImpl, optionModifier3, stringResource3, (Function0) rememberedValue3, acceptedSelected);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ComposerScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // This menu passes restart tag 1 to FilterRestartAction.
            endRestartGroup.block = new FilterRestartAction(currentSort, onSortChange, i, 1);
        }
    }

    /**
     * Sort menu with three rows, NAME, DATE and DISCOUNT, compared against SortBy constants; its
     * restart goes through SortRestartAction with tag 3.
     */
    public static final void sortOptionsWithDiscount(SortBy currentSort, Function1 onSortChange, Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-55039186);
        // Same change mask as the filter menus, here computed from the SortBy ordinal, with -1
        // standing for null.
        int changed = i | (composerImpl.changed(currentSort == null ? -1 : currentSort.ordinal()) ? 4 : 2) | (composerImpl.changed(onSortChange) ? 32 : 16);
        if (composerImpl.shouldExecute((changed & 19) != 18, changed & 1)) {
            String upperCase = StringResources.getStringResource(composerImpl, R.string.fans_sorting_title).toUpperCase(Locale.ROOT);
            BasicText.basicText(upperCase, null, ((AppColors) composerImpl.consume(ColorsKt.LocalContentColor)).primary, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypographyKt.headerStyle(AppTypographyKt.getBaseTypography().label6), composerImpl, 0, 0, 131066);
            Modifier.Companion modifierCompanion = Modifier.Companion.DEFAULT;
            float verticalPadding = 12;
            float horizontalPadding = 0;
            Modifier optionModifier = androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, horizontalPadding, verticalPadding, 1);
            String stringResource = StringResources.getStringResource(composerImpl, R.string.fans_sorting_by_name);
            SortBy sortBy = SortBy.NAME;
            boolean nameSelected = currentSort == sortBy;
            boolean callbackChanged = (changed & 112) == 32;
            Object rememberedValue = composerImpl.rememberedValue();
            Object empty = ComposerCompanion.Empty;
            if (callbackChanged || rememberedValue == empty) {
                // The NAME row's click action is a SelectionAction with selector 25, while the
                // DATE and DISCOUNT rows below use FilterClickAction selectors 4 and 11.
                rememberedValue = new SelectionAction(25, onSortChange);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            ConfigHelper.showOption(6, 0, composerImpl, optionModifier, stringResource, onClick, nameSelected);
            Modifier optionModifier2 = androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, horizontalPadding, verticalPadding, 1);
            String stringResource2 = StringResources.getStringResource(composerImpl, R.string.fans_sorting_by_date);
            boolean dateSelected = currentSort == SortBy.DATE;
            boolean callbackChanged2 = (changed & 112) == 32;
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (callbackChanged2 || rememberedValue2 == empty) {
                rememberedValue2 = new FilterClickAction(4, onSortChange);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            ConfigHelper.showOption(6, 0, composerImpl, optionModifier2, stringResource2, (Function0) rememberedValue2, dateSelected);
            Modifier optionModifier3 = androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, horizontalPadding, verticalPadding, 1);
            String stringResource3 = StringResources.getStringResource(composerImpl, R.string.fans_sorting_by_discount);
            boolean discountSelected = currentSort == SortBy.DISCOUNT;
            boolean callbackChanged3 = (changed & 112) == 32;
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (callbackChanged3 || rememberedValue3 == empty) {
                rememberedValue3 = new FilterClickAction(11, onSortChange);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            ConfigHelper.showOption(6, 0, composerImpl, optionModifier3, stringResource3, (Function0) rememberedValue3, discountSelected);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ComposerScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // SortRestartAction receives the SortBy argument; among the sort menus this one passes
            // tag 3 and the other two pass 2 and 1.
            endRestartGroup.block = new SortRestartAction(currentSort, onSortChange, i, 3);
        }
    }

    /**
     * Filter menu with ALL, CREATORS and FANS rows, using FilterClickAction selectors 8, 9 and 10,
     * and restart tag 2.
     */
    public static final void allFilterOptions(FilterBy currentSort, Function1 onSortChange, Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1289273164);
        int changed = i | (composerImpl.changed(currentSort == null ? -1 : currentSort.ordinal()) ? 4 : 2) | (composerImpl.changed(onSortChange) ? 32 : 16);
        if (composerImpl.shouldExecute((changed & 19) != 18, changed & 1)) {
            String upperCase = StringResources.getStringResource(composerImpl, R.string.fans_filters_title).toUpperCase(Locale.ROOT);
            BasicText.basicText(upperCase, null, ((AppColors) composerImpl.consume(ColorsKt.LocalContentColor)).primary, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypographyKt.headerStyle(AppTypographyKt.getBaseTypography().label6), composerImpl, 0, 0, 131066);
            Modifier.Companion modifierCompanion = Modifier.Companion.DEFAULT;
            float verticalPadding = 12;
            float horizontalPadding = 0;
            Modifier optionModifier = androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, horizontalPadding, verticalPadding, 1);
            String stringResource = StringResources.getStringResource(composerImpl, R.string.fans_filters_all);
            FilterBy filterBy = FilterBy.ALL;
            boolean allSelected = currentSort == filterBy;
            boolean callbackChanged = (changed & 112) == 32;
            Object rememberedValue = composerImpl.rememberedValue();
            Object empty = ComposerCompanion.Empty;
            if (callbackChanged || rememberedValue == empty) {
                rememberedValue = new FilterClickAction(8, onSortChange);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            ConfigHelper.showOption(6, 0, composerImpl, optionModifier, stringResource, onClick, allSelected);
            Modifier optionModifier2 = androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, horizontalPadding, verticalPadding, 1);
            String stringResource2 = StringResources.getStringResource(composerImpl, R.string.fans_filters_creators);
            boolean creatorsSelected = currentSort == FilterBy.CREATORS;
            boolean callbackChanged2 = (changed & 112) == 32;
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (callbackChanged2 || rememberedValue2 == empty) {
                rememberedValue2 = new FilterClickAction(9, onSortChange);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            ConfigHelper.showOption(6, 0, composerImpl, optionModifier2, stringResource2, (Function0) rememberedValue2, creatorsSelected);
            Modifier optionModifier3 = androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, horizontalPadding, verticalPadding, 1);
            String stringResource3 = StringResources.getStringResource(composerImpl, R.string.fans_filters_fans);
            boolean fansSelected = currentSort == FilterBy.FANS;
            boolean callbackChanged3 = (changed & 112) == 32;
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (callbackChanged3 || rememberedValue3 == empty) {
                rememberedValue3 = new FilterClickAction(10, onSortChange);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            ConfigHelper.showOption(6, 0, composerImpl, optionModifier3, stringResource3, (Function0) rememberedValue3, fansSelected);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ComposerScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // This menu passes restart tag 2 to FilterRestartAction.
            endRestartGroup.block = new FilterRestartAction(currentSort, onSortChange, i, 2);
        }
    }

    /**
     * Two-row sort menu, NAME and DATE, using FilterClickAction selectors 2 and 3 and
     * SortRestartAction tag 2.
     */
    public static final void sortOptionsByNameAndDate(SortBy currentSort, Function1 onSortChange, Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1307450250);
        int changed = i | (composerImpl.changed(currentSort == null ? -1 : currentSort.ordinal()) ? 4 : 2) | (composerImpl.changed(onSortChange) ? 32 : 16);
        if (composerImpl.shouldExecute((changed & 19) != 18, changed & 1)) {
            String upperCase = StringResources.getStringResource(composerImpl, R.string.fans_sorting_title).toUpperCase(Locale.ROOT);
            BasicText.basicText(upperCase, null, ((AppColors) composerImpl.consume(ColorsKt.LocalContentColor)).primary, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypographyKt.headerStyle(AppTypographyKt.getBaseTypography().label6), composerImpl, 0, 0, 131066);
            Modifier.Companion modifierCompanion = Modifier.Companion.DEFAULT;
            float verticalPadding = 12;
            float horizontalPadding = 0;
            Modifier optionModifier = androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, horizontalPadding, verticalPadding, 1);
            String stringResource = StringResources.getStringResource(composerImpl, R.string.fans_sorting_by_name);
            SortBy sortBy = SortBy.NAME;
            boolean nameSelected = currentSort == sortBy;
            boolean callbackChanged = (changed & 112) == 32;
            Object rememberedValue = composerImpl.rememberedValue();
            Object empty = ComposerCompanion.Empty;
            if (callbackChanged || rememberedValue == empty) {
                rememberedValue = new FilterClickAction(2, onSortChange);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            ConfigHelper.showOption(6, 0, composerImpl, optionModifier, stringResource, onClick, nameSelected);
            Modifier optionModifier2 = androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, horizontalPadding, verticalPadding, 1);
            String stringResource2 = StringResources.getStringResource(composerImpl, R.string.fans_sorting_by_date);
            boolean dateSelected = currentSort == SortBy.DATE;
            boolean callbackChanged2 = (changed & 112) == 32;
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (callbackChanged2 || rememberedValue2 == empty) {
                rememberedValue2 = new FilterClickAction(3, onSortChange);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            ConfigHelper.showOption(6, 0, composerImpl, optionModifier2, stringResource2, (Function0) rememberedValue2, dateSelected);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ComposerScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SortRestartAction(currentSort, onSortChange, i, 2);
        }
    }

    /**
     * Subscription filter menu with ALL, SUBSCRIBED and CANCELED_SUBSCRIBED rows and
     * FilterRestartAction tag 0.
     */
    public static final void subscriptionFilterOptions(FilterBy currentSort, Function1 onSortChange, Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1408994231);
        int changed = i | (composerImpl.changed(currentSort == null ? -1 : currentSort.ordinal()) ? 4 : 2) | (composerImpl.changed(onSortChange) ? 32 : 16);
        if (composerImpl.shouldExecute((changed & 19) != 18, changed & 1)) {
            String upperCase = StringResources.getStringResource(composerImpl, R.string.fans_filters_title).toUpperCase(Locale.ROOT);
            BasicText.basicText(upperCase, null, ((AppColors) composerImpl.consume(ColorsKt.LocalContentColor)).primary, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypographyKt.headerStyle(AppTypographyKt.getBaseTypography().label6), composerImpl, 0, 0, 131066);
            Modifier.Companion modifierCompanion = Modifier.Companion.DEFAULT;
            float verticalPadding = 12;
            float horizontalPadding = 0;
            Modifier optionModifier = androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, horizontalPadding, verticalPadding, 1);
            String stringResource = StringResources.getStringResource(composerImpl, R.string.fans_filters_all);
            FilterBy filterBy = FilterBy.ALL;
            boolean allSelected = currentSort == filterBy;
            // empty is fetched before the first rememberedValue call here; reading the static
            // Empty marker takes no slot, so this order does not change which slot each row gets.
            Object empty = ComposerCompanion.Empty;
            boolean callbackChanged = (changed & 112) == 32;
            Object rememberedValue = composerImpl.rememberedValue();
            if (callbackChanged || rememberedValue == empty) {
                // ALL uses SelectionAction 29, while the two subscription rows use
                // FilterClickAction selectors 0 and 1.
                rememberedValue = new SelectionAction(29, onSortChange);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            ConfigHelper.showOption(6, 0, composerImpl, optionModifier, stringResource, onClick, allSelected);
            Modifier optionModifier2 = androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, horizontalPadding, verticalPadding, 1);
            String stringResource2 = StringResources.getStringResource(composerImpl, R.string.fans_filters_active_subs);
            // The active-subs label is paired with FilterBy.SUBSCRIBED.
            boolean activeSelected = currentSort == FilterBy.SUBSCRIBED;
            boolean callbackChanged2 = (changed & 112) == 32;
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (callbackChanged2 || rememberedValue2 == empty) {
                rememberedValue2 = new FilterClickAction(0, onSortChange);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            ConfigHelper.showOption(6, 0, composerImpl, optionModifier2, stringResource2, (Function0) rememberedValue2, activeSelected);
            Modifier optionModifier3 = androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, horizontalPadding, verticalPadding, 1);
            String stringResource3 = StringResources.getStringResource(composerImpl, R.string.fans_filters_canceled_subs);
            boolean canceledSelected = currentSort == FilterBy.CANCELED_SUBSCRIBED;
            boolean callbackChanged3 = (changed & 112) == 32;
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (callbackChanged3 || rememberedValue3 == empty) {
                rememberedValue3 = new FilterClickAction(1, onSortChange);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            ConfigHelper.showOption(6, 0, composerImpl, optionModifier3, stringResource3, (Function0) rememberedValue3, canceledSelected);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ComposerScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new FilterRestartAction(currentSort, onSortChange, i, 0);
        }
    }

    /**
     * Sort menu with NAME, DATE and INCOME rows, all three wired to SelectionAction selectors 26,
     * 27 and 28, with SortRestartAction tag 1.
     */
    public static final void sortOptionsWithIncome(SortBy currentSort, Function1 onSortChange, Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-2021547691);
        int changed = i | (composerImpl.changed(currentSort == null ? -1 : currentSort.ordinal()) ? 4 : 2) | (composerImpl.changed(onSortChange) ? 32 : 16);
        if (composerImpl.shouldExecute((changed & 19) != 18, changed & 1)) {
            String upperCase = StringResources.getStringResource(composerImpl, R.string.fans_sorting_title).toUpperCase(Locale.ROOT);
            BasicText.basicText(upperCase, null, ((AppColors) composerImpl.consume(ColorsKt.LocalContentColor)).primary, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypographyKt.headerStyle(AppTypographyKt.getBaseTypography().label6), composerImpl, 0, 0, 131066);
            Modifier.Companion modifierCompanion = Modifier.Companion.DEFAULT;
            float verticalPadding = 12;
            float horizontalPadding = 0;
            Modifier optionModifier = androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, horizontalPadding, verticalPadding, 1);
            String stringResource = StringResources.getStringResource(composerImpl, R.string.fans_sorting_by_name);
            SortBy sortBy = SortBy.NAME;
            boolean nameSelected = currentSort == sortBy;
            boolean callbackChanged = (changed & 112) == 32;
            Object rememberedValue = composerImpl.rememberedValue();
            Object empty = ComposerCompanion.Empty;
            if (callbackChanged || rememberedValue == empty) {
                rememberedValue = new SelectionAction(26, onSortChange);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            ConfigHelper.showOption(6, 0, composerImpl, optionModifier, stringResource, onClick, nameSelected);
            Modifier optionModifier2 = androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, horizontalPadding, verticalPadding, 1);
            String stringResource2 = StringResources.getStringResource(composerImpl, R.string.fans_sorting_by_date);
            boolean dateSelected = currentSort == SortBy.DATE;
            boolean callbackChanged2 = (changed & 112) == 32;
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (callbackChanged2 || rememberedValue2 == empty) {
                rememberedValue2 = new SelectionAction(27, onSortChange);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            ConfigHelper.showOption(6, 0, composerImpl, optionModifier2, stringResource2, (Function0) rememberedValue2, dateSelected);
            Modifier optionModifier3 = androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, horizontalPadding, verticalPadding, 1);
            String stringResource3 = StringResources.getStringResource(composerImpl, R.string.fans_sorting_by_income);
            boolean incomeSelected = currentSort == SortBy.INCOME;
            boolean callbackChanged3 = (changed & 112) == 32;
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (callbackChanged3 || rememberedValue3 == empty) {
                rememberedValue3 = new SelectionAction(28, onSortChange);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            ConfigHelper.showOption(6, 0, composerImpl, optionModifier3, stringResource3, (Function0) rememberedValue3, incomeSelected);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ComposerScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SortRestartAction(currentSort, onSortChange, i, 1);
        }
    }

    /**
     * Returns indices in two parts: first the index of each flagged item that lies outside the
     * span of candidateSet's intervals and inside 0..count()-1, then every index of that span
     * clamped to count()-1, in ascending order. The span runs from the lowest start to the highest
     * end over all entries, so any gaps between entries are filled in.
     */
    public static final List collectVisibleIndices(LayoutInfo scrollableLayoutInfo, ItemsList postsProvider, VisibleState candidateSet) {
        IntProgression range;
        ObjectArrayList entries = candidateSet.entries;
        // With neither intervals nor flagged items there is nothing to collect, and the read-only
        // empty list is returned instead of a new ArrayList.
        if (entries.size == 0 && postsProvider.items.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        ArrayList arrayList = new ArrayList();
        if (candidateSet.entries.size != 0) {
            int count = entries.size;
            if (count == 0) {
                ErrorHandler.noSuchElement("MutableVector is empty.");
                return null;
            }
            Object[] content = entries.content;
            // Lowest start across all entries; it is seeded from the first entry, so a single
            // entry works too.
            int start = ((IndexInterval) content[0]).start;
            for (int index = 0; index < count; index++) {
                int candidateStart = ((IndexInterval) content[index]).start;
                if (candidateStart < start) {
                    start = candidateStart;
                }
            }
            // A negative lowest start is reported through ArgumentChecks.illegalArgument.
            if (start < 0) {
                ArgumentChecks.illegalArgument("negative minIndex");
            }
            int count2 = entries.size;
            if (count2 == 0) {
                ErrorHandler.noSuchElement("MutableVector is empty.");
                return null;
            }
            Object[] content2 = entries.content;
            // Highest end across all entries, found the same way as the lowest start.
            int end = ((IndexInterval) content2[0]).end;
            for (int index = 0; index < count2; index++) {
                int candidateEnd = ((IndexInterval) content2[index]).end;
                if (candidateEnd > end) {
                    end = candidateEnd;
                }
            }
            // The end is clamped to the last valid layout index. Example: entries [3,7] and [5,10]
            // with count() = 9 give start 3 and end min(10, 8) = 8, so the range is 3..8. With
            // count() = 0 the end becomes -1 and the range is empty.
            int min = Math.min(end, scrollableLayoutInfo.count() - 1);
            range = new IntRange(start, min, 1);
        } else {
            // With no intervals the range is IntRange.EMPTY, whose first is greater than its last,
            // so no flagged index counts as inside it.
            range = IntRange.EMPTY;
        }
        int i = 0;
        for (int size = postsProvider.items.size(); i < size; i++) {
            Flagged flagged = (Flagged) postsProvider.get(i);
            // Turns each flagged item's stored position and key into an index in
            // scrollableLayoutInfo.
            int findIndex = TabRowHost.findIndex(flagged.position, scrollableLayoutInfo, flagged.key);
            int last = range.last;
            int first = range.first;
            // Indices inside the range are skipped here because the range loop below adds them.
            if (!((findIndex <= last) & (first <= findIndex))) {
                // Results outside 0..count()-1, negative ones included, are dropped; two flagged
                // items that resolve to the same outside index are both added, so duplicates can
                // occur.
                if (findIndex >= 0 && findIndex < scrollableLayoutInfo.count()) {
                    arrayList.add(Integer.valueOf(findIndex));
                }
            }
        }
        int rangeFirst = range.first;
        int rangeLast = range.last;
        // The range is appended only when it is non-empty; checking index == rangeLast before
        // incrementing stops the loop exactly at rangeLast.
        if (rangeFirst <= rangeLast) {
            int index = rangeFirst;
            while (true) {
                arrayList.add(Integer.valueOf(index));
                if (index == rangeLast) {
                    break;
                }
                index++;
            }
        }
        // Continuing the example, flagged items resolving to 1, 5 and 12 give [1, 3, 4, 5, 6, 7,
        // 8]: 5 already comes from the range, and 12 is past count() - 1.
        return arrayList;
    }
}
