/*
 * Captures a generic type at runtime, either from the type argument of a subclass or from a Type
 * passed in. Each constructor canonicalizes the type with Gson's internal helpers and computes the
 * raw class and hash once, which equals, hashCode and toString then reuse.
 */
package util.typed;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {

    public final Type type;
    public final Class<? super T> rawType;
    public final int typeHash;

    public TypeToken() {
        Type type = getClass().getGenericSuperclass();
        // Reached when the class is used without a subclass type argument, as getGenericSuperclass
        // then returns a plain Class.
        if (type instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        this.type = $Gson$Types.canonicalize(((ParameterizedType)type).getActualTypeArguments()[0]);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.typeHash = this.type.hashCode();
    }

    public TypeToken(final Type type) {
        Objects.requireNonNull(type);
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.typeHash = this.type.hashCode();
    }

    @Override
    public final boolean equals(final Object obj) {
        return obj instanceof TypeToken && $Gson$Types.equals(this.type, ((TypeToken) obj).type);
    }

    @Override
    public final int hashCode() {
        return this.typeHash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }
}
