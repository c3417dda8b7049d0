/*
 * Bottom sheet listing three stream privacy options for the parent fragment to choose from.
 * onAttach takes the callback from the parent fragment, onCreateView checks the layout and builds
 * the binding, and onViewCreated builds the adapter, attaches it to the list and submits a fixed
 * list of rules. The adapter is created in onViewCreated, so refreshRules must not be called
 * before that.
 */
package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.userlib.model.PrivacyRule

class GoLiveStreamPrivacyDialogFragment : BottomSheetDialogFragment() {

    lateinit var callback: GoLiveStreamPrivacyCallback
    lateinit var rulesAdapter: PrivacyRuleAdapter
    lateinit var binding: GoLiveStreamPrivacyDialogBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        // Only the parent fragment is checked. Otherwise a log line is written and callback stays
        // uninitialized, so reading it later throws UninitializedPropertyAccessException.
        if (parent is GoLiveStreamPrivacyCallback) {
            callback = parent
        } else {
            AppLogger.instance.log("GoLiveStreamPrivacyDialogFragment should be displayed inside an activity/fragment that implement GoLiveStreamPrivacyCallback : " + context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before onCreateDialog builds the dialog, so the bottom
        // sheet theme applies to it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_go_live_privacy, container, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.privacyTitleTV
        // The title view is only checked for presence and is not stored in the binding.
        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.privacyTitleTV) != null) {
            id = R.id.rulesList
            val rulesList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rulesList)
            if (rulesList != null) {
                val root = view as ConstraintLayout
                binding = GoLiveStreamPrivacyDialogBinding(root, rulesList, 1)
                return root
            }
        }
        // Instead of throwing, this reports the missing view's resource name through
        // ErrorHelper.fail and returns null for the view.
        ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter receives this fragment as well as the context.
        rulesAdapter = PrivacyRuleAdapter(requireContext(), this)
        with(binding) {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = rulesAdapter
            }
        }
        val submitList: (List<PrivacyRule>?) -> Unit = rulesAdapter::submitList
        // Each rule pairs a localized title with a fixed key: "public", "friends" or
        // "subscribers".
        val rules = listOf(PrivacyRule(getString(R.string.go_live_public_privacy_title), "public"), PrivacyRule(getString(
            R.string.go_live_public_followers_title), "friends"), PrivacyRule(getString(
            R.string.go_live_public_subscribers_title), "subscribers"))
        submitList(rules)
    }

    /** Shows the rules again after one was chosen (ActionClickListener3 case 23). */
    fun refreshRules() {
        // No item range is given, so every row is rebound.
        rulesAdapter.notifyDataSetChanged()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The show listener is added to the dialog built by BottomSheetDialogFragment before it is
        // returned.
        return (super.onCreateDialog(savedInstanceState)).apply { setOnShowListener(DialogShowListener2(3)) }
    }
}
