/*
 * Models one cloud media entry, either a file or a folder, which Gson fills from the JSON keys
 * named in the annotations and which Android can pass between components as a Parcelable. The
 * secondary constructor reads values in the same order that writeToParcel writes them, so adding,
 * removing or reordering a property means changing both together. Nested FileEvent and
 * MediaCloudFile items are written inline with their own writeToParcel, without a class name, and
 * are read back through their CREATOR objects.
 */
package com.valvodor.loyalfanscreator.mediacloudlib.model

import android.os.Parcel
import android.os.Parcelable
import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.google.gson.annotations.SerializedName

data class MediaCloudFile(
    @SerializedName("uid")
    val id: String,

    @SerializedName("parent_uid")
    val parentId: String?,

    @SerializedName("name")
    var name: String,

    @SerializedName("type")
    val fileType: String?,

    @SerializedName("created_at")
    val createdAt: LocalDateTimeModel,

    @SerializedName("updated_at")
    val updatedAt: LocalDateTimeModel,

    @SerializedName("last_event_at")
    val lastEventAt: LocalDateTimeModel?,

    @SerializedName("thumb")
    val fileThumb: String? = null,

    @SerializedName("mime")
    val mime: String? = null,

    @SerializedName("size")
    val fileSize: Long?,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("file")
    val file: String?,

    @SerializedName("events")
    val mediaCloudFileEvents: List<FileEvent>? = null,

    @SerializedName("poster")
    val poster: String? = null,

    @SerializedName("trailer")
    val trailer: String? = null,

    @SerializedName("duration")
    val duration: Int?,

    @SerializedName("path")
    val filePaths: List<MediaCloudFile>? = null
) : Parcelable {

    /**
     * The !! calls mean a parcel holding null for id, name, createdAt or updatedAt throws a
     * NullPointerException here instead of building an object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readParcelable<LocalDateTimeModel>(MediaCloudFile::class.java.classLoader)!!,
        parcel.readParcelable<LocalDateTimeModel>(MediaCloudFile::class.java.classLoader)!!,
        parcel.readParcelable(MediaCloudFile::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The size is read only after a flag of 1. For example, the sequence 1, 2 is followed
            // by exactly two FileEvent records.
            val size = parcel.readInt()
            ArrayList<FileEvent>(size).apply {
                repeat(size) { add(FileEvent.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<MediaCloudFile>(size).apply {
                // Each path entry is rebuilt recursively and can carry its own nested filePaths
                // list.
                repeat(size) { add(CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    // Nullable values are written as a presence flag (0/1); lists then carry their size and items
    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        writeString(id)
        writeString(parentId)
        writeString(name)
        writeString(fileType)
        // writeParcelable also writes the class name, which is why the matching reads pass a class
        // loader.
        writeParcelable(createdAt, flags)
        writeParcelable(updatedAt, flags)
        // lastEventAt can be null here, and the constructor reads it without !!, so null survives
        // the round trip.
        writeParcelable(lastEventAt, flags)
        writeString(fileThumb)
        writeString(mime)
        if (fileSize == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(fileSize)
        }
        writeString(status)
        writeString(file)
        if (mediaCloudFileEvents == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(mediaCloudFileEvents.size)
            // Events are written without a class name, so the reader must call FileEvent.CREATOR
            // directly in this same position.
            mediaCloudFileEvents.forEach { it.writeToParcel(parcel, flags) }
        }
        writeString(poster)
        writeString(trailer)
        if (duration == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(duration)
        }
        if (filePaths == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(filePaths.size)
            filePaths.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    class Creator : Parcelable.Creator<MediaCloudFile> {

        override fun createFromParcel(parcel: Parcel): MediaCloudFile = MediaCloudFile(parcel)

        /**
         * Returns an array of nulls, which Parcel fills when it reads typed arrays.
         */
        override fun newArray(size: Int): Array<MediaCloudFile?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaCloudFile> = Creator()
    }
}
