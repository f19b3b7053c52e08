package ac.buzz.hello;

import org.apache.commons.math3.analysis.differentiation.DerivativeStructure;
import org.apache.commons.math3.util.FastMath;

public class NoFall implements SetSlotS2CPacket, WorldSavedDataManager {
   public double packet(double value) {
      return FastMath.atanh(value);
   }

   /**
    * Resolves through SpawnGlobalEntityS2CPacket again on every call.
    */
   @Deprecated
   public TranslatableText derivative() {
      return SpawnGlobalEntityS2CPacket.toDifferentiableUnivariateFunction(this).derivative();
   }

   /**
    * Delegates fully to t's own atanh().
    */
   public DerivativeStructure value(DerivativeStructure t) {
      return t.atanh();
   }
}
