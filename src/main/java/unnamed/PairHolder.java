/*
 * Holds two EventSubject instances, each created when the holder is constructed.
 */
package unnamed;

public final class PairHolder {

   public final EventSubject first;

   public final EventSubject second;


   public PairHolder() {
      this.first = new EventSubject();
      new EventSubject();
      new EventSubject();
      this.second = new EventSubject();
   }

}
