package unnamed;

import java.io.InputStream;

/**
 * Builds rewinders for {@link InputStream} data backed by a shared array pool.
 */
public final class InputStreamLoaderFactory implements RewinderFactory {

    public final ArrayPool byteArrayPool;

    public InputStreamLoaderFactory(ArrayPool byteArrayPool) {
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final Rewinder buildLoadData(Object model) {
        InputStream stream = (InputStream) model;
        return new SwitchDelegate(stream, byteArrayPool);
    }
}
