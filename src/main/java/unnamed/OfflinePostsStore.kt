package unnamed

import androidx.room.RoomSQLiteQuery
import com.valvodor.loyalfanscreator.data.database.LFDatabase_Impl
import com.valvodor.loyalfanscreator.data.model.OfflinePostModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * The offline posts waiting for upload, as the timeline reads them: [dao] is the
 * OfflinePostInProgress table's data access (LFDatabase.reportDao()), whose database the
 * timeline's query runs on and watches. UploadOfflinePostsWorker reads and removes them here.
 */
class OfflinePostsStore(@JvmField val dao: ReportDao) {

    /** Every stored post, read by the app's own reader and mapped as the timeline maps them. */
    fun getAllPosts(): Single<List<OfflinePostModel>> = Single.fromCallable {
        DbQueryTask(2, dao, RoomSQLiteQuery.acquire("SELECT * FROM OfflinePostInProgress", 0)).call()
    }.flatMap { (OfflinePostMapper.INSTANCE.apply(it) as Flowable<List<OfflinePostModel>>).firstOrError() }

    /** Deletes the sent [post]'s row; the timeline's query re-runs on the change. */
    fun remove(post: OfflinePostModel): Completable = Completable.fromAction {
        val database = dao.database as LFDatabase_Impl
        val statement = database.compileStatement("DELETE FROM OfflinePostInProgress WHERE _id = ?")
        statement.bindLong(1, post.id.toLong())
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            statement.close()
        }
    }
}
