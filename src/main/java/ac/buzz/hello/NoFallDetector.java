package ac.buzz.hello;

import java.util.Comparator;

class NoFallDetector implements Comparator {
   final CraftArt goal;
   final AimAssistDetector optimizer;

   NoFallDetector(AimAssistDetector detector, CraftArt art) {
      this.optimizer = detector;
      this.goal = art;
   }

   /**
    * Nulls sort after all non-null entries, and two nulls are equal.
    */
   public int compare(PacketReader first, PacketReader second) {
      if (first == null) {
         return second == null ? 0 : 1;
      } else if (second == null) {
         return -1;
      } else {
         double firstValue = first.nbt();
         double secondValue = second.nbt();
         // MINIMIZE orders ascending by nbt(); any other mode orders descending.
         return this.goal == CraftArt.MINIMIZE ? java.lang.Double.compare(firstValue, secondValue) : java.lang.Double.compare(secondValue, firstValue);
      }
   }

   @Override
   public int compare(java.lang.Object first, java.lang.Object second) {
      return this.compare((PacketReader)first, (PacketReader)second);
   }
}
