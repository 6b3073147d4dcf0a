/*
 * Abstract list that routes size() to computeSize(); subclasses supply computeSize and getItem,
 * and still owe AbstractList its get.
 */
package app.collect;

import java.util.AbstractList;

public abstract class IndexedList extends AbstractList
{
   protected IndexedList()
   {
   }

   public final Object remove(int index)
   {
      return getItem(index);
   }

   public final int size()
   {
       return computeSize();
   }

   public abstract int computeSize();

   public abstract Object getItem(int index);
}
