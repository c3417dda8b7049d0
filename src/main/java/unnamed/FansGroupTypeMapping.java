/*
 * Maps each FansGroupType constant's ordinal to a fixed case number, 1 through 7, for switch
 * statements over that enum.
 */
package unnamed;

import com.valvodor.loyalfanscreator.userlib.response.v2.FansGroupType;

public abstract class FansGroupTypeMapping {
    public static final int[] $SwitchMap$com$valvodor$loyalfanscreator$userlib$response$v2$FansGroupType;

    static {
        // The array is sized by the runtime enum. Each store sits in its own try, so a constant
        // absent at runtime raises NoSuchFieldError and is skipped, and its slot stays 0 like any
        // unlisted constant.
        int[] map = new int[FansGroupType.values().length];
        try {
            map[FansGroupType.SUBSCRIBERS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[FansGroupType.FOLLOWERS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[FansGroupType.CUSTOM_GROUPS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[FansGroupType.REFERRALS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[FansGroupType.CREATORS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[FansGroupType.BLOCKED_USERS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[FansGroupType.DISCOUNTS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$valvodor$loyalfanscreator$userlib$response$v2$FansGroupType = map;
    }
}
