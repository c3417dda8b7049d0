package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.valvodor.loyalfanscreator.postlib.model.body.LoadTimeLineBody;
import com.valvodor.loyalfanscreator.postlib.response.TimelineResponse;

import io.reactivex.rxjava3.core.Single;

/**
 * One class under two roles (R8-merged), told apart by the constructor:
 * - (database): the user groups table's data access on the app database (LFDatabase): the database it runs on and the
 *   statement that empties the table at logout.
 * - (postService, sessionPreferences, reactionsHelper, kind): the timeline's loader (the timeline view model's
 *   feedRepository): a page of the posts, photos or videos timeline, mapped to the feed's rows by ConnectivityMonitor,
 *   which reads the session preferences back as [secondary].
 */
public final class ResourceHub {
    public final RoomDatabase __db;
    public final RoomDatabase database;
    public final SharedSQLiteStatement clearStatement;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final int kind;

    public ResourceHub(RoomDatabase database) {
        this.__db = database;
        this.database = database;
        this.clearStatement = new DeleteAllStatement(database, "user_groups");
        this.primary = null;
        this.secondary = null;
        this.tertiary = null;
        this.kind = 0;
    }

    public ResourceHub(PostService postService, AppPrefsCameraHelper sessionPreferences, Object reactionsHelper, int kind) {
        this.__db = null;
        this.database = null;
        this.clearStatement = null;
        this.primary = postService;
        this.secondary = sessionPreferences;
        this.tertiary = reactionsHelper;
        this.kind = kind;
    }

    /**
     * One page of the timeline for [params]: the photos or videos timeline on those tabs, else the posts timeline
     * (of one label when params names it, matching the search term when it has one). Posts show the tags and
     * release forms option when the session allows release forms.
     */
    public Single<TimeLineResult> loadTimeline(ContentListParams params) {
        PostService service = (PostService) primary;
        LoadTimeLineBody body = new LoadTimeLineBody(params.getPageToken(), 5, params.getTimelineLabelId(), null, null,
                params.getSearchTerm(), null, null);
        Single<TimelineResponse> call;
        switch (params.getSelectedContentTab()) {
            case PHOTOS:
                call = service.loadPhotoTimeline(body);
                break;
            case VIDEOS:
                call = service.loadVideoTimeline(body);
                break;
            default:
                call = service.loadTimeline(body);
                break;
        }
        boolean tagsReleaseFormsVisible = ((AppPrefsCameraHelper) secondary).getReleaseForms();
        return call.map(response -> (TimeLineResult) new ConnectivityMonitor(params, this, tagsReleaseFormsVisible).apply(response));
    }
}
