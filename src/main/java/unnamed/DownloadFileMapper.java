/*
 * Maps stream values to Flowable<Boolean> steps of a download. Kind 0 turns an ApiResponse into a
 * download of its file. Any other kind saves a ResponseBody as a JPEG in the external images
 * collection under the Pictures directory.
 */
package unnamed;

import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse;

import org.reactivestreams.Publisher;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;
import okhttp3.ResponseBody;

public final class DownloadFileMapper implements Function<Object, Publisher<Boolean>> {
	 public final int kind;
	 public final DownloadContentContract downloader;

	 public DownloadFileMapper(DownloadContentContract downloader, int kind) {
		 this.kind = kind;
		 this.downloader = downloader;
	 }

	 @Override
	 public final Publisher<Boolean> apply(Object interstate) {
		switch (this.kind) {
		case 0: {
			ApiResponse response = (ApiResponse)interstate;
			String downloadToken = (String)response.getDownloadToken();
			Flowable<Boolean> result;
			// A null or empty download token skips the download and emits a single false.
			if (downloadToken != null && downloadToken.length() != 0) {
				String file = (String)response.getFile();
				// A missing file name becomes an empty string before it reaches
				// DownloadedFileSaver.
				String fileName = file == null ? "" : file;
				DownloadContentContract owner = this.downloader;
				Flowable<ResponseBody> download = owner.download(downloadToken);
				DownloadedFileSaver saver = new DownloadedFileSaver("audio_original", fileName, owner);
				int bufferSize = Flowable.bufferSize();
				// Each downloaded body goes to the saver; errors are not delayed, and both max
				// concurrency and prefetch equal Flowable.bufferSize().
				result = download.flatMap(saver, false, bufferSize, bufferSize);
			} else {
				result = Flowable.just(Boolean.FALSE);
			}
			return result;
		}
		default: {
			ResponseBody body = (ResponseBody)interstate;
			long now = System.currentTimeMillis();
			StringBuilder nameBuilder = new StringBuilder(String.valueOf(now));
			String extension = ".jpeg";
			// The name is the current time in milliseconds plus the extension; for example, a
			// clock reading of 1234 gives 1234.jpeg.
			String fileName = nameBuilder.append(extension).toString();
			String mimeType = "image/jpeg";
			String mediaType = "image";
			String directory = Environment.DIRECTORY_PICTURES;
			Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			MediaStoreWriter writer = new MediaStoreWriter(this.downloader, imageUri, fileName, mimeType, body, mediaType, directory);
			// fromCallable runs the MediaStore write only on subscription and emits the writer's
			// result.
			return Flowable.fromCallable(writer);
		}
		}
	 }
}
