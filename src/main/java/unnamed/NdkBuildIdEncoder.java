/*
 * Writes a BuildIdInfo as three named fields, in the order arch, libraryName, buildId.
 */
package unnamed;

import java.io.IOException;

/** {@link ObjectEncoder} for {@link BuildIdInfo}. */
public final class NdkBuildIdEncoder implements ObjectEncoder {

  public static final NdkBuildIdEncoder INSTANCE = new NdkBuildIdEncoder();

  public static final FieldDescriptor ARCH_KEY = FieldDescriptor.of("arch");

  public static final FieldDescriptor LIBRARY_NAME_KEY = FieldDescriptor.of("libraryName");

  public static final FieldDescriptor BUILD_ID_KEY = FieldDescriptor.of("buildId");

  @Override
  public final void encode(Object obj, Object data0) throws IOException {

    // Fields are read through BuildIdInfoImpl, so any other BuildIdInfo implementation fails with
    // ClassCastException.
    BuildIdInfo info = (BuildIdInfo) obj;
    ValueWriter writer = (ValueWriter) data0;
    writer.writeObject(ARCH_KEY, ((BuildIdInfoImpl) info).arch);
    writer.writeObject(LIBRARY_NAME_KEY, ((BuildIdInfoImpl) info).libraryName);
    writer.writeObject(BUILD_ID_KEY, ((BuildIdInfoImpl) info).buildId);
  }
}
