package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.OpenableColumns
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.data.model.response.ErrorResponse
import com.google.gson.Gson
import java.net.SocketTimeoutException
import retrofit2.adapter.rxjava3.HttpException

/**
 * androidContext backs the string, clipboard, query and connectivity helpers. The Glide resource
 * loader factories and the transport component builder once merged into this class are Glide's and
 * the transport runtime's own classes.
 */
class AndroidResourceHelper {
    // The variant the component passed in; the helpers below behave alike for every value
    private val variant: Int
    private var androidContext: Context? = null

    /** The same context, as the story and timeline screens name it (a field for the Java ones). */
    lateinit var appContext: Context
    /**
     * Without a context, every helper using androidContext!! throws NullPointerException.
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
        val applicationContext = context.applicationContext
        this.androidContext = applicationContext
        this.appContext = applicationContext
    }

    /**
     * The context is stored as given.
     */
    constructor(context: Context, variant: Int) {
        this.variant = variant
        this.androidContext = context
        this.appContext = context
    }


    /** The context this helper was made with (the application's, for the one-argument form). */
    val context: Context
        get() = androidContext!!


    /** The number rounded to two decimals, as a price input shows it. */
    fun getFormattedNumber(value: Double): Double = Math.round(value * 100) / 100.0

    fun getCoverTitle(): String{
        return androidContext!!.getString(R.string.story_choose_cover_title)
    }

    fun getMediaNotAcceptedMessage(): String {
        return androidContext!!.getString(R.string.story_message_error_media_not_accepted)
    }

    fun copyToClipboard(text: String){
        val clipboard = androidContext!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("LFClipboard", text)
        clipboard.setPrimaryClip(clip)
    }

    fun getFileSize(fileUri: Uri): Long {
        // A null cursor, no row or no SIZE column gives a size of 0; otherwise the SIZE column of the first row is returned.
        val returnCursor: Cursor? = androidContext!!.getContentResolver().query(fileUri, null, null, null, null)
        try {
            val sizeIndex: Int? = returnCursor?.getColumnIndex(OpenableColumns.SIZE)
            val hasRow = returnCursor?.moveToFirst() == true
            return sizeIndex?.takeIf { hasRow && it >= 0 }?.let { returnCursor?.getLong(it) } ?: 0L
        } finally {
            returnCursor?.close()
        }
    }

    fun get(): Any? {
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
        AppLogger.logError(e)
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
