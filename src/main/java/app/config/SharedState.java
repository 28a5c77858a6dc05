/*
 * Holds one shared mutable static object slot that any code may replace.
 */
package app.config;

public final class SharedState {
	public static Object current;
}
