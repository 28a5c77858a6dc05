/*
 * Unchecked NullPointerException subtype, with or without a message, that adds no state of its
 * own.
 */
package app.util;

public class NullValueException extends NullPointerException {
    public NullValueException() {}

    public NullValueException(String message) {
        super(message);
    }
}
