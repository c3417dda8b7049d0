/*
 * Describes one read of data from a URI as an immutable value: the HTTP method code, an optional
 * body, headers, a byte range given by position and length, a key and flags. The constructor
 * checks the range and normalises body and headers. toBuilder and withOffset derive new requests
 * from an existing one.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DataRequest {
   public static final int FLAGS_NONE = 0;
   public final Uri uri;
   public final int httpMethod;
   public final byte[] httpBody;
   public final Map httpRequestHeaders;
   public final long position;
   public final long length;
   public final String key;
   public final int flags;

   static {
      // Runs once when the class is initialised, before any request is built.
      LibraryModules.register("goog.exo.datasource");
   }

   public DataRequest(Uri uri, int httpMethod, byte[] httpBody, Map httpRequestHeaders, long position, long length, String key, int flags) {
      Assertions.checkArgument(position >= 0L);
      Assertions.checkArgument(position >= 0L);
      // length must be positive or exactly -1. withOffset keeps -1 unchanged, so -1 marks a range
      // with no set length.
      Assertions.checkArgument(length > 0L || length == -1L);
      this.uri = uri;
      this.httpMethod = httpMethod;
      // An empty body is stored as null, so readers need to test only for null.
      this.httpBody = httpBody == null || httpBody.length == 0 ? null : httpBody;
      // The headers are copied and wrapped read-only, so later changes to the caller's map do not
      // show here. A null map throws NullPointerException from the HashMap constructor.
      this.httpRequestHeaders = Collections.unmodifiableMap(new HashMap<>(httpRequestHeaders));
      this.position = position;
      this.length = length;
      this.key = key;
      this.flags = flags;
   }

   /**
    * Passes the body array and the read-only header map to the builder without copying them.
    */
   public final DataRequestBuilder toBuilder() {
      DataRequestBuilder builder = new DataRequestBuilder();
      builder.uri = this.uri;
      builder.httpMethod = this.httpMethod;
      builder.httpBody = this.httpBody;
      builder.httpRequestHeaders = this.httpRequestHeaders;
      builder.position = this.position;
      builder.length = this.length;
      builder.key = this.key;
      builder.flags = this.flags;
      return builder;
   }

   public final DataRequest withOffset(long offset) {
      long length = this.length;
      // Example: length 100 and offset 30 give position + 30 and length 70. Offset 100 gives
      // length 0, which the constructor's length check rejects.
      long newLength = length != -1L ? length - offset : -1L;
      // An offset of 0 always leaves the length unchanged, so the same instance is returned.
      return (offset == 0L && length == newLength) ? this : new DataRequest(this.uri, this.httpMethod, this.httpBody, this.httpRequestHeaders, this.position + offset, newLength, this.key, this.flags);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DataSpec[");
      int httpMethod = this.httpMethod;
      String methodName;
      // Method codes 1, 2 and 3 print as GET, POST and HEAD. Any other code calls
      // ErrorReporter.unreachable, and toString returns null if that call returns.
      if (httpMethod != 1) {
         if (httpMethod != 2) {
            if (httpMethod != 3) {
               ErrorReporter.unreachable();
               return null;
            } else {
               methodName = "HEAD";
            }
         } else {
            methodName = "POST";
         }
      } else {
         methodName = "GET";
      }

      long position = this.position;
      long length = this.length;
      String key = this.key;
      int flags = this.flags;
      return Strings.appendNumberAndClose(flags, "]", builder.append(methodName)
               .append(" ")
               .append(uri)
               .append(", ")
               .append(position)
               .append(", ")
               .append(length)
               .append(", ")
               .append(key)
               .append(", "));
   }
}
