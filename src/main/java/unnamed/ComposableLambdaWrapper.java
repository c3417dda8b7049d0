package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final public class ComposableLambdaWrapper implements Function2 {
    public final ComposableContent first;
    public final long startValue;
    public final long endValue;
    public final ComposableContent second;
    public final int changedFlags;
    public final Function2 block;
    public final Modifier2 content;

    public ComposableLambdaWrapper(final Modifier2 content, final long startValue, final long endValue, final ComposableContent first, final Function2 block, final ComposableContent second, final int changedFlags) {
        this.content = content;
        this.startValue = startValue;
        this.endValue = endValue;
        this.first = first;
        this.block = block;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        TabRowHost.render(this.content, this.startValue, this.endValue, this.first, this.block, this.second, composer, ChangeFlagsUtil.updateChangedFlags(this.changedFlags | 0x1));
        return Unit.INSTANCE;
    }

}
