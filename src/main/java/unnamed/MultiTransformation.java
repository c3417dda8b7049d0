/*
 * Chains transformations so each one's output is the next one's input, recycles intermediate
 * resources along the way, and derives the cache key and equality from the transformations in list
 * order.
 */
package unnamed;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class MultiTransformation implements Transformation {

    public final List<? extends Transformation> transformations;

    public MultiTransformation(Transformation... transformationArr) {
        // An empty argument list is reported through ErrorReporter2; if that call returns, throw
        // null raises NullPointerException, so no empty instance is built.
        if (transformationArr.length == 0) {
            ErrorReporter2.reportError("MultiTransformation must contain at least one Transformation");
            throw null;
        }
        this.transformations = Arrays.asList(transformationArr);
    }

    @Override
    public final Resource transform(Context context, Resource resource, int i, int i2) {
        Resource current = resource;
        for (Transformation transformation : this.transformations) {
            Resource previous = current;
            // Example with A then B: input R gives R1, then R2; on the second step R1 is neither R
            // nor R2, so R1 is recycled, while R itself is never recycled here.
            current = transformation.transform(context, current, i, i2);
            // Intermediate results that are neither the input nor the new result are released
            if (previous != null && !previous.equals(resource) && !previous.equals(current)) {
                previous.recycle();
            }
        }
        return current;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Each transformation writes its part in turn, so swapping two changes the key.
        Iterator<? extends Transformation> it = this.transformations.iterator();
        while (it.hasNext()) {
            it.next().updateDiskCacheKey(messageDigest);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof MultiTransformation) {
            return this.transformations.equals(((MultiTransformation) obj).transformations);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.transformations.hashCode();
    }
}
