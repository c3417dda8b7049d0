/*
 * Resumes VideoPostBodyMapper.createPost after it suspends. invokeSuspend stores the incoming
 * value in result and sets the top bit of label while keeping its lower bits. It then calls
 * createPost with this continuation and wraps any outcome that does not suspend in a Result.
 */
package unnamed;

import kotlin.Result;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation4 extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final VideoPostBodyMapper this$0;

    public SuspendCallContinuation4(VideoPostBodyMapper videoPostBodyMapper, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = videoPostBodyMapper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.this$0.createPost(null, this);
        return value == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? value : new Result(value);
    }
}
