package unnamed

import android.Manifest
import android.view.View
import com.valvodor.loyalfanscreator.mediarecord.ui.RecordAudioMediaViewModel

/**
 * The buttons of the composer's audio recorder: kind 0 closes it (a recording under way is stopped
 * and dropped), kind 1 starts or stops recording (TaggedLambda 8) once the microphone is allowed;
 * a stopped recording goes to the composer.
 */
class RecordAudioClickListener(private val fragment: RecordAudioMediaDialogFragment, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = fragment.viewModel as RecordAudioMediaViewModel
        when (kind) {
            0 -> {
                viewModel.disposable?.dispose()
                if (viewModel.recorder.recorder != null) viewModel.recorder.stopRecording()
                fragment.dismiss()
            }
            else -> {
                if (fragment.shouldRequestPermission(Manifest.permission.RECORD_AUDIO)) {
                    fragment.resultLauncher.launch(Manifest.permission.RECORD_AUDIO)
                } else {
                    viewModel.withViewState { TaggedLambda(viewModel, 8).invoke(this) }
                }
            }
        }
    }
}
