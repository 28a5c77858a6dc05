/*
 * Serializable holder of two values in final fields. Its equality and hash are both built from the
 * two fields and handle nulls, so equal pairs behave the same as map keys or set members.
 */
package app.util;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Pair<A, B> implements Serializable {
   public final A first;
   public final B second;

   public Pair(A first, B second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public String toString() {
      return "(" + this.first + ", " + this.second + ")";
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Pair)) {
         return false;
      } else if (!Intrinsics.areEqual(this.first, ((Pair)other).first)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.second, ((Pair)other).second);
      }
   }

   @Override
   public int hashCode() {
      Object value = this.first;
      int secondHash = 0;
      int firstHash;
      if (value == null) {
         firstHash = 0;
      } else {
         firstHash = value.hashCode();
      }

      value = this.second;
      if (value != null) {
         secondHash = value.hashCode();
      }

      // Nulls hash as 0. For example, a first value hashing to 2 and a second hashing to 3 give
      // 2*31+3 = 65, so swapped values usually hash differently.
      return firstHash * 31 + secondHash;
   }
}
