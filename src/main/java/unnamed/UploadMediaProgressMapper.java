/*
 * A stateless shared mapper that wraps an Integer progress value in an
 * UploadMediaProgress.UploadMediaUpdate.
 */
package unnamed;

import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress;

public final class UploadMediaProgressMapper implements Consumer2 {

    public static final UploadMediaProgressMapper INSTANCE = new UploadMediaProgressMapper();

    @Override
    public final Object apply(Object t) {
        Integer progress = (Integer) t;
        return new UploadMediaProgress.UploadMediaUpdate(progress);
    }
}
