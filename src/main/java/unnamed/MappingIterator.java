/*
 * Iterator that wraps another and passes hasNext and remove straight to it. The mode fixed at
 * construction decides next: mode 0 passes each element through the abstract transform, while any
 * other mode treats elements as Map.Entry and returns their values through extractValue.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;

public abstract class MappingIterator implements Iterator<Object> {
   public final byte mode;
   public final Iterator delegate;

   /**
    * Fixes mode 0, so next always goes through transform for ListIterator sources.
    */
   public MappingIterator(ListIterator delegate) {
      this.mode = 0;
      this.delegate = delegate;
   }

   public MappingIterator(Iterator delegate, byte mode) {
      this.mode = mode;
      // Both branches store the delegate the same way, so the mode only affects next.
      switch (mode) {
         case 2:
            this.delegate = delegate;
            return;
         default:
            this.delegate = delegate;
            return;
      }
   }

   @Override
   public final boolean hasNext() {
      switch (this.mode) {
         case 0:
            return this.delegate.hasNext();
         case 1:
            return this.delegate.hasNext();
         default:
            return this.delegate.hasNext();
      }
   }

   @Override
   public final void remove() {
      switch (this.mode) {
         case 0:
            this.delegate.remove();
            return;
         case 1:
            this.delegate.remove();
            return;
         default:
            this.delegate.remove();
            return;
      }
   }

   public abstract Object transform(Object element);

   public Object extractValue(Object entry) {
      // In every mode other than 0 the elements must be Map.Entry, or this cast throws
      // ClassCastException.
      return ((Map.Entry)entry).getValue();
   }

   @Override
   public final Object next() {
      Object element;
      switch (this.mode) {
         case 0:
            element = this.delegate.next();
            return this.transform(element);
         case 1:
            element = this.delegate.next();
            return this.extractValue(element);
         default:
            element = this.delegate.next();
            return this.extractValue(element);
      }
   }
}
