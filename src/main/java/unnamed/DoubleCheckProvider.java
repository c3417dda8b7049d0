package unnamed;

/**
 * Wraps a BindingProvider so that its get runs at most once and the result is cached, using
 * double-checked locking on this object.
 */
public final class DoubleCheckProvider implements BindingProvider {
   /**
    * Sentinel distinct from any value the delegate can return, so even a null result is cached.
    */
   public static final Object UNINITIALIZED = new Object();
   public volatile BindingProvider delegate;
   public volatile Object instance;

   public static BindingProvider provider(BindingProvider delegate) {
      // Wrapping is not repeated: an already wrapped provider is returned as it is.
      if (delegate instanceof DoubleCheckProvider) {
         return delegate;
      }
      DoubleCheckProvider provider = new DoubleCheckProvider();
      provider.instance = UNINITIALIZED;
      provider.delegate = delegate;
      return provider;
   }

   @Override
   public final Object get() {
      Object instance = this.instance;
      Object uninitialized = UNINITIALIZED;
      if (instance == uninitialized) {
         Object result;
         synchronized (this) {
            result = this.instance;
            if (result == uninitialized) {
               result = delegate.get();
               Object current = this.instance;
               // a recursive call may already have stored a value
               if (current != uninitialized && current != result) {
                  throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
               }
               this.instance = result;
               // Dropped once the value is stored; instance no longer equals the sentinel, so get
               // never reaches the delegate again.
               delegate = null;
            }
         }
         return result;
      }
      return instance;
   }
}
