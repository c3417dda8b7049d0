/*
 * Builds a data store on first use and returns that same instance afterwards, whatever context the
 * caller passes. getStore reads the volatile cache without locking and enters the lock only when
 * it is empty; the recheck there means two threads racing on the first call build one store. The
 * build uses the application context and runs produceMigrations once to get the migration list. It
 * falls back to MessageAddonsConverter(25) when no serializer was given.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class LazyStoreProvider {
   public final String fileName;
   public final ConsumerAdapter serializer;
   public final Function1 produceMigrations;
   public final CoroutineScope scope;
   public final Object lock;
   public volatile LongSetBuilder cachedStore;

   public LazyStoreProvider(String fileName, ConsumerAdapter serializer, Function1 produceMigrations, CoroutineScope scope) {
      this.fileName = fileName;
      this.serializer = serializer;
      this.produceMigrations = produceMigrations;
      this.scope = scope;
      this.lock = new Object();
   }

   /**
    * thisRef must be a Context, or the cast fails; property is not read.
    */
   public final LongSetBuilder getStore(PropertyKey property, Object thisRef) {
      Context context = (Context)thisRef;
      LongSetBuilder store = this.cachedStore;
      if (store == null) {
         LongSetBuilder created;
         // double-checked so the store is only built once
         synchronized (this.lock) {
            if (this.cachedStore == null) {
               // Only the application context is passed to the store, the file producer and the
               // migrations.
               Context applicationContext = context.getApplicationContext();
               ConsumerAdapter serializer = this.serializer;
               Function1 produceMigrations = this.produceMigrations;
               List migrations = (List)produceMigrations.invoke(applicationContext);
               CoroutineScope scope = this.scope;
               DispatchLambda2 fileProducer = new DispatchLambda2(21, applicationContext, this);
               StoreFactory factory = new StoreFactory(Store.DEFAULT, new MultiLambda(fileProducer, 7));
               PostsViewModelCoroutine dataStore = new PostsViewModelCoroutine(factory, ListUtils2.listOf(new ViewModelSuspendLambda(migrations, null, 1)), serializer == null ? new MessageAddonsConverter(25) : serializer, scope);
               LongSetBuilder wrapped = new LongSetBuilder(dataStore, 0);
               this.cachedStore = new LongSetBuilder(wrapped, 0);
            }

            created = this.cachedStore;
         }

         return created;
      } else {
         return store;
      }
   }
}
