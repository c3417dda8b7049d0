package unnamed;

import com.google.firebase.inject.Provider;

import java.util.concurrent.Executor;

/**
 * Hands out the default executor of the selfie-segmentation stand-in.
 */
public class ExecutorSelector {
    public final Provider<Executor> executorProvider;

    public ExecutorSelector(Provider<Executor> executorProvider) {
        this.executorProvider = executorProvider;
    }
}
