/*
 * Immutable parcelable chapter frame tagged "CHAP", carrying an id, start and end offsets, start
 * and end times, and nested frames. writeToParcel and the Parcel constructor must keep the same
 * order: the id, two ints, two longs, then a count followed by each sub-frame. Equality compares
 * every field, sub-frames element by element.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ChapterFrame extends Frame {
    public static final Parcelable.Creator<ChapterFrame> CREATOR = new ModelParcelCreator(14);
    public final String chapterId;
    public final int endOffset;
    public final long endTime;
    public final int startOffset;
    public final long startTime;
    public final Frame[] subFrames;

    public ChapterFrame(String chapterId, int startOffset, int endOffset, long startTime, long endTime, Frame[] subFrames) {
        super("CHAP");
        this.chapterId = chapterId;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.startTime = startTime;
        this.endTime = endTime;
        this.subFrames = subFrames;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31, starting from 527. The times are cast to int, so
        // only their low 32 bits count. Sub-frames are left out, which still agrees with equals,
        // since equal frames get equal hashes.
        int result = ((((527 + this.startOffset) * 31 + this.endOffset) * 31 + ((int) this.startTime)) * 31 + ((int) this.endTime)) * 31;
        String str = this.chapterId;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.chapterId);
        parcel.writeInt(this.startOffset);
        parcel.writeInt(this.endOffset);
        parcel.writeLong(this.startTime);
        parcel.writeLong(this.endTime);
        Frame[] frames = this.subFrames;
        // The count lets the reader size its array before reading elements; a null subFrames array
        // throws here.
        parcel.writeInt(frames.length);
        for (Frame frame : frames) {
            parcel.writeParcelable(frame, 0);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ChapterFrame.class != o.getClass()) {
            return false;
        }
        ChapterFrame chapterFrame = (ChapterFrame) o;
        return this.startOffset == chapterFrame.startOffset && this.endOffset == chapterFrame.endOffset && this.startTime == chapterFrame.startTime && this.endTime == chapterFrame.endTime && Utils.areEqual(this.chapterId, chapterFrame.chapterId) && Arrays.equals(this.subFrames, chapterFrame.subFrames);
    }

    public ChapterFrame(Parcel in) {
        super("CHAP");
        String chapterId = in.readString();
        int sdkLevel = Utils.sdkLevel;
        this.chapterId = chapterId;
        this.startOffset = in.readInt();
        this.endOffset = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        int subFrameCount = in.readInt();
        this.subFrames = new Frame[subFrameCount];
        for (int i = 0; i < subFrameCount; i++) {
            // Each sub-frame is read with Frame's class loader, so its Creator must be reachable
            // through that loader. An element written as null reads back as null.
            this.subFrames[i] = (Frame) in.readParcelable(Frame.class.getClassLoader());
        }
    }
}
