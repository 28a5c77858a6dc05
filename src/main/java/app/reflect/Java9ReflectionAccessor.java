package app.reflect;

import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.AccessibleObject;

/**
 * The accessor from Java 9 on, where the module system may refuse access: Gson's own helper
 * reports that refusal as a JsonIOException naming the member.
 */
final class Java9ReflectionAccessor extends ReflectionAccessor {
    @Override
    public void makeAccessible(AccessibleObject ao) {
        ReflectionHelper.makeAccessible(ao);
    }
}
