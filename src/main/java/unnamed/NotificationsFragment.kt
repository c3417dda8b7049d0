/*
 * Shows a notification list with filter tabs, pull-to-refresh, loading on scroll, a skeleton
 * placeholder and an empty state, all fed by NotificationsViewModel. onCreateView checks that
 * every required child view exists and builds the binding. onViewCreated then adds six filter
 * tabs, the adapter and the listeners, and onStart subscribes to the view model's LiveData, which
 * onStop removes again. User actions call into the view model: tab choice, refresh, mark-all-read,
 * and taps that reach the public methods. The results come back through those observers, and
 * tapped posts and audio items open as detail fragments pushed over this one.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.data.model.response.GetPostResponse
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.viewmodel.notifications.NotificationsViewModel
import com.google.android.material.tabs.TabLayout
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton

/**
 * Implements FeedRefreshListener through scrollToTop and refreshFeed, so either can also be
 * triggered from outside this fragment, besides the tab bar and the swipe gesture.
 */
class NotificationsFragment : LFViewModelFragment<NotificationsViewModel>(),
    FeedRefreshListener {
	
	/**
	 * Assigned only at the end of a successful onCreateView; any lifecycle method that reads it
	 * earlier throws UninitializedPropertyAccessException.
	 */
	lateinit var binding: DateTimePickerBinding
	/**
	 * Stays null until onViewCreated, so a notifications update that arrives earlier is dropped by
	 * the safe call in onStart.
	 */
	private var adapter: TransactionsAdapter? = null
	private var shimmerAdapter: Skeleton? = null
	/**
	 * Decides whether an empty list may show the empty state once loading ends; it is true only
	 * after the last state seen was Content, or right after the adapter is installed.
	 */
	private var adapterReady = false
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		val view =
			inflater.inflate(R.layout.fragment_notifications, container, false)
		// Each lookup stores its ID here before searching, so the throw at the end names the first
		// view that was missing. For example, if notificationsTabBar is absent, id still holds
		// R.id.notificationsTabBar when control falls out of the nested ifs.
		var id: Int
		val groupNotificationTitle = ViewBindings.findChildViewById<TextView>(
			view,
			(R.id.groupNotificationTitle.also { id = it })
		)
		if (groupNotificationTitle != null) {
			val loadingLayout = ViewBindings.findChildViewById<FrameLayout>(
				view,
				(R.id.loadingLayout.also { id = it }))
			if (loadingLayout != null) {
				val markAllAsReadNotification =
					ViewBindings.findChildViewById<TextView>(
						view,
						(R.id.markAllAsReadNotification.also { id = it })
					)
				if (markAllAsReadNotification != null) {
					val noNotifications = ViewBindings.findChildViewById<View>(
						view,
						(R.id.noNotifications.also { id = it })
					)
					if (noNotifications != null) {
						if (ViewBindings.findChildViewById<AppCompatImageView>(
								noNotifications,
								(R.id.noNotificationsIcon.also { id = it })
							) == null
						) {
							throw NullPointerException(
								"Missing required view with ID: " + noNotifications.getResources()
									.getResourceName(
										id
									)
							)
						} else {
							val emptyStateBinding = EmptyStateBinding(
								noNotifications as ConstraintLayout,
								noNotifications
							)
							if (ViewBindings.findChildViewById<AppCompatTextView>(
									noNotifications,
									(R.id.noNotificationsNextView.also { id = it })
								) == null
							) {
								throw NullPointerException(
									"Missing required view with ID: " + noNotifications.getResources()
										.getResourceName(
											id
										)
								)
							} else {
								// notificationsHeader, toolbarLayout and toolbarTitle must exist,
								// or the final throw fires, but they are not passed into the
								// binding.
								if (ViewBindings.findChildViewById<RelativeLayout>(
										view,
										(R.id.notificationsHeader.also { id = it })
									) != null
								) {
									val notificationsList =
										ViewBindings.findChildViewById<RecyclerView>(
											view,
											(R.id.notificationsList.also { id = it }))
									if (notificationsList != null) {
										val notificationsTabBar =
											ViewBindings.findChildViewById<TabLayout>(
												view,
												(R.id.notificationsTabBar.also { id = it })
											)
										if (notificationsTabBar != null) {
											val swipeToRefreshNotifications =
												ViewBindings.findChildViewById<SwipeRefreshLayout>(
													view,
													(R.id.swipeToRefreshNotifications.also {
														id =
															it
													})
												)
											if (swipeToRefreshNotifications != null) {
												if (ViewBindings.findChildViewById<Toolbar>(
														view,
														(R.id.toolbarLayout.also { id = it })
													) != null
												) {
													if (ViewBindings.findChildViewById<TextView>(
															view,
															(R.id.toolbarTitle.also { id = it })
														) != null
													) {
														val binding =
															DateTimePickerBinding(
																view as ConstraintLayout,
																groupNotificationTitle,
																loadingLayout,
																markAllAsReadNotification,
																emptyStateBinding,
																notificationsList,
																notificationsTabBar,
																swipeToRefreshNotifications
															)
														this.binding = binding
														return view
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
		throw NullPointerException(
			"Missing required view with ID: " + view.getResources().getResourceName(
				id
			)
		)
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		binding.dateLabelView.visibility = View.GONE
	}
	
	override fun onStart() {
		super.onStart()
		// Any state other than Content clears adapterReady and jumps the list back to the first
		// row.
		viewModel.state.observe(this, Observer { state ->
			(state as? NotificationsViewModel.NotificationContentState.Content)?.let {
				adapterReady = true
			} ?: run {
				adapterReady = false
				(binding.cancelView as RecyclerView).scrollToPosition(0)
			}
		})
		
		viewModel.notifications.observe(this) { notifications ->
			adapter?.submitList(notifications)
		}
		
		viewModel.refreshEvent.observe(this) {
			(binding.timeView as SwipeRefreshLayout).isRefreshing = false
		}
		
		// The tab bar is disabled while loading and re-enabled when loading ends, so a filter
		// cannot be switched mid-request. The empty state appears only when loading has ended, the
		// last state was Content and the adapter holds no items.
		viewModel.loading.observe(this) { isLoading ->
			if (isLoading) {
				binding.doneView.isEnabled = false
			} else {
				binding.doneView.isEnabled = true
				if (adapterReady) {
					// Show the secondary view when the list has no content
					if (adapter?.currentList.isNullOrEmpty()) {
						binding.secondaryView.isVisible = true
					}
				}
				
			}
		}
		
		// Errors re-enable the tab bar as well, because a failed request may never send loading =
		// false.
		viewModel.errorEvent.observe(this) { errorString ->
			binding.doneView.isEnabled = true
			showErrorMessage(errorString)
		}
		
		viewModel.actionError.observe(this) {
			binding.doneView.isEnabled = true
			// A failed post load ends loadPost's loading layout too.
			binding.dateLabelView.visibility = View.GONE
			showErrorMessage(getString(R.string.txn_failure_tryagain))
		}
		
		// The post a tapped notification points at opens in its details, over the list.
		viewModel.post.observe(this) { event ->
			((event as ResultWrapper<*>).getContentIfNotHandled() as Pair<*, *>?)?.let {
				// Only a non-null Pair reaches this point. Its first element is a GetPostResponse
				// whose post is passed on, and its second is the comment id, which may be null.
				binding.dateLabelView.visibility = View.GONE
				val postDetailsFragment = PostDetailsFragment().apply {
					arguments = Bundle().apply {
						putParcelable(".timelinePost.key", (it.first as GetPostResponse).post)
						putString(".timelineCommentId.key", it.second as String?)
						putBoolean(".isVideoStorePost.key", false)
					}
				}
				FragmentNavigator.pushSlideRight(this, postDetailsFragment, "PostDetailsFragmentTag")
			}
		}
		
		// The audio store item a tapped notification names opens on its page.
		viewModel.audio.observe(this) { event ->
			((event as ResultWrapper<*>).getContentIfNotHandled() as PostModel?)?.let {
				binding.dateLabelView.visibility = View.GONE
				val audioDetails = AudioDetailsComposeFragment()
				audioDetails.arguments = Bundle().apply {
					// When the item has no slug, its id fills that key too. For example, slug null
					// and id "a1" put "a1" under both audioSlug.key and audioObjectId.key.
					putString("audioSlug.key", it.slug ?: it.id)
					putBoolean("audioWithComments.key", false)
					putString("audioObjectId.key", it.id)
				}
				FragmentNavigator.pushSlideRight(this, audioDetails, "AudioDetailsFragment")
			}
		}
		
	}
	
	/**
	 * onStart adds new observers each time it runs, so every one is removed here; without this,
	 * each restart would double every callback.
	 */
	override fun onStop() {
		super.onStop()
		viewModel.state.removeObservers(this)
		viewModel.errorEvent.removeObservers(this)
		viewModel.loading.removeObservers(this)
		viewModel.refreshEvent.removeObservers(this)
		viewModel.notifications.removeObservers(this)
		viewModel.actionError.removeObservers(this)
		viewModel.post.removeObservers(this)
		viewModel.audio.removeObservers(this)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Tabs are appended in this order, so their positions 0 to 5 match the branches of
		// onTabSelected below. Only the first starts selected, and since the listener is attached
		// afterwards, that initial selection calls no filter.
		addFilterTab(
			R.drawable.ic_notification_filter_all,
			"",
			true
		)
		addFilterTab(
			R.drawable.ic_notification_filter_comments,
			"interactions",
			false
		)
		addFilterTab(
			R.drawable.ic_notification_filter_reaction,
			"reactions",
			false
		)
		addFilterTab(
			R.drawable.ic_notification_filter_subscribed,
			"subscribed",
			false
		)
		addFilterTab(
			R.drawable.ic_notification_filter_tips,
			"tipped",
			false
		)
		addFilterTab(
			R.drawable.ic_notification_filter_purchases,
			"purchases",
			false
		)
		(binding.cancelView as RecyclerView).apply {
			// The adapter is installed before the skeleton is applied below. The cast stores the
			// same instance in the fragment's field, so the observers can submit lists to it.
			layoutManager = LinearLayoutManager(requireContext())
			adapter = TransactionsAdapter(requireContext(), this@NotificationsFragment)
			this@NotificationsFragment.adapter = adapter as TransactionsAdapter
			adapterReady = true
		}
		(binding.cancelView as RecyclerView).apply {
			// Set up shimmer effect
			shimmerAdapter = applySkeleton(
				R.layout.list_item_notification_loading,
				10
			).apply {
				// The skeleton shows 10 placeholder rows from the loading item layout, with a 750
				// ms shimmer at a 300 degree angle.
				maskColor = (
					ContextCompat.getColor(
						context, R.color.app_background_secondary
					)
				)
				shimmerColor = (
					ContextCompat.getColor(
						context, R.color.app_shimmer_color
					)
				)
				showShimmer = (true)
				shimmerDurationInMillis = (750L)
				shimmerAngle = (300)
			}
		}
		
		// Scroll listener
		(binding.cancelView as RecyclerView).addOnScrollListener(
			object : RecyclerView.OnScrollListener(
			) {
				override fun onScrolled(
					recyclerView: RecyclerView,
					dx: Int,
					dy: Int,
				) {
					// Runs on every onScrolled callback, whatever dx and dy are.
					viewModel.getMoreData()
				}
			})
		
		(binding.doneView as TabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: TabLayout.Tab?) {
				// Each branch disables the tab bar until the loading or error observers re-enable
				// it. A null tab or any position outside 1 to 5 falls through to showAll.
				when (tab?.position) {
					1 -> {
						binding.doneView.isEnabled = false
						viewModel.filterInteractions()
					}
					
					2 -> {
						binding.doneView.isEnabled = false
						viewModel.filterReactions()
					}
					
					3 -> {
						binding.doneView.isEnabled = false
						viewModel.filterSubscriptions()
					}
					
					4 -> {
						binding.doneView.isEnabled = false
						viewModel.filterTips()
					}
					
					5 -> {
						binding.doneView.isEnabled = false
						viewModel.filterPurchases()
					}
					
					// All
					else -> {
						// Position 0
						binding.doneView.isEnabled = false
						viewModel.showAll()
					}
				}
			}
			
			override fun onTabUnselected(tab: TabLayout.Tab?) {}
			
			// Tapping the current tab again scrolls to the top instead of reloading.
			override fun onTabReselected(tab: TabLayout.Tab?) {
				scrollToTop()
			}
			
		})
		
		//Mark all as read
		binding.secondaryView.setOnClickListener {
			// set all to read
			viewModel.markAllAsRead()
		}
		
		//Feed refresher
		(binding.timeView as SwipeRefreshLayout).setOnRefreshListener {
			// The swipe gesture and external callers share refreshFeed, so both show the spinner
			// the same way.
			refreshFeed()
		}
	}
	
	override fun scrollToTop() {
		(binding.cancelView as RecyclerView).scrollToPosition(0)
	}
	
	override fun getScreenName(): String = "NotificationsFragment"
	
	override fun createViewModel(): BaseLFViewModel? {
		val viewModel = ViewModelProvider(
			viewModelStore,
			defaultViewModelProviderFactory,
			defaultViewModelCreationExtras
		)
			.get(NotificationsViewModel::class)
		return viewModel
	}
	
	override fun refreshFeed() {
		(binding.timeView as SwipeRefreshLayout).isRefreshing = true
		viewModel.refreshNotifications()
	}
	
	private fun addFilterTab(
		@DrawableRes resourceInt: Int,
		text: String,
		isSelected: Boolean,
	) {
		// The root of view_notification_tab must be an ImageView, or the cast throws. Each tab is
		// added at index tabCount, which puts it at the end, and its tag keeps the filter name.
		LayoutInflater.from(requireContext())
			.inflate(
				R.layout.view_notification_tab,
				null,
				false
			)
			?.also {
				val iconView = it as ImageView
				iconView.setImageResource(resourceInt)
				val tab = (binding.doneView as TabLayout).newTab()
				tab.customView = iconView
				tab.tag = text
				(binding.doneView as TabLayout).addTab(
					tab,
					(binding.doneView as TabLayout).tabCount,
					isSelected
				)
			} ?: run {
			throw NullPointerException("rootView")
		}
	}
	
	//Notification Interactions
	//Mark notification as read
	fun markNotificationAsRead(notificationId: String) {
		// Called from the adapter's side through this fragment; the list itself changes only when
		// the view model publishes new notifications.
		viewModel.markOneAsRead(notificationId)
	}
	
	fun loadPostObject(postId: String, notificationId: String?) {
		// Unlike loadPost, this does not show the loading layout.
		viewModel.getPostObjectById(postId, notificationId)
	}
	
	fun loadPost(postId: String, notificationId: String? = null) {
		// The loading layout shown here is hidden again when a post event arrives, when
		// actionError fires or when the view is destroyed.
		binding.dateLabelView.visibility = View.VISIBLE
		viewModel.getPostById(postId, notificationId)
	}
}
