package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.valvodor.loyalfanscreator.imagestorelib.model.common.ImageUploadObject
import java.util.logging.Level
import java.util.logging.Logger

object ImageUploadComposables {

    @JvmField
    val overlayLambda: ComposableLambdaHolder = ComposableLambdaHolder(ComposableContentLambda(11), false, -637603234)

    /**
     * Composable function to display the overlay for image upload states in a dialog.
     * @param image The image upload object containing state information.
     * @param onRetry Called when the dialog requests dismissal.
     * @param onDismiss Passed to the dialog content.
     */
    @JvmStatic
    @Composable
    fun ImageUploadOverlay(
        image: ImageUploadObject,
        onRetry: () -> Unit,
        onDismiss: (Boolean) -> Unit,
    ) {
        // 1: locked, 0: no blur, 2: blurred
        val initialState = when {
            // Locked wins over blur; a null blurPercentage counts as 0, so it gives the no-blur
            // state.
            image.locked == true -> 1
            (image.blurPercentage ?: 0) <= 0 -> 0
            else -> 2
        }

        // Remembered overlay state
        val overlayState = remember { IntHolder(initialState) }
        // Remembered progress value
        val loadingProgress = remember { FloatHolder(image.blurPercentage?.toFloat() ?: 0f) }

        ReportAlertDialog.Show(
            onRetry,
            OverlayDialogProperties(false),
        ) {
            // Content of the Dialog
            ImageUploadContent(
                image = image,
                onDismiss = onDismiss,
                overlayState = overlayState,
                loadingProgress = loadingProgress
            )
        }
    }

    @JvmStatic
    fun checkNonNullProvided(value: Any?) {
        if (value != null) {
            return
        }
        // Reached only for null; a non-null value returns without doing anything.
        NullChecks.fail("Cannot return null from a non-@Nullable @Provides method")
    }

    @JvmStatic
    fun lenientFormat(template: String, vararg args: Any?): String {
        // The argument array is overwritten in place with string forms, and the later loops read
        // the same array through args.
        @Suppress("UNCHECKED_CAST") val values = args as Array<Any?>
        // replace each argument by its string form, tolerating failing toString calls
        for (index in values.indices) {
            val arg = values[index]
            values[index] = if (arg == null) {
                "null"
            } else {
                try {
                    arg.toString()
                } catch (e: Exception) {
                    // The fallback matches the default Object.toString form of class name and hex
                    // identity hash, e.g. Foo@1b6d3586.
                    val objectToString = "${arg.javaClass.name}@${Integer.toHexString(System.identityHashCode(arg))}"
                    Logger.getLogger("com.google.common.base.Strings")
                        .logp(
                            Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for $objectToString", e
                        )
                    "<$objectToString threw ${e.javaClass.name}>"
                }
            }
        }

        // Reserves 16 characters per argument; a 20-character template with 2 args starts with
        // capacity 52.
        val builder = StringBuilder(template.length + 16 * args.size)
        var templateStart = 0
        var i = 0
        // Each %s takes the next argument in order, and any %s left after the last argument stays
        // literal. For example, ("a %s b %s", 1) gives "a 1 b %s".
        while (i < args.size) {
            val placeholderStart = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(template, templateStart, placeholderStart)
            builder.append(args[i++])
            templateStart = placeholderStart + 2
        }
        builder.append(template, templateStart, template.length)

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.size) {
            builder.append(" [")
            builder.append(args[i++])
            while (i < args.size) {
                builder.append(", ")
                builder.append(args[i++])
            }
            builder.append(']')
        }

        return builder.toString()
    }
}
