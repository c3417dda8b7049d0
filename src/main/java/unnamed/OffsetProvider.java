/*
 * Positions a popup from an anchor plus an offset that is read fresh from a supplier on every
 * call. Positions and sizes arrive packed into longs, with x or width in the high 32 bits and y or
 * height in the low 32 bits. Each axis goes through PopupAlignment.align; x alignment follows the
 * layout direction, and y alignment is always called with true.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class OffsetProvider implements LayoutState {
    
    public final Function0<DelayDuration> provider;

    public OffsetProvider(Function0<DelayDuration> provider) {
        this.provider = provider;
    }

    @Override
    public long calculatePosition(
        Density3 anchorBounds,
        long windowSize,
        LayoutDirection layoutDirection,
        long popupContentSize
    ){
        DelayDuration offset = provider.invoke();
        long packedOffset = offset.size;

        // E.g. a packed offset of (10 << 32) | 20 adds 10 to the anchor's x and 20 to its y;
        // masking the low half and casting back to int keeps negative offsets negative.
        int offsetX = anchorBounds.x + (int)(packedOffset >> 32);
        int columnX = PopupAlignment.align(
            layoutDirection == LayoutDirection.Ltr,
            offsetX,
            (int)(popupContentSize >> 32),
            (int)(windowSize >> 32)
        );
        int columnY = PopupAlignment.align(
            true,
            anchorBounds.y + (int)(packedOffset & 0xFFFFFFFFL),
            (int)(popupContentSize & 0xFFFFFFFFL),
            (int)(windowSize & 0xFFFFFFFFL)
        );

        // x goes into the high 32 bits, y into the low 32 bits
        return (long)columnX << 32 | (columnY & 0xFFFFFFFFL);
    }
}
