package unnamed

import androidx.compose.ui.Modifier

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.ViewParent
import androidx.lifecycle.ViewModelStoreOwner
import com.valvodor.loyalfanscreator.liverecordedvideos.ui.viewmodel.LiveRecordedVideosViewModel
import com.valvodor.loyalfanscreator.liverecordedvideoslib.model.LiveRecordedVideo
import com.valvodor.loyalfanscreator.liverecordedvideoslib.model.RecordedVideoDownloadItem
import com.valvodor.loyalfanscreator.model.view.download.DownloadMediaData
import com.valvodor.loyalfanscreator.notificationsettings.ui.NotificationSettingsViewModel
import com.valvodor.loyalfanscreator.service.DownloadMediaContentService
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineGalleryViewModel
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel

class DispatchingLambda2(val target: Any?, val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Nothing happens unless a video is loaded and the status source still has an
            // activity.
            val fragment = target as LiveRecordedVideosFragment
            val viewModel = fragment.viewModel as LiveRecordedVideosViewModel
            val videoItem: LiveRecordedVideo? = viewModel.videosLiveData.value
            if (videoItem != null) {
                val statusSource = viewModel.statusSource
                val videoItemInfo = RecordedVideoDownloadItem(videoItem.uid, videoItem.downloadToken)
                val mContext = statusSource.activity
                if (mContext != null) {
                    val activity = statusSource.activity!!
                    val downloadToken = videoItemInfo.downloadToken
                    val videoId = videoItemInfo.videoId
                    val intent = Intent(activity, DownloadMediaContentService::class.java)
                    // The list always holds exactly one item, the original-quality file of this
                    // video.
                    val downloadMediaList = listOf(
                        DownloadMediaData(videoId, "video_original", downloadToken)
                    )
                    intent.putParcelableArrayListExtra(
                        "dmcs.downloadMediaListContent.key",
                        ArrayList(downloadMediaList)
                    )
                    // The service is started from the activity's context, so the download can keep
                    // running outside this fragment.
                    mContext.startService(intent)
                }
            }
            Unit
        }
        1 -> {
            (target as LiveRecordedVideosViewModel).statusSource.activity?.let {
                FragmentNavigation.openAppSettings(it)
            }
            Unit
        }
        /* Left out: case 2, created by no file; Dialog2 stands in no file.
        2 -> {
            (target as Dialog2).action.invoke()
            Unit
        }
        */
        3 -> {
            val channel = target as Channel<Any?>
            // This never suspends. It returns null when the channel is empty or closed.
            channel.tryReceive().getOrNull()
        }
        4 -> {
            (target as NotificationSettingsViewModel).dialogPresenter.activity?.let {
                val intent = Intent()
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, it.packageName)
                it.startActivity(intent)
            }
            Unit
        }
        /* Left out: case 5, a copy of library code (Compose runtime/foundation/material, coroutines, RxJava, Okio, AndroidX lifecycle or text classification) that no app file creates.
        5 -> {
            val value = target as FloatHolder
            value.setFloatValue(0f)
            Unit
        }
        */
        /* Left out: case 6, a copy of library code (Compose runtime/foundation/material, coroutines, RxJava, Okio, AndroidX lifecycle or text classification) that no app file creates.
        6 -> {
            val value = target as ComposeCallback
            // Returns 1f when the callback gives at least 1, otherwise 0.3f.
            if (value.invoke() >= 1) 1f else 0.3f
        }
        */
        /* Left out: case 7, a copy of library code (Compose runtime/foundation/material, coroutines, RxJava, Okio, AndroidX lifecycle or text classification) that no app file creates.
        7 -> {
            val scope = target as CoroutineScopeState
            // The awaiter is taken and the state checked under scope.lock, but it is resumed only
            // after the lock is released, so resumed code never runs with the lock held.
            val awaiter = synchronized(scope.lock) {
                val continuation = scope.resumeAwaiter()
                // Once the state is at or below ShuttingDown, a waiting frame awaiter could never
                // be resumed, so it fails with the recorded cause.
                if ((scope.state.value as LifecycleState) <= LifecycleState.ShuttingDown) {
                    throw CancellationException(
                        "Recomposer shutdown; frame clock awaiter will never resume",
                        scope.cause
                    )
                }
                continuation
            }
            awaiter?.resumeWith(Result.success(Unit))
            Unit
        }
        */
        8 -> {
            val fragment = target as UserReportFragment
            fragment.dialog?.dismiss()
            Unit
        }
        /* Left out: case 9, a copy of library code (Compose runtime/foundation/material, coroutines, RxJava, Okio, AndroidX lifecycle or text classification) that no app file creates.
        9 -> {
            val value = target as ClassPathScanner
            val classLoader = value.classLoader
            val fileSystem = value.fileSystem
            // Plain directories on the class path
            val fileRoots = ArrayList<Pair<Any, FilePath>>()
            // Only directory roots with a file URL are kept. Other protocols are skipped.
            for (url in Collections.list(classLoader.getResources(""))) {
                if (url.protocol == "file") {
                    fileRoots.add(fileSystem to FilePathFactory.fromFile(File(url.toURI())))
                }
            }
            // Jar files on the class path, found through their manifests
            val jarRoots = ArrayList<Pair<Any, FilePath>>()
            for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                val urlString = url.toString()
                // Only manifests inside local jar files are handled. Other URLs are skipped.
                if (!urlString.startsWith("jar:file:")) continue
                val suffixStart = urlString.lastIndexOf("!")
                if (suffixStart == -1) continue
                // Drops the "jar:" prefix and everything from the last "!". For example,
                // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" becomes "file:/a/b.jar".
                val zipPath = FilePathFactory.fromFile(File(URI.create(urlString.substring(4, suffixStart))))
                val fileHandle = fileSystem.openReadOnly(zipPath)
                val zipTree = try {
                    val size = fileHandle.size()
                    // 22 bytes is the size of the end record when its comment is empty. A smaller
                    // file cannot hold one.
                    var scanOffset = size - 22L
                    if (scanOffset < 0L) {
                        throw IOException("not a zip: size=" + fileHandle.size())
                    }
                    // The comment length is 16 bits, so the record can start at most 65535 + 22
                    // bytes before the end. The scan never goes further back than that.
                    val stopOffset = Math.max(size - 65558L, 0L)
                    lateinit var record: EndRecord
                    var commentByteCount = 0
                    // Scan backwards for the end of central directory record
                    while (true) {
                        val source = BufferedDataSource(fileHandle.sourceAt(scanOffset))
                        var found = false
                        try {
                            if (source.readIntLe() == 101010256) {
                                val diskNumber = source.readShortLe().toInt() and 0xffff
                                val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                                val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                // The two entry counts must match and both disk numbers must be 0,
                                // because archives split across disks are rejected.
                                if (entryCount != (source.readShortLe().toInt() and 0xffff).toLong() ||
                                    diskNumber != 0 || diskWithCentralDir != 0
                                ) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                // Skips the central directory size, which is not needed.
                                source.skip(4L)
                                val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                commentByteCount = source.readShortLe().toInt() and 0xffff
                                record = EndRecord(commentByteCount, entryCount, centralDirectoryOffset)
                                // Reads the comment only to check that its declared length fits in
                                // the file.
                                source.readUtf8(commentByteCount)
                                found = true
                            }
                        } finally {
                            source.close()
                        }
                        if (found) break
                        scanOffset -= 1L
                        if (scanOffset < stopOffset) {
                            throw IOException("not a zip: end of central directory signature not found")
                        }
                    }
                    // A zip64 locator may precede the record
                    val zip64LocatorOffset = scanOffset - 20L
                    if (zip64LocatorOffset > 0L) {
                        BufferedDataSource(fileHandle.sourceAt(zip64LocatorOffset)).use { locator ->
                            if (locator.readIntLe() == 117853008) {
                                val diskWithCentralDir = locator.readIntLe()
                                val zip64RecordOffset = locator.readLongLe()
                                val numDisks = locator.readIntLe()
                                if (numDisks != 1 || diskWithCentralDir != 0) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                BufferedDataSource(fileHandle.sourceAt(zip64RecordOffset)).use { zip64 ->
                                    val signature = zip64.readIntLe()
                                    if (signature != 101075792) {
                                        throw IOException(
                                            "bad zip: expected " + ZipIndexReader.toHexString(101075792) +
                                                " but was " + ZipIndexReader.toHexString(signature)
                                        )
                                    }
                                    // Skips the zip64 record's size and version fields.
                                    zip64.skip(12L)
                                    val diskNumber = zip64.readIntLe()
                                    val diskWithCentralDirStart = zip64.readIntLe()
                                    val entryCount = zip64.readLongLe()
                                    if (entryCount != zip64.readLongLe() || diskNumber != 0 || diskWithCentralDirStart != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // Skips the central directory size.
                                    zip64.skip(8L)
                                    val centralDirectoryOffset = zip64.readLongLe()
                                    // The comment length is still taken from the classic end
                                    // record.
                                    record = EndRecord(commentByteCount, entryCount, centralDirectoryOffset)
                                }
                            }
                        }
                    }
                    val entries = ArrayList<ZipEntryInfo>()
                    BufferedDataSource(fileHandle.sourceAt(record.centralDirectoryOffset)).use { source ->
                        var entryIndex = 0L
                        val entryCount = record.entryCount
                        while (entryIndex < entryCount) {
                            val entry = ZipIndexReader.readEntry(source)
                            // Every local header must lie before the central directory. Anything
                            // else marks the archive as corrupt.
                            if (entry.offset >= record.centralDirectoryOffset) {
                                throw IOException("bad zip: local file header offset >= central directory offset")
                            }
                            // Entries rejected by the filter are read past but not indexed.
                            if (ResourcePathFilter.shouldKeep(entry.path)) {
                                entries.add(entry)
                            }
                            entryIndex += 1L
                        }
                    }
                    ZipFileTree(zipPath, fileSystem, ZipIndexReader.buildIndex(entries))
                } catch (e: Throwable) {
                    try {
                        fileHandle.close()
                    } catch (closeError: Throwable) {
                        e.addSuppressed(closeError)
                    }
                    throw e
                }
                // After a successful read, errors while closing are ignored.
                try {
                    fileHandle.close()
                } catch (ignored: Throwable) {
                }
                jarRoots.add(zipTree to ClassPathScanner.ROOT)
            }
            // Directory roots come before jar roots in the result.
            fileRoots + jarRoots
        }
        */
        /* Left out: case 10, a copy of library code (Compose runtime/foundation/material, coroutines, RxJava, Okio, AndroidX lifecycle or text classification) that no app file creates.
        10 -> {
            val function = target as Runnable
            RxSchedulerKt.a(function)
        }
        */
        /* Left out: case 11, a copy of library code (Compose runtime/foundation/material, coroutines, RxJava, Okio, AndroidX lifecycle or text classification) that no app file creates.
        11 -> {
            val callback = target as ModelCallback
            val value = callback.currentValue
            if (value != null) {
                callback.delegate.resolve(callback, value)
            } else {
                // A missing value is reported, and null is returned instead of a resolved value.
                AppContextHolder.fail("Value should be initialized")
                null
            }
        }
        */
        /* Left out: case 12, a copy of library code (Compose runtime/foundation/material, coroutines, RxJava, Okio, AndroidX lifecycle or text classification) that no app file creates.
        12 -> {
            val lambda = target as Buffer2
            val bundle = Bundles.bundleOf()
            lambda.stateSaver.saveTo(bundle)
            // Returns null instead of an empty bundle.
            if (bundle.isEmpty) null else bundle
        }
        */
        /* Left out: case 13, a copy of library code (Compose runtime/foundation/material, coroutines, RxJava, Okio, AndroidX lifecycle or text classification) that no app file creates.
        13 -> ViewModelStores.create(target as ViewModelStoreOwner)
        */
        /* Left out: case 14, a copy of library code (Compose runtime/foundation/material, coroutines, RxJava, Okio, AndroidX lifecycle or text classification) that no app file creates.
        14 -> {
            val value = target as DisposableContainer
            value.disposables().add(ContainerDisposable(value))
            Unit
        }
        */
        /* Left out: case 15, created by no file; DiscountViewModelHolder stands in no file.
        15 -> {
            val value = target as DiscountViewModelHolder
            value.discountViewModel
        }
        */
        /* Left out: case 16, a copy of library code (Compose runtime/foundation/material, coroutines, RxJava, Okio, AndroidX lifecycle or text classification) that no app file creates.
        16 -> {
            val dirElement = target as LayoutDirectionNode
            val scope = NodeLocals.currentValueOf(dirElement, LayoutDirectionKey.LOCAL) as LayoutDirectionScope?
            dirElement.directionScope = scope
            dirElement.overscrollEffect = when {
                scope != null -> TableBorderNeonOverscrollEffect(
                    scope.left, scope.top, scope.right, scope.bottom
                )
                else -> null
            }
            Unit
        }
        */
        17 -> {
            val value = target as GroupsViewState
            value.addUserToGroupClickListener.invoke()
            Unit
        }
        /* Left out: case 18, a copy of library code (Compose runtime/foundation/material, coroutines, RxJava, Okio, AndroidX lifecycle or text classification) that no app file creates.
        18 -> target as ViewParent
        */
        19 -> {
            (target as SetPriceDialogFragment).arguments?.let {
                // False when there are no arguments or the key is absent.
                it.getBoolean("secondaryStyle.key")
            } ?: false
        }
        /* Left out: case 20, a copy of library code (Compose runtime/foundation/material, coroutines, RxJava, Okio, AndroidX lifecycle or text classification) that no app file creates.
        20 -> {
            val value = target as CharIndexState
            (value.sizeState.value as SizeUtils).let {
                // Resolves only when the packed size is neither this excluded value nor empty.
                // Otherwise the result is null.
                if (it.packedValue != 9205357640488583168L && !SizeUtils.isEmpty(it.packedValue)) {
                    value.resolver.resolve(it.packedValue)
                } else null
            }
        }
        */
        /* Left out: case 21, a copy of library code (Compose runtime/foundation/material, coroutines, RxJava, Okio, AndroidX lifecycle or text classification) that no app file creates.
        21 -> {
            (target as BottomSheetState).currentValue
        }
        */
        /* Left out: case 22, created only by SliderState, a copy of Compose Material's slider state (out of the build).
        22 -> {
            val value = target as SliderState
            value.enabledState.value as Boolean
            Unit
        }
        */
        /* Left out: case 23, a copy of library code (Compose runtime/foundation/material, coroutines, RxJava, Okio, AndroidX lifecycle or text classification) that no app file creates.
        23 -> {
            val value = target as ToolbarState
            // Delivery repeats until no changes are pending, so changes recorded during delivery
            // are also sent.
            do {
                synchronized(value.lock) {
                    // A nested or concurrent call made while notifications are being sent does
                    // nothing here. The outer loop picks up its changes.
                    if (!value.sendingNotifications) {
                        value.sendingNotifications = true
                        try {
                            val observers = value.observers
                            val content = observers.content
                            val size = observers.size
                            for (index in 0 until size) {
                                val entry = content[index] as ObserverEntry
                                val changedSet = entry.changedSet
                                val onChanged = entry.onChanged
                                val elements = changedSet.elements
                                val metadata = changedSet.metadata
                                val lastIndex = metadata.size - 2
                                if (lastIndex >= 0) {
                                    var i = 0
                                    while (true) {
                                        var slot = metadata[i]
                                        // Skip groups whose slots are all empty or deleted
                                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                            // count is 8 for every group before lastIndex and 7
                                            // for the group at lastIndex.
                                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                                            for (j in 0 until count) {
                                                // A control byte below 128 marks an occupied slot.
                                                // Its element is at i * 8 + j.
                                                if ((slot and 0xffL) < 128L) {
                                                    onChanged.invoke(elements[(i shl 3) + j])
                                                }
                                                slot = slot shr 8
                                            }
                                            if (count != 8) {
                                                break
                                            }
                                        }
                                        if (i == lastIndex) {
                                            break
                                        }
                                        i++
                                    }
                                }
                                // Each observer's changed set is cleared once it has been
                                // delivered.
                                changedSet.clear()
                            }
                        } finally {
                            // The flag is reset even when an observer throws, so later deliveries
                            // are not blocked.
                            value.sendingNotifications = false
                        }
                    }
                }
            } while (value.hasPendingChanges())
            Unit
        }
        */
        /* Left out: case 24, created by no file; ActionsViewStateHolder and StateNotifier stand in no file.
        24 -> {
            val value = target as AnalyticsFragment
            value.binding = null
            FragmentNavigation.detach(value)
            ActionsViewStateHolder.detach(value)
            StateNotifier.release(value)
            // Returns true after the binding is cleared and the fragment is released from the
            // helpers.
            true
        }
        */
        /* Left out: case 25, a copy of library code (Compose runtime/foundation/material, coroutines, RxJava, Okio, AndroidX lifecycle or text classification) that no app file creates.
        25 -> {
            val pendingIntent = (target as RemoteAction).actionIntent
            // From API 34 the intent is sent with options that allow a background activity start.
            // A cancelled intent is only logged there, but below API 34 the CanceledException
            // propagates.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                try {
                    pendingIntent.send(
                        ActivityOptionsHelper.allowBackgroundStart(ActivityOptions.makeBasic()).toBundle()
                    )
                } catch (e: PendingIntent.CanceledException) {
                    Log.e(
                        "TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + e
                    )
                }
            } else {
                pendingIntent.send()
            }
            Unit
        }
        */
        /* Left out: case 26, a copy of library code (Compose runtime/foundation/material, coroutines, RxJava, Okio, AndroidX lifecycle or text classification) that no app file creates.
        26 -> {
            val value = target as Modifier.Node
            // A detached anchor yields the default empty value.
            if (value.isAttached) NodeValues.resolve(value) else EmptyValue.DEFAULT
        }
        */
        /* Left out: case 27, a copy of library code (Compose runtime/foundation/material, coroutines, RxJava, Okio, AndroidX lifecycle or text classification) that no app file creates.
        27 -> {
            val value = target as Density3
            PackedOffset(value.packedValue())
        }
        */
        /* Left out: case 28, created by no file; DismissibleFragment stands in no file.
        28 -> {
            val value = target as DismissibleFragment
            value.binding = null
            FragmentNavigation.detach(value)
            ActionsViewStateHolder.detach(value)
            StateNotifier.release(value)
            true
        }
        */
        else -> {
            /* comes in with TimelineGalleryFragment's pager (left out: AppNavigator, the view model's schedulers, has no reset; its creator, SwitchLambda's gallery case, reads another version of the screen)
            ((target as TimelineGalleryFragment).viewModel as TimelineGalleryViewModel).schedulers.reset()
            */
            Unit
        }
    }
}
