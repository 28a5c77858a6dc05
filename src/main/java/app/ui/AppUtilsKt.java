/*
 * Static helpers with no state of their own. They cover object identity text, int clamping,
 * wrapping and rethrowing throwables as kotlin.Result.Failure, bounded numeric system-property
 * reads, Material theme attribute lookup, color compositing, mapping a primitive class to its
 * wrapper, and single-element list handling. Property reads start in the mask-taking
 * getIntProperty or getLongProperty overloads, which adjust their bounds and pass on to the
 * four-argument getLongProperty. That method fetches the raw text through getSystemProperty,
 * parses it by hand and checks it against the range. createFailure and throwOnFailure work on the
 * same Result.Failure shape: the first builds one and the second rethrows its exception through
 * sneakyThrow.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.internal.SystemPropsKt;

import java.util.Collections;
import java.util.List;

public class AppUtilsKt {

    /**
     * Writes the class's simple name, an opening brace and the identity hash in hex, for example
     * "Foo{1a2b". A null object writes the literal "null" instead. No closing brace is written.
     */
    public static void appendObjectIdentity(Object obj, StringBuilder sb) {
        if (obj == null) {
            sb.append("null");
            return;
        }
        String simpleName = obj.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so the full binary name is used. Everything
        // up to and including the last occurrence of the searched char is cut off.
        if (simpleName.length() <= 0) {
            simpleName = obj.getClass().getName();
            int lastDot = simpleName.lastIndexOf(46);
            if (lastDot > 0) {
                simpleName = simpleName.substring(lastDot + 1);
            }
        }
        sb.append(simpleName);
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(obj)));
    }

    /**
     * Returns min when value is below the range, max when above, and value otherwise, so
     * coerceIn(15, 0, 10) gives 10. An inverted range such as min 5 and max 2 throws
     * IllegalArgumentException, even for values in between.
     */
    public static final int coerceIn(int value, int min, int max) {
        if (min <= max) {
            if (value < min) {
                return min;
            }
            return value > max ? max : value;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
    }

    /**
     * Wraps the exception in kotlin.Result.Failure so it can travel as a plain Object;
     * throwOnFailure and wrapFailure recognise it by that type.
     */
    public static final Object createFailure(Throwable exception) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exception, "exception");
        return new kotlin.Result.Failure(exception);
    }

    /**
     * Returns defaultValue unchanged when the property is absent or unreadable. Otherwise the text
     * must parse as a decimal long within minValue..maxValue inclusive, or an
     * IllegalStateException is thrown. The default itself is never range-checked.
     */
    public static final long getLongProperty(String propertyName, long defaultValue, long minValue, long maxValue) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(propertyName, "propertyName");
        String systemProperty = getSystemProperty(propertyName);
        if (systemProperty != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(systemProperty, "<this>");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(systemProperty, "<this>");
            // checkRadix only validates and returns the radix, and 10 lies in 2..36, so this call
            // never throws.
            CoreUtilsKt.checkRadix(10);
            int length = systemProperty.length();
            Long parsed;
            // Parses the value as a decimal long; null when it is not one or overflows
            parse: {
                invalid: {
                    // An empty string skips the parse and falls through to parsed = null.
                    if (length != 0) {
                        boolean negative = false;
                        char firstChar = systemProperty.charAt(0);
                        int compared = kotlin.jvm.internal.Intrinsics.compare(firstChar, 48);
                        // Digits are accumulated as a negative number, so the bound is negative; a
                        // leading '-' widens it to Long.MIN_VALUE.
                        long limit = -9223372036854775807L;
                        int index = 1;
                        // When the first char compares below the threshold, only '-' or '+'
                        // followed by at least one more char is accepted. A lone such char, or any
                        // other, yields null. Otherwise digits start at index 0.
                        if (compared < 0) {
                            if (length == 1) {
                                break invalid;
                            }
                            if (firstChar == '-') {
                                limit = Long.MIN_VALUE;
                                negative = true;
                            } else if (firstChar != '+') {
                                break invalid;
                            }
                        } else {
                            index = 0;
                        }
                        long result = 0L;
                        long multiplyLimit = -256204778801521550L;
                        // Each step sets result to result * 10 - digit. For "123" that goes 0, -1,
                        // -12, -123, and the value is negated to 123 at the end because there was
                        // no minus sign.
                        while (true) {
                            if (index >= length) {
                                // For a negative input the accumulated value is already the
                                // answer; otherwise its sign is flipped.
                                if (negative) {
                                    parsed = result;
                                    break parse;
                                }
                                parsed = -result;
                                break parse;
                            }
                            int next = index + 1;
                            int digit = Character.digit((int) systemProperty.charAt(index), 10);
                            // Any non-decimal char, including a sign after the first position,
                            // ends the loop and gives null.
                            if (digit < 0) {
                                break;
                            }
                            // The first time result drops below the initial multiplyLimit, the
                            // limit is recomputed once as limit / 10 and checked again. Any later
                            // crossing means the next multiply would leave the range, so parsing
                            // stops with null.
                            if (result < multiplyLimit) {
                                if (multiplyLimit != -256204778801521550L) {
                                    break;
                                }
                                multiplyLimit = limit / 10;
                                if (result < multiplyLimit) {
                                    break;
                                }
                            }
                            long multiplied = result * 10;
                            long digitValue = digit;
                            // Rejects a digit that would push the accumulation past limit, which
                            // catches text one step beyond the long range.
                            if (multiplied < limit + digitValue) {
                                break;
                            }
                            result = multiplied - digitValue;
                            index = next;
                        }
                    }
                }
                parsed = null;
            }
            // Malformed text and overflowing text both end here, with the raw value quoted in the
            // message.
            if (parsed == null) {
                throw new IllegalStateException(("System property '" + propertyName + "' has unrecognized value '" + systemProperty + '\'').toString());
            }
            // The parsed value replaces the default before the range check, so "0" with minValue 1
            // throws rather than falling back.
            defaultValue = parsed.longValue();
            if (minValue > defaultValue || maxValue < defaultValue) {
                throw new IllegalStateException(("System property '" + propertyName + "' should be in range " + minValue + ".." + maxValue + ", but is '" + defaultValue + '\'').toString());
            }
        }
        return defaultValue;
    }

    /**
     * Returns the resolved TypedValue's raw data field as is, or defaultValue when the theme does
     * not define the attribute.
     */
    public static int resolveAttributeData(Context context, int attributeId, int defaultValue) {
        TypedValue resolveAttribute = com.google.android.material.resources.MaterialAttributes.resolve(context, attributeId);
        return resolveAttribute != null ? resolveAttribute.data : defaultValue;
    }

    /**
     * Passes the view's canonical class name to resolveOrThrow, which uses it in the error when
     * the attribute is missing from the view's theme.
     */
    public static int resolveDefaultColor(View view, int attributeId) {
        return com.google.android.material.resources.MaterialAttributes.resolveOrThrow(view.getContext(), attributeId, view.getClass().getCanonicalName());
    }

    /**
     * Maps a primitive KClass to its boxed Java class, for example int to Integer.class; reference
     * classes come back unchanged.
     */
    public static final <T> Class<T> wrapperClass(kotlin.reflect.KClass<T> kClass) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kClass, "<this>");
        // The cast requires the KClass to be a ClassBasedDeclarationContainer; any other
        // implementation fails with ClassCastException.
        Class jClass = ((kotlin.jvm.internal.ClassBasedDeclarationContainer) kClass).getJClass();
        if (!jClass.isPrimitive()) {
            return jClass;
        }
        switch (jClass.getName()) {
            case "double":
                jClass = Double.class;
                break;
            case "int":
                jClass = Integer.class;
                break;
            case "byte":
                jClass = Byte.class;
                break;
            case "char":
                jClass = Character.class;
                break;
            case "long":
                jClass = Long.class;
                break;
            case "void":
                jClass = Void.class;
                break;
            case "boolean":
                jClass = Boolean.class;
                break;
            case "float":
                jClass = Float.class;
                break;
            case "short":
                jClass = Short.class;
                break;
            default:
                break;
        }
        return jClass;
    }

    /**
     * Scales the overlay's alpha by alphaFactor, rounded, then composites the overlay over
     * baseColor. An overlay alpha of 200 with factor 0.5 is drawn at alpha 100.
     */
    public static int withAlphaFactor(int baseColor, int overlayColor, float alphaFactor) {
        return androidx.core.graphics.ColorUtils.compositeColors(androidx.core.graphics.ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * alphaFactor)), baseColor);
    }

    /**
     * Collections.singletonList is immutable, so the returned list rejects add and remove.
     */
    public static final <T> List<T> singletonList2(T element) {
        List<T> singletonList = Collections.singletonList(element);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(element)");
        return singletonList;
    }

    /**
     * Empty lists return the shared EmptyList.INSTANCE, and one element gives a new singleton list. Any other
     * list is returned as the same object.
     */
    public static final <T> List<T> toList(List<? extends T> list) {
        int size = list.size();
        if (size == 0) {
            return (List<T>) EmptyList.INSTANCE;
        }
        if (size != 1) {
            // The argument is passed back rather than copied, so later changes to it show through
            // the result.
            return (List<T>) list;
        }
        return singletonList2(list.get(0));
    }

    /**
     * Only the exact uppercase strings "GET" and "HEAD" give false; any other string, including
     * "get", gives true. A null method throws NullPointerException.
     */
    public static boolean allowsRequestBody(String method) {
        return (method.equals("GET") || method.equals("HEAD")) ? false : true;
    }

    /**
     * Returns null both when the property is unset and when a SecurityManager denies the read, so
     * callers cannot tell the two apart.
     */
    public static final String getSystemProperty(String propertyName) {
        int ignored = SystemPropsKt.getAVAILABLE_PROCESSORS();
        try {
            return System.getProperty(propertyName);
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * Bit 4 of mask replaces minValue with 1 and bit 8 replaces maxValue with Integer.MAX_VALUE;
     * other bits change nothing. The int bounds and int default keep the long result inside int
     * range before the cast.
     */
    public static int getIntProperty(String propertyName, int defaultValue, int minValue, int maxValue, int mask, Object marker) {
        if ((mask & 4) != 0) {
            minValue = 1;
        }
        if ((mask & 8) != 0) {
            maxValue = Integer.MAX_VALUE;
        }
        return (int) AppUtilsKt.getLongProperty(propertyName, defaultValue, minValue, maxValue);
    }

    /**
     * Handles the mask bits as the int overload does, with Long.MAX_VALUE as the widened maximum,
     * then delegates.
     */
    public static long getLongProperty(String propertyName, long defaultValue, long minValue, long maxValue, int mask, Object marker) {
        if ((mask & 4) != 0) {
            minValue = 1;
        }
        if ((mask & 8) != 0) {
            maxValue = Long.MAX_VALUE;
        }
        return AppUtilsKt.getLongProperty(propertyName, defaultValue, minValue, maxValue);
    }

    /**
     * Rethrows the throwable inside a kotlin.Result.Failure without declaring it, even if checked. Any other
     * value is a no-op.
     */
    public static final void throwOnFailure(Object obj) {
        // The throw is caught at once by the catch below and sent through sneakyThrow, so checked
        // exceptions escape without a throws clause.
        try {
            if (obj instanceof kotlin.Result.Failure) {
                throw ((kotlin.Result.Failure) obj).exception;
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Returns second only when it is strictly smaller, so equal inputs return first.
     */
    public static final long minLong(long first, long second) {
        return first > second ? second : first;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and the original throwable is thrown.
        // The RuntimeException return type is never produced; it only lets call sites write a
        // throw expression.
        throw (T) thrown;
    }
}
