/*
 * Builds a bottom sheet of actions for one live-stream member. onAttach finds the listener in the
 * host context or the parent fragment. onCreateView then inflates the layout and builds the
 * binding by hand, checking for every required view. onViewCreated reads the member from the
 * arguments, fills in the picture, name and mute label, and sends each button click to the
 * listener. The binding must be set in onCreateView before onViewCreated reads it.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import androidx.core.os.BundleCompat

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserNameView
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView

/**
 * This bottom sheet shows actions for one DisplayableMember, read from the arguments, and forwards each
 * button click to the listener.
 */
class GoLiveUserActionsDialog : BaseBottomSheetDialogFragment() {

  /**
   * Set only in onCreateView, and only after every required view is found. Reading it before then
   * throws UninitializedPropertyAccessException.
   */
  lateinit var binding: DialogGoLiveUserActionsBinding
  /**
   * Stays null when no listener is found; every click handler calls it through ?., so clicks then
   * do nothing.
   */
  var listener: GoLiveUserActionsListener? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The context is checked first, so if both the host and the parent fragment are listeners, the
    // host is used.
    val listener = when (context) {
      is GoLiveUserActionsListener -> context
      else -> {
        val parent = parentFragment
        if (parent is GoLiveUserActionsListener) parent
        else {
          // Returns before the assignment below, leaving listener null.
          ErrorReporter2.fail("Caller class must implement GoLiveUserActionsListener interface")
          return
        }
      }
    }
    this.listener = listener
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Set in onCreate because DialogFragment applies its style when it creates the dialog, which
    // happens later.
    setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // attachToRoot is false: the fragment adds the view to its container itself.
    val view = inflater.inflate(R.layout.dialog_go_live_user_actions, container, false)
    // id always holds the view being looked up, so when a lookup fails the message names the first
    // missing view; if cancelButton is absent, id is R.id.cancelButton.
    var id = R.id.actionsLayout
    // actionsLayout and cancelLayout are only checked for presence; neither is passed to the
    // binding.
    if ((ViewBindings.findChildViewById<View>(view, R.id.actionsLayout) as ConstraintLayout?) != null) {
      id = R.id.blockButton
      val blockButton = ViewBindings.findChildViewById<View>(view, R.id.blockButton) as AppCompatTextView?
      if (blockButton != null) {
        id = R.id.blockSeparator
        val blockSeparator = ViewBindings.findChildViewById<View>(view, R.id.blockSeparator)
        if (blockSeparator != null) {
          id = R.id.cancelButton
          val cancelButton = ViewBindings.findChildViewById<View>(view, R.id.cancelButton) as AppCompatButton?
          if (cancelButton != null) {
            id = R.id.cancelLayout
            if ((ViewBindings.findChildViewById<View>(view, R.id.cancelLayout) as ConstraintLayout?) != null) {
              id = R.id.kickButton
              val kickButton = ViewBindings.findChildViewById<View>(view, R.id.kickButton) as AppCompatTextView?
              if (kickButton != null) {
                id = R.id.kickSeparator
                val kickSeparator = ViewBindings.findChildViewById<View>(view, R.id.kickSeparator)
                if (kickSeparator != null) {
                  id = R.id.muteButton
                  val muteButton = ViewBindings.findChildViewById<View>(view, R.id.muteButton) as AppCompatTextView?
                  if (muteButton != null) {
                    id = R.id.muteSeparator
                    val muteSeparator = ViewBindings.findChildViewById<View>(view, R.id.muteSeparator)
                    if (muteSeparator != null) {
                      id = R.id.notesButton
                      val notesButton = ViewBindings.findChildViewById<View>(view, R.id.notesButton) as AppCompatTextView?
                      if (notesButton != null) {
                        id = R.id.userImageView
                        val userImageView =
                            ViewBindings.findChildViewById<View>(view, R.id.userImageView) as LFUserProfilePictureView?
                        if (userImageView != null) {
                          id = R.id.userNameTextView
                          val userNameTextView =
                              ViewBindings.findChildViewById<View>(view, R.id.userNameTextView) as LFUserNameView?
                          if (userNameTextView != null) {
                            id = R.id.whisperButton
                            val whisperButton =
                                ViewBindings.findChildViewById<View>(view, R.id.whisperButton) as AppCompatTextView?
                            if (whisperButton != null) {
                              id = R.id.whisperSeparator
                              val whisperSeparator = ViewBindings.findChildViewById<View>(view, R.id.whisperSeparator)
                              if (whisperSeparator != null) {
                                // The layout's root must be a ConstraintLayout, because it becomes
                                // the binding's root.
                                val layout = view as ConstraintLayout
                                binding = DialogGoLiveUserActionsBinding(
                                    layout, blockButton, blockSeparator, cancelButton, kickButton,
                                    kickSeparator, muteButton, muteSeparator, notesButton, userImageView,
                                    userNameTextView, whisperButton, whisperSeparator
                                )
                                return layout
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when one of the required views is missing.
    ErrorReporter2.report("Missing required view with ID: " + view.resources.getResourceName(id))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val args = arguments
    // The arguments must carry a DisplayableMember under "actions.user.key". Missing arguments or a
    // missing entry throw NullPointerException here.
    val displayableMember = (if (args != null) {
      BundleCompat.getParcelable(args, "actions.user.key", DisplayableMember::class.java)
    } else {
      null
    })!!

    // The member's name is used both as the user id for the picture and as the name text beside
    // the slug.
    val userId = displayableMember.name

    (binding.userImageView as LFUserProfilePictureView).updateProfile(
        displayableMember.pictureUrl,
        userId,
        false,
        false
    )

    (binding.userNameTextView as LFUserNameView).setUserName(userId, displayableMember.slug)

    (binding.muteButton as AppCompatTextView).text =
        when (displayableMember.isGuest) {
          // Only isGuest == true picks the unmute label; any other value shows the mute label.
          true -> requireContext().getText(R.string.go_live_user_unmute)
          else -> requireContext().getText(R.string.go_live_user_mute)
        }

    (binding.whisperButton as AppCompatTextView).setOnClickListener {
      // Each lambda captures this member and reads listener when clicked, so a listener set after
      // binding is still used.
      listener?.onMessageClicked(displayableMember)
    }

    (binding.kickButton as AppCompatTextView).setOnClickListener {
      listener?.onKickClicked(displayableMember)
    }

    (binding.muteButton as AppCompatTextView).setOnClickListener {
      listener?.onMuteClicked(displayableMember)
    }

    (binding.notesButton as AppCompatTextView).setOnClickListener {
      listener?.onNotesClicked(displayableMember)
    }

    (binding.blockButton as AppCompatTextView).setOnClickListener {
      listener?.onBlockClicked(displayableMember)
    }

    (binding.cancelButton as AppCompatButton).setOnClickListener {
      // Only cancel passes no member; this handler does not dismiss the dialog itself.
      listener?.onCancelClicked()
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    return dialog.apply {
      // Installed on the dialog made by the base class, so it runs each time that dialog is shown.
      setOnShowListener(
          DialogShowListener2(5)
      )
    }
  }
}
