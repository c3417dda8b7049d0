/*
 * Maps each CameraType ordinal to a case number so a switch can branch on an int: BACK gives 1,
 * FRONT gives 2, and any other slot stays 0.
 */
package unnamed;

import com.valvodor.loyalfanscreator.streaminglib.model.CameraType;

public abstract class CameraTypeSwitchMap {
    public static final int[] $SwitchMap$com$valvodor$loyalfanscreator$streaminglib$model$CameraType;

    static {
        int[] map = new int[CameraType.values().length];
        // A constant missing at run time raises NoSuchFieldError, and catching it leaves that slot
        // at 0, which no case matches.
        try {
            map[CameraType.BACK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[CameraType.FRONT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$valvodor$loyalfanscreator$streaminglib$model$CameraType = map;
    }
}
