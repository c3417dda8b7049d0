/*
 * Holds three unrelated helpers. The first is a row with a label and two icon buttons, and the
 * second wraps text settings into a TextComponent. The third moves the WorkManager database and
 * its extra files from the app's database directory to the no-backup directory.
 */
package unnamed

import android.content.Context

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.valvodor.loyalfanscreator.R

import java.io.File
import java.util.Objects

@Composable
fun OrderOptionRow(
    onDown: () -> Unit,
    onUp: () -> Unit,
) {
    Row(
        modifier = Modifier.padding(start = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.custom_order_option),
            color = LocalAppColors.current.textPrimary,
            style = TextStyleSource.emphasize(TextStyleSource.styles().label),
        )
        // The weighted spacer takes the leftover width and pushes both buttons to the end of the
        // row.
        Spacer(
            Modifier.weight(1f)
        )
        // onUp is wired to the check icon and onDown to the close icon.
        IconButton(
            icon = R.drawable.ic_check_solid,
            onTap = onUp,
            containerColor = LocalAppColors.current.buttonBackground,
            contentColor = LocalAppColors.current.buttonContent,
            size = 40.dp,
            iconSize = 16.dp,
        )
        Spacer(
            Modifier.width(4.dp)
        )
        IconButton(
            icon = R.drawable.ic_close_solid,
            onTap = onDown,
            containerColor = LocalAppColors.current.buttonBackground,
            contentColor = LocalAppColors.current.buttonContent,
            size = 40.dp,
            iconSize = 14.dp,
        )
    }
}

// Builds a text component for the given text; it never carries placeholders.
fun buildTextComponent(
    text: String,
    style: TextStyle,
    color: Long,
    sizeState: DensityScope,
    fontResolver: FontResolver,
    focusableTextSize: List<Any?> = emptyList(),
    maxLines: Int
): TextComponent {
    return TextComponent(
        TextComponentElement(text, style, focusableTextSize, emptyList<Any?>(), fontResolver, sizeState),
        maxLines,
        1,
        color
    )
}

fun migrateWorkDatabase(context: Context) {
    val databaseFile = context.getDatabasePath("androidx.work.workdb")

    // If there's nothing to migrate, there's nothing to do.
    if (!databaseFile.exists()) {
        return
    }

    Logger3.get().debug(WorkUtils.TAG, "Migrating WorkDatabase to the no-backup directory")
    // This resolves to the same path as databaseFile. The target sits under noBackupFilesDir, and
    // requireNonNull throws if that directory is null.
    val oldDb = context.getDatabasePath("androidx.work.workdb")
    val newDb =
        File(Objects.requireNonNull(context.noBackupFilesDir), "androidx.work.workdb")

    // The database's extra files (one per suffix) move too; the main file comes last.
    val oldFiles = WorkUtils.extraFileSuffixes.associate { suffix ->
        File(oldDb.path + suffix) to File(newDb.path + suffix)
    } + (oldDb to newDb)

    for ((key, value) in oldFiles) {
        val oldFile = key
        val newFile = value
        // Missing files are skipped without a log line, so a missing extra file does not stop the
        // others from moving.
        if (oldFile.exists()) {
            if (newFile.exists()) {
                Logger3.get().warning(WorkUtils.TAG, "Over-writing contents of $newFile")
            }
            // A rename is attempted even when the target exists. A failed rename is only logged,
            // and the loop goes on to the next file.
            val renamed = oldFile.renameTo(newFile)
            val message = if (renamed) "Migrated ${oldFile}to $newFile" else "Renaming $oldFile to $newFile failed"
            Logger3.get().debug(WorkUtils.TAG, message)
        }
    }
}
