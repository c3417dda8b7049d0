package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.OpenableColumns
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.data.model.response.ErrorResponse
import com.google.gson.Gson
import java.net.SocketTimeoutException
import retrofit2.adapter.rxjava3.HttpException

/**
 * The constructor sets the role: variant picks the loader built in build(), and androidContext
 * backs the string, clipboard, query and connectivity helpers.
 */
class AndroidResourceHelper : LoaderFactory, ResourceTypeProvider, ContextAccessor, InstanceSupplier {
    // Selects which loader build() creates
    private val variant: Int
    private var androidContext: Context? = null
    /**
     * Without a context, every helper using androidContext!! throws NullPointerException and
     * createDependencyGraph throws IllegalStateException.
     */
    constructor() {
        this.variant = 1
    }

    /**
     * Keeps the application context rather than the one passed in, so a short-lived caller context
     * is not held here.
     */
    constructor(context: Context) {
        this.variant = 14
        pua.g(context)
        val applicationContext = context.applicationContext
        pua.g(applicationContext)
        this.androidContext = applicationContext
    }

    /**
     * The context is stored as given; variants 2 and 8 select their own loaders in build().
     */
    constructor(context: Context, variant: Int) {
        this.variant = variant
        this.androidContext = context
    }


    /**
     * Variant 2 hands this helper itself to the loader, 8 builds a ResourceModelLoader, and any
     * other value, including 1 and 14, wraps the registry's Integer to AssetFileDescriptor loader.
     */
    override fun build(registry: AppStateListener): State {
        return when (this.variant) {
            2 -> ModelLoaderImpl(this.androidContext, this)
            8 -> ResourceModelLoader(androidContext, 1)
            else -> ModelLoaderImpl(this.androidContext, registry.createLoader(Integer::class.java, AssetFileDescriptor::class.java))
        }
    }

    override fun dataClass(): Class<*> {
        return Drawable::class.java
    }


    /**
     * Order matters: later providers read component fields set above, e.g. combinedProvider needs
     * applicationModule and applicationProvider.
     */
    fun createDependencyGraph(): DependencyGraph {
        val context = androidContext
        if (context == null) {
            throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        }
        val component = DependencyGraph()
        component.rootProvider = ProviderFactory.of(RootProvider.instance)
        val contextModule = ContextModule(context, 1)
        component.contextModule = contextModule
        val wrappedContextModule = ContextModule(contextModule, 0)
        component.factoryProvider = ProviderFactory.of(FactoryProvider(contextModule, wrappedContextModule, 0))
        val moduleContext = component.contextModule
        component.applicationModule = ApplicationModule(moduleContext, 1)
        val applicationModule = ApplicationModule(moduleContext, 0)
        component.applicationProvider = ProviderFactory.of(applicationModule)
        val firstApplicationModule = component.applicationModule
        component.combinedProvider = ProviderFactory.of(FactoryProvider(firstApplicationModule, component.applicationProvider, 1))
        val schedulerFactory = SchedulerFactory(1)
        val graphContext = component.contextModule
        val innerServiceProvider = ServiceProvider2(graphContext, component.combinedProvider, schedulerFactory, 0)
        val rootProvider = component.rootProvider
        val factoryProvider = component.factoryProvider
        val combinedProvider = component.combinedProvider
        val serviceFactory = ServiceFactory2(rootProvider, factoryProvider, innerServiceProvider, combinedProvider, combinedProvider)
        val sharedRootProvider = component.rootProvider
        val configFactory = ConfigFactory(graphContext, component.factoryProvider, component.combinedProvider, innerServiceProvider, sharedRootProvider, component.combinedProvider, component.combinedProvider)
        val handlerProvider = HandlerProvider(sharedRootProvider, component.combinedProvider, innerServiceProvider, component.combinedProvider)
        component.serviceProvider = ProviderFactory.of(ServiceProvider2(serviceFactory, configFactory, handlerProvider, 1))
        return component
    }

    fun getCoverTitle(): String{
        val title: String = androidContext!!.getString(R.string.story_choose_cover_title)
        return title
    }

    fun getMediaNotAcceptedMessage(): String {
        val title: String = androidContext!!.getString(R.string.story_message_error_media_not_accepted)
        return title
    }

    fun copyToClipboard(str: String){
        val clipboard = androidContext!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("LFClipboard", str)
        clipboard.setPrimaryClip(clip)
    }

    override fun open(resourceId: Int, theme: Resources.Theme?, resources: Resources?): Any?{
        val context = androidContext
        return DrawableResolver.getDrawable(context, context, resourceId, theme)
    }

    override fun close(value: Any?) {
        val drawable = value as Drawable?
    }

    fun getFileSize(fileUri: Uri): Long {
        // A null cursor gives a size of 0; otherwise the SIZE column of the first row is returned.
        val returnCursor: Cursor? = androidContext!!.getContentResolver().query(fileUri, null, null, null, null)
        val sizeIndex: Int? = returnCursor?.getColumnIndex(OpenableColumns.SIZE)
        returnCursor?.moveToFirst()
        val size = sizeIndex?.let { returnCursor?.getLong(it) } ?: 0L
        returnCursor?.close()
        return size
    }

    override fun get(): Any? {
        // Hands out the ConnectivityManager, so this needs a constructor that takes a context.
        return androidContext!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    }

    /**
     * Order tried: first non-empty keyed message, then message, then invalid-code text, then
     * non-compliant words, else the general message.
     */
    fun getErrorMessage(e: Throwable): String {
        val context = androidContext!!
        // Every error is logged first, including ones that end as the general message.
        AppLogger.instance.logError(e)
        try {
            if (e is HttpException) {
                val errorBody = e.response()?.errorBody()
                if (errorBody != null) {
                    var response: ErrorResponse =
                            Gson().fromJson(errorBody.string(), ErrorResponse::class.java)
                    if (response.messages != null && response.messages?.isEmpty() == false) {
                        // Follows the map's key order; with {"email": [], "password": ["Too
                        // short"]} the result is "Too short".
                        for (key in response.messages!!.keys) {
                            val keyedMessages = response.messages!![key]
                            if (!keyedMessages.isNullOrEmpty()) {
                                return keyedMessages[0]
                            }
                        }
                    }
                    if (response.message.isNullOrEmpty()) {
                        if (response.invalidCode == true) {
                            return context.getString(R.string.login_code_invalid)
                        } else {
                            if (response.words.isNullOrEmpty()) {
                                return context.getString(R.string.general_error_message)
                            } else {
                                // The words value fills the placeholder in the non-compliant
                                // content text.
                                return context.getString(
                                        R.string.non_compliant_content_message,
                                        response.words
                                )
                            }
                        }
                    } else {
                        return response.message!!
                    }
                }
            } else if (e is SocketTimeoutException) {
                return context.getString(R.string.request_timeout_message)
            }
        } catch (error: Exception) {
            // Any failure while reading or parsing the error body falls back to the general
            // message.
            return context.getString(R.string.general_error_message)
        }
        // Reached for other exception types and for an HttpException without an error body.
        return context.getString(R.string.general_error_message)
    }
}
