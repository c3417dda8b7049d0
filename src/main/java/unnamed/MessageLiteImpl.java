/*
 * Lite protobuf-style message that holds a flags word, settings, a label and two item lists. A
 * single default instance is built and registered once when the class loads. The runtime then
 * drives it through dispatch, which answers numbered requests for its initialized state, schema
 * info, new instances, a builder-like wrapper or the shared default.
 */
package unnamed;

public final class MessageLiteImpl extends ProtoLiteMessage {
    private static final MessageLiteImpl defaultInstance;
    private int bitField0;
    private MessageSettings settings;
    /**
     * Starts at 2 and is replaced with 0 or 1 by the default branch of dispatch; method 1 reads it
     * back.
     */
    private byte memoizedInitialized = 2;
    private String label = "";
    private ItemList items = protobufListFactory.EMPTY;
    /**
     * Starts as the same list object as items.
     */
    private ItemList pendingItems = items;

    static {
        MessageLiteImpl fontCollectionKey = new MessageLiteImpl();
        defaultInstance = fontCollectionKey;
        ProtoLiteMessage.registerDefault(MessageLiteImpl.class, fontCollectionKey);
    }

    @Override
    public final Object dispatch(int method, ProtoLiteMessage messageLite) {
        // The switch subtracts one, so case 0 serves method 1 and case 5 serves method 6, and
        // method 2 lands in the default branch.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedInitialized);
            case 2:
                Object[] objArr = {"", "", "", "", ""};
                MessageLiteImpl fontCollectionKey = MessageLiteImpl.defaultInstance;
                return new MessageSchemaInfo(fontCollectionKey, "", objArr);
            case 3:
                return new MessageLiteImpl();
            case 4:
                return new ForwardingWrapper(MessageLiteImpl.defaultInstance);
            case 5:
                return MessageLiteImpl.defaultInstance;
            default:
                // A null argument stores 0 and any other stores 1, and the call returns null.
                this.memoizedInitialized = messageLite == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
