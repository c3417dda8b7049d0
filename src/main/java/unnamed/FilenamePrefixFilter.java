/*
 * FilenameFilter that accepts names starting with the stored prefix, compared case-sensitively.
 * The directory argument is ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class FilenamePrefixFilter implements FilenameFilter {
   public final String prefix;

   public FilenamePrefixFilter(String prefix) {
      this.prefix = prefix;
   }
   @Override
   public final boolean accept(File dir, String name) {
      return name.startsWith(this.prefix);
   }
}
