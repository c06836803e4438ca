/*
 * Wraps Gson's internal type helpers behind package-private names.
 */
package app.net.type;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

/**
 * Type helpers for TypeToken, handed on to Gson's type utilities.
 */
final class TypeUtils {

    static Type normalize(Type type) {
        return $Gson$Types.canonicalize(type);
    }

    static void validate(Type type) {
        // Rejects only primitive classes: int.class fails, Integer.class passes, and any non-Class
        // type passes. A failed check throws IllegalArgumentException.
        $Gson$Preconditions.checkArgument(!(type instanceof Class<?>) || !((Class<?>) type).isPrimitive());
    }

    static boolean typesEqual(Type a, Type b) {
        return $Gson$Types.equals(a, b);
    }

    static String typeToString(Type type) {
        return $Gson$Types.typeToString(type);
    }
}
