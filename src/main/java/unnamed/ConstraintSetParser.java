/*
 * Reads a layout variant's XML attributes into size limits and a constraint id, looping only over
 * the attributes actually present. The four limits start as NaN to mean unset and constraintId as
 * -1. When the id names a layout resource, that layout is inflated as a ConstraintLayout and read
 * into a new ConstraintSetBuilder.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintSetParser {
   public float minWidth;
   public float minHeight;
   public float maxWidth;
   public float maxHeight;
   public int constraintId;

   public ConstraintSetParser(Context context, XmlResourceParser parser) {
      this.minWidth = Float.NaN;
      this.minHeight = Float.NaN;
      this.maxWidth = Float.NaN;
      this.maxHeight = Float.NaN;
      this.constraintId = -1;

      TypedArray attributes = context.obtainStyledAttributes(Xml.asAttributeSet(parser), Styleables.LAYOUT_VARIANT);
      int count = attributes.getIndexCount();

      for(int i = 0; i < count; ++i) {
         int index = attributes.getIndex(i);
         // Index 0 is the constraint reference; the previous id is the default when the attribute
         // holds no resource.
         if (index == 0) {
            int resourceId = attributes.getResourceId(index, this.constraintId);
            this.constraintId = resourceId;
            String typeName = context.getResources().getResourceTypeName(resourceId);
            context.getResources().getResourceName(resourceId);
            if ("layout".equals(typeName)) {
               ConstraintSetBuilder builder = new ConstraintSetBuilder();
               builder.readFrom((ConstraintLayout)LayoutInflater.from(context).inflate(resourceId, null));
            }
         } else if (index == 1) {
            // Indexes 1 to 4 set maxHeight, minHeight, maxWidth and minWidth, each keeping its NaN
            // default if the dimension is missing.
            this.maxHeight = attributes.getDimension(index, this.maxHeight);
         } else if (index == 2) {
            this.minHeight = attributes.getDimension(index, this.minHeight);
         } else if (index == 3) {
            this.maxWidth = attributes.getDimension(index, this.maxWidth);
         } else if (index == 4) {
            this.minWidth = attributes.getDimension(index, this.minWidth);
         } else {
            // Any other attribute index is only logged.
            Log.v("ConstraintLayoutStates", "Unknown tag");
         }
      }

      // Recycles the TypedArray once the loop is done; it must not be read afterwards.
      attributes.recycle();
   }
}
