package unnamed;

/**
 * Builder of LoggedOptions (part of the selfie-segmentation stand-in's event logs).
 */
public class LoggedOptionsBuilder {
    public String value;
}
