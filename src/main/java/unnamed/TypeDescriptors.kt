package unnamed

import java.io.IOException

/**
 * Builds JVM type descriptors for classes.
 */
object TypeDescriptors {

    /**
     * Object types get L, the name with slashes, and a semicolon. For example, String[][] gives
     * "[[Ljava/lang/String;" and int gives "I".
     */
    @Throws(IOException::class)
    fun appendTypeDescriptor(builder: StringBuilder, clazz: Class<*>) {
        var currentClazz = clazz
        // One '[' is added per array dimension before the element type is described.
        while (currentClazz.isArray) {
            builder.append("[")
            currentClazz = currentClazz.componentType
        }

        if (currentClazz.isPrimitive) {
            when (currentClazz) {
                Int::class.javaPrimitiveType -> builder.append("I")
                Long::class.javaPrimitiveType -> builder.append("J")
                Double::class.javaPrimitiveType -> builder.append("D")
                Float::class.javaPrimitiveType -> builder.append("F")
                Boolean::class.javaPrimitiveType -> builder.append("Z")
                Byte::class.javaPrimitiveType -> builder.append("B")
                Char::class.javaPrimitiveType -> builder.append("C")
                Short::class.javaPrimitiveType -> builder.append("S")
                // void arises only as a return type, never as an array element.
                Void.TYPE -> builder.append("V") // Handle void type
            }
        } else { // This logic handles object types
            builder.append("L")
            // Nested classes keep the '$' from Class.name, as descriptors expect.
            val fullClassName = currentClazz.name.replace('.', '/') // Get the full name and replace '.' with '/'
            builder.append(fullClassName)
            builder.append(";") // ALWAYS append the semicolon at the end for a non-primitive type
        }
    }
}
