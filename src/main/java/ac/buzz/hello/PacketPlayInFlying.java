package ac.buzz.hello;

/**
 * Single-method contract building a chunk-data result from entity and motion arrays.
 */
@Deprecated
public interface PacketPlayInFlying extends PacketPlayInUseEntity {

    PacketPlayOutChunkData optimize(int entityCount, Vec3d entities, PacketPlayInPositionLook look, double[] diff, double[] velocity, double[] weapon);

}
