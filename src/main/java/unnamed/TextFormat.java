/*
 * Renders a message-like object as indented text. printFields uses reflection to pair public
 * no-argument getters with setters and optional has-methods, and calls appendField for each field
 * that is set or non-default, then for each stored unknown field under its number. appendField
 * writes one line per value, expands lists and maps into repeated fields, and recurses into nested
 * messages and map entries two spaces deeper. appendIndent writes indentation from a shared buffer
 * of 80 spaces.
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

public abstract class TextFormat {

    /**
     * A fixed run of 80 spaces that appendIndent copies from in chunks, so any indent width can be
     * written without building new strings.
     */
    public static final char[] SPACES = new char[80];
    static {
        Arrays.fill(SPACES, ' ');
    }

    /** Outputs a textual representation of the value of given field value. */
    public static void appendField(
            final StringBuilder buffer,
            final int indent,
            final String name,
            final Object value) {
        // A List or Map writes no line of its own. Each element or entry is written as a separate
        // field with the same name and indent, so a list of three values gives three lines with
        // the same name.
        if (value instanceof List) {
            for (final Object object : (List<?>) value) {
                appendField(buffer, indent, name, object);
            }
            return;
        }
        if (value instanceof Map) {
            for (final Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                appendField(buffer, indent, name, entry);
            }
            return;
        }

        // Each field starts on a new line, so the output begins with a newline and each nested
        // block closes on a line of its own.
        buffer.append('\n');
        appendIndent(buffer, indent);

        // Convert to Ascii style formatting.
        String nameTxt = name;
        // The name becomes lower snake case: "FooBarURL" turns into "foo_bar_u_r_l". An empty name
        // is left empty.
        if (nameTxt.length() > 0) {
            StringBuilder nameBuilder = new StringBuilder();
            // Use lower-case for the first letter.
            nameBuilder.append(Character.toLowerCase(nameTxt.charAt(0)));
            for (int i = 1; i < nameTxt.length(); i++) {
                char ch = nameTxt.charAt(i);
                if (Character.isUpperCase(ch)) {
                    // Put all uppercase letters in lower case preceded by an underscore.
                    nameBuilder.append("_");
                }
                nameBuilder.append(Character.toLowerCase(ch));
            }
            nameTxt = nameBuilder.toString();
        }
        buffer.append(nameTxt);

        // A String is encoded to bytes and escaped the same way as a byte sequence, then quoted.
        // Messages and map entries open a brace block whose children are indented by two more
        // spaces, and any other value is written after a colon in its toString form.
        if (value instanceof String) {
            buffer.append(": \"");
            String valueStr = ((String) value);
            buffer.append(TextEscaper.escapeBytes(new LiteralBytes(valueStr.getBytes(ProtoCharsets.DEFAULT))));
            buffer.append('"');
        } else if (value instanceof ByteSequence) {
            buffer.append(": \"");
            buffer.append(TextEscaper.escapeBytes((ByteSequence) value));
            buffer.append('"');
        } else if (value instanceof MessageLite) {
            buffer.append(" {");
            printFields((MessageLite) value, buffer, indent + 2);
            buffer.append("\n");
            appendIndent(buffer, indent);
            buffer.append("}");
        } else if (value instanceof Map.Entry) {
            int subIndent = indent + 2;
            buffer.append(" {");
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) value;
            // A map entry prints as a nested block with "key" and "value" subfields.
            appendField(buffer, subIndent, "key", entry.getKey());
            appendField(buffer, subIndent, "value", entry.getValue());
            buffer.append("\n");
            appendIndent(buffer, indent);
            buffer.append("}");
        } else {
            buffer.append(": ").append(value);
        }
    }

    /**
     * Setter names are collected from non-static methods of any visibility, while getters and
     * has-methods must also be public and take no parameters. Getters go into a TreeMap, so fields
     * print in alphabetical order of getter name.
     */
    public static void printFields(
            final MessageLite message, final StringBuilder buffer, final int indent) {
        // Build a map of the getter methods.
        final Set<String> setters = new HashSet<>();
        final Map<String, java.lang.reflect.Method> hasMethods = new HashMap<>();
        final Map<String, java.lang.reflect.Method> getters = new TreeMap<>();
        for (final java.lang.reflect.Method method : message.getClass().getDeclaredMethods()) {
            if (Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            if (method.getName().length() < 3) {
                // Method name is too short to be getter.
                continue;
            }
            if (method.getName().startsWith("set")) {
                setters.add(method.getName());
                continue;
            }
            if (!Modifier.isPublic(method.getModifiers())) {
                continue;
            }
            if (method.getParameterTypes().length != 0) {
                continue;
            }
            if (method.getName().startsWith("has")) {
                hasMethods.put(method.getName(), method);
            } else if (method.getName().startsWith("get")) {
                getters.put(method.getName(), method);
            }
        }

        // suffix is the getter name without "get". A suffix that ends in List, other than
        // OrBuilderList or a bare "List", and whose getter returns java.util.List is printed as a
        // repeated field without the setter check: getTagsList prints as "tags".
        for (final Map.Entry<String, java.lang.reflect.Method> entry : getters.entrySet()) {
            final String suffix = entry.getKey().substring(3);
            if (suffix.endsWith("List")
                    && !suffix.endsWith("OrBuilderList")
                    && !suffix.equals("List")) {
                final Method getList = entry.getValue();
                if (getList != null && getList.getReturnType().equals(List.class)) {
                    final String listName = suffix.substring(0, suffix.length() - "List".length());
                    final Object value = MessageLite.invokeGetter(getList, message);
                    appendField(buffer, indent, listName, value);
                    continue;
                }
            }
            // A map field needs a public, non-deprecated getter that returns java.util.Map, so
            // getLabelsMap prints as "labels".
            if (suffix.endsWith("Map") && !suffix.equals("Map")) {
                final String mapName = suffix.substring(0, suffix.length() - "Map".length());
                final Method getMap = entry.getValue();
                if (getMap != null
                        && getMap.getReturnType().equals(Map.class)
                        && !getMap.isAnnotationPresent(Deprecated.class)
                        && Modifier.isPublic(getMap.getModifiers())) {
                    final Object value = MessageLite.invokeGetter(getMap, message);
                    appendField(buffer, indent, mapName, value);
                    continue;
                }
            }

            // Any other field prints only when a matching setter exists: getName needs setName.
            if (!setters.contains("set" + suffix)) {
                continue;
            }
            // A "...Bytes" getter is skipped when the plain getter exists.
            if (suffix.endsWith("Bytes")
                    && getters.containsKey("get" + suffix.substring(0, suffix.length() - "Bytes".length()))) {
                continue;
            }
            final String camelCase = suffix;
            final Method getter = entry.getValue();
            final Method hasMethod = hasMethods.get("has" + camelCase);
            if (getter == null) {
                continue;
            }
            final Object value = MessageLite.invokeGetter(getter, message);
            boolean equals = false;
            // Without a has-method, a field counts as unset when it holds its type's default:
            // false, 0, positive zero (compared by raw bits, so -0.0 is printed), an empty string
            // or empty bytes, the default message instance, or the first enum constant. Values of
            // other types, such as Long, are always printed.
            if (hasMethod == null) {
                if (value instanceof Boolean) {
                    equals = ((Boolean) value == false);
                } else if (value instanceof Integer) {
                    equals = ((Integer) value == 0);
                } else if (value instanceof Float) {
                    equals = Float.floatToRawIntBits(((Float) value).floatValue()) == 0;
                } else if (value instanceof Double) {
                    equals = Double.doubleToRawLongBits(((Double) value).doubleValue()) == 0;
                } else if (value instanceof String) {
                    equals = value.equals("");
                } else if (value instanceof ByteSequence) {
                    equals = value.equals(ByteSequence.EMPTY);
                } else if (value instanceof ObjectRef) {
                    // Compare against the default instance of the message.
                    MessageLite lite = (MessageLite) ((MessageLite) (ObjectRef) value).dynamicMethod(6, null);
                    equals = value == lite;
                } else if (value instanceof Enum) {
                    equals = ((Enum<?>) value).ordinal() == 0;
                }
            } else {
                // With a has-method, presence alone decides, so a field that is set to a default
                // value is still printed.
                equals = !(Boolean) MessageLite.invokeGetter(hasMethod, message);
            }
            if (!equals) {
                appendField(buffer, indent, camelCase, value);
            }
        }

        // A BaseFilterOptions whose defaultStyle has any element calls Assertions2.fail and
        // returns before the unknown fields are printed.
        if (message instanceof BaseFilterOptions) {
            final Iterator iter =
                    ((BaseFilterOptions) message).defaultStyle.iterator();
            if (iter.hasNext()) {
                ((Map.Entry) iter.next()).getKey().getClass();
                Assertions2.fail();
                return;
            }
        }

        // Each unknown field prints under the stored tag shifted right by 3, which drops the low
        // three bits, so tag 26 prints as field 3.
        final UnknownFieldData unknownFields = message.unknownFields;
        if (unknownFields != null) {
            for (int index = 0; index < unknownFields.count; index++) {
                final int field = unknownFields.tags[index];
                appendField(buffer, indent, String.valueOf(field >>> 3), unknownFields.objects[index]);
            }
        }
    }

    public static void appendIndent(final StringBuilder buffer, final int indent) {
        int remainingIndent = indent;
        // Indentation is written in chunks of at most 80 spaces, so 100 is written as 80 and then
        // 20, and zero or a negative value writes nothing.
        while (remainingIndent > 0) {
            int spacesToAppend = Math.min(SPACES.length, remainingIndent);
            buffer.append(SPACES, 0, spacesToAppend);
            remainingIndent -= spacesToAppend;
        }
    }

}
