package ac.buzz.hello;

/**
 * Most operations return a KeyStore, so calls can be chained; only location() and motion() hand
 * back arrays.
 */
public interface KeyStore {

    EntityPositionS2CPacket packet();

 KeyStore nbt();

 KeyStore packet (KeyStore keyStore);

 KeyStore nbt (KeyStore keyStore);

 KeyStore packet (EntityTrackerUpdateS2CPacket entityTrackerUpdateS2CPacket);

 KeyStore nbt (EntityTrackerUpdateS2CPacket entityTrackerUpdateS2CPacket);

 KeyStore vector (EntityTrackerUpdateS2CPacket entityTrackerUpdateS2CPacket);

 KeyStore violation (EntityTrackerUpdateS2CPacket entityTrackerUpdateS2CPacket);

 KeyStore location (EntityTrackerUpdateS2CPacket entityTrackerUpdateS2CPacket);

 KeyStore material (EntityTrackerUpdateS2CPacket entityTrackerUpdateS2CPacket);

 KeyStore distance (EntityTrackerUpdateS2CPacket entityTrackerUpdateS2CPacket);

 KeyStore motion (EntityTrackerUpdateS2CPacket entityTrackerUpdateS2CPacket);

 KeyStore vector();

 KeyStore violation();

 KeyStore vector (KeyStore keyStore);

 KeyStore violation (KeyStore keyStore);

    /**
     * Deprecated array form; the overload taking a KeyStore returns a single element instead.
     */
    @Deprecated
    EntityTrackerUpdateS2CPacket [] location();

    EntityTrackerUpdateS2CPacket location(KeyStore location);

 KeyStore material (KeyStore keyStore);

 SSLSocketFactory distance (KeyStore keyStore);

 /**
  * Index-based read, paired with the two-argument setter below that takes the same index.
  */
 EntityTrackerUpdateS2CPacket packet (int index);

 void packet (int index, EntityTrackerUpdateS2CPacket entityTrackerUpdateS2CPacket);

 int distance();

 KeyStore motion (KeyStore keyStore);

 KeyStore block (EntityTrackerUpdateS2CPacket entityTrackerUpdateS2CPacket);

 KeyStore packet (int packetId, int layerId);

 void packet (int packetId, KeyStore keyStore);

 void entity (EntityTrackerUpdateS2CPacket entityTrackerUpdateS2CPacket);

 EntityTrackerUpdateS2CPacket [] motion();

}
