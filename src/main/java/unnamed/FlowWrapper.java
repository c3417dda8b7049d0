package unnamed;

public final class FlowWrapper {

    /**
     * Both branches store the same upstream. The variant has no other effect and is not kept.
     */
    public FlowWrapper(SocketManager apiSendMessageUseCase, int variant) {
        switch (variant) {
            case 1:
                this.upstream = apiSendMessageUseCase;
                return;
            default:
                this.upstream = apiSendMessageUseCase;
                return;
        }
    }

    public ApiSingle wrapAsFlow(ChatTopicRequest request) {
        MultiTaskCallable multiTaskCallable = new MultiTaskCallable(7, this, request);
        // The call runs through Command with the terminal error-logging transformer applied.
        return new Command(multiTaskCallable, 2)
                .withTransformer(ResponseMapper3.ERROR_LOGGER_TERMINAL);
    }

    public final SocketManager upstream;
}
