/*
 * Handles activity results for CreateBundleFragment and sends picked image URIs to the fragment's
 * view model as events. The kind index given at construction picks the branch. Kind 0 handles a
 * capture result, 1 a list of URIs and 2 a single optional URI, and any other kind starts a
 * capture.
 */
package unnamed

import android.net.Uri
import java.util.Collections.singletonList

public class MediaResultCallback : ResultCallback<Any?>
  {
  private val f: CreateBundleFragment

  private val kind: Int

  internal constructor(fragment: CreateBundleFragment, kind: Int)
    {
    f = fragment
    this.kind = kind
    }

  override fun onResult(result: Any?)
    {
    when (kind)
      {
      0 ->
        {
        val success = result as Boolean
        if (success)
          {
          // Reads back the URI that the final branch stored before launching. A null pending URI
          // drops the result.
          val uri = f.pendingUri
          if (uri != null)
            {
            val mediaType = f.mediaType
            // IMAGES wraps the URI in a one-element list and THUMBNAIL sends it alone. Other media
            // types are reported through ErrorReporter.
            when (mediaType)
              {
              MediaPickerType.IMAGES ->
                {
                val uris: List<Uri> = singletonList<Uri>(uri)
                f.getViewModel().send(AddImagesEvent(uris))
                }
              MediaPickerType.THUMBNAIL -> f.getViewModel().send(PickImageEvent(uri))
              else -> ErrorReporter.report()
              }
            }
          }
        }
      1 ->
        {
        val uris = result as List<Uri>
        if (!uris.isEmpty())
          {
          f.getViewModel().send(AddImagesEvent(uris))
          }
        }
      2 ->
        {
        val uri = result as Uri?
        if (uri != null)
          {
          f.getViewModel().send(PickImageEvent(uri))
          }
        }
      else ->
        {
        val success = result as Boolean
        if (success)
          {
          // pendingUri must be set before launch so the kind 0 branch can find the URI when the
          // result comes back.
          val uri = f.fileUtils.createCapturedImageUri()
          f.pendingUri = uri
          f.imagePickerLauncher.launch(uri)
          }
        }
      }
    }
  }
