/*
 * Callback interface with one method that takes a ConnectionResult.
 */
package unnamed;

public interface EventCallback
{
    public abstract void onEvent(ConnectionResult connectionresult);
}
