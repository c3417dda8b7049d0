/*
 * Builds a table from each FriendType ordinal to case numbers 1 through 6 for switch statements
 * over friend types. Each entry is set in its own try, so a constant absent at run time leaves
 * only its slot 0 while the others are still filled. The six named constants get distinct numbers.
 */
package unnamed;

import com.valvodor.loyalfanscreator.userlib.response.v2.FriendType;

public abstract class FriendTypeMapper {
    public static final int[] $SwitchMap$com$valvodor$loyalfanscreator$userlib$response$v2$FriendType;

    static {
        int[] map = new int[FriendType.values().length];
        try {
            map[FriendType.SUBSCRIBER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[FriendType.FOLLOWER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[FriendType.CANCELED_SUBSCRIBER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[FriendType.EXPIRED_SUBSCRIBER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[FriendType.FAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[FriendType.CREATOR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$valvodor$loyalfanscreator$userlib$response$v2$FriendType = map;
    }
}
