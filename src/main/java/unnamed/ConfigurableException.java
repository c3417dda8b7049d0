package unnamed;

public final class ConfigurableException extends RuntimeException {
    /**
     * Zero turns off stack-trace capture for this instance.
     */
    public final int flag;

    public ConfigurableException(String errorMessage, int code) {
        super(errorMessage);
        this.flag = code;
        // flag is still 0 while the superclass constructor runs, so the stack trace is captured here.
        if (code != 0) {
            fillInStackTrace();
        }
    }

    /**
     * Returns {@code this} without capturing a stack trace when flag is 0.
     */
    @SuppressWarnings("FillInStackTrace")
    @Override
    public Throwable fillInStackTrace() {
        switch (flag) {
            // With flag 0 the exception is returned without a captured stack trace.
            case 0:
                synchronized (this) {}
                return this;
            default:
                return super.fillInStackTrace();
        }
    }
}
