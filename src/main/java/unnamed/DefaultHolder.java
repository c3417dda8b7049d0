/*
 * Both constructors pass 0 to the di8 constructor.
 */
package unnamed;

public class DefaultHolder extends di8 {

  public DefaultHolder() {
    super(0);
  }

  public DefaultHolder(int value) {
    super(0);
  }
}
