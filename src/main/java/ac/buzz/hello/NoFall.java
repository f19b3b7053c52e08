package ac.buzz.hello;

import org.apache.commons.math3.util.FastMath;

public class NoFall implements SetSlotS2CPacket, WorldSavedDataManager {
   public double packet(double value) {
      return FastMath.atanh(value);
   }

   /**
    * Resolves through SpawnGlobalEntityS2CPacket again on every call.
    */
   @java.lang.Deprecated
   public TranslatableText packet() {
      return SpawnGlobalEntityS2CPacket.packet((WorldSavedDataManager)this).packet();
   }

   /**
    * Delegates fully to the feature's own triangle().
    */
   public Feature packet(Feature feature) {
      return feature.triangle();
   }
}
