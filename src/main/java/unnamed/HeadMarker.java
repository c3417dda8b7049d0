/*
 * An anchor marker whose only behaviour is printing itself as <Head>.
 */
package unnamed;

public final class HeadMarker extends AnchorImpl {

  @Override
  public final String toString() {

    return "<Head>";
  }
}
