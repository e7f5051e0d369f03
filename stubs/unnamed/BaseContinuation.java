// Stand-in for kotlin.coroutines.jvm.internal's continuation base (renamed); hands on to kotlin-stdlib's ContinuationImpl.
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class BaseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /** The caller's continuation; Kotlin keeps its own copy private, the project's frames read this one. */
    public final Continuation completion;

    public BaseContinuation(Continuation completion) {
        super(completion);
        this.completion = completion;
    }

    /** kotlinx starts a suspend lambda through create(value, completion); the project's frames take (completion, value). */
    @Override
    public Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }

    /** invokeSuspend under the name CoroutineFrame gives it. */
    @Override
    public Object invokeSuspend(Object result) {
        return resumeWithResult(result);
    }

    public Object resumeWithResult(Object result) {
        throw new UnsupportedOperationException("invokeSuspend has not been overridden");
    }

    public Continuation create(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }
}
