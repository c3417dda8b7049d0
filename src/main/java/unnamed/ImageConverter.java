/*
 * Contract for turning one ImageSource2 into an ImageResult in a single call.
 */
package unnamed;

public interface ImageConverter
{
    ImageResult convert(ImageSource2 source);
}
