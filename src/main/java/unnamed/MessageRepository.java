package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.google.gson.Gson;
import com.valvodor.loyalfanscreator.awswrapper.model.UserAdtSettings;

import java.net.URI;
import java.util.HashMap;

/**
 * The private notes table's data access on the app database (LFDatabase): the database it runs on and the statement that empties
 * the table at logout. The media uploaders take it too: it starts a file's upload to the media storage (S3, through the AWS
 * SDK's TransferUtility) with the upload (ADT) settings the signed-in user's settings stored.
 */
public final class MessageRepository {
    public final RoomDatabase __db;
    public final RoomDatabase database;
    public final SharedSQLiteStatement clearStatement;
    /** The application's context, for the uploaded files and the stored settings (the component sets it). */
    public Context context;
    /** The transfer id of each running upload by its uri, so that a cancel finds its transfer. */
    public final HashMap<Uri, Integer> transfers = new HashMap<>();
    /** The upload client, built from the stored settings it was made with; other settings build a new one. */
    private TransferUtility session;
    private String sessionSettings;

    public MessageRepository(RoomDatabase database) {
        this.__db = database;
        this.database = database;
        this.clearStatement = new DeleteAllStatement(database, "privatenote");
    }

    /**
     * The upload of uri as fileName into the user's folder of the media storage; it starts when subscribed. The audio
     * uploader passes waitForCompletion true, the media uploader false; the transfer runs the same way for both.
     */
    public TransferRequest startUpload(Uri uri, String fileName, boolean waitForCompletion) {
        return new TransferRequest(this, uri, fileName);
    }

    /** Cancels the running upload of uri, if one runs. */
    public synchronized void cancelUpload(Uri uri) {
        Integer id = transfers.remove(uri);
        if (id != null && session != null) {
            session.cancel(id);
        }
    }

    /**
     * The upload client for the stored upload settings (".adtConfiguration.key"): their keys, region and bucket. The
     * backend setting (ApiHost) points the storage at the same machine as the backend, with the bucket in the path.
     */
    public synchronized TransferUtility transferUtility() throws Exception {
        String json = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getString(".adtConfiguration.key", "{}");
        if (session != null && json.equals(sessionSettings)) {
            return session;
        }
        UserAdtSettings settings = new Gson().fromJson(json, UserAdtSettings.class);
        if (settings == null || !settings.isValidConfiguration()) {
            throw new Exception("No media upload settings");
        }
        AmazonS3Client client = new AmazonS3Client(new BasicAWSCredentials(settings.getPk(), settings.getSk()),
                Region.getRegion(settings.getRegion()));
        String backend = System.getProperty(ApiHost.PROPERTY);
        if (backend != null && !backend.isEmpty()) {
            URI origin = URI.create(backend);
            client.setEndpoint(origin.getScheme() + "://" + origin.getAuthority());
            client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        } else {
            client.setS3ClientOptions(S3ClientOptions.builder().setAccelerateModeEnabled(settings.getAccelerate()).build());
        }
        // The transfers check the network through it; the SDK wants it made before the first transfer.
        TransferNetworkLossHandler.getInstance(context);
        session = TransferUtility.builder().s3Client(client).context(context).defaultBucket(settings.getBucket()).build();
        sessionSettings = json;
        return session;
    }
}
