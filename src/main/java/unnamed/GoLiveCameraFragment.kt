/*
 * Builds the live camera screen: a local WebRTC preview and three more video tiles, each with
 * name, color, win, finish and volume views, all inside ConstraintLayouts. onCreate starts a
 * foreground service and onDestroy stops the broadcast and then that service, so the service spans
 * the fragment instance rather than its view. onCreateView finds every required child by id and
 * fills the lateinit binding only if all of them exist; onViewCreated then starts the stream and
 * attaches the click listeners. applyTipLayout and setUsersVisible rewrite constraints at run
 * time, and like every step after onCreateView they depend on binding having been set.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import androidx.core.content.ContextCompat
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel
import com.valvodor.loyalfanscreator.service.live.GoLiveService
import com.norvanix.fpwcsapi.layout.PercentFrameLayout

import org.webrtc.RendererCommon
import org.webrtc.SurfaceViewRenderer

/**
 * Every method that touches views reads binding, so calls are only valid between a successful
 * onCreateView and the view's teardown. The view model comes from the host activity's store, so
 * this fragment gets the same instance each time its view is recreated within that activity.
 */
class GoLiveCameraFragment : Fragment() {
    
    /**
     * Assigned at the end of onCreateView, and only after every lookup succeeds; if any lookup
     * fails it stays unset and the first read throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CamJamBinding
    // Shared with the activity, like the NGS camera.
    val viewModelLazy: Lazy<GoLiveViewModel> = activityViewModels()
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread; onStop empties its
     * whole queue.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    // -2 lays the four tiles out as a grid; -1..2 enlarges one tile (local, second, third, fourth user)
    // above a row with the other three.
    fun applyTipLayout(state: Int) {
        // Receives true for every state except -2, so the exit control is offered only while one
        // tile is enlarged.
        binding.camJamExitFullScreen.setVisible(state != -2)

        // These read the second, third and fourth tiles' visibility before the new constraints
        // are applied, and the code after the sizes restores it. Note that `first` holds the second
        // tile's state, `second` holds the third tile's state and `third` holds the fourth's.
        val first = binding.secondVideoLayoutParent.isVisible
        val second = binding.thirdVideoLayoutParent.isVisible
        val third = binding.forthVideoLayoutParent.isVisible

        val constraints = ConstraintSet()
        // Starting from a clone keeps the current constraints of every other child of
        // liveCameraLayout; only the four tiles are rebuilt below.
        constraints.clone(binding.liveCameraLayout)

        // Ids are captured once so the selection further down can swap which tile plays each role.
        val firstId = binding.localVideoLayoutParent.id
        val secondId = binding.secondVideoLayoutParent.id
        val thirdId = binding.thirdVideoLayoutParent.id
        val fourId = binding.forthVideoLayoutParent.id
        // Clearing a tile's whole entry drops every old connection and margin, so constraints from
        // the previous state cannot mix with the new ones; it also discards the visibility
        // recorded for that tile, which is why the values read above are handed back after
        // applyTo.
        constraints.clear(firstId)
        constraints.clear(secondId)
        constraints.clear(thirdId)
        constraints.clear(fourId)

        // Grid: local top-left, second top-right, third bottom-right, fourth bottom-left. Every
        // tile gets width and height 0 further down, which ConstraintLayout treats as
        // match-constraint, so each tile stretches over the cell its four connections describe.
        if (state == -2) {
            constraints.connect(binding.localVideoLayoutParent.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraints.connect(binding.localVideoLayoutParent.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            // Local END to second START, together with second START to local END, links the two
            // top tiles both ways, which ConstraintLayout treats as a horizontal chain sharing the
            // width between them.
            constraints.connect(binding.localVideoLayoutParent.id, ConstraintSet.END, binding.secondVideoLayoutParent.id, ConstraintSet.START)
            // Local BOTTOM to fourth TOP, paired with fourth TOP to local BOTTOM, chains the left
            // column vertically in the same way.
            constraints.connect(binding.localVideoLayoutParent.id, ConstraintSet.BOTTOM, binding.forthVideoLayoutParent.id, ConstraintSet.TOP)

            constraints.connect(binding.secondVideoLayoutParent.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            // Second START points back at local END, closing the top-row chain; with second END on
            // the parent, the two top tiles span the full width.
            constraints.connect(binding.secondVideoLayoutParent.id, ConstraintSet.START, binding.localVideoLayoutParent.id, ConstraintSet.END)
            constraints.connect(binding.secondVideoLayoutParent.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraints.connect(binding.secondVideoLayoutParent.id, ConstraintSet.BOTTOM, binding.thirdVideoLayoutParent.id, ConstraintSet.TOP)

            // Second BOTTOM to third TOP and third TOP to second BOTTOM chain the right column,
            // mirroring the left one.
            constraints.connect(binding.thirdVideoLayoutParent.id, ConstraintSet.TOP, binding.secondVideoLayoutParent.id, ConstraintSet.BOTTOM)
            // Third START follows second START rather than fourth END, so the right column's left
            // edge lines up with the top-right tile.
            constraints.connect(binding.thirdVideoLayoutParent.id, ConstraintSet.START, binding.secondVideoLayoutParent.id, ConstraintSet.START)
            constraints.connect(binding.thirdVideoLayoutParent.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraints.connect(binding.thirdVideoLayoutParent.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            // Fourth TOP follows local BOTTOM, so the bottom-left cell starts where the top-left
            // one ends.
            constraints.connect(binding.forthVideoLayoutParent.id, ConstraintSet.TOP, binding.localVideoLayoutParent.id, ConstraintSet.BOTTOM)
            constraints.connect(binding.forthVideoLayoutParent.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            // Fourth END to third START closes the bottom row; with fourth START on the parent,
            // the fourth tile fills the space left of the third.
            constraints.connect(binding.forthVideoLayoutParent.id, ConstraintSet.END, binding.thirdVideoLayoutParent.id, ConstraintSet.START)
            constraints.connect(binding.forthVideoLayoutParent.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        } else {
            // The defaults make the local tile large, with second, third and fourth in the row;
            // they stand for -1 and for any value not matched below. Example: state 1 gives
            // largeId = third and the row local, second, fourth, from the start edge.
            var largeId = firstId
            var oneId = secondId
            var twoId = thirdId
            var threeId = fourId
            // Each listed state moves one tile to largeId and keeps the other three in local,
            // second, third, fourth order, skipping the large one.
            if (state == 0) {
                largeId = secondId
                oneId = firstId
                twoId = thirdId
                threeId = fourId
            } else if (state == 1) {
                largeId = thirdId
                oneId = firstId
                twoId = secondId
                threeId = fourId
            } else if (state == 2) {
                largeId = fourId
                oneId = firstId
                twoId = secondId
                threeId = thirdId
            }

            // Spacing in whole pixels from R.dimen.BU2, used under the large tile and before each
            // small tile.
            val margin = resources.getDimensionPixelSize(R.dimen.BU2)

            // The large tile is pinned to the parent's top, start and end, and gets size 0 below,
            // so its height is whatever the row leaves free.
            constraints.connect(largeId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraints.connect(largeId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraints.connect(largeId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            // The large tile's bottom follows the top of the first row tile, which sets the
            // boundary between the two areas.
            constraints.connect(largeId, ConstraintSet.BOTTOM, oneId, ConstraintSet.TOP)
            // The margin takes effect only because BOTTOM was just connected; ConstraintLayout
            // ignores a margin on a side with no connection.
            constraints.setMargin(largeId, ConstraintSet.BOTTOM, margin)

            // oneId has no TOP link; it rests on the parent's bottom, and the large tile's bottom
            // follows its top.
            constraints.connect(oneId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            // oneId and twoId link to each other both ways, and twoId and threeId do the same, so
            // the row tiles are placed one after another from the start edge.
            constraints.connect(oneId, ConstraintSet.END, twoId, ConstraintSet.START)
            constraints.connect(oneId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            // Every row tile gets the same start margin, so the gap at the parent's start and the
            // gaps between tiles are all equal to margin.
            constraints.setMargin(oneId, ConstraintSet.START, margin)

            constraints.connect(twoId, ConstraintSet.START, oneId, ConstraintSet.END)
            constraints.connect(twoId, ConstraintSet.END, threeId, ConstraintSet.START)
            constraints.connect(twoId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constraints.setMargin(twoId, ConstraintSet.START, margin)

            // threeId gets only a START link on the horizontal axis, so its position follows
            // twoId's end plus the margin.
            constraints.connect(threeId, ConstraintSet.START, twoId, ConstraintSet.END)
            constraints.connect(threeId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constraints.setMargin(threeId, ConstraintSet.START, margin)
        }

        // Writes the rebuilt constraints into liveCameraLayout; the sizes below are set separately
        // through layoutParams, after this call.
        constraints.applyTo(binding.liveCameraLayout)

        // Side length in pixels for each tile in the small row; the same value is used for width
        // and height, so small tiles are square.
        val width = resources.getDimensionPixelSize(R.dimen.camjam_small_vide_size)
        val yParams = binding.localVideoLayoutParent.layoutParams
        // A tile gets 0, match-constraint, when in grid mode or when it is the large one, and the
        // fixed small size otherwise. Local is large for -1. For an unlisted state such as 3,
        // local is still constrained as the large tile, yet here it and all three other tiles
        // receive the small size.
        yParams.width = if (state != -2 && state != -1) width else 0
        yParams.height = if (state != -2 && state != -1) width else 0
        // Reassigning layoutParams instead of only changing the fields makes the view request a
        // new layout with the new size.
        binding.localVideoLayoutParent.layoutParams = yParams

        val iParams = binding.secondVideoLayoutParent.layoutParams
        // The same rule for the second tile, which is the large one in state 0.
        iParams.width = if (state != -2 && state != 0) width else 0
        iParams.height = if (state != -2 && state != 0) width else 0
        binding.secondVideoLayoutParent.layoutParams = iParams

        // Hands back the second tile's visibility as read before the constraint rewrite, once its
        // size has been set.
        binding.secondVideoLayoutParent.setVisible(first)

        val rParams = binding.thirdVideoLayoutParent.layoutParams
        // The third tile is the large one in state 1.
        rParams.width = if (state != -2 && state != 1) width else 0
        rParams.height = if (state != -2 && state != 1) width else 0
        binding.thirdVideoLayoutParent.layoutParams = rParams

        // Restores the third tile's visibility from the value saved in second.
        binding.thirdVideoLayoutParent.setVisible(second)

        val oParams = binding.forthVideoLayoutParent.layoutParams
        // The fourth tile is the large one in state 2.
        oParams.width = if (state != -2 && state != 2) width else 0
        oParams.height = if (state != -2 && state != 2) width else 0
        binding.forthVideoLayoutParent.layoutParams = oParams

        // Restores the fourth tile's visibility from the value saved in third.
        binding.forthVideoLayoutParent.setVisible(third)
    }

    // While users are shown the camera layout sits between the guidelines, otherwise it fills the parent
    // and the other users' tiles are cleared.
    fun setUsersVisible(usersVisible: Boolean) {
        val constraints = ConstraintSet()
        // Cloning rootLayout keeps liveCameraLayout's start and end constraints and every other
        // child's as they are; only its top and bottom are replaced.
        constraints.clone(binding.rootLayout)
        // Clearing only the TOP anchor removes its previous target and margin while the other
        // sides stay.
        constraints.clear(binding.liveCameraLayout.id, ConstraintSet.TOP)

        val firstId = binding.liveCameraLayout.id
        // With users shown, the top follows topLiveCameraGuideline's TOP, leaving room above the
        // camera area; otherwise it follows the parent's top.
        val secondId = if (usersVisible) binding.topLiveCameraGuideline.id else ConstraintSet.PARENT_ID
        constraints.connect(firstId, ConstraintSet.TOP, secondId, ConstraintSet.TOP)

        constraints.clear(binding.liveCameraLayout.id, ConstraintSet.BOTTOM)

        val thirdId = binding.liveCameraLayout.id
        // The bottom works the same way: bottomLiveCameraGuideline when users are shown, the
        // parent bottom when not, so hiding users stretches the camera area over the whole root.
        val fourId = if (usersVisible) binding.bottomLiveCameraGuideline.id else ConstraintSet.PARENT_ID
        constraints.connect(thirdId, ConstraintSet.BOTTOM, fourId, ConstraintSet.BOTTOM)

        // This ConstraintSet belongs to rootLayout, while applyTipLayout writes to
        // liveCameraLayout, so the two methods change different levels and do not overwrite each
        // other.
        constraints.applyTo(binding.rootLayout)

        // Showing users turns on only the local color image and name layout; the other tiles and
        // localUserCamJamWins are left unchanged on this path.
        if (usersVisible) {
            binding.localUserColorImage.setVisibility(View.VISIBLE)
            binding.localUserNameLayout.setVisibility(View.VISIBLE)
        } else {
            // Hiding covers the local win text as well as the three other tiles.
            binding.localUserCamJamWins.setVisibility(View.GONE)
            binding.secondVideoLayoutParent.setVisibility(View.GONE)
            // removeAllViews detaches every child of each tile's video layout, so a later show
            // starts from empty containers instead of their previous content.
            binding.secondVideoLayout.removeAllViews()
            binding.thirdVideoLayoutParent.setVisibility(View.GONE)
            binding.thirdVideoLayout.removeAllViews()
            binding.forthVideoLayoutParent.setVisibility(View.GONE)
            binding.forthVideoLayout.removeAllViews()
            // The exit control is hidden no matter which state applyTipLayout last set.
            binding.camJamExitFullScreen.setVisibility(View.GONE)
            binding.localUserColorImage.setVisibility(View.GONE)
            binding.localUserNameLayout.setVisibility(View.GONE)
        }
    }

    /**
     * This starts a service with a "start" intent. It is paired with onDestroy, which stops it with a
     * "stop" intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, not onCreateView, so it happens once per fragment instance even when
        // the view is torn down and rebuilt. ContextCompat uses startForegroundService on API 26
        // and later and startService before that; on the newer levels Android requires the service
        // to call startForeground shortly after.
        ContextCompat.startForegroundService(requireContext(), GoLiveService.goLiveServiceIntent(requireContext(), "start"))
    }

    /**
     * Builds the binding by hand: each required child is found by id and cast to its expected
     * type, in a fixed order. The first missing id is reported with its resource name and the
     * method returns null, so the fragment has no view, onViewCreated is not called and binding
     * stays unset. On success the inflated view itself is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, containerViewGroup: ViewGroup?, bundle: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would attach it early and return the container instead.
        val view = inflater.inflate(R.layout.fragment_go_live_camera, containerViewGroup, false)
        var id = R.id.bottomLiveCameraGuideline
        // findChildViewById returns null for a missing id; the as Guideline? cast keeps null but
        // throws ClassCastException if a view with that id exists with another type.
        val guideline = ViewBindings.findChildViewById<View>(view, id) as Guideline?
        if (guideline == null) {
            id = R.id.bottomLiveCameraGuideline
            val resourceName = view.resources.getResourceName(id)
            // getResourceName gives the package:type/entry form, so the report names the exact
            // view that is missing.
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            // Returning null here stops all further lookups, so only the first missing id is
            // reported for each inflation.
            return null
        }
        var id2 = R.id.camJamExitFullScreen
        val exitFullScreenView = ViewBindings.findChildViewById<View>(view, id2) as AppCompatImageView?
        if (exitFullScreenView == null) {
            id2 = R.id.camJamExitFullScreen
            val resourceName = view.resources.getResourceName(id2)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        var id3 = R.id.camjamBattleTipBar
        // The tip bar is looked up as a plain View because its own children are searched before it
        // is cast.
        val tipBar: View? = ViewBindings.findChildViewById(view, id3)
        if (tipBar == null) {
            id3 = R.id.camjamBattleTipBar
            val resourceName = view.resources.getResourceName(id3)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        var tipBarChildId = R.id.camjamForthUserTipScore
        // The lookups from here to the separators search inside tipBar, not the root view.
        val forthUserTipScoreView = ViewBindings.findChildViewById<View>(tipBar, tipBarChildId) as AppCompatTextView?
        if (forthUserTipScoreView == null) {
            tipBarChildId = R.id.camjamForthUserTipScore
            val resourceName = tipBar.resources.getResourceName(tipBarChildId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        tipBarChildId = R.id.camjamForthUserTipScoreLayout
        val forthUserTipScoreLayoutView = ViewBindings.findChildViewById<View>(tipBar, tipBarChildId) as LinearLayout?
        if (forthUserTipScoreLayoutView == null) {
            tipBarChildId = R.id.camjamForthUserTipScoreLayout
            val resourceName = tipBar.resources.getResourceName(tipBarChildId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        tipBarChildId = R.id.camjamFourUsersSeparator
        val fourUsersView = ViewBindings.findChildViewById<View>(tipBar, tipBarChildId) as AppCompatImageView?
        if (fourUsersView == null) {
            tipBarChildId = R.id.camjamFourUsersSeparator
            val resourceName = tipBar.resources.getResourceName(tipBarChildId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        tipBarChildId = R.id.camjamLocalUserTipScore
        val localUserTipScoreView = ViewBindings.findChildViewById<View>(tipBar, tipBarChildId) as AppCompatTextView?
        if (localUserTipScoreView == null) {
            tipBarChildId = R.id.camjamLocalUserTipScore
            val resourceName = tipBar.resources.getResourceName(tipBarChildId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        tipBarChildId = R.id.camjamLocalUserTipScoreLayout
        val localUserTipScoreLayoutView = ViewBindings.findChildViewById<View>(tipBar, tipBarChildId) as LinearLayout?
        if (localUserTipScoreLayoutView == null) {
            tipBarChildId = R.id.camjamLocalUserTipScoreLayout
            val resourceName = tipBar.resources.getResourceName(tipBarChildId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        tipBarChildId = R.id.camjamSecondUserTipScore
        val secondUserTipScoreView = ViewBindings.findChildViewById<View>(tipBar, tipBarChildId) as AppCompatTextView?
        if (secondUserTipScoreView == null) {
            tipBarChildId = R.id.camjamSecondUserTipScore
            val resourceName = tipBar.resources.getResourceName(tipBarChildId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        tipBarChildId = R.id.camjamSecondUserTipScoreLayout
        val secondUserTipScoreLayoutView = ViewBindings.findChildViewById<View>(tipBar, tipBarChildId) as LinearLayout?
        if (secondUserTipScoreLayoutView == null) {
            tipBarChildId = R.id.camjamSecondUserTipScoreLayout
            val resourceName = tipBar.resources.getResourceName(tipBarChildId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        tipBarChildId = R.id.camjamThirdUserTipScore
        val thirdUserTipScoreView = ViewBindings.findChildViewById<View>(tipBar, tipBarChildId) as AppCompatTextView?
        if (thirdUserTipScoreView == null) {
            tipBarChildId = R.id.camjamThirdUserTipScore
            val resourceName = tipBar.resources.getResourceName(tipBarChildId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        tipBarChildId = R.id.camjamThirdUserTipScoreLayout
        val thirdUserTipScoreLayoutView = ViewBindings.findChildViewById<View>(tipBar, tipBarChildId) as LinearLayout?
        if (thirdUserTipScoreLayoutView == null) {
            tipBarChildId = R.id.camjamThirdUserTipScoreLayout
            val resourceName = tipBar.resources.getResourceName(tipBarChildId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        tipBarChildId = R.id.camjamThreeUsersSeparator
        val threeUsersView = ViewBindings.findChildViewById<View>(tipBar, tipBarChildId) as AppCompatImageView?
        if (threeUsersView == null) {
            tipBarChildId = R.id.camjamThreeUsersSeparator
            val resourceName = tipBar.resources.getResourceName(tipBarChildId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        // tipBar is cast to ConstraintLayout only at this point; a different type throws
        // ClassCastException instead of being reported as a missing view.
        val tipBarLayout = tipBar as ConstraintLayout
        tipBarChildId = R.id.camjamTwoUsersSeparator
        val twoUsersView = ViewBindings.findChildViewById<View>(tipBar, tipBarChildId) as AppCompatImageView?
        if (twoUsersView == null) {
            tipBarChildId = R.id.camjamTwoUsersSeparator
            val resourceName = tipBar.resources.getResourceName(tipBarChildId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        // The arguments are positional, so their order must match the CamJamTipBarBinding
        // constructor; tipBarLayout is passed as both the first and the twelfth argument.
        val calendarBinding = CamJamTipBarBinding(
            tipBarLayout, forthUserTipScoreView,
            forthUserTipScoreLayoutView, fourUsersView, localUserTipScoreView, localUserTipScoreLayoutView,
            secondUserTipScoreView, secondUserTipScoreLayoutView, thirdUserTipScoreView, thirdUserTipScoreLayoutView,
            threeUsersView, tipBarLayout, twoUsersView
        )

        // Lookups return to searching from the root view for the remaining children.
        var childId = R.id.camjamGameCountDown
        val gameCountDownView = ViewBindings.findChildViewById<View>(view, childId) as AppCompatTextView?
        if (gameCountDownView == null) {
            childId = R.id.camjamGameCountDown
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        childId = R.id.drawFinishGameLayout
        val drawFinishGameLayout = ViewBindings.findChildViewById<View>(view, childId) as FrameLayout?
        if (drawFinishGameLayout == null) {
            childId = R.id.drawFinishGameLayout
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        childId = R.id.forthUserCamJamWins
        val forthUserCamJamWinsView = ViewBindings.findChildViewById<View>(view, childId) as AppCompatTextView?
        if (forthUserCamJamWinsView == null) {
            childId = R.id.forthUserCamJamWins
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        childId = R.id.forthUserColorImage
        val forthUserColorImageView = ViewBindings.findChildViewById<View>(view, childId) as ImageView?
        if (forthUserColorImageView == null) {
            childId = R.id.forthUserColorImage
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        childId = R.id.forthUserFinishGameLayout
        val forthUserFinishGameLayoutView = ViewBindings.findChildViewById<View>(view, childId) as FrameLayout?
        if (forthUserFinishGameLayoutView == null) {
            childId = R.id.forthUserFinishGameLayout
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        childId = R.id.forthUserGameWinLayout
        val forthUserGameWinLayoutView: View? = ViewBindings.findChildViewById(view, childId)
        if (forthUserGameWinLayoutView == null) {
            childId = R.id.forthUserGameWinLayout
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        // The win layout is found as a plain View and handed to GameTagViews.bind; the same
        // pattern repeats for each user's win layout.
        val forthUserGameWinTagView = GameTagViews.bind(forthUserGameWinLayoutView)

        childId = R.id.forthUserName
        val forthUserNameView = ViewBindings.findChildViewById<View>(view, childId) as AppCompatTextView?
        if (forthUserNameView == null) {
            childId = R.id.forthUserName
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        childId = R.id.forthUserNameLayout
        val forthUserNameLayoutView = ViewBindings.findChildViewById<View>(view, childId) as LinearLayout?
        if (forthUserNameLayoutView == null) {
            childId = R.id.forthUserNameLayout
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        childId = R.id.forthUserVolumeButton
        val forthUserVolumeButtonView = ViewBindings.findChildViewById<View>(view, childId) as AppCompatImageView?
        if (forthUserVolumeButtonView == null) {
            childId = R.id.forthUserVolumeButton
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        childId = R.id.forthVideoLayout
        val forthVideoLayoutView = ViewBindings.findChildViewById<View>(view, childId) as PercentFrameLayout?
        if (forthVideoLayoutView == null) {
            childId = R.id.forthVideoLayout
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        childId = R.id.forthVideoLayoutParent
        val forthVideoLayoutParentView = ViewBindings.findChildViewById<View>(view, childId) as ConstraintLayout?
        if (forthVideoLayoutParentView == null) {
            childId = R.id.forthVideoLayoutParent
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        childId = R.id.liveCameraLayout
        val liveCameraLayoutView = ViewBindings.findChildViewById<View>(view, childId) as ConstraintLayout?
        if (liveCameraLayoutView == null) {
            childId = R.id.liveCameraLayout
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        // The inflated root is cast to ConstraintLayout here, so a root of another type throws
        // ClassCastException at this point.
        val rootLayout = view as ConstraintLayout
        childId = R.id.localUserCamJamWins
        val localUserCamJamWinsView = ViewBindings.findChildViewById<View>(view, childId) as AppCompatTextView?
        if (localUserCamJamWinsView == null) {
            childId = R.id.localUserCamJamWins
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        childId = R.id.localUserColorImage
        val localUserColorImageView = ViewBindings.findChildViewById<View>(view, childId) as ImageView?
        if (localUserColorImageView == null) {
            childId = R.id.localUserColorImage
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        childId = R.id.localUserFinishGameLayout
        val localUserFinishGameLayoutView = ViewBindings.findChildViewById<View>(view, childId) as FrameLayout?
        if (localUserFinishGameLayoutView == null) {
            childId = R.id.localUserFinishGameLayout
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        childId = R.id.localUserGameWinLayout
        val localUserGameWinLayoutView: View? = ViewBindings.findChildViewById(view, childId)
        if (localUserGameWinLayoutView == null) {
            childId = R.id.localUserGameWinLayout
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        val localUserGameWinTagView = GameTagViews.bind(localUserGameWinLayoutView)

        childId = R.id.localUserName
        val localUserNameView = ViewBindings.findChildViewById<View>(view, childId) as AppCompatTextView?
        if (localUserNameView == null) {
            childId = R.id.localUserName
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        childId = R.id.localUserNameLayout
        val localUserNameLayoutView = ViewBindings.findChildViewById<View>(view, childId) as LinearLayout?
        if (localUserNameLayoutView == null) {
            childId = R.id.localUserNameLayout
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        childId = R.id.localVideoLayout
        val localVideoLayoutView = ViewBindings.findChildViewById<View>(view, childId) as PercentFrameLayout?
        if (localVideoLayoutView == null) {
            childId = R.id.localVideoLayout
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        childId = R.id.localVideoLayoutParent
        val localVideoLayoutParentView = ViewBindings.findChildViewById<View>(view, childId) as ConstraintLayout?
        if (localVideoLayoutParentView == null) {
            childId = R.id.localVideoLayoutParent
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        childId = R.id.localVideoView
        // localVideoView must be a WebRTC SurfaceViewRenderer, because onViewCreated sets its
        // scaling and passes it to startStream.
        val localVideoView = ViewBindings.findChildViewById<View>(view, childId) as SurfaceViewRenderer?
        if (localVideoView == null) {
            childId = R.id.localVideoView
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        childId = R.id.secondUserCamJamWins
        val secondUserCamJamWinsView = ViewBindings.findChildViewById<View>(view, childId) as AppCompatTextView?
        if (secondUserCamJamWinsView == null) {
            childId = R.id.secondUserCamJamWins
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        childId = R.id.secondUserColorImage
        val secondUserColorImageView = ViewBindings.findChildViewById<View>(view, childId) as ImageView?
        if (secondUserColorImageView == null) {
            childId = R.id.secondUserColorImage
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        childId = R.id.secondUserFinishGameLayout
        val secondUserFinishGameLayoutView = ViewBindings.findChildViewById<View>(view, childId) as FrameLayout?
        if (secondUserFinishGameLayoutView == null) {
            childId = R.id.secondUserFinishGameLayout
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        childId = R.id.secondUserGameWinLayout
        val secondUserGameWinLayoutView: View? = ViewBindings.findChildViewById(view, childId)
        if (secondUserGameWinLayoutView == null) {
            childId = R.id.secondUserGameWinLayout
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        val secondUserGameWinTagView = GameTagViews.bind(secondUserGameWinLayoutView)

        childId = R.id.secondUserName
        val secondUserNameView = ViewBindings.findChildViewById<View>(view, childId) as AppCompatTextView?
        if (secondUserNameView == null) {
            childId = R.id.secondUserName
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        childId = R.id.secondUserNameLayout
        val secondUserNameLayoutView = ViewBindings.findChildViewById<View>(view, childId) as LinearLayout?
        if (secondUserNameLayoutView == null) {
            childId = R.id.secondUserNameLayout
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        childId = R.id.secondUserVolumeButton
        val secondUserVolumeButtonView = ViewBindings.findChildViewById<View>(view, childId) as AppCompatImageView?
        if (secondUserVolumeButtonView == null) {
            childId = R.id.secondUserVolumeButton
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        childId = R.id.secondVideoLayout
        val secondVideoLayoutView = ViewBindings.findChildViewById<View>(view, childId) as PercentFrameLayout?
        if (secondVideoLayoutView == null) {
            childId = R.id.secondVideoLayout
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        childId = R.id.secondVideoLayoutParent
        val secondVideoLayoutParentView = ViewBindings.findChildViewById<View>(view, childId) as ConstraintLayout?
        if (secondVideoLayoutParentView == null) {
            childId = R.id.secondVideoLayoutParent
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        childId = R.id.thirdUserCamJamWins
        val thirdUserCamJamWinsView = ViewBindings.findChildViewById<View>(view, childId) as AppCompatTextView?
        if (thirdUserCamJamWinsView == null) {
            childId = R.id.thirdUserCamJamWins
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        childId = R.id.thirdUserColorImage
        val thirdUserColorImageView = ViewBindings.findChildViewById<View>(view, childId) as ImageView?
        if (thirdUserColorImageView == null) {
            childId = R.id.thirdUserColorImage
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        childId = R.id.thirdUserFinishGameLayout
        val thirdUserFinishGameLayoutView = ViewBindings.findChildViewById<View>(view, childId) as FrameLayout?
        if (thirdUserFinishGameLayoutView == null) {
            childId = R.id.thirdUserFinishGameLayout
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        childId = R.id.thirdUserGameWinLayout
        val thirdUserGameWinLayoutView: View? = ViewBindings.findChildViewById(view, childId)
        if (thirdUserGameWinLayoutView == null) {
            childId = R.id.thirdUserGameWinLayout
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        val thirdUserGameWinTagView = GameTagViews.bind(thirdUserGameWinLayoutView)

        childId = R.id.thirdUserName
        val thirdUserNameView = ViewBindings.findChildViewById<View>(view, childId) as AppCompatTextView?
        if (thirdUserNameView == null) {
            childId = R.id.thirdUserName
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        childId = R.id.thirdUserNameLayout
        val thirdUserNameLayoutView = ViewBindings.findChildViewById<View>(view, childId) as LinearLayout?
        if (thirdUserNameLayoutView == null) {
            childId = R.id.thirdUserNameLayout
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        childId = R.id.thirdUserVolumeButton
        val thirdUserVolumeButtonView = ViewBindings.findChildViewById<View>(view, childId) as AppCompatImageView?
        if (thirdUserVolumeButtonView == null) {
            childId = R.id.thirdUserVolumeButton
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        childId = R.id.thirdVideoLayout
        val thirdVideoLayoutView = ViewBindings.findChildViewById<View>(view, childId) as PercentFrameLayout?
        if (thirdVideoLayoutView == null) {
            childId = R.id.thirdVideoLayout
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        childId = R.id.thirdVideoLayoutParent
        val thirdVideoLayoutParentView = ViewBindings.findChildViewById<View>(view, childId) as ConstraintLayout?
        if (thirdVideoLayoutParentView == null) {
            childId = R.id.thirdVideoLayoutParent
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }
        childId = R.id.topLiveCameraGuideline
        val topLiveCameraGuidelineView = ViewBindings.findChildViewById<View>(view, childId) as Guideline?
        if (topLiveCameraGuidelineView == null) {
            childId = R.id.topLiveCameraGuideline
            val resourceName = view.resources.getResourceName(childId)
            ErrorReporter2.report("Missing required view with ID: $resourceName")
            return null
        }

        // The arguments are positional and many share a type, so an order that differs from
        // CamJamBinding's constructor would still compile yet bind the wrong view; rootLayout is
        // passed as both the first and the seventeenth argument.
        binding = CamJamBinding(
            rootLayout, guideline, exitFullScreenView, calendarBinding,
            gameCountDownView, drawFinishGameLayout, forthUserCamJamWinsView,
            forthUserColorImageView, forthUserFinishGameLayoutView, forthUserGameWinTagView,
            forthUserNameView, forthUserNameLayoutView, forthUserVolumeButtonView,
            forthVideoLayoutView, forthVideoLayoutParentView, liveCameraLayoutView, rootLayout,
            localUserCamJamWinsView, localUserColorImageView, localUserFinishGameLayoutView,
            localUserGameWinTagView, localUserNameView, localUserNameLayoutView, localVideoLayoutView,
            localVideoLayoutParentView, localVideoView, secondUserCamJamWinsView,
            secondUserColorImageView, secondUserFinishGameLayoutView, secondUserGameWinTagView,
            secondUserNameView, secondUserNameLayoutView, secondUserVolumeButtonView,
            secondVideoLayoutView, secondVideoLayoutParentView, thirdUserCamJamWinsView,
            thirdUserColorImageView, thirdUserFinishGameLayoutView, thirdUserGameWinTagView,
            thirdUserNameView, thirdUserNameLayoutView, thirdUserVolumeButtonView,
            thirdVideoLayoutView, thirdVideoLayoutParentView, topLiveCameraGuidelineView
        )
        
        // Reached only when every lookup succeeded; returning a non-null view lets the fragment
        // manager call onViewCreated next.
        return view
    }

    /**
     * This undoes onCreate. The live controller is stopped before the service.
     */
    override fun onDestroy() {
        // requireContext and the activity-scoped view model are still reachable here, because
        // onDestroy runs before onDetach.
        getViewModel().streamer().stopBroadcast()
        // stopService ends the service the intent names however many start calls came before,
        // because started services are not reference counted.
        requireContext().stopService(GoLiveService.goLiveServiceIntent(requireContext(), "stop"))
        // super.onDestroy runs last so the fragment is still attached while both calls above use
        // its context.
        super.onDestroy()
    }

    override fun onStart() {
        // Only the superclass work runs on start; this fragment adds none of its own.
        super.onStart()
        /* comes in with CamJamStateHandler (left out: another version of the tiles; these observers go through ViewStateJsonMapper, in no file, and GoLiveViewModel has no liveState, camJamSelectedUser or camJamResults)
        getViewModel().liveState.observe(this, ObserverAdapter(20, ViewStateJsonMapper(this, 3)))
        getViewModel().camJamState.observe(this, ObserverAdapter(20, ViewStateJsonMapper(this, 4)))
        // Each call adds a new observer instance, so repeating onStart without onStop in between would
        // deliver every update twice.
        getViewModel().camJamUsers.observe(this, ObserverAdapter(20, ViewStateJsonMapper(this, 0)))
        getViewModel().camJamSelectedUser.observe(this, ObserverAdapter(20, ViewStateJsonMapper(this, 1)))
        getViewModel().camJamResults.observe(this, ObserverAdapter(20, ViewStateJsonMapper(this, 2)))
        */
    }

    /**
     * This removes the five observers added in onStart, so each LiveData holds at most one observer
     * from this fragment while onStart and onStop alternate.
     */
    override fun onStop() {
        super.onStop()
        /* comes in with CamJamStateHandler (left out: another version of the tiles; these observers go through ViewStateJsonMapper, in no file, and GoLiveViewModel has no liveState, camJamSelectedUser or camJamResults)
        getViewModel().liveState.removeObservers(this)
        getViewModel().camJamState.removeObservers(this)
        getViewModel().camJamUsers.removeObservers(this)
        getViewModel().camJamSelectedUser.removeObservers(this)
        getViewModel().camJamResults.removeObservers(this)
        */
        // Passing null drops every pending callback and message on mainHandler, so nothing posted
        // earlier runs after this point.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // binding is set by now, because this callback follows only a non-null return from
        // onCreateView. setPosition(0, 0, 100, 100) is applied to the local video container before
        // its renderer is configured.
        binding.localVideoLayout.setPosition(0, 0, 100, 100)
        // SCALE_ASPECT_FILL keeps the frame's aspect ratio and crops the overflow, so the preview
        // covers the tile whether it is a small square or the large area.
        binding.localVideoView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
        // requestLayout makes the renderer measure again with the new scaling type.
        binding.localVideoView.requestLayout()

        // 2 is Configuration.ORIENTATION_LANDSCAPE: landscape asks for 1280 wide by 720 high, and
        // any other value, portrait or undefined, asks for 720 by 1280, so the requested frame's
        // long side follows the screen's long side.
        if (resources.configuration.orientation == 2) {
            getViewModel().startStream(binding.localVideoView, 1280, 720)
        } else {
            getViewModel().startStream(binding.localVideoView, 720, 1280)
        }

        // Each ModeClickListener gets this fragment and its own index: 0 to 2 for the second,
        // third and fourth volume buttons, 3 to 6 for the four tiles, and 7 for the exit control.
        binding.secondUserVolumeButton.setOnClickListener(ModeClickListener(this, 0))
        binding.thirdUserVolumeButton.setOnClickListener(ModeClickListener(this, 1))
        binding.forthUserVolumeButton.setOnClickListener(ModeClickListener(this, 2))
        // Tile indexes 3 to 6 follow the same local, second, third, fourth order that
        // applyTipLayout uses for states -1 to 2.
        binding.localVideoLayoutParent.setOnClickListener(ModeClickListener(this, 3))
        binding.secondVideoLayoutParent.setOnClickListener(ModeClickListener(this, 4))
        binding.thirdVideoLayoutParent.setOnClickListener(ModeClickListener(this, 5))
        binding.forthVideoLayoutParent.setOnClickListener(ModeClickListener(this, 6))
        binding.camJamExitFullScreen.setOnClickListener(ModeClickListener(this, 7))
    }

    fun getViewModel(): GoLiveViewModel {
        // The first read resolves the lazy through activityViewModels, which calls
        // requireActivity, so it throws IllegalStateException while the fragment is not attached;
        // later reads return the same instance.
        return viewModelLazy.value
    }

    companion object {

        /**
         * Maps each of four user background drawables to its tab version; any other id, including
         * 0, maps to 0, which Android treats as no resource, so a 0 result means no match.
         */
        fun mapBackgroundToTabBackground(id: Int): Int {
            return when (id) {
                R.drawable.camjam_current_user_bkg -> R.drawable.camjam_current_user_tab_bkg
                R.drawable.camjam_first_user_bkg -> R.drawable.camjam_first_user_tab_bkg
                R.drawable.camjam_second_user_bkg -> R.drawable.camjam_second_user_tab_bkg
                R.drawable.camjam_third_user_bkg -> R.drawable.camjam_third_user_tab_bkg
                else -> 0
            }
        }
    }

}
