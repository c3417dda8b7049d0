package unnamed

import android.net.Uri
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.view.textclassifier.TextClassifier
import androidx.lifecycle.LifecycleOwner
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.MessagesPinGroupsViewModel
import com.valvodor.loyalfanscreator.userlib.model.body.CreateNewGroupBody
import com.valvodor.loyalfanscreator.userlib.model.body.v2.GetUserListsBody
import com.valvodor.loyalfanscreator.userlib.model.body.v2.UpdateUserListsOrderingBody
import com.valvodor.loyalfanscreator.userlib.model.v2.SortBy
import com.valvodor.loyalfanscreator.userlib.model.v2.SortDir
import java.io.IOException
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.rx3.await

/**
 * One suspend lambda whose body is picked by kind; what target and input hold, and what the
 * receiver must be, depends on that kind, and a mismatch fails with ClassCastException.
 */
class ViewModelSuspendLambda(
  private val target: Any?,
  private val input: Any?,
  // Kept for existing callers; the body runs through invoke.
  continuation: Continuation<*>?,
  private val kind: Int,
) : suspend (Any?) -> Any? {

  /**
   * For kinds that read only input; target stays null, so kinds that cast target must not use this
   * constructor.
   */
  constructor(input: Any?, continuation: Continuation<*>?, kind: Int) : this(null, input, continuation, kind)

  override suspend fun invoke(receiver: Any?): Any? {
    return when (kind) {
      15 -> createGroup()
      16 -> {
        try {
          val repository = (target as MessagesPinGroupsViewModel).groupRepository
          val sortType = SortBy.CUSTOM.sortType
          @Suppress("UNCHECKED_CAST")
          val order = input as List<Int>
          repository.repository.api
            .updateUserListsOrdering(UpdateUserListsOrderingBody(sortType.uppercase(Locale.ROOT), null, order))
            .map { it.success }
            .await()
        } catch (e: Exception) {
          AppLogger.instance.error(e)
        }
        Unit
      }
      17 -> applySortBy()
      18 -> applySortDir()
      else -> throw IllegalStateException("ViewModelSuspendLambda kind $kind")
    }
    /*
     * No app file creates the other kinds, so they are kept here commented out: 5 to 10 are
     * FansViewModel's group loads under names it does not use (it loads through its own
     * coroutines), the rest copy library coroutines (Compose text, gestures and scrolling,
     * WorkManager's network constraint, DataStore migrations, Firebase sessions).
     *
      0 -> {
        val blink = input as CursorBlinkState
        (target as Job?)?.cancelAndJoin()
        try {
          blink.alpha.update(1.0f)
          // Not blinking: the cursor stays fully visible until this coroutine is cancelled.
          if (!blink.blinking) {
            awaitCancellation()
          }
          while (true) {
            // 500 ms off and 500 ms on, so one blink cycle takes one second.
            delay(500L)
            blink.alpha.update(0.0f)
            delay(500L)
            blink.alpha.update(1.0f)
          }
        } finally {
          // Runs on cancellation too, so a stopped cursor is always left hidden.
          blink.alpha.update(0.0f)
        }
      }
      1 -> {
        ListEmitters.emitAll(input as List<*>, receiver as Emitter)
        Unit
      }
      2 -> (target as suspend (Any?) -> Any?)((input as ValueHolder).value)
      3 -> {
        (input as ScopeUpdater).update(receiver as UpdateScope)
        Unit
      }
      4 -> {
        val pager = target as PagerController
        while (true) {
          delay(10000L)
          // Wraps to the first page; with 3 pages, page 2 goes to 0. The list must not be empty,
          // since size 0 throws ArithmeticException.
          val next = (pager.currentPage + 1) % (input as List<*>).size
          pager.animateToPage(next)
        }
      }
      5 -> {
        val model = target as FansViewModel
        try {
          val name = input as String
          val group = model.groupsRepository.remote.service
            .createNewGroup(CreateNewGroupBody(name))
            .map(CreateGroupMappers.TO_GROUP)
            .await()
          model.state.update { current ->
            val groups = current.groups + group
            val query = current.query
            // The new group only shows in the filtered list if it matches the current query,
            // ignoring case.
            val filtered = if (query.length > 0) {
              groups.filter { it.name.contains(query, true) }
            } else {
              groups
            }
            current.copy(
              groups = groups,
              filteredGroups = filtered,
              page = 0,
              dialog = DialogState(false, false),
            )
          }
          val text = model.resources.context.getString(com.valvodor.loyalfanscreator.R.string.new_group_created_text)
          model.notifier.showMessage(text)
        } catch (e: Exception) {
          // Only the submitting flag is cleared, so the dialog stays open after a failure.
          model.state.update { it.copy(dialog = it.dialog.copy(isSubmitting = false)) }
          model.notifier.showError(model.errorMapper.messageFor(e))
        }
        Unit
      }
      6 -> {
        val model = input as FansViewModel
        try {
          val pins = model.pinsLoader.load().await()
          // Loads page 1 with 100 items per page; later pages come from kind 7.
          val page = model.listsRepository.remote.service
            .getUserLists(GetUserListsBody(100, 1, null))
            .map(UserListsMappers.TO_PAGE)
            .map(UserListsStateMappers.TO_STATE)
            .await()
          val merged = model.mergePins(page.groups, pins.items)
          model.state.update {
            it.copy(
              isLoading = false,
              groups = merged,
              filteredGroups = merged,
              page = page.page,
              pinnedLists = pins,
            )
          }
        } catch (e: Exception) {
          AppLog.tree.exception(e)
        }
        Unit
      }
      7 -> {
        val model = target as FansViewModel
        try {
          val next = model.listsRepository.remote.service
            .getUserLists(GetUserListsBody(100, (input as FansUiState).page, null))
            .map(UserListsMappers.TO_PAGE)
            .map(UserListsStateMappers.TO_STATE)
            .await()
          model.state.update { current ->
            val added = next.groups.filter { group -> current.groups.none { it.id == group.id } }
            val query = current.query
            val groups = current.groups + added
            val filtered = if (query.length > 0) {
              groups.filter { it.name.contains(query, true) }
            } else {
              groups
            }
            current.copy(
              isLoadingMore = false,
              groups = groups,
              filteredGroups = filtered,
              page = next.page,
            )
          }
        } catch (e: Exception) {
          AppLog.tree.exception(e)
          // Clears the flag so it does not stay set after an error.
          model.state.update { it.copy(isLoadingMore = false) }
        }
        Unit
      }
      8 -> {
        try {
          val repository = (target as FansViewModel).orderingRepository
          // The custom sort sends the order list and no direction.
          val sortType = SortBy.CUSTOM.sortType
          val order = input as ArrayList<*>
          repository.remote.service
            .updateUserListsOrdering(UpdateUserListsOrderingBody(sortType.uppercase(Locale.ROOT), null, order))
            .map(OrderingMappers.TO_RESULT)
            .await()
        } catch (e: Exception) {
          AppLog.tree.exception(e)
        }
        Unit
      }
      9 -> {
        val sortBy = input as SortBy
        val model = target as FansViewModel
        try {
          val repository = model.orderingRepository
          val uiState = model.uiState
          val sortType = sortBy.sortType
          // The custom order is sent only for CUSTOM, and a direction only for the other sort
          // types.
          val order = if (sortBy == SortBy.CUSTOM) uiState.value.sorting.customOrder else null
          val sortDir = if (sortBy == SortBy.CUSTOM) null else uiState.value.sorting.sortDir.sortDir
          repository.remote.service
            .updateUserListsOrdering(
              UpdateUserListsOrderingBody(
                sortType.uppercase(Locale.ROOT),
                sortDir?.uppercase(Locale.ROOT),
                order,
              )
            )
            .map(OrderingMappers.TO_RESULT)
            .await()
          // The lists reload only after the server accepts the change; on failure the error is
          // just logged.
          model.loadLists(false)
        } catch (e: Exception) {
          AppLog.tree.exception(e)
        }
        Unit
      }
      10 -> {
        val model = target as FansViewModel
        try {
          val repository = model.orderingRepository
          val sortType = model.uiState.value.sorting.sortBy.sortType
          // A null direction is sent as null rather than uppercased.
          val sortDir = (input as SortDir).sortDir
          repository.remote.service
            .updateUserListsOrdering(
              UpdateUserListsOrderingBody(
                sortType.uppercase(Locale.ROOT),
                sortDir?.uppercase(Locale.ROOT),
                null,
              )
            )
            .map(OrderingMappers.TO_RESULT)
            .await()
          model.loadLists(false)
        } catch (e: Exception) {
          AppLog.tree.exception(e)
        }
        Unit
      }
      11 -> (target as LifecycleOwner).lifecycle.currentStateFlow
        .collect(LifecycleEventCollector(input as LifecycleCallback))
      12 -> {
        (target as PointerScope).awaitGestures(PagerGestureLambda(input as PagerController, null, 1))
        Unit
      }
      13 -> (target as ViewAnchor).scrollIntoView(input as AnchorRect)
      14 -> {
        (target as UriLoaderHolder).loader.load(input as Uri)
        Unit
      }
      19 -> consumeDragEvents(receiver as CoroutineScope)
      20 -> {
        (target as ScrollController).scroll(ScrollPriority.UserInput, input as suspend (Any?) -> Unit)
        Unit
      }
      21 -> {
        val timeout = (target as ConstraintTimeout).timeoutMs
        // The message below is sent only if this coroutine is not cancelled within the timeout.
        delay(timeout)
        WorkLogger.get().debug(
          NetworkConstraintTag.TAG,
          "NetworkRequestConstraintController didn't receive neither  onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after $timeout ms"
        )
        (input as ProducerScope<Any?>).trySend(ConstraintsNotMet(7))
        Unit
      }
      22 -> withClassifier()
      23 -> executeTask()
      24 -> collectEvents(receiver as CoroutineScope)
      25 -> updateSessionId()
      26 -> sendLifecycleMessages()
      27 -> copyPreferences()
      28 -> consumeChannel()
      else -> {
        val animator = (target as AnimationHost).animatable as FloatAnimator
        animator.animateTo(0.0f, input as MotionSpec)
        Unit
      }
     */
  }

  private suspend fun createGroup(): Any {
    val name = input as String
    val model = target as MessagesPinGroupsViewModel
    model.uiState.update { it.copy(isLoading = true) }
    try {
      val group = model.groupRepositories.repository.api
        .createGroup(CreateNewGroupBody(name))
        .map(ResponseMapper.createGroupMapper)
        .await() as UserListUiState
      model.uiState.update {
        it.copy(
          groups = it.groups + group,
          lastUpdated = System.currentTimeMillis(),
          showCreateDialog = false,
          isLoading = false,
        )
      }
      AppLogger.instance.debug("Group '$name' created successfully with ID ${group.id}")
    } catch (e: Exception) {
      // Unlike the FansViewModel path, the dialog is closed on failure as well.
      model.uiState.update { it.copy(showCreateDialog = false, isLoading = false) }
      AppLogger.instance.d(e, "Failed to create group '$name'")
      AppNavigator.showMessage(model.errorSink, model.resourceHelper.getErrorMessage(e))
    }
    return Unit
  }

  private suspend fun applySortBy(): Any {
    val sortBy = input as SortBy
    val model = target as MessagesPinGroupsViewModel
    try {
      val repository = model.groupRepository.repository
      val uiState = model.uiState
      val sortType = sortBy.sortType
      val order = if (sortBy == SortBy.CUSTOM) uiState.value.record.customOrdering else null
      val sortDir = if (sortBy == SortBy.CUSTOM) null else uiState.value.record.sortDir.sortDir
      repository.api
        .updateUserListsOrdering(
          UpdateUserListsOrderingBody(
            sortType.uppercase(Locale.ROOT),
            sortDir?.uppercase(Locale.ROOT),
            order,
          )
        )
        .map { it.success }
        .await()
      model.reloadUserLists()
    } catch (e: Exception) {
      AppLogger.instance.error(e)
    }
    return Unit
  }

  private suspend fun applySortDir(): Any {
    val model = target as MessagesPinGroupsViewModel
    try {
      val repository = model.groupRepository.repository
      val sortType = model.uiState.value.record.sortBy.sortType
      val sortDir = (input as SortDir).sortDir
      repository.api
        .updateUserListsOrdering(
          UpdateUserListsOrderingBody(
            sortType.uppercase(Locale.ROOT),
            sortDir?.uppercase(Locale.ROOT),
            null,
          )
        )
        .map { it.success }
        .await()
      model.reloadUserLists()
    } catch (e: Exception) {
      AppLogger.instance.error(e)
    }
    return Unit
  }

  /*
  private suspend fun consumeDragEvents(scope: CoroutineScope): Any {
    val scroller = input as DragScroller
    try {
      while (scope.coroutineContext.isActive) {
        val event = scroller.events.receive()
        // A 6 dp threshold and a 1 dp step, converted to pixels again for each event.
        val threshold = scroller.density.toPx(6.0f)
        val step = scroller.density.toPx(1.0f)
        scroller.handleEvent(scroller.scrollController, event, threshold, step)
      }
    } finally {
      // The session is cleared whether the loop ends normally or by cancellation.
      scroller.session = null
    }
    return Unit
  }

  private suspend fun withClassifier(): Any? {
    val classifier = target as TextClassifier?
    if (classifier != null) {
      // With a null classifier the block never runs and null is returned.
      return (input as suspend (TextClassifier) -> Any?)(classifier)
    }
    return null
  }

  private suspend fun executeTask(): Any? {
    return (target as TaskRunner).execute(input as TaskInput, 1)
  }

  private suspend fun collectEvents(scope: CoroutineScope): Any {
    val host = input as EventHost
    host.eventStream.flow.collect(ScopedCollector(2, host, scope))
    return Unit
  }

  private suspend fun updateSessionId(): Any {
    try {
      val context = (target as SessionIdStore).context
      val dataStore = with(SessionIdStore) { context.dataStore }
      // Only IOException is caught here; any other exception reaches the caller.
      dataStore.updateData(SessionIdUpdateLambda(SessionDetails(input as String, null, 15), null, 1))
    } catch (e: IOException) {
      Log.w("FirebaseSessionsRepo", "Failed to update session Id: $e")
    }
    return Unit
  }

  private suspend fun sendLifecycleMessages(): Any {
    val messages = input as ArrayList<*>
    val client = target as LifecycleMessageClient
    val subscribers = SessionSubscribers.getRegistered()
    // With no registered subscribers nothing is sent or queued.
    if (subscribers.isEmpty()) {
      Log.d(
        "SessionLifecycleClient",
        "Sessions SDK did not have any dependent SDKs register as dependencies. Events will not be sent."
      )
    } else {
      if (subscribers.values.any { it.subscriber.isCollectionEnabled() }) {
        // Takes the latest message of each of the two types, drops any that are missing and orders
        // the rest with SortComparator(2).
        val pending = listOf(client.latestMessage(messages, 2), client.latestMessage(messages, 1))
          .filterNotNull()
          .sortedWith(SortComparator(2))
        for (message in pending) {
          // With no service bound, the message is queued instead of sent.
          if ((client.service as Messenger?) != null) {
            try {
              Log.d("SessionLifecycleClient", "Sending lifecycle ${message.what} to service")
              (client.service as Messenger?)?.send(message)
            } catch (e: RemoteException) {
              Log.w("SessionLifecycleClient", "Unable to deliver message: ${message.what}", e)
              // A failed send is queued rather than lost.
              client.queueMessage(message)
            }
          } else {
            client.queueMessage(message)
          }
        }
        return Unit
      }
      Log.d("SessionLifecycleClient", "Data Collection is disabled for all subscribers. Skipping this Event")
    }
    return Unit
  }

  private suspend fun copyPreferences(): Any {
    val store = input as PreferencesStore
    // first() reads one current snapshot and does not keep collecting.
    val map = store.dataStore.data.first().asMap()
    // Copied into a LinkedHashMap so the snapshot keeps the source's key order.
    val copy = LinkedHashMap(map)
    store.publish(PreferenceSnapshot(copy, true))
    return Unit
  }

  private suspend fun consumeChannel(): Any {
    val consumer = input as ChannelConsumer
    // At least one item must be pending; otherwise check throws IllegalStateException.
    check((consumer.pending.count as AtomicInteger).get() > 0)
    do {
      // Stops before the next receive once the scope is cancelled.
      consumer.scope.ensureActive()
      val handler = consumer.handler
      val item = consumer.channel.receive()
      handler(item)
    } while ((consumer.pending.count as AtomicInteger).decrementAndGet() != 0)
    return Unit
  }
  */
}
