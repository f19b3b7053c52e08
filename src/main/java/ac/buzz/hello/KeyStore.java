package ac.buzz.hello;

/**
 * Most operations return a KeyStore, so calls can be chained; only getData() and toArray() hand
 * back arrays.
 */
public interface KeyStore {

    EntityPositionS2CPacket getField();

 KeyStore copy();

 KeyStore add (KeyStore keyStore);

 KeyStore subtract (KeyStore keyStore);

 KeyStore mapAdd (EntityTrackerUpdateS2CPacket entityTrackerUpdateS2CPacket);

 KeyStore mapAddToSelf (EntityTrackerUpdateS2CPacket entityTrackerUpdateS2CPacket);

 KeyStore mapSubtract (EntityTrackerUpdateS2CPacket entityTrackerUpdateS2CPacket);

 KeyStore mapSubtractToSelf (EntityTrackerUpdateS2CPacket entityTrackerUpdateS2CPacket);

 KeyStore mapMultiply (EntityTrackerUpdateS2CPacket entityTrackerUpdateS2CPacket);

 KeyStore mapMultiplyToSelf (EntityTrackerUpdateS2CPacket entityTrackerUpdateS2CPacket);

 KeyStore mapDivide (EntityTrackerUpdateS2CPacket entityTrackerUpdateS2CPacket);

 KeyStore mapDivideToSelf (EntityTrackerUpdateS2CPacket entityTrackerUpdateS2CPacket);

 KeyStore mapInv();

 KeyStore mapInvToSelf();

 KeyStore ebeMultiply (KeyStore keyStore);

 KeyStore ebeDivide (KeyStore keyStore);

    /**
     * Deprecated array form; the overload taking a KeyStore returns a single element instead.
     */
    @Deprecated
    EntityTrackerUpdateS2CPacket [] getData();

    EntityTrackerUpdateS2CPacket dotProduct(KeyStore keyStore);

 KeyStore projection (KeyStore keyStore);

 org.apache.commons.math3.linear.FieldMatrix outerProduct (KeyStore keyStore);

 /**
  * Index-based read, paired with the two-argument setter below that takes the same index.
  */
 EntityTrackerUpdateS2CPacket getEntry (int index);

 void setEntry (int index, EntityTrackerUpdateS2CPacket entityTrackerUpdateS2CPacket);

 int getDimension();

 KeyStore append (KeyStore keyStore);

 KeyStore append (EntityTrackerUpdateS2CPacket entityTrackerUpdateS2CPacket);

 KeyStore getSubVector (int index, int n);

 void setSubVector (int index, KeyStore keyStore);

 void set (EntityTrackerUpdateS2CPacket entityTrackerUpdateS2CPacket);

 EntityTrackerUpdateS2CPacket [] toArray();

}
