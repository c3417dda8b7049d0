package unnamed;

import com.valvodor.loyalfanscreator.commonlib.model.body.FollowersPageBody;
import com.valvodor.loyalfanscreator.userlib.model.body.BlockUserOnGeneralBody;

public final class UserActionsRepository {

    public final Dispatcher settingsSource;

    public final SchedulerSource dispatcher;

    public final UserApi userApi;

    public final Session2 inboxDao;

    public final Session4 session;

    public UserActionsRepository(Session4 session,
                                 SchedulerSource dispatcher,
                                 UserApi userApi,
                                 Session2 inboxDao,
                                 Dispatcher settingsSource) {
        this.session = session;
        this.settingsSource = settingsSource;
        this.inboxDao = inboxDao;
        this.userApi = userApi;
        this.dispatcher = dispatcher;
    }

    public ApiCall2 blockUser(
            String followerId,
            String userUuid) {
        return userApi.blockUserOnGeneral(
                new BlockUserOnGeneralBody(
                        followerId,
                        userUuid
                )
        );
    }

    public kg3 loadFollowers(String query) {
        kg3 getFollowersStream;
        // Null and empty queries both take the PM user list. Only a non-empty query goes to the
        // paged followers search.
        if (query != null && !query.isEmpty()) {
            getFollowersStream = userApi.getFollowersPage(new FollowersPageBody(query, null, null, 0, 14, null)).k();
        } else {
            getFollowersStream = userApi.getPmUserList();
        }

        // Results from both sources go through the same transform, with this repository passed in.
        return getFollowersStream.f(
                new GroupRepository(
                        15,
                        this,
                        false
                ),
                kg3.e,
                kg3.e
        );
    }

    public RecordQuery
    loadUserSession() {
        // Looks the row up by the logged-in user's uuid taken from the session, never by an id
        // from the caller.
        String sessionUuid = session.getLoggedInUserUuid();
        return inboxDao.getById(sessionUuid);
    }

    public AccountSession
    observeConversation(String conversationId, String participantId) {

        // The conversation row is fetched by conversationId, while participantId reaches only the
        // RoleHolder.
        return new AccountSession(
                new RecordQueryAdapter(inboxDao.getById(conversationId)),
                new RoleHolder(
                        20,
                        participantId,
                        this
                ),
                0)
                .transform(SharedLambdas.CONVERSATION_MAPPER);
    }
}
