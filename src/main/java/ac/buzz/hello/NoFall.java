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
   public TranslatableText derivative() {
      return SpawnGlobalEntityS2CPacket.toDifferentiableUnivariateFunction((WorldSavedDataManager)this).derivative();
   }

   /**
    * Delegates fully to the feature's own triangle().
    */
   public Feature value(Feature feature) {
      return feature.triangle();
   }
}
