/*
 * Shows one fan's transaction statistics: it reads the fan from the fragment arguments, stores it
 * in UserStatisticsViewModel as selectedUser, and wires the buttons for rename, block, delete,
 * conversation and paging. Data comes back from the view model through LiveData: userStatsState
 * feeds the transaction list, the per-category rows, the AM and PM hour bars and the pagination
 * bar, while two state streams switch parts of the layout on and off. Observers are attached in
 * onStart and removed in onStop. They rely on binding and transactionsAdapter, which onViewCreated
 * sets first because it runs before onStart. A fan change reported by userEvents goes on to
 * statsHelper, and an AppNavigator extension at the end passes a fan's fields to openStatistics.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.model.view.fans.DisplayableUserStats
import com.valvodor.loyalfanscreator.userlib.model.DisplayableUser
import com.valvodor.loyalfanscreator.viewmodel.fans.UserStatisticsViewModel
import kotlin.Pair

class UserStatisticsFragment :
    LFViewModelFragment<UserStatisticsViewModel>(), ScreenTrackable, RenameUserListener {

    /**
     * Fixed name reported through ScreenTrackable, so it does not change if the class is renamed.
     */
    override fun getScreenName(): String = "UserStatisticsFragment"
    /**
     * Assigned in onCreateView and read by every handler after that; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentUserStatisticsBinding
    /**
     * Created in onViewCreated, before onStart attaches the observer that calls submitList on it.
     */
    private lateinit var transactionsAdapter: TransactionsAdapter
    /** What the opener is told of the listed users (AppNavigator.openStatistics sets it). */
    var statsHelper: StatsHelper? = null

    /** The screen that opened this one (the messages tab's conversation row sets it). */
    var callback: Any? = null

    /**
     * Uses childFragmentManager, so the added fragment shares this fragment's lifecycle. commit()
     * only schedules the transaction; the child is attached on a later pass of the fragment
     * manager, not during this call.
     */
    private fun addFragment(containerId: Int, fragment: Fragment) {
        childFragmentManager.beginTransaction().add(containerId, fragment).commit()
    }

    /**
     * Delegates to the view model's navigator, so closing follows the same back-stack rules as the
     * rest of the app.
     */
    private fun navigateBack() = viewModel.navigator.goBack()

    /** The rename dialog's new name goes to the backend for the selected fan. */
    override fun onUserRenamed(userId: String?, name: String?) {
        // The userId argument is not read: the rename always targets viewModel.selectedUser, and a
        // null name sends nothing.
        if (name != null) viewModel.renameUser(viewModel.selectedUser, name)
    }

    private fun setProgressGradient(
        clipDrawable: ClipDrawable,
        startColor: String,
        endColor: String
    ) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so each
        // call in bindStatistics must pass valid "#RRGGBB" values.
        val colors =
            intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
        // LEFT_RIGHT runs from startColor at the left edge to endColor at the right edge. Because
        // the ClipDrawable still clips by the bar's level, only the part up to the current
        // progress is visible.
        val gradientDrawable =
            GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        // The radius is in pixels, not dp, so the rounding looks smaller on denser screens.
        gradientDrawable.cornerRadius = 10f
        // Swaps the clip's inner drawable, so the gradient replaces whatever the layout set for
        // the progress layer.
        clipDrawable.drawable = gradientDrawable
        // Asks for a redraw so the new gradient shows without waiting for the bar's progress to
        // change.
        clipDrawable.invalidateSelf()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        val root = inflater.inflate(R.layout.fragment_user_statistics, container, false)
        // Binds to the view just inflated, so the returned binding.root is that same view.
        binding = FragmentUserStatisticsBinding.bind(root)
        return binding.root
    }

    /**
     * Observers start here, not in onViewCreated, so they are only active while the fragment is
     * started.
     */
    override fun onStart() {
        super.onStart()
        observeStart()
    }

    /**
     * Paired with onStart: after each stop no observers stay registered, so the next start does
     * not add a second copy.
     */
    override fun onStop() {
        super.onStop()
        observeStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments may be null; then every extra below falls back to "" or false.
        val bundle = arguments

        // Each string extra falls back to an empty string, so a screen opened without extras still
        // builds a fan, with an empty id.
        val userId = bundle?.getString("user.id.key") ?: ""
        val userSlug = bundle?.getString("user.slug.key") ?: ""
        val userName = bundle?.getString("user.name.key") ?: ""
        val userProfileImageUrl = bundle?.getString("profile.image.url.key") ?: ""
        // The boolean extras default to false, so any block or subscription flag that is missing
        // reads as not set.
        val hasAnyBlock = bundle?.getBoolean("has.any.block.key") ?: false
        val isSubscribed = bundle?.getBoolean("is.subscribed.key") ?: false
        val isMessagesBlocked = bundle?.getBoolean("is.messages.blocked.key") ?: false
        val isLiveBlocked = bundle?.getBoolean("is.live.blocked.key") ?: false
        val isSocialBlocked = bundle?.getBoolean("is.social.blocked") ?: false
        val isGeneralBlocked = bundle?.getBoolean("is.general.blocked") ?: false

        // Built from the individual extras; it stands in whenever no parcelled DisplayableUser was
        // passed under "displayable.user.key".
        val dummyUser = DisplayableUser(
            uid = userId,
            name = userName,
            slug = userSlug,
            profileImageUrl = userProfileImageUrl,
            hasAnyBlock = hasAnyBlock,
            isBlockedOnGeneral = isGeneralBlocked,
            isBlockedOnSocial = isSocialBlocked,
            isBlockedOnMessaging = isMessagesBlocked,
            isBlockedOnLives = isLiveBlocked,
            isSubscribed = isSubscribed
        )

        // BundleCompat.getParcelable takes a class argument and chooses the typed or untyped
        // Bundle call by API level, returning null if the key is absent.
        val displayableUser = bundle?.let {
            BundleCompat.getParcelable(it, "displayable.user.key", DisplayableUser::class.java)
        }
        // A parcelled user wins over the one built from extras. For example, if both are passed,
        // the parcelled fan's uid and name are what the view model and the dialogs use.
        viewModel.selectedUser = displayableUser ?: dummyUser

        // Only on first creation: after a recreation the child fragment manager restores the notes
        // fragment by itself, and adding it again would put a second copy in the container.
        if (savedInstanceState == null) {
            // The notes follow the parcelled user's uid when there is one, otherwise the
            // "user.id.key" extra, the same order selectedUser uses.
            val notesUserId = displayableUser?.uid ?: userId
            // The notes screen gets both its editable flags as false.
            val privateNotesFragment = PrivateNotesFragment2().apply {
                arguments = Bundle().apply {
                    putString("pnf.userId.key", notesUserId)
                    putBoolean("pnf.isEditable.key", false)
                    putBoolean("pnf.isEditableFromMenu.key", false)
                }
            }
            // Puts the notes into the userStatisticsPrivateNotesContent container through the
            // child fragment manager.
            addFragment(
                R.id.userStatisticsPrivateNotesContent,
                privateNotesFragment
            )
        }

        val context = requireContext()
        // Creates the adapter only after the view exists; the list below and onTransactionsUpdated
        // both use this single instance.
        transactionsAdapter = TransactionsAdapter(context, this)

        // Closing uses the same goBack path as navigateBack, with no state cleanup of its own.
        binding.closeButton.setOnClickListener { navigateBack() }

        // Reads the slug from the parcelled user if present, otherwise from the extra, and places
        // it into the user_name_slug format string.
        binding.slugNameTextView.text =
            binding.root.context.getString(R.string.user_name_slug, displayableUser?.slug ?: userSlug)

        // The rename dialog (UserUpdateBasicInfoFragment here) is shown over the screen, which hears the name.
        binding.editUsername.setOnClickListener {
            // Gets the parcelled user or, failing that, the fan built from extras. The dialog goes
            // on childFragmentManager under a fixed tag.
            RenameUserDialogFragment.newInstance(displayableUser ?: dummyUser)
                .show(childFragmentManager, "RenameUserDialogFragment")
        }
        /* comes in with AllPostsFragment, the screen of one fan's posts that the user name's tap opens (left out: no file holds it or a screen like it, and no API of any file lists one fan's posts, so it would be written whole, screen, API and stand-in, from this one line)
        binding.userNameTextView.setOnClickListener {
            navigate(
                AllPostsFragment.newInstance(displayableUser ?: dummyUser),
                addToBackStack = true,
                clearTop = false
            )
        }
        */
        // The delete confirmation (ConfirmDeleteUserFragment here) is ClickHandler's: a subscribed fan
        // gets a warning, another the confirmation that removes the fan.
        binding.deleteUser.setOnClickListener(ClickHandler(displayableUser, isSubscribed, this, 2))

        // uid and slug fall back to the extras, while the user object itself is passed as is and
        // may be null.
        // The conversation screen (ConversationFragment2 here) loads the partner by id itself.
        binding.showConversation.setOnClickListener {
            // Pushes the conversation screen onto the back stack without clearing the screens
            // above, so back returns here.
            navigate(
                PrivateConversationDetailsFragment.newInstance(
                    uid = displayableUser?.uid ?: userId,
                    slug = displayableUser?.slug ?: userSlug
                ),
                addToBackStack = true,
                clearTop = false
            )
        }

        // Reads the user from the view model at click time, not the local value captured here.
        // The block dialog (BlockUserFragment here) is shown over the screen, as the conversation menu shows it.
        binding.blockUser.setOnClickListener {
            // Shown through childFragmentManager under a fixed tag, so it is tied to this fragment
            // rather than to the activity.
            BlockUserDialog.newInstance(user = viewModel.selectedUser)
                .show(childFragmentManager, "BlockUserDialogFragment")
        }

        // The list has a vertical LinearLayoutManager and the adapter created above; rows arrive
        // later through onTransactionsUpdated.
        binding.transactionsList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = transactionsAdapter
        }

        // The pagination bar's buttons load the next or the previous page of the transactions.
        binding.nextPage.setOnClickListener(PageClickListener(this, 1))
        // Both pager buttons use the same listener class with this fragment, told apart only by
        // the number passed.
        binding.previousPage.setOnClickListener(PageClickListener(this, 2))
    }

    /**
     * The provider is keyed to this fragment's viewModelStore, so the same UserStatisticsViewModel
     * comes back after a configuration change, and selectedUser with it.
     */
    override fun createViewModel(): BaseLFViewModel =
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
            .get(UserStatisticsViewModel::class)

    private fun observeStart() {
        // All four handlers observe the same LiveData with the fragment as owner, so each emission
        // reaches each of them with the same DisplayableUserStats.
        viewModel.userStatsState.observe(this, ::onTransactionsUpdated)
        viewModel.userStatsState.observe(this, ::onStatisticsUpdated)
        viewModel.userStatsState.observe(this, ::onTransactionsSummaryUpdated)
        viewModel.userStatsState.observe(this, ::onPaginationUpdated)
        // The screen that opened this one hears of the fan as it changes here (a rename, a block).
        viewModel.userEvents.observe(this) { statsHelper?.onUserSelected(it) }
        // The infinite-scrolling state controls whether the list and category block are visible.
        // The list-update state controls the outer transactions container.
        viewModel.infiniteScrollingState.observe(this, ::onInfiniteScrollingStateUpdated)
        viewModel.listUpdateState.observe(this, ::onListUpdateStateUpdated)
    }

    /**
     * Removes every LiveData that observeStart registers, so a stop/start cycle leaves no second
     * observer.
     */
    private fun observeStop() {
        // removeObservers(this) drops every observer registered with this fragment as owner, so
        // each stream needs only one call here.
        viewModel.userStatsState.removeObservers(this)
        viewModel.infiniteScrollingState.removeObservers(this)
        viewModel.listUpdateState.removeObservers(this)
        viewModel.userEvents.removeObservers(this)
    }

    private fun onTransactionsUpdated(transactions: DisplayableUserStats) {
        // Hands the history list of the latest stats to the adapter; the list is replaced whole on
        // each emission.
        transactionsAdapter.submitList(transactions.transactionsHistoryList)
    }

    private fun onStatisticsUpdated(stats: DisplayableUserStats) {
        // Kept as a separate handler so the category rows refresh on each userStatsState emission,
        // alongside the other three handlers.
        bindStatistics(stats)
    }

    private fun onListUpdateStateUpdated(state: LFState) {
        // Uses equality against the Loading and Error values, so any other state shows the
        // container; for example, a finished load shows it and a failed one hides it.
        binding.transactionsListContainer.isVisible =
            state != LFState.Loading && state != LFState.Error
    }


    /**
     * The AM pairs go to the AM bars and the PM pairs to the PM bars, each pair an (hour, value).
     */
    private fun onTransactionsSummaryUpdated(summary: DisplayableUserStats) {
        // Sets only the bars whose hours appear in the lists; a bar whose hour is not listed keeps
        // its previous progress.
        updateProgressBars(binding.usuallyOnlineAM, summary.usuallyOnlineAMValues)
        updateProgressBars(binding.usuallyOnlinePM, summary.usuallyOnlinePMValues)
    }

    /**
     * An unknown page hides the whole pagination bar and blanks the page number. Previous and next
     * show only when there is a page before or after this one.
     */
    private fun onPaginationUpdated(pagination: DisplayableUserStats) = with(binding) {
        // Both page numbers are nullable, and each visibility check tests for null before
        // comparing.
        val page = pagination.transactionsHistoryCurrentPage
        val lastPage = pagination.transactionsHistoryLastPage
        paginationContainer.isVisible = page != null
        previousPage.isVisible = page != null && page > 1
        // Example: page 2 with lastPage 3 shows previous and next; page 3 with lastPage 3 hides
        // next; a null lastPage hides next whatever the page.
        nextPage.isVisible = page != null && lastPage != null && page < lastPage
        // A null page blanks the number text along with hiding the bar above.
        pageNumber.text = page?.toString() ?: ""
    }

    private fun onInfiniteScrollingStateUpdated(state: LFState) = with(binding) {
        // Uses type checks, so any instance of an Error or Loading type hides the list and the
        // category block; every other state shows them.
        val isLoaded = state !is LFState.Error && state !is LFState.Loading
        transactionsList.isVisible = isLoaded
        categoriesLayout.root.isVisible = isLoaded
    }


    /**
     * The nested with blocks let the code name views, stats fields and Fragment.getString without
     * qualifiers; the innermost this@UserStatisticsFragment makes getString resolve to the
     * fragment's resources.
     */
    fun bindStatistics(statistics: DisplayableUserStats) = with(binding) {
        with(statistics) {
            with(this@UserStatisticsFragment) {

                // Writes the transaction count as plain text, and the total through the
                // time_spent_value format as a Double.
                categoriesLayout.transactionsAmount.text = numberOfTransactions.toString()
                categoriesLayout.totalAmount.text =
                    getString(R.string.time_spent_value, transactionsTotalAmount.toDouble())

                with(categoriesLayout) {
                    // Every row follows the same pattern: its share goes into the discount_value
                    // format and into bar.progress, its amount into time_spent_value as a Double,
                    // then a label and a gradient. ProgressBar clamps progress to the bar's range.
                    livePrivateLayout.percentage.text =
                        getString(R.string.discount_value, transactionsPercentagesByCategory.k)
                    // The percentage text colour is set in code on each bind, so it overrides any
                    // colour set in the row's layout.
                    livePrivateLayout.percentage.setTextColor(Color.parseColor("#FF4646"))
                    livePrivateLayout.value.text =
                        getString(
                            R.string.time_spent_value,
                            transactionsAmountByCategory.k.toDouble()
                        )
                    // The bar takes the same integer as the percentage text, so the text and the
                    // bar fill always match.
                    livePrivateLayout.bar.progress = transactionsPercentagesByCategory.k
                    // The `as?` chain skips the gradient without error when the bar's drawable is
                    // not a LayerDrawable or has no ClipDrawable under the progress id.
                    livePrivateLayout.category.text = getString(R.string.live_private_text)
                    ((livePrivateLayout.bar.progressDrawable as? LayerDrawable)
                        ?.findDrawableByLayerId(R.id.progress) as? ClipDrawable)
                        ?.let { setProgressGradient(it, "#FFB9B9", "#FF3D3D") }

                    videoCallLayout.percentage.text =
                        getString(R.string.discount_value, transactionsPercentagesByCategory.g)
                    videoCallLayout.percentage.setTextColor(Color.parseColor("#FCBF6E"))
                    videoCallLayout.value.text =
                        getString(
                            R.string.time_spent_value,
                            transactionsAmountByCategory.g.toDouble()
                        )
                    videoCallLayout.bar.progress =
                        transactionsPercentagesByCategory.g
                    videoCallLayout.category.text =
                        getString(R.string.video_call_text)
                    ((videoCallLayout.bar.progressDrawable as? LayerDrawable)
                        ?.findDrawableByLayerId(R.id.progress) as? ClipDrawable)
                        ?.let { setProgressGradient(it, "#FFE7C8", "#FCBD6A") }

                    surprisesLayout.percentage.text =
                        getString(R.string.discount_value, transactionsPercentagesByCategory.a)
                    surprisesLayout.percentage.setTextColor(Color.parseColor("#74DC7B"))
                    surprisesLayout.value.text =
                        getString(
                            R.string.time_spent_value,
                            transactionsAmountByCategory.a.toDouble()
                        )
                    surprisesLayout.bar.progress =
                        transactionsPercentagesByCategory.a
                    surprisesLayout.category.text =
                        getString(R.string.surprises_text)
                    ((surprisesLayout.bar.progressDrawable as? LayerDrawable)
                        ?.findDrawableByLayerId(R.id.progress) as? ClipDrawable)
                        ?.let { setProgressGradient(it, "#E1FFE3", "#74DC7B") }

                    tipsLayout.percentage.text =
                        getString(R.string.discount_value, transactionsPercentagesByCategory.b)
                    tipsLayout.percentage.setTextColor(Color.parseColor("#74DC7B"))
                    tipsLayout.value.text =
                        getString(
                            R.string.time_spent_value,
                            transactionsAmountByCategory.b.toDouble()
                        )
                    tipsLayout.bar.progress = transactionsPercentagesByCategory.b
                    tipsLayout.category.text = getString(R.string.income_tips_text)
                    ((tipsLayout.bar.progressDrawable as? LayerDrawable)
                        ?.findDrawableByLayerId(R.id.progress) as? ClipDrawable)
                        ?.let { setProgressGradient(it, "#E1FFE3", "#74DC7B") }
                    // This row is shown and filled only when its share is positive.
                    if (transactionsPercentagesByCategory.c > 0) {
                        // The root is shown again here because an earlier bind with a zero share
                        // may have hidden it.
                        vibrationTipLayout.root.visibility = View.VISIBLE
                        vibrationTipLayout.percentage.text =
                            getString(R.string.discount_value, transactionsPercentagesByCategory.c)
                        vibrationTipLayout.percentage.setTextColor(Color.parseColor("#74DC7B"))
                        vibrationTipLayout.value.text =
                            getString(
                                R.string.time_spent_value,
                                transactionsAmountByCategory.c.toDouble()
                            )
                        vibrationTipLayout.bar.progress =
                            transactionsPercentagesByCategory.c
                        vibrationTipLayout.category.text =
                            getString(R.string.income_vibration_tip_text)
                        ((vibrationTipLayout.bar.progressDrawable as? LayerDrawable)
                            ?.findDrawableByLayerId(R.id.progress) as? ClipDrawable)
                            ?.let { setProgressGradient(it, "#E1FFE3", "#74DC7B") }
                    } else {
                        // When hidden, the row's texts and bar are left as they were, not cleared.
                        vibrationTipLayout.root.visibility = View.GONE
                    }

                    subscriptionLayout.percentage.text =
                        getString(R.string.discount_value, transactionsPercentagesByCategory.f)
                    subscriptionLayout.percentage.setTextColor(Color.parseColor("#FFA2A2"))
                    subscriptionLayout.value.text =
                        getString(
                            R.string.time_spent_value,
                            transactionsAmountByCategory.f.toDouble()
                        )
                    subscriptionLayout.bar.progress =
                        transactionsPercentagesByCategory.f
                    subscriptionLayout.category.text =
                        getString(R.string.income_subscription_text)
                    ((subscriptionLayout.bar.progressDrawable as? LayerDrawable)
                        ?.findDrawableByLayerId(R.id.progress) as? ClipDrawable)
                        ?.let { setProgressGradient(it, "#F8DDDD", "#FFA1A1") }

                    premiumContentLayout.percentage.text =
                        getString(R.string.discount_value, transactionsPercentagesByCategory.d)
                    premiumContentLayout.percentage.setTextColor(Color.parseColor("#8DDEEF"))
                    premiumContentLayout.value.text =
                        getString(
                            R.string.time_spent_value,
                            transactionsAmountByCategory.d.toDouble()
                        )
                    premiumContentLayout.bar.progress =
                        transactionsPercentagesByCategory.d
                    premiumContentLayout.category.text =
                        getString(R.string.premium_content_text)
                    ((premiumContentLayout.bar.progressDrawable as? LayerDrawable)
                        ?.findDrawableByLayerId(R.id.progress) as? ClipDrawable)
                        ?.let { setProgressGradient(it, "#D8F1F6", "#8DDEEF") }

                    // Unlike the vibration row, this row is filled even when hidden, so its values
                    // are current if it becomes visible again.
                    lcmLayout.root.isVisible = transactionsPercentagesByCategory.l > 0
                    lcmLayout.percentage.text =
                        getString(R.string.discount_value, transactionsPercentagesByCategory.l)
                    lcmLayout.percentage.setTextColor(Color.parseColor("#BE76DD"))
                    lcmLayout.value.text =
                        getString(
                            R.string.time_spent_value,
                            transactionsAmountByCategory.l.toDouble()
                        )
                    lcmLayout.bar.progress =
                        transactionsPercentagesByCategory.l
                    lcmLayout.category.text =
                        getString(R.string.income_lcm_text)
                    ((lcmLayout.bar.progressDrawable as? LayerDrawable)
                        ?.findDrawableByLayerId(R.id.progress) as? ClipDrawable)
                        ?.let { setProgressGradient(it, "#F1D1FF", "#BD74DC") }

                    lcmAudioLayout.percentage.text =
                        getString(R.string.discount_value, transactionsPercentagesByCategory.m)
                    lcmAudioLayout.percentage.setTextColor(Color.parseColor("#BE76DD"))
                    lcmAudioLayout.value.text =
                        getString(
                            R.string.time_spent_value,
                            transactionsAmountByCategory.m.toDouble()
                        )
                    lcmAudioLayout.bar.progress =
                        transactionsPercentagesByCategory.m
                    lcmAudioLayout.category.text =
                        getString(R.string.income_lcm_audio_text)
                    ((lcmAudioLayout.bar.progressDrawable as? LayerDrawable)
                        ?.findDrawableByLayerId(R.id.progress) as? ClipDrawable)
                        ?.let { setProgressGradient(it, "#F1D1FF", "#BD74DC") }

                    lcmGifLayout.percentage.text =
                        getString(R.string.discount_value, transactionsPercentagesByCategory.n)
                    lcmGifLayout.percentage.setTextColor(Color.parseColor("#BE76DD"))
                    lcmGifLayout.value.text =
                        getString(
                            R.string.time_spent_value,
                            transactionsAmountByCategory.n.toDouble()
                        )
                    lcmGifLayout.bar.progress =
                        transactionsPercentagesByCategory.n
                    lcmGifLayout.category.text =
                        getString(R.string.income_lcm_gif_text)
                    ((lcmGifLayout.bar.progressDrawable as? LayerDrawable)
                        ?.findDrawableByLayerId(R.id.progress) as? ClipDrawable)
                        ?.let { setProgressGradient(it, "#F1D1FF", "#BD74DC") }

                    lcmVideoLayout.percentage.text =
                        getString(R.string.discount_value, transactionsPercentagesByCategory.o)
                    lcmVideoLayout.percentage.setTextColor(Color.parseColor("#BE76DD"))
                    lcmVideoLayout.value.text =
                        getString(
                            R.string.time_spent_value,
                            transactionsAmountByCategory.o.toDouble()
                        )
                    lcmVideoLayout.bar.progress =
                        transactionsPercentagesByCategory.o
                    lcmVideoLayout.category.text =
                        getString(R.string.income_lcm_video_text)
                    ((lcmVideoLayout.bar.progressDrawable as? LayerDrawable)
                        ?.findDrawableByLayerId(R.id.progress) as? ClipDrawable)
                        ?.let { setProgressGradient(it, "#F1D1FF", "#BD74DC") }

                    lcmImageLayout.percentage.text =
                        getString(R.string.discount_value, transactionsPercentagesByCategory.p)
                    lcmImageLayout.percentage.setTextColor(Color.parseColor("#BE76DD"))
                    lcmImageLayout.value.text =
                        getString(
                            R.string.time_spent_value,
                            transactionsAmountByCategory.p.toDouble()
                        )
                    lcmImageLayout.bar.progress =
                        transactionsPercentagesByCategory.p
                    lcmImageLayout.category.text =
                        getString(R.string.income_lcm_image_text)
                    ((lcmImageLayout.bar.progressDrawable as? LayerDrawable)
                        ?.findDrawableByLayerId(R.id.progress) as? ClipDrawable)
                        ?.let { setProgressGradient(it, "#F1D1FF", "#BD74DC") }

                    lcmTextLayout.percentage.text =
                        getString(R.string.discount_value, transactionsPercentagesByCategory.q)
                    lcmTextLayout.percentage.setTextColor(Color.parseColor("#BE76DD"))
                    lcmTextLayout.value.text =
                        getString(
                            R.string.time_spent_value,
                            transactionsAmountByCategory.q.toDouble()
                        )
                    lcmTextLayout.bar.progress =
                        transactionsPercentagesByCategory.q
                    lcmTextLayout.category.text =
                        getString(R.string.income_lcm_text_text)
                    ((lcmTextLayout.bar.progressDrawable as? LayerDrawable)
                        ?.findDrawableByLayerId(R.id.progress) as? ClipDrawable)
                        ?.let { setProgressGradient(it, "#F1D1FF", "#BD74DC") }

                    // `also` gives the share a local name; inside with(root), isVisible refers to
                    // the row's root view, not to the fragment.
                    transactionsPercentagesByCategory.h.also { statsPercentage ->
                        with(shoutOutsLayout.root) {
                            // A share of zero or less hides the row. For example, 0 hides it and 5
                            // shows it with a 5 in its percentage text and a bar progress of 5.
                            if (statsPercentage > 0) {
                                isVisible = true
                                shoutOutsLayout.percentage.text =
                                    getString(R.string.discount_value, statsPercentage)
                                shoutOutsLayout.percentage.setTextColor(Color.parseColor("#F17040"))
                                shoutOutsLayout.value.text =
                                    getString(
                                        R.string.time_spent_value,
                                        transactionsAmountByCategory.h.toDouble()
                                    )
                                shoutOutsLayout.bar.progress =
                                    transactionsPercentagesByCategory.h
                                shoutOutsLayout.category.text =
                                    getString(R.string.shout_out_text)
                                ((shoutOutsLayout.bar.progressDrawable as? LayerDrawable)
                                    ?.findDrawableByLayerId(R.id.progress) as? ClipDrawable)
                                    ?.let { setProgressGradient(it, "#FFDED1", "#F17040") }
                            } else {
                                // Hidden rows keep their last texts and progress, as the vibration
                                // row does.
                                isVisible = false
                            }
                        }
                    }

                    // Same show-or-hide rule as the row above, with its own share and amount
                    // fields.
                    transactionsPercentagesByCategory.i.also { statsPercentage ->
                        with(clipStoreLayout.root) {
                            if (statsPercentage > 0) {
                                isVisible = true
                                clipStoreLayout.percentage.text =
                                    getString(R.string.discount_value, statsPercentage)
                                clipStoreLayout.percentage.setTextColor(Color.parseColor("#9690EF"))
                                clipStoreLayout.value.text =
                                    getString(
                                        R.string.time_spent_value,
                                        transactionsAmountByCategory.i.toDouble()
                                    )
                                clipStoreLayout.bar.progress =
                                    transactionsPercentagesByCategory.i
                                clipStoreLayout.category.text =
                                    getString(R.string.clip_store_text)
                                ((clipStoreLayout.bar.progressDrawable as? LayerDrawable)
                                    ?.findDrawableByLayerId(R.id.progress) as? ClipDrawable)
                                    ?.let { setProgressGradient(it, "#D8DAF6", "#948DEF") }
                            } else {
                                isVisible = false
                            }
                        }
                    }

                    // Same show-or-hide rule again; this row shares its gradient colours with the
                    // row above.
                    transactionsPercentagesByCategory.j.also { statsPercentage ->
                        with(audioStoreLayout.root) {
                            if (statsPercentage > 0) {
                                isVisible = true
                                audioStoreLayout.percentage.text =
                                    getString(R.string.discount_value, statsPercentage)
                                audioStoreLayout.percentage.setTextColor(Color.parseColor("#9690EF"))
                                audioStoreLayout.value.text =
                                    getString(
                                        R.string.time_spent_value,
                                        transactionsAmountByCategory.j.toDouble()
                                    )
                                audioStoreLayout.bar.progress =
                                    transactionsPercentagesByCategory.j
                                audioStoreLayout.category.text =
                                    getString(R.string.audio_store_text)
                                ((audioStoreLayout.bar.progressDrawable as? LayerDrawable)
                                    ?.findDrawableByLayerId(R.id.progress) as? ClipDrawable)
                                    ?.let { setProgressGradient(it, "#D8DAF6", "#948DEF") }
                            } else {
                                isVisible = false
                            }
                        }
                    }

                    // This last row has no visibility rule, so it stays shown even with a zero
                    // share.
                    messagesLayout.percentage.text =
                        getString(R.string.discount_value, transactionsPercentagesByCategory.e)
                    messagesLayout.percentage.setTextColor(Color.parseColor("#8DDEEF"))
                    messagesLayout.value.text =
                        getString(
                            R.string.time_spent_value,
                            transactionsAmountByCategory.e.toDouble()
                        )
                    messagesLayout.bar.progress =
                        transactionsPercentagesByCategory.e
                    messagesLayout.category.text =
                        getString(R.string.messages_text)
                    ((messagesLayout.bar.progressDrawable as? LayerDrawable)
                        ?.findDrawableByLayerId(R.id.progress) as? ClipDrawable)
                        ?.let { setProgressGradient(it, "#D8F1F6", "#8DDEEF") }
                }
            }
        }
    }

    /**
     * Fills one block of twelve hour bars. Each pair's key picks the bar and its value becomes
     * that bar's progress.
     */
    private fun updateProgressBars(
        timerLabel: UserStatisticsHoursBinding,
        hourValues: List<Pair<Number, Number>>
    ) {
        // Pairs are applied in list order, so if an hour appears twice the later pair's value
        // wins. An empty list changes nothing.
        hourValues.forEach { (key, value) ->
            when (key.toInt()) {
                // Each view is cast to ProgressBar; a view of another type throws
                // ClassCastException here.
                1 -> (timerLabel.hour1 as ProgressBar).progress = value.toInt()
                2 -> (timerLabel.hour2 as ProgressBar).progress = value.toInt()
                3 -> (timerLabel.hour3 as ProgressBar).progress = value.toInt()
                4 -> (timerLabel.hour4 as ProgressBar).progress = value.toInt()
                5 -> (timerLabel.hour5 as ProgressBar).progress = value.toInt()
                6 -> (timerLabel.hour6 as ProgressBar).progress = value.toInt()
                7 -> (timerLabel.hour7 as ProgressBar).progress = value.toInt()
                8 -> (timerLabel.hour8 as ProgressBar).progress = value.toInt()
                9 -> (timerLabel.hour9 as ProgressBar).progress = value.toInt()
                10 -> (timerLabel.hour10 as ProgressBar).progress = value.toInt()
                // Keys 1 to 11 map to their own bars. Every other key, including 12, 0 or 13,
                // falls to the else branch and sets hour12.
                11 -> (timerLabel.hour11 as ProgressBar).progress = value.toInt()
                else -> (timerLabel.hour12 as ProgressBar).progress = value.toInt()
            }
        }
    }
}

/**
 * Opens a fan's statistics over the current screen (AppNavigator.openStatistics); the callback is told
 * what the statistics screen does with the fan when it is a StatsHelper.
 */
fun AppNavigator.openUserStatisticsWithCallback(
    userId: String,
    userSlug: String,
    userName: String,
    profilePhotoUrl: String?,
    isBlocked: Boolean,
    isSubscriber: Boolean,
    hasBlockMessages: Boolean,
    hasBlockLivestreams: Boolean,
    hasBlockSocial: Boolean,
    hasBlockGeneral: Boolean,
    callback: Any?
) = openStatistics(
    userId, userSlug, userName, profilePhotoUrl, isBlocked, isSubscriber, hasBlockMessages,
    hasBlockLivestreams, hasBlockSocial, hasBlockGeneral, callback as? StatsHelper
)
