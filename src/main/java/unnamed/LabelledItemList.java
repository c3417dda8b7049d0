/*
 * Message class with a repeated items list and two optional strings, type and label, whose
 * presence is tracked in bitField0 (bit 1 for type, bit 2 for label). Static mutators act on the
 * instance passed to them. The list starts as the shared empty list and is copied into a mutable
 * one on first write. DEFAULT_INSTANCE, built in the static block and registered with
 * ProtoMessage2, backs the builders and the dynamicMethod results.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LabelledItemList
    extends ProtoMessage2 {
  private int bitField0;
  private int reserved;
  private ProtoList items = ProtoArrayList.EMPTY;
  private String type = "";
  private String label = "";

  static {
    LabelledItemList instance = new LabelledItemList();
    DEFAULT_INSTANCE = instance;
    ProtoMessage2.registerDefaultInstance(LabelledItemList.class, instance);
  }

  public final LabelledItem getItems(int index) {
    return (LabelledItem) items.get(index);
  }

  public final String getType() {
    return type;
  }

  public final int getItemsCount() {
    return items.size();
  }

  public final String getLabel() {
    return label;
  }

  public final boolean hasLabel() {
    return (bitField0 & 2) != 0;
  }

  /**
   * Copy-on-write: an immutable list, such as the shared EMPTY one, is replaced by a mutable copy
   * with twice its size as capacity (3 items give 6), so a later add or set never touches the
   * shared list.
   */
  public final void ensureItemsIsMutable() {
    ProtoList protobufList = items;
    if (!((AbstractProtoList) protobufList).isMutable) {
      int size = protobufList.size();
      items = protobufList.mutableCopyWithCapacity(size + size);
    }
  }

  @Override
  public final Object dynamicMethod(int methodToInvoke) {
    // The argument is shifted down by one before the switch. So 1 returns the byte 1, 3 the
    // field-binding info, 4 a new empty message, 5 a new builder and 6 the default instance; 2 and
    // any other value throw a NullPointerException through throw null.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new ClassBinding(
            DEFAULT_INSTANCE,
            "",
            new Object[]{
                "", "", LabelledItem.class, "", "", "", FieldVerifier.INSTANCE
            });
      case 3:
        return new LabelledItemList();
      case 4:
        return new WrapperAdapter(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        throw null;
    }
  }

  public static void clearItems(LabelledItemList labelledItemList) {
    // Resetting to the shared empty list drops the old items without clearing them in place.
    labelledItemList.items = ProtoArrayList.EMPTY;
  }

  public static void addAllItems(LabelledItemList labelledItemList, ArrayList list) {
    labelledItemList.ensureItemsIsMutable();
    ProtoLists.addAll(list, labelledItemList.items);
  }

  public static void setLabel(LabelledItemList labelledItemList, String str) {
    // getClass on str throws on null before the presence bit or the field changes; setType does
    // the same.
    str.getClass();
    labelledItemList.bitField0 |= 2;
    labelledItemList.label = str;
  }

  public final boolean hasType() {
    return (bitField0 & 1) != 0;
  }

  public static void setType(LabelledItemList labelledItemList, String str) {
    str.getClass();
    labelledItemList.bitField0 |= 1;
    labelledItemList.type = str;
  }

  private static final LabelledItemList DEFAULT_INSTANCE;

  public LabelledItemList() {
  }

  public static WrapperAdapter newBuilder() {
    return (WrapperAdapter) DEFAULT_INSTANCE.createBuilder();
  }

  public static WrapperAdapter newBuilder(LabelledItemList labelledItemList) {
    // The builder starts from the default instance and then merges the given message into it.
    ProtoBuilderBase builder = DEFAULT_INSTANCE.createBuilder();
    builder.mergeFrom(labelledItemList);
    return (WrapperAdapter) builder;
  }

  public static void addItems(LabelledItemList labelledItemList, LabelledItem item) {
    labelledItemList.ensureItemsIsMutable();
    labelledItemList.items.add(item);
  }

  public static void setItems(LabelledItemList labelledItemList, int index, LabelledItem item) {
    labelledItemList.ensureItemsIsMutable();
    labelledItemList.items.set(index, item);
  }

  public final List getItemsList() {
    return items;
  }
}
