/*
 * Bottom sheet that lists menu options read from its arguments and reports the picked one to a
 * listener. onAttach finds the listener, onCreateView inflates the layout and builds the binding,
 * and onViewCreated fills a MoreOptionsAdapter from the MoreOptionsMenu stored under
 * "moreOptionsMenu.key". onOptionSelected sends the choice and the menu's postId to the listener,
 * then dismisses. onDestroyView drops both the binding and the listener.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.BundleCompat
import com.valvodor.loyalfanscreator.R

class MoreOptionsDialogFragment :
	BaseBottomSheetDialogFragment() {
	private var binding: GoLiveStreamPrivacyDialogBinding? = null
	private var listener: MoreOptionsDialogListener? = null
	private lateinit var menuAdapter: MoreOptionsAdapter

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The host context is checked before the parent fragment, so an activity that implements
		// the interface wins.
		val resolved: Any =
			when {
				context is MoreOptionsDialogListener -> {
					context
				}

				parentFragment is MoreOptionsDialogListener -> {
					parentFragment as MoreOptionsDialogListener
				}

				else -> {
					// After reporting, onAttach returns and leaves listener null, so later
					// selections reach nobody.
					ErrorReporter2.reportError(
						"Caller class must implement MoreOptionsDialogListener interface",
					)
					return
				}
			}
		listener = resolved as MoreOptionsDialogListener?
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		val root =
			inflater.inflate(
				R.layout.dialog_fragment_more_options,
				container,
				false,
			)
		// Records which required view was being looked up, so the exception names the first one
		// that is absent.
		var missingId = R.id.dragSymbolImageView
		if (ViewBindings.findChildViewById<View>(root, R.id.dragSymbolImageView) as AppCompatImageView? != null) {
			missingId = R.id.moreOptionsRecyclerView
			val recyclerView = ViewBindings.findChildViewById<View>(root, R.id.moreOptionsRecyclerView) as RecyclerView?
			if (recyclerView != null) {
				binding = GoLiveStreamPrivacyDialogBinding(
					root as ConstraintLayout,
					recyclerView,
					0,
				)
				return root
			}
		}
		val resName = root.resources.getResourceName(missingId)
		// Reached when either view is missing. No binding is set.
		throw NullPointerException("Missing required view with ID: ".plus(resName))
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
		listener = null
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?,
	) {
		// Relies on onCreateView having returned normally, since binding is otherwise null.
		val recyclerView = binding!!.recyclerView
		recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
		val adapter =
			MoreOptionsAdapter(
				requireContext(),
				this,
				0,
			)
		menuAdapter = adapter
		recyclerView.setAdapter(adapter)
		val moreOptionsMenu =
			arguments?.let {
				BundleCompat.getParcelable(
					it,
					"moreOptionsMenu.key",
					MoreOptionsMenu::class.java,
				)
			}
		val menuItems = moreOptionsMenu?.menu
		val displayableMenu =
			if (moreOptionsMenu != null && menuItems != null) {
				// Each inner list becomes a DisplayableMenu indexed by its position. Every item
				// except the last in its group gets true. For example, [[A,B],[C]] gives (0: A
				// true, B false) and (1: C false).
				menuItems.mapIndexed { menuIndex, rawMenuItems ->
					DisplayableMenu(
						menuIndex,
						rawMenuItems.mapIndexed { itemIndex, type ->
							DisplayableMenuItem(
								type,
								itemIndex + 1 < rawMenuItems.size,
							)
						},
					)
				}
			} else {
				// A missing argument or a null menu shows an empty list rather than failing.
				emptyList()
			}
		menuAdapter.submitList(displayableMenu)
	}

	/** A picked option goes to the listener with the id the menu was opened for, and the sheet closes. */
	fun onOptionSelected(type: MenuItemType) {
		val menu = arguments?.let { BundleCompat.getParcelable(it, "moreOptionsMenu.key", MoreOptionsMenu::class.java) }
		// When listener is null, the event is dropped but the sheet still closes.
		listener?.onEvent(type, menu?.postId.orEmpty())
		dismiss()
	}
}
