/*
 * Receives events through JsonEventListener, which is given Gson and the event class expected for
 * the view model this handler serves, and applies each event to that one model. The kind fixed at
 * construction picks a branch in handleEvent. That branch casts the raw event and the model to the
 * pair its constructor set up. It then either edits the model's observable state in place or asks
 * the model to reload or refetch. Comment and reaction events are routed by the target's foreign
 * type and by the payload's type and action strings, and any combination not listed is ignored. An
 * event whose required payload field is null ends handling early with no change.
 */
package unnamed

import com.valvodor.loyalfanscreator.messagesautomations.ui.MessageAutomationsViewModel
import com.valvodor.loyalfanscreator.messagesautomationslib.event.MessageStatusUpdateEvent
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePostDetails
import com.valvodor.loyalfanscreator.postcomments.ui.components.comments.PostCommentsViewModel
import com.valvodor.loyalfanscreator.postlib.model.withNewReaction
import com.valvodor.loyalfanscreator.postlib.model.withReactionChanged
import com.valvodor.loyalfanscreator.postlib.model.withReactionRemoved
import com.valvodor.loyalfanscreator.socketcomlib.events.NotificationEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.PostNotificationEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.SystemMaintenanceEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.TipOnObjectEvent
import com.valvodor.loyalfanscreator.viewmodel.calendar.ScheduledEventsPerDayViewModel
import com.valvodor.loyalfanscreator.viewmodel.massmessage.MassMessagesViewModel
import com.valvodor.loyalfanscreator.viewmodel.timeline.PostSalesViewModel
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineCommentsViewModel
import com.google.gson.Gson
import kotlinx.coroutines.flow.update

/**
 * One subscriber serves one view model. Each public constructor fixes both the kind tag and the
 * event class passed to JsonEventListener, so the casts in handleEvent need no checks. The primary
 * constructor is private so kind, model and eventClass cannot be combined in ways the constructors
 * don't allow.
 */
@Suppress("DuplicatedCode")
class ViewModelEventHandler private constructor(
    gson: Gson,
    val kind: Int,
    val model: Any,
    eventClass: Class<*>,
) : JsonEventListener(gson, eventClass) {

    /**
     * Kind 1: message status updates make the automation view model refetch the automation the
     * event names.
     */
    constructor(gson: Gson, model: MessageAutomationsViewModel) :
            this(gson, 1, model, MessageStatusUpdateEvent::class.java)

    /**
     * Kind 2: post notifications update the comment and reply list held in this view model's state
     * flow.
     */
    constructor(gson: Gson, model: PostCommentsViewModel) :
            this(gson, 2, model, PostNotificationEvent::class.java)

    /**
     * Kind 4: generic notifications, of which only scheduled event updates lead to a reload.
     */
    constructor(gson: Gson, model: ScheduledEventsPerDayViewModel) :
            this(gson, 4, model, NotificationEvent::class.java)

    /**
     * Kind 0: system maintenance notices replace the maintenance value held by the mass message
     * view model.
     */
    constructor(gson: Gson, model: MassMessagesViewModel) :
            this(gson, 0, model, SystemMaintenanceEvent::class.java)

    /**
     * Kind 3: tips reload revenue when they concern the object the sales view model is showing.
     */
    constructor(gson: Gson, model: PostSalesViewModel) :
            this(gson, 3, model, TipOnObjectEvent::class.java)

    /**
     * Kind 5 uses the same event class as kind 2 but pairs it with the timeline comments model,
     * and the else branch handles it; the separate kind keeps one event class from being cast to
     * the wrong model.
     */
    constructor(gson: Gson, model: TimelineCommentsViewModel) :
            this(gson, 5, model, PostNotificationEvent::class.java)

    /**
     * The casts rely on the constructor pairing above. Any kind other than 0 to 4 falls to the
     * else branch, which expects a TimelineCommentsViewModel. Each bare return below leaves
     * handleEvent entirely, so an event with a missing payload changes nothing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun handleEvent(rawEvent: Any) {
        // Exactly one branch runs per event. The local val model in each branch shadows the
        // property with its cast form, so the rest of the branch works on the concrete view model
        // type.
        when (kind) {
            0 -> {
                val event = rawEvent as SystemMaintenanceEvent
                val model = model as MassMessagesViewModel
                // This holder is written with setValue. The new value is a copy of what
                // getMaintenance() returns, so fields not passed to copy keep their values from
                // that object.
                val mutableSentEvents = model.sentEvents
                Logger.instance.log(
                    "---> New system maintenance received: ${event.systemNotif.name} ${event.systemNotif.state}",
                )
                // Only the names "hermes" and "interact" are acted on; any other name is logged
                // above and then dropped. "hermes" passes the state as the first copy argument
                // only, while "interact" passes the same state as the first two, so one notice
                // changes one field or two.
                when (event.systemNotif.name) {
                    "hermes" ->
                        mutableSentEvents.setValue(model.getMaintenance().copy(event.systemNotif.state))

                    "interact" ->
                        mutableSentEvents.setValue(
                            model.getMaintenance()
                                .copy(event.systemNotif.state, event.systemNotif.state),
                        )
                }
            }

            1 -> {
                val event = rawEvent as MessageStatusUpdateEvent
                // The primary repository is cast to MessagesAutomationsApi before getAutomation is
                // called, so a primary of any other type throws ClassCastException here.
                val model = model as MessageAutomationsViewModel
                // The automation is fetched again, and the result goes to ModelEventCallback
                // together with the event that caused it.
                model.subscribeWithDefaults(
                    (model.automationRepository.primary as MessagesAutomationsApi).getAutomation(event.messageId),
                    ModelEventCallback(24, model, event),
                )
            }

            // Kind 2 handles two targets. Events on a post (foreign type "post") add, edit or
            // remove top level comments. Events on a comment (foreign type "comment") touch that
            // comment's replies or reactions. Types and actions outside the listed strings fall
            // through untouched.
            2 -> {
                val event = rawEvent as PostNotificationEvent
                val model = model as PostCommentsViewModel
                // Ids in pendingCommentIds are skipped on add, so a comment or reply already
                // tracked there is not inserted a second time from the socket.
                val pendingIds = model.pendingCommentIds
                // mutableState is changed through kotlinx update, which reruns its lambda when
                // another writer changes the value in between. The delete and reply lambdas below
                // work out found and hasFetchedReplies from their own argument, so a rerun sees
                // the fresh value.
                val state = model.mutableState
                when {
                    event.foreign.type == "post" -> {
                        // Top level comment events apply only when the foreign id equals
                        // model.draftText; events for other posts are ignored.
                        val isForThisPost = (event.foreign.id == model.draftText)
                        if (isForThisPost) {
                            // For a post target only payloads of type "comment" are handled here;
                            // reaction payloads on the post do nothing in kind 2.
                            when (event.postNotificationObject.type) {
                                "comment" -> {
                                    when (event.postNotificationObject.action) {
                                        "add" -> {
                                            // A null comment ends handleEvent through the return,
                                            // so nothing is mapped or counted.
                                            val newComment = event.postNotificationObject.comment
                                                ?: return
                                            // COMMENT_MAPPER turns the payload comment into the
                                            // PostCommentModel the list holds; the cast expects
                                            // the mapper to return that type.
                                            val uiComment =
                                                (ResponseMapper3.COMMENT_MAPPER.apply(newComment) as PostCommentModel)
                                            val newId = uiComment.id
                                            if (pendingIds.contains(newId)) return
                                            val currentList = state.value.comments
                                            // Duplicate check on the list read just above: if a
                                            // comment with the same id is already shown, the event
                                            // changes nothing, so a repeated add event does not
                                            // show the comment twice.
                                            if (!currentList.any { it.id == newId }) {
                                                // The new comment goes to the front. For example,
                                                // new c9 over [c3, c1] gives [c9, c3, c1].
                                                // commentCountDelta is set to 1, not added to, and
                                                // userActionVersion rises by one, so a version of 4
                                                // becomes 5.
                                                state.update {
                                                    it.copy(
                                                        comments = listOf(uiComment) + it.comments,
                                                        commentCountDelta = 1,
                                                        userActionVersion = it.userActionVersion + 1,
                                                    )
                                                }
                                            }
                                        }

                                        "delete" -> {
                                            val deleteId = event.postNotificationObject.id
                                            // found is worked out inside the lambda from the state
                                            // being replaced. Comments [a, b] with delete b give
                                            // [a], a delta of -1 and the version plus one. Delete
                                            // c on the same list keeps the list, sets the delta to
                                            // 0 and keeps the version, so an unknown id changes
                                            // only the delta.
                                            state.update { st ->
                                                val found =
                                                    st.comments.any { it.id == deleteId }
                                                st.copy(
                                                    comments = st.comments.filter { it.id != deleteId },
                                                    commentCountDelta = if (found) -1 else 0,
                                                    userActionVersion = if (found) st.userActionVersion + 1 else st.userActionVersion,
                                                )
                                            }
                                        }

                                        "modify" -> {
                                            // Text edits go to updateCommentText with the
                                            // payload's id and new text; a null comment returns
                                            // early.
                                            val modComment =
                                                event.postNotificationObject.comment ?: return
                                            model.updateCommentText(modComment.id, modComment.comment)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Here foreign.id is the parent comment's id. This branch does not compare it
                    // with model.draftText, so the reply updates below only need the parent to be
                    // among state.comments.
                    event.foreign.type == "comment" -> {
                        val commentId = event.foreign.id
                        when (event.postNotificationObject.type) {
                            "comment" -> {
                                when (event.postNotificationObject.action) {
                                    "add" -> {
                                        val newReply = event.postNotificationObject.comment
                                            ?: return
                                        if (pendingIds.contains(newReply.id)) return
                                        // hasFetchedReplies tells whether the parent's replies
                                        // were expanded. It is read from expandedCommentReplies in
                                        // the same state value that is being replaced.
                                        state.update { st ->
                                            val hasFetchedReplies =
                                                st.expandedCommentReplies.contains(commentId)
                                            // Only the comment whose id matches the parent is
                                            // rebuilt; every other entry is returned as the same
                                            // object.
                                            st.copy(comments = st.comments.map { uiComment ->
                                                if (uiComment.id == commentId) {
                                                    // A null replies list counts as empty, so the
                                                    // duplicate check below also works before any
                                                    // replies are loaded.
                                                    val currentReplies =
                                                        uiComment.comments.comments
                                                            ?: emptyList()
                                                    // A reply already present leaves the parent
                                                    // unchanged, its total included, so a repeated event
                                                    // is not counted twice.
                                                    if (currentReplies.any { it.id == newReply.id }) {
                                                        uiComment
                                                    } else {
                                                        // The total rises by one on both paths. A parent
                                                        // with total 3 ends with 4 whether or not the reply
                                                        // itself joins the loaded list.
                                                        val newCount =
                                                            uiComment.comments.total + 1
                                                        // Only expanded parents get the mapped reply placed
                                                        // at the front of their loaded replies.
                                                        if (hasFetchedReplies) {
                                                            val newReplyUi =
                                                                (ResponseMapper3.COMMENT_MAPPER.apply(newReply) as PostCommentModel)
                                                            uiComment.copy(
                                                                comments = uiComment.comments.copy(
                                                                    total = newCount,
                                                                    comments = listOf(newReplyUi) + currentReplies,
                                                                ),
                                                            )
                                                        } else {
                                                            // Replies not loaded yet: only the count changes
                                                            uiComment.copy(
                                                                comments = uiComment.comments.copy(
                                                                    total = newCount,
                                                                    comments = uiComment.comments.comments,
                                                                    nextPageToken = uiComment.comments.nextPageToken,
                                                                    prevPageToken = uiComment.comments.prevPageToken,
                                                                ),
                                                            )
                                                        }
                                                    }
                                                } else uiComment
                                            })
                                        }
                                    }

                                    "modify" -> {
                                        // Reply edits reuse updateCommentText with the reply's own
                                        // id, not the parent id from foreign.id.
                                        val modReply =
                                            event.postNotificationObject.comment ?: return
                                        model.updateCommentText(modReply.id, modReply.comment)
                                    }

                                    "delete" -> {
                                        // replyId is the payload id of the removed reply, while
                                        // commentId still names the parent.
                                        val replyId = event.postNotificationObject.id
                                        state.update { st ->
                                            st.copy(comments = st.comments.map { uiComment ->
                                                if (uiComment.id == commentId) {
                                                    // The filter runs only on a loaded list; a null
                                                    // replies list stays null.
                                                    val updatedReplies =
                                                        uiComment.comments.comments?.filter { it.id != replyId }
                                                    // The total drops by one even when the reply was not
                                                    // among the loaded replies, and coerceAtLeast keeps
                                                    // it from going negative: total 1 becomes 0, and
                                                    // total 0 stays 0.
                                                    val newTotal =
                                                        (uiComment.comments.total - 1).coerceAtLeast(
                                                            0,
                                                        )
                                                    uiComment.copy(
                                                        comments = uiComment.comments.copy(
                                                            total = newTotal,
                                                            comments = updatedReplies,
                                                        ),
                                                    )
                                                } else uiComment
                                            })
                                        }
                                    }
                                }
                            }

                            "reaction" -> {
                                // isCurrentUser splits reactions by the logged-in user from
                                // reactions by others. The user's own reactions go to
                                // updateReaction along with the new reacted value, and others'
                                // reactions go to updateReactions with only the change.
                                val isCurrentUser =
                                    (event.user.uid == model.userRepository.getUserId())
                                when (event.postNotificationObject.action) {
                                    "add" -> {
                                        val newReaction =
                                            event.postNotificationObject.value ?: return
                                        if (isCurrentUser) {
                                            val currentComment =
                                                model.findComment(commentId)
                                            // If the comment already shows this reaction as the
                                            // user's own, the event is dropped. If findComment
                                            // cannot find the comment it gives null, which never
                                            // equals the non-null newReaction, so the update still
                                            // runs.
                                            if (currentComment?.reacted == newReaction) return
                                            model.updateReaction(
                                                commentId,
                                                newReaction,
                                                ReactionUpdate(newReaction, 27),
                                            )
                                        } else {
                                            // Reactions by other users skip the already-applied
                                            // check and go straight to updateReactions.
                                            model.updateReactions(commentId, ReactionUpdate(newReaction, 28))
                                        }
                                    }

                                    "delete" -> {
                                        val oldReaction =
                                            event.postNotificationObject.value ?: return
                                        if (isCurrentUser) {
                                            val currentComment =
                                                model.findComment(commentId)
                                            // A missing comment and a comment with no own reaction
                                            // both give null here and end handling. Otherwise the
                                            // user's reaction is cleared by passing null, and the
                                            // removed value goes into the ReactionUpdate.
                                            if (currentComment?.reacted == null) return
                                            model.updateReaction(
                                                commentId,
                                                null,
                                                ReactionUpdate(oldReaction, 29),
                                            )
                                        } else {
                                            model.updateReactions(commentId, ReactionUpdate(oldReaction, 24))
                                        }
                                    }

                                    "modify" -> {
                                        // A modify needs both the new value and oldValue; if
                                        // either is null, handling ends.
                                        val newReaction =
                                            event.postNotificationObject.value ?: return
                                        val oldReaction =
                                            event.postNotificationObject.oldValue ?: return
                                        if (isCurrentUser) {
                                            val currentComment =
                                                model.findComment(commentId)
                                            // Same guard as for add: if the user's own reaction
                                            // already equals the new value, the change is skipped.
                                            // ReactionChange carries the new value first and the
                                            // old one second.
                                            if (currentComment?.reacted == newReaction) return
                                            model.updateReaction(
                                                commentId,
                                                newReaction,
                                                ReactionChange(newReaction, oldReaction, 3),
                                            )
                                        } else {
                                            model.updateReactions(
                                                commentId,
                                                ReactionChange(newReaction, oldReaction, 4),
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            3 -> {
                // The tip's objectId is compared with the object the sales view model shows; tips
                // on other objects change nothing.
                val objectId = (rawEvent as TipOnObjectEvent).objectId
                val model = model as PostSalesViewModel
                if (objectId == model.objectId) {
                    // page is set to 1 before loadRevenue is called, and ModelCallback receives
                    // the model and 1 for the result.
                    model.page = 1
                    model.loadRevenue(ModelCallback(model, 1))
                }
            }

            4 -> {
                val event = rawEvent as NotificationEvent
                val model = model as ScheduledEventsPerDayViewModel
                // Only notifications of type "scheduled-event-update" are handled; other types are
                // ignored.
                if (event.type == "scheduled-event-update") {
                    // any gives null when eventsList holds no value, and the comparison with true
                    // below treats that as absent. With current events [e1, e2], an update for e2
                    // causes a reload and an update for e7 does not.
                    val isPresentOnCurrentEvents =
                        model.eventsList.getValue()?.any { it.id == event.scheduledEventId }
                    if (isPresentOnCurrentEvents == true) {
                        // With no selected date there is nothing to reload, so handling ends.
                        val selectedDate = model.selectedDate ?: return
                        model.loadEventsForDate(selectedDate)
                    }
                }
            }

            else -> {
                // Kind 5 is the only kind that reaches else. It handles header reactions on the
                // shown post or photo, top level comments on that object, and reactions and
                // replies on comments held in detailsData.
                val event = rawEvent as PostNotificationEvent
                val model = model as TimelineCommentsViewModel
                // headerData holds the shown object's reaction summary and the user's own
                // reaction; detailsData holds the rows that getDetails supplies, and this branch
                // replaces them with rebuilt lists.
                val headerData = model.headerData
                val detailsData = model.detailsData
                val isCurrentUser = (event.user.uid == model.session.loggedInUserUuid)
                // Events caused by the logged-in user are ignored here as a whole.
                if (!isCurrentUser) {
                    when {
                        // A post or photo event applies only when its id equals currentObjectId.
                        event.foreign.type == "post" || event.foreign.type == "photo" ->
                            if (event.foreign.id == model.currentObjectId) {
                                when (event.postNotificationObject.type) {
                                    "reaction" ->
                                        when (event.postNotificationObject.action) {
                                            "add" -> {
                                                val newReaction =
                                                    event.postNotificationObject.value ?: return
                                                val userId = event.user.uid
                                                // With no header value loaded, the reaction is
                                                // dropped. Otherwise the header is copied with its
                                                // reactions summary rebuilt by withNewReaction.
                                                headerData.getValue()?.let { header ->
                                                    val newReactions =
                                                        header.reactions.withNewReaction(
                                                            newReaction,
                                                        )
                                                    // reaction takes the new value only when the event
                                                    // user is the logged-in user. Under the check above
                                                    // the two always differ, so header.reaction keeps
                                                    // its current value and only the summary changes.
                                                    headerData.setValue(
                                                        header.copy(
                                                            reaction = when (userId == model.session.loggedInUserUuid) {
                                                                true -> newReaction
                                                                false -> header.reaction
                                                            },
                                                            reactions = newReactions,
                                                        ),
                                                    )
                                                }
                                            }

                                            "modify" -> {
                                                // Modify needs both values; withReactionChanged gets
                                                // the new value first and the old value second.
                                                val newReaction =
                                                    event.postNotificationObject.value ?: return
                                                val oldReaction =
                                                    event.postNotificationObject.oldValue ?: return
                                                val userId = event.user.uid
                                                headerData.getValue()?.let { header ->
                                                    val newReactions =
                                                        header.reactions.withReactionChanged(
                                                            newReaction,
                                                            oldReaction,
                                                        )
                                                    headerData.setValue(
                                                        header.copy(
                                                            reaction = when (userId == model.session.loggedInUserUuid) {
                                                                true -> newReaction
                                                                false -> header.reaction
                                                            },
                                                            reactions = newReactions,
                                                        ),
                                                    )
                                                }
                                            }

                                            "delete" -> {
                                                // removedReaction goes to withReactionRemoved. It
                                                // would be written as header.reaction only for the
                                                // logged-in user, so for the events that reach here
                                                // the header keeps its reaction.
                                                val removedReaction =
                                                    event.postNotificationObject.value ?: return
                                                val userId = event.user.uid
                                                headerData.getValue()?.let { header ->
                                                    val newReactions =
                                                        header.reactions.withReactionRemoved(
                                                            removedReaction,
                                                        )
                                                    headerData.setValue(
                                                        header.copy(
                                                            reaction = when (userId == model.session.loggedInUserUuid) {
                                                                true -> removedReaction
                                                                false -> header.reaction
                                                            },
                                                            reactions = newReactions,
                                                        ),
                                                    )
                                                }
                                            }
                                        }

                                    "comment" ->
                                        when (event.postNotificationObject.action) {
                                            "add" -> {
                                                val incomingComment =
                                                    event.postNotificationObject.comment ?: return
                                                // Comment add, modify and delete on the shown object
                                                // go to the model's prependComment, updateComment
                                                // and removeComment; a null payload ends handling
                                                // first.
                                                model.prependComment(incomingComment)
                                            }

                                            "modify" -> {
                                                val incomingComment =
                                                    event.postNotificationObject.comment ?: return
                                                model.updateComment(incomingComment)
                                            }

                                            "delete" -> {
                                                val commentId = event.postNotificationObject.id
                                                model.removeComment(commentId)
                                            }
                                        }
                                }
                            }

                        // For a comment target, foreign.id names the comment whose reactions or
                        // replies change. It can match a row's own id or a reply inside a row's
                        // replies.
                        event.foreign.type == "comment" ->
                            when (event.postNotificationObject.type) {
                                "reaction" ->
                                    when (event.postNotificationObject.action) {
                                        "add" -> {
                                            val newReaction =
                                                event.postNotificationObject.value ?: return
                                            val userId = event.user.uid
                                            val commentId = event.foreign.id
                                            // A new list is built from getDetails in the same
                                            // order and then set on detailsData in one call, so
                                            // the list is replaced rather than edited in place.
                                            val newList = mutableListOf<DisplayablePostDetails>()
                                            model.getDetails().forEach { item ->
                                                val postComment = item.postComment
                                                // A row whose own id matches is taken as a comment
                                                // row, and postComment!! throws if that row has no
                                                // postComment.
                                                if (item.id == commentId) {
                                                    // The comment-level withNewReaction gets the
                                                    // logged-in uid and the event's user uid along with
                                                    // the reaction.
                                                    val newComment =
                                                        postComment!!.comment.withNewReaction(
                                                            model.session.loggedInUserUuid,
                                                            userId,
                                                            newReaction,
                                                        )
                                                    newList.add(
                                                        item.copy(
                                                            postComment = postComment.copy(
                                                                comment = newComment,
                                                            ),
                                                        ),
                                                    )
                                                } else if (postComment != null && postComment.showReplies) {
                                                    // Replies are searched only in rows whose replies
                                                    // are shown. The reply with the matching id gets the
                                                    // reaction and other replies stay as they are. Rows
                                                    // with hidden replies or no postComment are copied
                                                    // unchanged.
                                                    newList.add(
                                                        item.copy(
                                                            postComment = postComment.copy(
                                                                replies = postComment.replies.map { replyItem ->
                                                                    if (replyItem.id == commentId) {
                                                                        replyItem.copy(
                                                                            comment = replyItem.comment.withNewReaction(
                                                                                model.session.loggedInUserUuid,
                                                                                userId,
                                                                                newReaction,
                                                                            ),
                                                                        )
                                                                    } else {
                                                                        replyItem
                                                                    }
                                                                },
                                                            ),
                                                        ),
                                                    )
                                                } else {
                                                    newList.add(item)
                                                }
                                            }
                                            // Each row is added on exactly one of the three paths,
                                            // so the new list has the same length and order as
                                            // getDetails.
                                            detailsData.setValue(newList)
                                        }

                                        "delete" -> {
                                            val removedReaction =
                                                event.postNotificationObject.value ?: return
                                            val userId = event.user.uid
                                            val commentId = event.foreign.id
                                            val newList = mutableListOf<DisplayablePostDetails>()
                                            // Same walk as for add, with withReactionRemoved
                                            // applied to the matching comment row or shown reply.
                                            model.getDetails().forEach { item ->
                                                val postComment = item.postComment
                                                if (item.id == commentId) {
                                                    val newComment =
                                                        postComment!!.comment.withReactionRemoved(
                                                            model.session.loggedInUserUuid,
                                                            userId,
                                                            removedReaction,
                                                        )
                                                    newList.add(
                                                        item.copy(
                                                            postComment = postComment.copy(
                                                                comment = newComment,
                                                            ),
                                                        ),
                                                    )
                                                } else if (postComment != null && postComment.showReplies) {
                                                    newList.add(
                                                        item.copy(
                                                            postComment = postComment.copy(
                                                                replies = postComment.replies.map { replyItem ->
                                                                    if (replyItem.id == commentId) {
                                                                        replyItem.copy(
                                                                            comment = replyItem.comment.withReactionRemoved(
                                                                                model.session.loggedInUserUuid,
                                                                                userId,
                                                                                removedReaction,
                                                                            ),
                                                                        )
                                                                    } else {
                                                                        replyItem
                                                                    }
                                                                },
                                                            ),
                                                        ),
                                                    )
                                                } else {
                                                    newList.add(item)
                                                }
                                            }
                                            detailsData.setValue(newList)
                                        }

                                        "modify" -> {
                                            val newReaction =
                                                event.postNotificationObject.value ?: return
                                            val oldReaction =
                                                event.postNotificationObject.oldValue ?: return
                                            val userId = event.user.uid
                                            val commentId = event.foreign.id
                                            val newList = mutableListOf<DisplayablePostDetails>()
                                            // Same walk again; withReactionChanged receives the
                                            // new value before the old one, and both must be
                                            // non-null to get here.
                                            model.getDetails().forEach { item ->
                                                val postComment = item.postComment
                                                if (item.id == commentId) {
                                                    val newComment =
                                                        postComment!!.comment.withReactionChanged(
                                                            model.session.loggedInUserUuid,
                                                            userId,
                                                            newReaction,
                                                            oldReaction,
                                                        )
                                                    newList.add(
                                                        item.copy(
                                                            postComment = postComment.copy(
                                                                comment = newComment,
                                                            ),
                                                        ),
                                                    )
                                                } else if (postComment != null && postComment.showReplies) {
                                                    newList.add(
                                                        item.copy(
                                                            postComment = postComment.copy(
                                                                replies = postComment.replies.map { replyItem ->
                                                                    if (replyItem.id == commentId) {
                                                                        replyItem.copy(
                                                                            comment = replyItem.comment.withReactionChanged(
                                                                                model.session.loggedInUserUuid,
                                                                                userId,
                                                                                newReaction,
                                                                                oldReaction,
                                                                            ),
                                                                        )
                                                                    } else {
                                                                        replyItem
                                                                    }
                                                                },
                                                            ),
                                                        ),
                                                    )
                                                } else {
                                                    newList.add(item)
                                                }
                                            }
                                            detailsData.setValue(newList)
                                        }
                                    }

                                "comment" ->
                                    when (event.postNotificationObject.action) {
                                        "add" -> {
                                            val incomingComment =
                                                event.postNotificationObject.comment ?: return
                                            // A new reply goes to addReply with the parent id from
                                            // foreign.id and the payload comment.
                                            model.addReply(event.foreign.id, incomingComment, false)
                                        }

                                        "modify" -> {
                                            val incomingComment =
                                                event.postNotificationObject.comment ?: return
                                            val commentId = event.foreign.id
                                            val newList = mutableListOf<DisplayablePostDetails>()
                                            // The reply is its own row under the parent, there
                                            // while the parent's replies are shown.
                                            model.getDetails().forEach { item ->
                                                val postComment = item.postComment
                                                // A row is replaced only when both checks pass. For
                                                // foreign c2, a reply row r5 whose parentCommentId
                                                // is c2 is updated, while r5 with parent c3 is not.
                                                if (incomingComment.id == item.id && postComment?.parentCommentId == commentId) {
                                                    newList.add(
                                                        item.copy(
                                                            postComment = postComment.copy(
                                                                comment = incomingComment,
                                                            ),
                                                        ),
                                                    )
                                                } else {
                                                    newList.add(item)
                                                }
                                            }
                                            // If no row matches, detailsData still receives a new
                                            // list with the same rows as before.
                                            detailsData.setValue(newList)
                                        }

                                        "delete" -> {
                                            // Reply removal is delegated with the parent id first
                                            // and the reply id second.
                                            model.removeReply(
                                                event.foreign.id,
                                                event.postNotificationObject.id,
                                            )
                                        }
                                    }
                            }
                    }
                }
            }

        }
    }
}
