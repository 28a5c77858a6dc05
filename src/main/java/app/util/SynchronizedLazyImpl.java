/*
 * Lazy value computed on the first successful getValue and then reused, using double-checked
 * locking on the instance itself. Reads go through the volatile value field, and only a thread
 * that still sees the UNINITIALIZED_VALUE marker takes the lock, checks again and runs the
 * initializer.
 */
package app.util;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.internal.Intrinsics;

public final class SynchronizedLazyImpl<T> implements Lazy<T>, Serializable {
   public Function0<? extends T> initializer;
   public final Object lock;
   public volatile Object value;

   public SynchronizedLazyImpl(Function0 initializer, Object lockHint, int flags) {
      this.initializer = initializer;
      this.value = UNINITIALIZED_VALUE.INSTANCE;
      this.lock = this;
   }

   @Override
   public boolean isInitialized() {
      return this.value != UNINITIALIZED_VALUE.INSTANCE;
   }

   @Override
   public T getValue() {
      Object current = this.value;
      UNINITIALIZED_VALUE uninitialized = UNINITIALIZED_VALUE.INSTANCE;
      if (current != uninitialized) {
         return (T)current;
      } else {
         Object result;
         synchronized(this.lock) {
            current = this.value;
            if (current == uninitialized) {
               Function0<? extends T> init = this.initializer;
               Intrinsics.checkNotNull(init);
               current = init.invoke();
               this.value = current;
               // Dropping the initializer once value is set releases whatever it captured. If
               // invoke throws, value keeps the marker and the next getValue tries again.
               this.initializer = null;
            }

            result = current;
         }

         return (T)result;
      }
   }

   @Override
   public String toString() {
      String text;
      // Checks the marker directly, so printing never triggers initialization.
      if (this.value != UNINITIALIZED_VALUE.INSTANCE) {
         text = String.valueOf(this.getValue());
      } else {
         text = "Lazy value not initialized yet.";
      }

      return text;
   }
}
