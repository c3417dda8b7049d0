package unnamed;

import androidx.compose.runtime.Composer;

import android.os.Bundle;
import androidx.core.os.BundleKt;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;

public abstract class ComposeMetadataUtils {

    /* comes in with CommentActionsLambda (left out: its Compose helpers CompositionLocalHelper, ComposableLambdaFactory and SectionContentLambda are in no file; nothing calls this)
    public static final void SectionContent(PostCommentModel comment, boolean isOwner, Function0 onReplyClick, Function0 onReportClick, Function0 onEditClick, Function0 onDeleteClick, Function0 pagerContent, Composer composer, int changed) {
        comment.getClass();
        pagerContent.getClass();
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(371269775);
        // Packs each parameter's change state into its own bit group. The comment sets 4 or 2,
        // isOwner 32 or 16, and pagerContent 1048576 or 524288, the higher value meaning changed.
        int i = (composerImpl.changedInstance(comment) ? 4 : 2) | changed | (composerImpl.changed(isOwner) ? 32 : 16) | (composerImpl.changedInstance(onReplyClick) ? 256 : 128) | (composerImpl.changedInstance(onReportClick) ? 2048 : 1024) | (composerImpl.changedInstance(onEditClick) ? 16384 : 8192) | (composerImpl.changedInstance(onDeleteClick) ? 131072 : 65536) | (composerImpl.changedInstance(pagerContent) ? 1048576 : 524288);
        // The body runs unless every tracked parameter reads as unchanged and skipping is allowed.
        if (composerImpl.shouldExecute((i & 599187) != 599186, i & 1)) {
            // pagerContent's bits move from bit 19 down to bit 4 via >> 15 and & 112, matching its
            // slot in the called function.
            CompositionLocalHelper.provide(null, pagerContent, 0L, ComposableLambdaFactory.rememberValue(876826161, new CommentActionsLambda(isOwner, onReplyClick, comment, onDeleteClick, onReportClick, onEditClick), composerImpl), composerImpl, ((i >> 15) & 112) | 3072);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope rs = composerImpl.endRestartGroup();
        if (rs != null) {
            // On recomposition, this re-runs the function with the same arguments and the original
            // changed flags.
            rs.block = new SectionContentLambda(comment, isOwner, onReplyClick, onReportClick, onEditClick, onDeleteClick, pagerContent, changed);
        }
    }
    */

    public static UserStatisticsFragment createBlockStatusFragment(String userId, String userSlug, String userName, String profileImageUrl, boolean hasAnyBlock, boolean isSubscribed, boolean isMessagesBlocked, boolean isLiveBlocked, boolean isSocialBlocked, boolean isGeneralBlocked) {
        // userId, userSlug and userName must be non-null; profileImageUrl may be null.
        userId.getClass();
        userSlug.getClass();
        userName.getClass();
        UserStatisticsFragment row = new UserStatisticsFragment();
        Bundle bundle = BundleKt.bundleOf(TuplesKt.to("user.id.key", userId), TuplesKt.to("user.slug.key", userSlug));
        bundle.putString("user.name.key", userName);
        bundle.putString("profile.image.url.key", profileImageUrl);
        bundle.putBoolean("has.any.block.key", hasAnyBlock);
        bundle.putBoolean("is.subscribed.key", isSubscribed);
        bundle.putBoolean("is.messages.blocked.key", isMessagesBlocked);
        bundle.putBoolean("is.live.blocked.key", isLiveBlocked);
        // Argument keys must match the reading side exactly, including the two that lack a .key
        // suffix.
        bundle.putBoolean("is.social.blocked", isSocialBlocked);
        bundle.putBoolean("is.general.blocked", isGeneralBlocked);
        row.setArguments(bundle);
        return row;
    }

    /**
     * Reads a table directory big-endian to find the metadata entry, then reads that entry
     * little-endian. Fails with an IO error if either lookup misses.
     */
    /* comes in with EmptyView (left out: cannot find symbol: class BaseView; IoFailures is in no file; its caller TaskRunner is out)
    public static EmptyView readMetadataFromBuffer(MappedByteBuffer slice) {
        ByteBuffer byteBuffer = slice.duplicate();
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) byteBuffer).position(byteBuffer.position() + 4);
        int m_uShort = byteBuffer.getShort() & 0xffff;
        if (m_uShort > 100) {
            IoFailures.failIo("Cannot read metadata.");
            return null;
        }
        ((Buffer) byteBuffer).position(byteBuffer.position() + 6);
        int i = 0;
        long offset = -1;
        // Locate the 'meta' table, then its 'Emji' or 'emji' entry
        while (true) {
            if (i >= m_uShort) {
                offset = -1;
                break;
            }
            // Each record is 16 bytes: a tag, 4 skipped bytes, an unsigned 32-bit offset, then 4
            // more skipped bytes.
            int m_int = byteBuffer.getInt();
            ((Buffer) byteBuffer).position(byteBuffer.position() + 4);
            long offset2 = byteBuffer.getInt() & 0xffffffffL;
            ((Buffer) byteBuffer).position(byteBuffer.position() + 4);
            if (1835365473 == m_int) {
                offset = offset2;
                break;
            }
            i++;
        }
        if (offset != -1) {
            ((Buffer) byteBuffer).position(byteBuffer.position() + ((int) (offset - ((long) byteBuffer.position()))));
            ((Buffer) byteBuffer).position(byteBuffer.position() + 12);
            long m_uInt = byteBuffer.getInt() & 0xffffffffL;
            for (int i2 = 0; i2 < m_uInt; i2++) {
                // Each entry holds a tag, an offset relative to the table start, and a third int
                // that is read but not used.
                int m_int2 = byteBuffer.getInt();
                long offset3 = byteBuffer.getInt() & 0xffffffffL;
                byteBuffer.getInt();
                if (1164798569 == m_int2 || 1701669481 == m_int2) {
                    ((Buffer) byteBuffer).position((int) (offset3 + offset));
                    EmptyView metadata = new EmptyView();
                    byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    // The root offset sits at the entry start. The vtable lies at the root minus
                    // the signed int stored there.
                    int m_int3 = byteBuffer.getInt(byteBuffer.position());
                    int position = byteBuffer.position() + m_int3;
                    metadata.buffer = byteBuffer;
                    metadata.position = position;
                    int vtableStart = metadata.vtableStart = position - byteBuffer.getInt(position);
                    metadata.vtableSize = ((ByteBuffer) metadata.buffer).getShort(vtableStart);
                    return metadata;
                }
            }
        }
        IoFailures.failIo("Cannot read metadata.");
        return null;
    }
    */
}
