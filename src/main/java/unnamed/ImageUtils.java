/*
 * Holds two Compose entry points and three image-header helpers. Each Compose function folds every
 * argument's changed or unchanged status into a bit mask, skips its body when nothing changed, and
 * registers a restart block that calls it again with the same arguments. Each header helper tries
 * the ImageHeaderReaders in list order on rewound input and returns the first definite answer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.valvodor.loyalfanscreator.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ImageUtils {
    public static final void ListContent(final List selectedTags, final Function1 onAddTagClick, final Function1 onRemoveTag, Composer composer, final int baseChanged) {
            ComposeHostImpl composerImpl = (ComposeHostImpl) composer;
            composerImpl.startRestartGroup(471620538);
            // Each argument adds one of two bits on top of baseChanged: 4, 32 or 256 when
            // changedInstance reports a change, and 2, 16 or 128 when it does not.
            int changed = baseChanged | (composerImpl.changedInstance(selectedTags) ? 4 : 2) | (composerImpl.changedInstance(onAddTagClick) ? 32 : 16) | (composerImpl.changedInstance(onRemoveTag) ? 256 : 128);
            // Mask 147 keeps bit 0 and the three "unchanged" bits, so the body is skipped only
            // when all three arguments report unchanged (value 146) and bit 0 is clear.
            if (composerImpl.shouldExecute((changed & 147) != 146, changed & 1)) {
                // Shifting by 3 moves each flag up one three-bit slot, so a changed selectedTags
                // bit 4 becomes 32; mask 8176 keeps bits 4 to 12.
                TagComposables.TagSection(changed << 3 & 8176, 1, composerImpl, null, selectedTags, onAddTagClick, onRemoveTag);
            } else {
                composerImpl.skipToGroupEnd();
            }
            RestartScope scope = composerImpl.endRestartGroup();
            if (scope != null) {
                // The restart block gets baseChanged, not the computed flags, so a restart
                // recomputes them.
                scope.block = new ComposeLambdaDispatcher(selectedTags, onAddTagClick, onRemoveTag, baseChanged, 1);
            }
        }

    public static final void SchedulePostButton(final String text, final Function0 onClick, final Function0 onLongPress, final boolean enabled, String label, Composer composer, final int baseChanged, final int baseMask) {
            String resolvedLabel;
            int labelChanged;
            ComposeHostImpl composerImpl = (ComposeHostImpl) composer;
            composerImpl.startRestartGroup(-1052236966);
            int changed = baseChanged | (composerImpl.changed(text) ? 4 : 2) | (composerImpl.changedInstance(onClick) ? 32 : 16) | (composerImpl.changedInstance(onLongPress) ? 256 : 128) | (composerImpl.changedFlag(enabled) ? 2048 : 1024);
            // Bit 16 of baseMask means no label was supplied; the label's flag is then fixed at
            // 8192 instead of being compared.
            if ((baseMask & 16) == 0) {
                resolvedLabel = label;
                if (composerImpl.changed(label)) {
                    labelChanged = 16384;
                } else {
                    labelChanged = 8192;
                }
            } else {
                resolvedLabel = label;
                labelChanged = 8192;
            }
            changed |= labelChanged;
            // 9362 is the sum of the five "unchanged" bits (2, 16, 128, 1024, 8192); any change,
            // or a set bit 0, runs the body.
            if (composerImpl.shouldExecute((changed & 9363) != 9362, changed & 1)) {
                composerImpl.startDefaults();
                if ((baseChanged & 1) == 0 || composerImpl.getDefaultsInvalid()) {
                    // No label given: fall back to the default schedule text
                    if ((baseMask & 16) != 0) {
                        resolvedLabel = AudioStoreComposables.getStringResource(composerImpl, R.string.schedule_post_text);
                        // -57345 is ~57344, which clears bits 13 to 15, the label's flag slot,
                        // because the label now comes from a resource and not from the caller.
                        changed &= -57345;
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                    if ((baseMask & 16) != 0) {
                        changed &= -57345;
                    }
                }
                composerImpl.endDefaults();
                SchedulePostCardKt.SchedulePostCard(null, text, onClick, onLongPress, enabled, resolvedLabel, composerImpl, (changed << 3) & 524272, 1);
            } else {
                composerImpl.skipToGroupEnd();
            }
            RestartScope scope = composerImpl.endRestartGroup();
            if (scope != null) {
                scope.block = new ScheduleArgs(text, onClick, onLongPress, enabled, resolvedLabel, baseChanged, baseMask);
            }
        }

    public static int getOrientation(List list, InputStream inputStream, BufferPool arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RewindableStream(inputStream, arrayPool);
        }
        // Readers may consume up to 5242880 bytes (5 MiB) of the stream and still be rewound by
        // reset.
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderReader imageHeaderReader = (ImageHeaderReader) list.get(i);
            try {
                int orientationFromStream = imageHeaderReader.getOrientationFromStream(inputStream, arrayPool);
                if (orientationFromStream != -1) {
                    return orientationFromStream;
                }
            } finally {
                // Reset runs in finally, so the next reader starts from the mark, and the stream
                // is rewound even when a result is returned or a reader throws.
                inputStream.reset();
            }
        }
        // Reached with an empty list, or when every reader answers -1.
        return -1;
    }

    public static ImageHeaderParser$ImageType getImageType(List list, InputStream inputStream, BufferPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser$ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RewindableStream(inputStream, arrayPool);
        }
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderReader imageHeaderReader = (ImageHeaderReader) list.get(i);
            try {
                ImageHeaderParser$ImageType typeFromStream = imageHeaderReader.getTypeFromStream(inputStream);
                if (typeFromStream != ImageHeaderParser$ImageType.UNKNOWN) {
                    return typeFromStream;
                }
            } finally {
                inputStream.reset();
            }
        }
        return ImageHeaderParser$ImageType.UNKNOWN;
    }

    public static ImageHeaderParser$ImageType getImageTypeFromBuffer(List list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser$ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderReader imageHeaderReader = (ImageHeaderReader) list.get(i);
            // After each reader the position goes back to 0, not to the position at entry, so the
            // first reader starts where the caller left the buffer and every later reader starts
            // at index 0.
            try {
                ImageHeaderParser$ImageType typeFromBuffer = imageHeaderReader.getTypeFromBuffer(byteBuffer);
                if (typeFromBuffer != ImageHeaderParser$ImageType.UNKNOWN) {
                    return typeFromBuffer;
                }
            } finally {
                ((Buffer) byteBuffer).position(0);
            }
        }
        return ImageHeaderParser$ImageType.UNKNOWN;
    }
}
