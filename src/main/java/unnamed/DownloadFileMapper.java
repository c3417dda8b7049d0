package unnamed;

import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse;

/**
 * kind 0 turns an ApiResponse into a download. Any other kind saves a downloaded body through
 * MediaStore.
 */
public final class DownloadFileMapper implements RxFunction {
	 public final int kind;
	 public final MediaDownloader downloader;

	 public DownloadFileMapper(MediaDownloader downloader, int kind) {
		 this.kind = kind;
		 this.downloader = downloader;
	 }

	 @Override
	 public final Object apply(Object interstate) {
		switch (this.kind) {
		case 0: {
			ApiResponse response = (ApiResponse)interstate;
			String downloadToken = (String)response.getDownloadToken();
			DisposableContainer result;
			// A null or empty token gives just(false) and no download is started.
			if (downloadToken != null && downloadToken.length() != 0) {
				String file = (String)response.getFile();
				// A null file name becomes "", so the saver never receives null.
				String fileName = file == null ? "" : file;
				MediaDownloader owner = this.downloader;
				DisposableContainer<Baggage> download = owner.downloadService.download(downloadToken);
				DownloadedFileSaver saver = new DownloadedFileSaver(16, fileName, owner);
				int bufferSize = DisposableContainer.bufferSize;
				result = download.flatMap(saver, bufferSize, bufferSize);
			} else {
				result = DisposableContainer.just(Boolean.FALSE);
			}
			return result;
		}
		default: {
			Baggage body = (Baggage)interstate;
			// The name is the current time in milliseconds plus ".jpeg", so two saves in the same
			// millisecond get the same name.
			long now = System.currentTimeMillis();
			StringBuilder nameBuilder = new StringBuilder(String.valueOf(now));
			String extension = ".jpeg";
			String fileName = nameBuilder.append(extension).toString();
			String mimeType = "image/jpeg";
			String mediaType = "image";
			String directory = Environment.DIRECTORY_PICTURES;
			Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			// Always written as image/jpeg into the Pictures image collection, whatever the body
			// holds.
			MediaStoreWriter writer = new MediaStoreWriter(this.downloader, imageUri, fileName, mimeType, body, mediaType, directory);
			int bufferSize = DisposableContainer.bufferSize;
			return new Flow2(writer);
		}
		}
	 }
}
