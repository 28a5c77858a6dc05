/*
 * Serializable result type whose failures are carried as Result.Failure wrappers. exceptionOrNull
 * accepts any stored value: it returns the wrapped Throwable for a Failure and null for anything
 * else, so any value that is not a Failure is reported as having no exception.
 */
package app.util;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Result<T> implements Serializable {

   public static final Throwable exceptionOrNull(Object value) {
      Throwable exception;
      if (value instanceof Result.Failure) {
         exception = ((Result.Failure)value).exception;
      } else {
         exception = null;
      }

      return exception;
   }

   public static final class Failure implements Serializable {
      public final Throwable exception;

      public Failure(Throwable exception) {
         this.exception = exception;
      }

      @Override
      public boolean equals(Object other) {
         // Two failures are equal when their exceptions are equal by equals, or when both are
         // null.
         return other instanceof Result.Failure && Intrinsics.areEqual(this.exception, ((Result.Failure)other).exception);
      }

      @Override
      public int hashCode() {
         return this.exception.hashCode();
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("Failure(");
         builder.append(this.exception);
         builder.append(')');
         return builder.toString();
      }
   }
}
