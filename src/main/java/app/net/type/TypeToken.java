/*
 * Captures a generic type argument from an anonymous subclass, such as new
 * TypeToken<List<String>>(){}, then normalizes and validates it; equality, hashing and toString
 * all go by that captured type.
 */
package app.net.type;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken<T> {

    public final Type type;

    public final int typeHash;

    public TypeToken() {
        Type superType = getClass().getGenericSuperclass();
        // A subclass declared without a type argument has a plain Class superclass, so there is
        // nothing to capture and construction fails.
        if (superType instanceof Class<?>) {
            throw new RuntimeException("Missing type parameter.");
        }
        this.type = TypeUtils.normalize(((ParameterizedType) superType).getActualTypeArguments()[0]);
        TypeUtils.validate(type);
        // Computed once, because the captured type never changes after construction.
        this.typeHash = type.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeToken
                && TypeUtils.typesEqual(type, ((TypeToken<?>) o).type);
    }

    @Override
    public final int hashCode() {
        return typeHash;
    }

    @Override
    public final String toString() {
        return TypeUtils.typeToString(type);
    }
}
