package unnamed;

import androidx.activity.result.ActivityResultCallback;

/**
 * The callback of an activity-result launcher: the result the launched activity or permission
 * request gives back goes to onResult.
 */
public interface ResultCallback<O> extends ActivityResultCallback<O> {
    void onResult(O result);

    @Override
    default void onActivityResult(O result) {
        onResult(result);
    }
}
