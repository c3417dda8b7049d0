/*
 * Four panel states whose toString gives the lowercase constant name, for example "open".
 */
package unnamed;

public enum PanelState {
   OPENING,
   OPEN,
   CLOSING,
   CLOSED;

   @Override
   public String toString() {
      String name = super.toString();
      name = name.toLowerCase();
      return name;
   }
}
