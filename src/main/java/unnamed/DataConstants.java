/*
 * Holds one shared tag, built once by Logger3.makeTag from "Data".
 */
package unnamed;

public abstract class DataConstants
{
    public static final String TAG = Logger3.makeTag("Data");

    public DataConstants() {}
}
