package app.reflect;

import java.lang.reflect.AccessibleObject;

/**
 * The accessor before Java 9, where setAccessible is always allowed.
 */
final class PreJava9ReflectionAccessor extends ReflectionAccessor {
    @Override
    public void makeAccessible(AccessibleObject ao) {
        ao.setAccessible(true);
    }
}
