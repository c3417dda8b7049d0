/*
 * Renders the report form from the view model's state flow and sends every tap back as an event
 * through viewModel.onEvent. The composable holds nothing but the fragment's arguments and the
 * close action, so a pick, a typed character or a sent report shows only when the view model emits
 * a new state.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.userreport.ui.viewmodel.UserReportViewModel

/**
 * The report form UserReportFragment shows: the reasons (a picked reason with children lists them next),
 * a description where the picked reason requires one, and Submit, which reports the id (and message) the
 * openers put under "reportId.key" and "reportMessageId.key"; once sent, a note and Close.
 */
@Composable
fun ContentView(viewModel: UserReportViewModel) {
    // findFragment walks up from the composition's view to the fragment hosting it, and throws
    // when no fragment hosts it.
    val fragment = LocalView.current.findFragment<UserReportFragment>()
    val args = remember(fragment) { fragment.arguments }
    val state by viewModel.state.collectAsState()
    // Keyed on the fragment like the arguments, so Close and Cancel share one instance across
    // recompositions.
    val close = remember(fragment) { DispatchingLambda2(fragment, 8) }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.report_text))
        // After a sent report only the note and Close remain; return@Column skips the rest of the
        // column.
        if (state.state == ReportReason.SUBMIT) {
            Text("Thank you, your report was sent.")
            TextButton(onClick = { close() }) { Text("Close") }
            return@Column
        }
        val detail = state.state == ReportReason.REPORT_DETAIL_FIRST_LEVEL
        // In the detail step the rows are the picked reason's children, and there are none when no
        // reason is picked or it has no children. Otherwise the rows are the top-level list, so
        // one loop serves both steps.
        val reasons = if (detail) state.selectedReason?.children.orEmpty() else state.reasonsList
        reasons.forEach { reason ->
            val picked = reason == (if (detail) state.selectedWhyReason else state.selectedReason)
            val pick = { viewModel.onEvent(if (detail) SelectWhyReportEvent(reason) else SelectReportEvent(reason)) }
            Row(Modifier.fillMaxWidth().clickable(onClick = pick), verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = picked, onClick = pick)
                Text(reason.reasonDescription)
            }
        }
        val why = state.selectedWhyReason
        // False while no second-level reason is picked, so the text field and its blank check drop
        // out.
        val textRequired = why?.isTextRequired == true
        if (textRequired) {
            OutlinedTextField(state.reasonDescription, { viewModel.onEvent(ReportReasonExplanationEvent(it)) }, Modifier.fillMaxWidth())
        }
        Row {
            TextButton(onClick = { close() }) { Text(stringResource(R.string.cancel_button)) }
            // Enabled only with a second-level pick, no request in flight and, when text is
            // required, a non-blank description: a required reason with "  " typed stays disabled.
            // A missing report id is sent as an empty string, while the message id may be null.
            TextButton(
                onClick = { viewModel.onEvent(SubmitFormEvent(args?.getString("reportId.key", "") ?: "", args?.getString("reportMessageId.key"))) },
                enabled = why != null && !state.loading && (!textRequired || state.reasonDescription.isNotBlank())
            ) { Text("Submit") }
        }
    }
}
