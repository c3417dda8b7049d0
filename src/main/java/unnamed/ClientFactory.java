/*
 * Factory that builds a DefaultClient from a database configuration and a client configuration;
 * every instance counts as equal to any other, since the class holds no state.
 */
package unnamed;

public final class ClientFactory implements NoopEventListener {

  @Override
  public final Client create(DatabaseConfiguration databaseConfiguration, ClientConfiguration configuration) {
    return new DefaultClient(databaseConfiguration, configuration);
  }

  @Override
  public final boolean equals(Object obj) {
    return obj instanceof ClientFactory;
  }

  @Override
  public final int hashCode() {
    return ClientFactory.class.hashCode();
  }
}
