/*
 * Holds reusable lambda values: no-op callbacks, a constant true predicate, simple getters, and
 * corruption handlers for the sessions and settings DataStores. Each handler logs a warning naming
 * the current process and returns CorruptionResult(true).
 */
package unnamed

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log
import androidx.datastore.core.CorruptionException

val EMPTY_LIST_PROVIDER = { _: Context -> emptyList<Any>() }

val UNIT_ON_AUTH_RESULT = { _: AuthenticationTypeSelectionResult -> }
val TRUE_PROVIDER = { _: Candidate -> true }
val UNIT_ON_PAYLOAD = { _: Payload -> }
val LABEL_GETTER = { entry: LabeledValue -> entry.label }
val HOLDER_VALUE_GETTER = { entry: LabeledValue -> entry.holder.value() }

val SESSIONS_CORRUPTION_HANDLER  = { cause: CorruptionException ->
    Log.w(
        /* tag = */ "FirebaseSessionsRepo",
        /* msg = */ "CorruptionException in sessions DataStore in " +
                "${if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) Process.myProcessName() else ((if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() else null) ?: ProcessNames.fallbackProcessName() ?: "")}.",
        cause
    )
    CorruptionResult(true)
}

/**
 * Uses the same process-name lookup as the sessions handler, logged under the settings tag.
 */
val SETTINGS_CORRUPTION_HANDLER = { cause: CorruptionException ->
        Log.w(
            "SessionsSettings",
            "CorruptionException in settings DataStore in " +
                    "${if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) Process.myProcessName() else ((if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() else null) ?: ProcessNames.fallbackProcessName() ?: "")}.",
            cause
        )
        CorruptionResult(true)
    }

val LIST_TO_UNIT = { _: List<Any?> -> }
val ACTION_CODE_TO_UNIT = { _: ActionCode -> }

val LIST_TO_UNIT_2 = { _: List<Any?> -> }
val ACTION_CODE_TO_UNIT_2 = { _: ActionCode -> }

/**
 * Yields the runtime class's simple name, so a subclass instance reports its own name.
 */
val SIMPLE_CLASS_NAME = { component: Component -> component.javaClass.simpleName }

val ITEM_AT_SEVEN = { source: IndexedSource -> source.itemAt(7) }
