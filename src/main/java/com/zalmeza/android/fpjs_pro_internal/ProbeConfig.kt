/*
 * Builds a configuration object that gathers platform services and the collaborators built on
 * them, each either passed in or filled from a default expression. Kotlin runs defaults in
 * declaration order, so each default can use the context and any earlier parameter, as when
 * requestBuilder takes connectivityManager or storeRecord takes blobStore, appId and jsonCodec.
 * The ten platform lookups share one pattern: a lambda wraps the lookup, a static helper found
 * through ReflectionCache runs it, and its result is unwrapped to a nullable value. Several more
 * objects come from constructors found through ReflectionCache, and the companion holds shared
 * defaults that are read at construction time.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.hardware.SensorManager
import android.location.Geocoder
import android.location.LocationManager
import android.media.AudioTrack
import android.net.ConnectivityManager
import android.os.UserManager
import android.telephony.TelephonyManager
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import kotlin.ranges.IntRange

/**
 * Holds the system services and collaborators used to gather signals; every collaborator
 * left out is built from the given context and the ones before it.
 */
class ProbeConfig private constructor(
    var context: Context,
    val permissions: List<String>,
    val endpoint: String,
    val flag: Boolean,
    val headers: List<Pair<String, String>>,
    var verbose: Boolean,
    var timeout: Long,
    // Each system lookup runs through the reflectively resolved safe-call helper and falls back to null.
    val userManager: UserManager? = run {
        /**
         * The lambda ignores its argument. Its non-null cast throws inside the helper when
         * getSystemService yields null, so any null stored here depends on how the helper reports
         * that failure.
         */
        val lookup = { _: Any? -> context.getSystemService(Context.USER_SERVICE) as UserManager }
        val result = try {
            // The six arguments match, in order, the six parameter types given to resolve below. A
            // mismatch in count or type would make invoke throw IllegalArgumentException.
            val args = arrayOf<Any?>(0L, false, false, lookup, 7, null)
            // The cached lookup is tried first, and the keys below are computed only when it
            // returns null.
            var method: Any? = ReflectionCache.cached(942509419)
            if (method == null) {
                // toByte keeps only the low eight bits of the mask, as a signed value, before the
                // subtraction.
                val keyA = 847 - KeyEvent.getModifierMetaStateMask().toByte()
                val keyB = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                // keyC is the sign of the CPU time plus 51: negative gives 50, zero gives 51 and
                // positive gives 52.
                val keyC = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 51
                // Every service block passes the same name, id and parameter type list, so they
                // all expect the same helper method. The null receiver passed to invoke means that
                // method must be static.
                method = ReflectionCache.resolve(
                    keyA, keyB, keyC, -1316401137, false, "setPivotYN16904",
                    arrayOf(java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, Function1::class.java, java.lang.Integer.TYPE, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args) as SafeResult<UserManager?>
        } catch (e: Throwable) {
            // Method.invoke wraps whatever the helper throws in an InvocationTargetException, and
            // rethrowing the cause surfaces the helper's own exception. Failures with no cause,
            // such as a failed cast, are rethrown as they are. Either way, building the whole
            // config fails.
            throw e.cause ?: e
        }
        /**
         * Unwraps the helper's result, using null as the default.
         */
        result.getOrDefault(null)
    },
    val sensorManager: SensorManager? = run {
        val lookup = { _: Any? -> context.getSystemService(Context.SENSOR_SERVICE) as SensorManager }
        val result = try {
            val args = arrayOf<Any?>(0L, false, false, lookup, 7, null)
            var method: Any? = ReflectionCache.cached(942509419)
            if (method == null) {
                val keyA = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 848
                val keyB = TextUtils.getOffsetAfter("", 0).toChar()
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                // keyC is the sign of the packed position plus 53, so a zero position gives 53.
                val keyC = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 53
                method = ReflectionCache.resolve(
                    keyA, keyB, keyC, -1316401137, false, "setPivotYN16904",
                    arrayOf(java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, Function1::class.java, java.lang.Integer.TYPE, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args) as SafeResult<SensorManager?>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        result.getOrDefault(null)
    },
    val packageManager: PackageManager? = run {
        // Unlike the system service lookups, this lambda reads a property of the context, so no
        // cast can fail here.
        val lookup = { _: Any? -> context.packageManager }
        val result = try {
            val args = arrayOf<Any?>(0L, false, false, lookup, 7, null)
            var method: Any? = ReflectionCache.cached(942509419)
            if (method == null) {
                val keyA = 848 - (KeyEvent.getMaxKeyCode() shr 16)
                val keyB = TextUtils.getOffsetAfter("", 0).toChar()
                val minVolume = AudioTrack.getMinVolume()
                // keyC subtracts the sign of the minimum volume from 52: a positive volume gives
                // 51, zero gives 52 and negative gives 53.
                val keyC = 52 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                method = ReflectionCache.resolve(
                    keyA, keyB, keyC, -1316401137, false, "setPivotYN16904",
                    arrayOf(java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, Function1::class.java, java.lang.Integer.TYPE, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args) as SafeResult<PackageManager?>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        result.getOrDefault(null)
    },
    val contentResolver: ContentResolver? = run {
        val lookup = { _: Any? -> context.contentResolver }
        val result = try {
            val args = arrayOf<Any?>(0L, false, false, lookup, 7, null)
            var method: Any? = ReflectionCache.cached(942509419)
            if (method == null) {
                val keyA = 848 - KeyEvent.getDeadChar(0, 0)
                val keyB = View.MeasureSpec.getSize(0).toChar()
                // An arithmetic shift by 16 leaves 0 for any timeout from 0 to 65535, which gives
                // keyC 52.
                val keyC = 52 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                method = ReflectionCache.resolve(
                    keyA, keyB, keyC, -1316401137, false, "setPivotYN16904",
                    arrayOf(java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, Function1::class.java, java.lang.Integer.TYPE, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args) as SafeResult<ContentResolver?>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        result.getOrDefault(null)
    },
    var connectivityManager: ConnectivityManager? = run {
        // connectivityManager must stay declared before requestBuilder, whose default passes it
        // on. A default can only refer to earlier parameters.
        val lookup = { _: Any? -> context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
        val result = try {
            val args = arrayOf<Any?>(0L, false, false, lookup, 7, null)
            var method: Any? = ReflectionCache.cached(942509419)
            if (method == null) {
                val keyA = 848 - Color.alpha(0)
                val keyB = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                // A positive timeout gives keyC 52, zero gives 53 and a negative one gives 54.
                val keyC = 53 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                method = ReflectionCache.resolve(
                    keyA, keyB, keyC, -1316401137, false, "setPivotYN16904",
                    arrayOf(java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, Function1::class.java, java.lang.Integer.TYPE, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args) as SafeResult<ConnectivityManager?>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        result.getOrDefault(null)
    },
    val packageName: String? = run {
        // The package name read here later reaches permissionReader together with packageManager.
        val lookup = { _: Any? -> context.packageName }
        val result = try {
            val args = arrayOf<Any?>(0L, false, false, lookup, 7, null)
            var method: Any? = ReflectionCache.cached(942509419)
            if (method == null) {
                val keyA = 848 - KeyEvent.normalizeMetaState(0)
                val keyB = KeyEvent.normalizeMetaState(0).toChar()
                val keyC = (ViewConfiguration.getScrollBarSize() shr 8) + 52
                method = ReflectionCache.resolve(
                    keyA, keyB, keyC, -1316401137, false, "setPivotYN16904",
                    arrayOf(java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, Function1::class.java, java.lang.Integer.TYPE, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args) as SafeResult<String?>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        result.getOrDefault(null)
    },
    var locationManager: LocationManager? = run {
        // locationManager feeds the locationProvider and clientInfo defaults further down, so a
        // value supplied by the caller reaches them as well.
        val lookup = { _: Any? -> context.getSystemService(Context.LOCATION_SERVICE) as LocationManager }
        val result = try {
            val args = arrayOf<Any?>(0L, false, false, lookup, 7, null)
            var method: Any? = ReflectionCache.cached(942509419)
            if (method == null) {
                val keyA = View.combineMeasuredStates(0, 0) + 848
                val keyB = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                val keyC = TextUtils.getOffsetBefore("", 0) + 52
                method = ReflectionCache.resolve(
                    keyA, keyB, keyC, -1316401137, false, "setPivotYN16904",
                    arrayOf(java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, Function1::class.java, java.lang.Integer.TYPE, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args) as SafeResult<LocationManager?>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        result.getOrDefault(null)
    },
    var telephonyManager: TelephonyManager? = run {
        // The telephony manager found here is the one that clock's default receives.
        val lookup = { _: Any? -> context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager }
        val result = try {
            val args = arrayOf<Any?>(0L, false, false, lookup, 7, null)
            var method: Any? = ReflectionCache.cached(942509419)
            if (method == null) {
                val keyA = View.MeasureSpec.makeMeasureSpec(0, 0) + 848
                val keyB = TextUtils.indexOf("", "").toChar()
                val keyC = 52 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                method = ReflectionCache.resolve(
                    keyA, keyB, keyC, -1316401137, false, "setPivotYN16904",
                    arrayOf(java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, Function1::class.java, java.lang.Integer.TYPE, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args) as SafeResult<TelephonyManager?>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        result.getOrDefault(null)
    },
    var geocoder: Geocoder? = run {
        // Instead of looking up a service, the lambda builds a new Geocoder on the context. The
        // result goes into locationProvider's default.
        val lookup = { _: Any? -> Geocoder(context) }
        val result = try {
            val args = arrayOf<Any?>(0L, false, false, lookup, 7, null)
            var method: Any? = ReflectionCache.cached(942509419)
            if (method == null) {
                val keyA = View.resolveSizeAndState(0, 0, 0) + 848
                val keyB = TextUtils.getOffsetAfter("", 0).toChar()
                val keyC = 52 - View.resolveSize(0, 0)
                method = ReflectionCache.resolve(
                    keyA, keyB, keyC, -1316401137, false, "setPivotYN16904",
                    arrayOf(java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, Function1::class.java, java.lang.Integer.TYPE, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args) as SafeResult<Geocoder?>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        result.getOrDefault(null)
    },
    var sessionId: String? = run {
        // Despite its name, this value is the absolute path of the app's files directory, and it
        // is what blobStore's default receives.
        val lookup = { _: Any? -> context.filesDir.absolutePath }
        val result = try {
            val args = arrayOf<Any?>(0L, false, false, lookup, 7, null)
            var method: Any? = ReflectionCache.cached(942509419)
            if (method == null) {
                val keyA = 848 - (android.os.Process.myTid() shr 22)
                val keyB = ExpandableListView.getPackedPositionGroup(0L).toChar()
                val keyC = (ViewConfiguration.getTapTimeout() shr 16) + 52
                method = ReflectionCache.resolve(
                    keyA, keyB, keyC, -1316401137, false, "setPivotYN16904",
                    arrayOf(java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, Function1::class.java, java.lang.Integer.TYPE, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args) as SafeResult<String?>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        result.getOrDefault(null)
    },
    val reportTarget: ReportTarget = DefaultReportTarget(),
    val sdkVersion: String = "2.13.1",
    val baseUrl: String = AppConfig.BaseUrl.value,
    val range: IntRange = defaultRange(),
    val lifecycle: Lifecycle = Lifecycle(),
    val screenInfo: ScreenInfo = createScreenInfo(context),
    val deviceInfo: DeviceInfo = createDeviceInfo(context),
    val settings: SettingsOptions = defaultSettings,
    val appConfig: AppConfig = defaultAppConfig,
    val requestBuilder: RequestBuilder = RequestBuilder(context, connectivityManager),
    val componentSet: ComponentSet = ComponentSet(),
    val logger: Any = run {
        // Creates an instance through a no-argument constructor found via ReflectionCache, with
        // the same cache-first step as the service blocks. The empty type array and the empty
        // newInstance call must match each other.
        try {
            var constructor: Any? = ReflectionCache.cached(-1642425196)
            if (constructor == null) {
                // keyA is 738 minus the sign of the maximum volume, so a positive volume gives
                // 737.
                val maxVolume = AudioTrack.getMaxVolume()
                constructor = ReflectionCache.resolve(
                    738 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                    (62622 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 52, 398346736, false, null,
                    arrayOf<Class<*>>()
                )
            }
            (constructor as Constructor<Any>).newInstance()
        } catch (e: Throwable) {
            // As in the service blocks, the cause of a reflective failure is rethrown, so a
            // throwing constructor makes the whole config fail to build.
            throw e.cause ?: e
        }
    },
    var locationProvider: LocationProvider = LocationProvider(context, locationManager, geocoder),
    val clientInfo: ClientInfo = ClientInfo(context, locationManager),
    val deviceInfoProvider: DeviceInfoProvider = DeviceInfoProvider(context),
    val locationCollector: LocationCollector = LocationCollector(locationProvider, deviceInfoProvider),
    val eventSender: EventSender = EventSender(locationProvider, deviceInfoProvider, verbose, timeout),
    val clock: Clock = Clock(telephonyManager),
    val blobStore: BlobStore = DefaultBlobStore(sessionId),
    var jsonCodec: JsonRecordCodec = JsonRecordCodec(),
    var appId: String = AppConfig.AppId.value,
    var storeRecord: StoreRecord = StoreRecord(blobStore, appId, jsonCodec),
    val itemStore: ItemStore = ItemStore(storeRecord),
    val mapValue: Any = run {
        // Uses the same no-argument reflective construction as logger, with its own cache id and
        // keys.
        try {
            var constructor: Any? = ReflectionCache.cached(343212160)
            if (constructor == null) {
                constructor = ReflectionCache.resolve(
                    626 - Color.blue(0),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                    52 - Drawable.resolveOpacity(0, 0), -1647190556, false, null, arrayOf<Class<*>>()
                )
            }
            (constructor as Constructor<Any>).newInstance()
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    },
    var holder: Any = run {
        // holder must stay declared before stateIndex, whose constructor receives it as its only
        // argument.
        try {
            var constructor: Any? = ReflectionCache.cached(1332687961)
            if (constructor == null) {
                constructor = ReflectionCache.resolve(
                    504 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 64, -959715011, false, null, arrayOf<Class<*>>()
                )
            }
            (constructor as Constructor<Any>).newInstance()
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    },
    val stateIndex: Any = run {
        // Builds an object from a one-argument constructor and passes holder as that argument.
        try {
            val args = arrayOf<Any?>(holder)
            var constructor: Any? = ReflectionCache.cached(1012215338)
            if (constructor == null) {
                val keyA = 568 - TextUtils.getOffsetAfter("", 0)
                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                // The sign of the converted degrees becomes a character: positive gives code 1,
                // zero gives 0, and negative gives -1, which toChar wraps to 65535.
                val keyB = (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar()
                val keyC = (ViewConfiguration.getJumpTapTimeout() shr 16) + 58
                // The constructor's single parameter type is itself a class resolved through
                // ReflectionCache, so that class lookup must succeed before the constructor can be
                // found.
                val parameterTypes = arrayOf<Class<*>>(
                    ReflectionCache.resolveClass(
                        Drawable.resolveOpacity(0, 0) + 504,
                        ExpandableListView.getPackedPositionType(0L).toChar(),
                        64 - KeyEvent.getDeadChar(0, 0)
                    ) as Class<*>
                )
                constructor = ReflectionCache.resolve(keyA, keyB, keyC, -1242434738, false, null, parameterTypes)
            }
            (constructor as Constructor<Any>).newInstance(*args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    },
    var pairParser: PairParser = PairParser(),
    val visitorParser: VisitorResponseParser = VisitorResponseParser(pairParser),
    val permissionReader: PermissionReader = PermissionReader(packageManager, packageName),
    var contextProvider: ContextProvider = ContextProvider(),
    val providerHolder: ProviderHolder = ProviderHolder(contextProvider),
    val debugger: Debugger = Debugger(contextProvider),
    val probeHost: ProbeHost = ProbeHost(contextProvider, context),
    val tracker: Tracker = Tracker(contextProvider),
    val sink: Sink = Sink(contextProvider, context)
) {
    // These defaults are shared and mutable. Reassigning one affects only configs built
    // afterwards, because the default expressions read it at construction time.
    companion object {
        /**
         * Fourteen positional values in the order SettingsOptions declares them. Every config
         * built without a settings argument shares this same instance.
         */
        var defaultSettings: SettingsOptions = SettingsOptions(
            false, 1500L, 30, 5000, false, 1500L, 30, 5000, true, true, 100L, 1, false, true
        )
        /**
         * Every config that omits appConfig gets this object, until the var is reassigned.
         */
        var defaultAppConfig: AppConfig = AppConfig.Default
    }
}
