package app.reflect;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccessor {

	// Picks the accessor implementation for the running Java version.
	public static final ReflectionAccessor accessor = (JavaVersion.getMajorJavaVersion() < 9) ? new PreJava9ReflectionAccessor() : new Java9ReflectionAccessor();

  /**
   * Implementations differ by Java version; callers should go through the shared instance above.
   */
  public abstract void makeAccessible(AccessibleObject ao);
}
