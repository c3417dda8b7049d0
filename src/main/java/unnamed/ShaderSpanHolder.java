/*
 * Returns the same Shader for every requested size and ignores the size argument.
 */
package unnamed;

import android.graphics.Shader;

public final class ShaderSpanHolder extends ShaderPainter {

    public final Shader shader;

    public ShaderSpanHolder(Shader shader) {
        this.shader = shader;
    }

    @Override
    public final Shader createShader(long size) {
        return this.shader;
    }
}
