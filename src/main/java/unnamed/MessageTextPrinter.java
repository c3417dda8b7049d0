/*
 * Renders a protobuf-style message as indented text in field-name order, using reflection instead
 * of generated printing code. printMessage scans the message class's declared methods, pairs
 * getters with setters and has-methods to decide which fields exist and whether each is set, and
 * passes each chosen value to appendField. appendField writes one line per value: it expands lists
 * and maps into repeated entries and recurses into nested messages with two more spaces of indent.
 * Unknown fields go last, under their field numbers.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class MessageTextPrinter {
    /**
     * A fixed run of 80 spaces that appendIndent copies from in chunks instead of appending one
     * char at a time.
     */
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    /**
     * Writes obj under field name str at indent i. A List or Map produces one line per element or
     * entry under the same name, so an empty list or map prints nothing at all.
     */
    public static void appendField(StringBuilder sb, int i, String str, Object obj) {
        if (obj instanceof List) {
            Iterator it = ((List) obj).iterator();
            while (it.hasNext()) {
                appendField(sb, i, str, it.next());
            }
            return;
        }
        // Everything other than a Map starts a new line at the current indent.
        if (!(obj instanceof Map)) {
            sb.append('\n');
            appendIndent(sb, i);
            // Field names are printed in snake_case.
            if (!str.isEmpty()) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(Character.toLowerCase(str.charAt(0)));
                // For example, "userName" becomes "user_name" and "ID" becomes "i_d". The first
                // char is only lowercased and never gets a leading underscore, and digit-only
                // names such as unknown field numbers pass through unchanged.
                for (int i2 = 1; i2 < str.length(); i2++) {
                    char charAt = str.charAt(i2);
                    if (Character.isUpperCase(charAt)) {
                        sb2.append("_");
                    }
                    sb2.append(Character.toLowerCase(charAt));
                }
                str = sb2.toString();
            }
            sb.append(str);
            // Strings are encoded as UTF-8 bytes and passed through the same byte escaping as
            // ByteBlock values, so both appear quoted in the same escaped form.
            if (obj instanceof String) {
                sb.append(": \"");
                ByteBlock empty = ByteBlock.EMPTY;
                sb.append(Preconditions.escapeBytes(new ByteBlock(((String) obj).getBytes(TextCharsets.UTF_8))));
                sb.append('\"');
                return;
            }
            if (obj instanceof ByteBlock) {
                sb.append(": \"");
                sb.append(Preconditions.escapeBytes((ByteBlock) obj));
                sb.append('\"');
                return;
            }
            // Nested messages open a brace on the field line, print their own fields two spaces
            // deeper, and close the brace on a new line at the parent's indent.
            if (obj instanceof ProtoMessage2) {
                sb.append(" {");
                printMessage((ProtoMessage2) obj, sb, i + 2);
                sb.append("\n");
                appendIndent(sb, i);
                sb.append("}");
                return;
            }
            // Map entries print as a block with a key line and a value line, which also applies to
            // the entries expanded from a Map above.
            if (obj instanceof Map.Entry) {
                sb.append(" {");
                int i3 = i + 2;
                Map.Entry entry = (Map.Entry) obj;
                appendField(sb, i3, "key", entry.getKey());
                appendField(sb, i3, "value", entry.getValue());
                sb.append("\n");
                appendIndent(sb, i);
                sb.append("}");
                return;
            }
            // Every other value, such as a number, boolean or enum, is printed with its toString.
            sb.append(": ");
            sb.append(obj);
            return;
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) ((Map) obj).entrySet()) {
            appendField(sb, i, str, entry2);
        }
    }

    /**
     * Appends i spaces, up to 80 per pass. With i = 100 the loop writes 80, then 20, then stops;
     * zero or negative i writes nothing.
     */
    public static void appendIndent(StringBuilder sb, int i) {
        while (i > 0) {
            sb.append(SPACES, 0, Math.min(80, i));
            i -= SPACES.length;
        }
    }

    /**
     * Prints all set fields of the message at indent i, with no opening brace or trailing newline;
     * appendField supplies those around nested messages.
     */
    public static void printMessage(ProtoMessage2 protoMessage2, StringBuilder sb, int i) {
        HashSet hashSet = new HashSet();
        HashMap hashMap = new HashMap();
        TreeMap treeMap = new TreeMap();
        // Sorts declared methods into three buckets. Setters of any visibility and arity go into
        // hashSet; public no-argument has-methods go into hashMap; public no-argument getters go
        // into treeMap. The TreeMap is what orders the output alphabetically by getter name.
        // Inherited methods are not seen, because only declared methods are scanned.
        for (Method method : protoMessage2.getClass().getDeclaredMethods()) {
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                if (method.getName().startsWith("set")) {
                    hashSet.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                    if (method.getName().startsWith("has")) {
                        hashMap.put(method.getName(), method);
                    } else if (method.getName().startsWith("get")) {
                        treeMap.put(method.getName(), method);
                    }
                }
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
            String substring = ((String) entry.getKey()).substring(3);
            // getTagsList returning List prints as repeated "tags" entries. OrBuilderList getters
            // and a bare getList are excluded. A List suffix whose getter returns some other type
            // falls through to the checks below.
            if (substring.endsWith("List") && !substring.endsWith("OrBuilderList") && !substring.equals("List")) {
                Method listGetter = (Method) entry.getValue();
                if (listGetter != null && listGetter.getReturnType().equals(List.class)) {
                    appendField(sb, i, substring.substring(0, substring.length() - 4), ProtoMessage2.invokeMethod(listGetter, protoMessage2));
                    continue;
                }
            }
            // Map getters count only when they return Map, are public and are not marked
            // Deprecated. For example, getLabelsMap prints entries under "labels".
            if (substring.endsWith("Map") && !substring.equals("Map")) {
                Method mapGetter = (Method) entry.getValue();
                if (mapGetter != null && mapGetter.getReturnType().equals(Map.class) && !mapGetter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(mapGetter.getModifiers())) {
                    appendField(sb, i, substring.substring(0, substring.length() - 3), ProtoMessage2.invokeMethod(mapGetter, protoMessage2));
                    continue;
                }
            }
            // A getter counts as a field only if a matching setter exists. getXBytes is skipped
            // when getX also exists, so a string field is not printed twice, once as text and once
            // as bytes.
            if (hashSet.contains("set".concat(substring)) && (!substring.endsWith("Bytes") || !treeMap.containsKey("get".concat(substring.substring(0, substring.length() - 5))))) {
                Method getter = (Method) entry.getValue();
                Method hasMethod = (Method) hashMap.get("has".concat(substring));
                if (getter != null) {
                    Object value = ProtoMessage2.invokeMethod(getter, protoMessage2);
                    // A has-method decides presence by itself, so a set field holding its default
                    // value is still printed.
                    if (hasMethod != null) {
                        if (((Boolean) ProtoMessage2.invokeMethod(hasMethod, protoMessage2)).booleanValue()) {
                            appendField(sb, i, substring, value);
                        }
                    } else {
                        // Without a has-method, a field is printed only when it differs from its default.
                        if (value instanceof Boolean) {
                            if (((Boolean) value).booleanValue()) {
                                appendField(sb, i, substring, value);
                            }
                        } else if (value instanceof Integer) {
                            if (((Integer) value).intValue() != 0) {
                                appendField(sb, i, substring, value);
                            }
                        } else if (value instanceof Float) {
                            // Raw bit comparison means -0.0 has non-zero bits and is printed,
                            // while +0.0 is skipped.
                            if (Float.floatToRawIntBits(((Float) value).floatValue()) != 0) {
                                appendField(sb, i, substring, value);
                            }
                        } else if (value instanceof Double) {
                            if (Double.doubleToRawLongBits(((Double) value).doubleValue()) != 0) {
                                appendField(sb, i, substring, value);
                            }
                        } else if (value instanceof String) {
                            if (!value.equals("")) {
                                appendField(sb, i, substring, value);
                            }
                        } else {
                            if (!(value instanceof ByteBlock)) {
                                if (value instanceof LiteMessage) {
                                    // A nested lite message is skipped only when it is the very
                                    // same object that dynamicMethod(6) returns for it. Identity,
                                    // not equals, is compared.
                                    if (value != ((ProtoMessage2) ((ProtoMessage2) value).dynamicMethod(6))) {
                                        appendField(sb, i, substring, value);
                                    }
                                } else if (!(value instanceof Enum) || ((Enum) value).ordinal() != 0) {
                                    appendField(sb, i, substring, value);
                                }
                            } else {
                                if (!value.equals(ByteBlock.EMPTY)) {
                                    appendField(sb, i, substring, value);
                                }
                            }
                        }
                    }
                }
            }
        }
        UnknownFields unknownFields = protoMessage2.unknownFields;
        if (unknownFields != null) {
            for (int i2 = 0; i2 < unknownFields.count; i2++) {
                // Unknown fields come last, in their stored order. Each is named by its tag
                // shifted right by 3, which drops the protobuf wire type; tag 42 (field 5, wire
                // type 2) prints as "5".
                appendField(sb, i, String.valueOf(unknownFields.tags[i2] >>> 3), unknownFields.values[i2]);
            }
        }
    }
}
