/*
 * ClassCastException subtype that takes only a message and adds no state of its own.
 */
package app.util;

public class UnexpectedTypeException extends ClassCastException {
    public UnexpectedTypeException(String message) {
        super(message);
    }
}
