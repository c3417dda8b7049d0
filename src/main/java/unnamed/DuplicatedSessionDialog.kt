/*
 * Shows a bottom sheet that cannot be cancelled, built from the duplicated-session layout.
 * onAttach records the parent fragment as host when it is a GoLiveControlFragment. onCreateView
 * checks for three required child views before building the binding, and onViewCreated wires the
 * disconnect button.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.valvodor.loyalfanscreator.R

class DuplicatedSessionDialog : BottomSheetDialogFragment() {
	lateinit var binding: ActivityMainBinding
	var host: GoLiveControlFragment? = null

	override fun onAttach(context: Context) {
		super.onAttach(context)
		val parent = parentFragment
		// host stays null when any other parent shows this dialog.
		if (parent is GoLiveControlFragment) host = parent
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
		isCancelable = false
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val inflatedView = inflater.inflate(
			R.layout.dialog_live_duplicated_session,
			container,
			false
		)
		// missingId is moved forward before each lookup, so a failure reports the first absent
		// view. For example, a layout that lacks disconnectLayout reports that id.
		var missingId = R.id.disconnectButton
		val disconnectButton = ViewBindings.findChildViewById<View>(inflatedView, R.id.disconnectButton) as AppCompatButton?
		if (disconnectButton != null) {
			missingId = R.id.disconnectLayout
			if ((ViewBindings.findChildViewById<View>(inflatedView, R.id.disconnectLayout) as ConstraintLayout?) != null) {
				missingId = R.id.duplicatedSessionTextView
				if ((ViewBindings.findChildViewById<View>(inflatedView, R.id.duplicatedSessionTextView) as AppCompatTextView?) != null) {
					val root = inflatedView as ConstraintLayout
					binding = ActivityMainBinding(2, disconnectButton, root)
					return root
				}
			}
		}
		ErrorHelper.fail("Missing required view with ID: " + inflatedView.resources.getResourceName(missingId))
		return null
	}

	/**
	 * binding.view is the disconnect button passed in by onCreateView. If that method did not
	 * succeed, reading the lateinit binding throws UninitializedPropertyAccessException.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		(binding.view as AppCompatButton).setOnClickListener(DialogClickListener(this, 26))
	}
}
