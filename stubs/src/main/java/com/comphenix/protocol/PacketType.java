// Stand-in for the host: ProtocolLib 4.5.
package com.comphenix.protocol;

/**
 * A packet type of the play protocol, with its Minecraft 1.8 (protocol 47) id.
 */
public class PacketType {

    public enum Protocol {
        HANDSHAKING, PLAY, STATUS, LOGIN
    }

    public enum Sender {
        CLIENT, SERVER
    }

    public static class Play {

        /**
         * Packets sent by the client.
         */
        public static class Client extends PacketTypeEnum {
            private static final Client INSTANCE = new Client();

            /**
             * Only the Minecraft 1.8 client packets are defined in this stub, while ProtocolLib
             * 4.5 also defines later ones such as USE_ITEM and TELEPORT_ACCEPT.
             */
            public static final PacketType KEEP_ALIVE = client(0x00, "KEEP_ALIVE");
            public static final PacketType CHAT = client(0x01, "CHAT");
            public static final PacketType USE_ENTITY = client(0x02, "USE_ENTITY");
            public static final PacketType FLYING = client(0x03, "FLYING");
            public static final PacketType POSITION = client(0x04, "POSITION");
            public static final PacketType LOOK = client(0x05, "LOOK");
            public static final PacketType POSITION_LOOK = client(0x06, "POSITION_LOOK");
            public static final PacketType BLOCK_DIG = client(0x07, "BLOCK_DIG");
            public static final PacketType BLOCK_PLACE = client(0x08, "BLOCK_PLACE");
            public static final PacketType HELD_ITEM_SLOT = client(0x09, "HELD_ITEM_SLOT");
            public static final PacketType ARM_ANIMATION = client(0x0A, "ARM_ANIMATION");
            public static final PacketType ENTITY_ACTION = client(0x0B, "ENTITY_ACTION");
            public static final PacketType STEER_VEHICLE = client(0x0C, "STEER_VEHICLE");
            public static final PacketType CLOSE_WINDOW = client(0x0D, "CLOSE_WINDOW");
            public static final PacketType WINDOW_CLICK = client(0x0E, "WINDOW_CLICK");
            public static final PacketType TRANSACTION = client(0x0F, "TRANSACTION");
            public static final PacketType SET_CREATIVE_SLOT = client(0x10, "SET_CREATIVE_SLOT");
            public static final PacketType ENCHANT_ITEM = client(0x11, "ENCHANT_ITEM");
            public static final PacketType UPDATE_SIGN = client(0x12, "UPDATE_SIGN");
            public static final PacketType ABILITIES = client(0x13, "ABILITIES");
            public static final PacketType TAB_COMPLETE = client(0x14, "TAB_COMPLETE");
            public static final PacketType SETTINGS = client(0x15, "SETTINGS");
            public static final PacketType CLIENT_COMMAND = client(0x16, "CLIENT_COMMAND");
            public static final PacketType CUSTOM_PAYLOAD = client(0x17, "CUSTOM_PAYLOAD");
            public static final PacketType SPECTATE = client(0x18, "SPECTATE");
            public static final PacketType RESOURCE_PACK_STATUS = client(0x19, "RESOURCE_PACK_STATUS");

            private Client() {
            }

            private static PacketType client(int id, String name) {
                return INSTANCE.register(new PacketType(Protocol.PLAY, Sender.CLIENT, id, name));
            }

            public static Client getInstance() {
                return INSTANCE;
            }
        }

        /**
         * Packets sent by the server.
         */
        public static class Server extends PacketTypeEnum {
            private static final Server INSTANCE = new Server();

            /**
             * Likewise only the 1.8 server packets are defined here, while ProtocolLib 4.5 also
             * has later ones such as UNLOAD_CHUNK.
             */
            public static final PacketType KEEP_ALIVE = server(0x00, "KEEP_ALIVE");
            public static final PacketType LOGIN = server(0x01, "LOGIN");
            public static final PacketType CHAT = server(0x02, "CHAT");
            public static final PacketType UPDATE_TIME = server(0x03, "UPDATE_TIME");
            public static final PacketType ENTITY_EQUIPMENT = server(0x04, "ENTITY_EQUIPMENT");
            public static final PacketType SPAWN_POSITION = server(0x05, "SPAWN_POSITION");
            public static final PacketType UPDATE_HEALTH = server(0x06, "UPDATE_HEALTH");
            public static final PacketType RESPAWN = server(0x07, "RESPAWN");
            public static final PacketType POSITION = server(0x08, "POSITION");
            public static final PacketType HELD_ITEM_SLOT = server(0x09, "HELD_ITEM_SLOT");
            public static final PacketType BED = server(0x0A, "BED");
            public static final PacketType ANIMATION = server(0x0B, "ANIMATION");
            public static final PacketType NAMED_ENTITY_SPAWN = server(0x0C, "NAMED_ENTITY_SPAWN");
            public static final PacketType COLLECT = server(0x0D, "COLLECT");
            public static final PacketType SPAWN_ENTITY = server(0x0E, "SPAWN_ENTITY");
            public static final PacketType SPAWN_ENTITY_LIVING = server(0x0F, "SPAWN_ENTITY_LIVING");
            public static final PacketType SPAWN_ENTITY_PAINTING = server(0x10, "SPAWN_ENTITY_PAINTING");
            public static final PacketType SPAWN_ENTITY_EXPERIENCE_ORB = server(0x11, "SPAWN_ENTITY_EXPERIENCE_ORB");
            public static final PacketType ENTITY_VELOCITY = server(0x12, "ENTITY_VELOCITY");
            public static final PacketType ENTITY_DESTROY = server(0x13, "ENTITY_DESTROY");
            public static final PacketType ENTITY = server(0x14, "ENTITY");
            public static final PacketType REL_ENTITY_MOVE = server(0x15, "REL_ENTITY_MOVE");
            public static final PacketType ENTITY_LOOK = server(0x16, "ENTITY_LOOK");
            public static final PacketType REL_ENTITY_MOVE_LOOK = server(0x17, "REL_ENTITY_MOVE_LOOK");
            public static final PacketType ENTITY_TELEPORT = server(0x18, "ENTITY_TELEPORT");
            public static final PacketType ENTITY_HEAD_ROTATION = server(0x19, "ENTITY_HEAD_ROTATION");
            public static final PacketType ENTITY_STATUS = server(0x1A, "ENTITY_STATUS");
            public static final PacketType ATTACH_ENTITY = server(0x1B, "ATTACH_ENTITY");
            public static final PacketType ENTITY_METADATA = server(0x1C, "ENTITY_METADATA");
            public static final PacketType ENTITY_EFFECT = server(0x1D, "ENTITY_EFFECT");
            public static final PacketType REMOVE_ENTITY_EFFECT = server(0x1E, "REMOVE_ENTITY_EFFECT");
            public static final PacketType EXPERIENCE = server(0x1F, "EXPERIENCE");
            public static final PacketType UPDATE_ATTRIBUTES = server(0x20, "UPDATE_ATTRIBUTES");
            public static final PacketType MAP_CHUNK = server(0x21, "MAP_CHUNK");
            public static final PacketType MULTI_BLOCK_CHANGE = server(0x22, "MULTI_BLOCK_CHANGE");
            public static final PacketType BLOCK_CHANGE = server(0x23, "BLOCK_CHANGE");
            public static final PacketType BLOCK_ACTION = server(0x24, "BLOCK_ACTION");
            public static final PacketType BLOCK_BREAK_ANIMATION = server(0x25, "BLOCK_BREAK_ANIMATION");
            public static final PacketType MAP_CHUNK_BULK = server(0x26, "MAP_CHUNK_BULK");
            public static final PacketType EXPLOSION = server(0x27, "EXPLOSION");
            public static final PacketType WORLD_EVENT = server(0x28, "WORLD_EVENT");
            public static final PacketType NAMED_SOUND_EFFECT = server(0x29, "NAMED_SOUND_EFFECT");
            public static final PacketType WORLD_PARTICLES = server(0x2A, "WORLD_PARTICLES");
            public static final PacketType GAME_STATE_CHANGE = server(0x2B, "GAME_STATE_CHANGE");
            public static final PacketType SPAWN_ENTITY_WEATHER = server(0x2C, "SPAWN_ENTITY_WEATHER");
            public static final PacketType OPEN_WINDOW = server(0x2D, "OPEN_WINDOW");
            public static final PacketType CLOSE_WINDOW = server(0x2E, "CLOSE_WINDOW");
            public static final PacketType SET_SLOT = server(0x2F, "SET_SLOT");
            public static final PacketType WINDOW_ITEMS = server(0x30, "WINDOW_ITEMS");
            public static final PacketType WINDOW_DATA = server(0x31, "WINDOW_DATA");
            public static final PacketType TRANSACTION = server(0x32, "TRANSACTION");
            public static final PacketType UPDATE_SIGN = server(0x33, "UPDATE_SIGN");
            public static final PacketType MAP = server(0x34, "MAP");
            public static final PacketType TILE_ENTITY_DATA = server(0x35, "TILE_ENTITY_DATA");
            public static final PacketType OPEN_SIGN_EDITOR = server(0x36, "OPEN_SIGN_EDITOR");
            public static final PacketType STATISTIC = server(0x37, "STATISTIC");
            public static final PacketType PLAYER_INFO = server(0x38, "PLAYER_INFO");
            public static final PacketType ABILITIES = server(0x39, "ABILITIES");
            public static final PacketType TAB_COMPLETE = server(0x3A, "TAB_COMPLETE");
            public static final PacketType SCOREBOARD_OBJECTIVE = server(0x3B, "SCOREBOARD_OBJECTIVE");
            public static final PacketType SCOREBOARD_SCORE = server(0x3C, "SCOREBOARD_SCORE");
            public static final PacketType SCOREBOARD_DISPLAY_OBJECTIVE = server(0x3D, "SCOREBOARD_DISPLAY_OBJECTIVE");
            public static final PacketType SCOREBOARD_TEAM = server(0x3E, "SCOREBOARD_TEAM");
            public static final PacketType CUSTOM_PAYLOAD = server(0x3F, "CUSTOM_PAYLOAD");
            public static final PacketType KICK_DISCONNECT = server(0x40, "KICK_DISCONNECT");
            public static final PacketType SERVER_DIFFICULTY = server(0x41, "SERVER_DIFFICULTY");
            public static final PacketType COMBAT_EVENT = server(0x42, "COMBAT_EVENT");
            public static final PacketType CAMERA = server(0x43, "CAMERA");
            public static final PacketType WORLD_BORDER = server(0x44, "WORLD_BORDER");
            public static final PacketType TITLE = server(0x45, "TITLE");
            public static final PacketType SET_COMPRESSION = server(0x46, "SET_COMPRESSION");
            public static final PacketType PLAYER_LIST_HEADER_FOOTER = server(0x47, "PLAYER_LIST_HEADER_FOOTER");
            public static final PacketType RESOURCE_PACK_SEND = server(0x48, "RESOURCE_PACK_SEND");
            public static final PacketType UPDATE_ENTITY_NBT = server(0x49, "UPDATE_ENTITY_NBT");

            private Server() {
            }

            private static PacketType server(int id, String name) {
                return INSTANCE.register(new PacketType(Protocol.PLAY, Sender.SERVER, id, name));
            }

            public static Server getInstance() {
                return INSTANCE;
            }
        }
    }

    private final Protocol protocol;
    private final Sender sender;
    private final int currentId;
    private final String name;

    public PacketType(Protocol protocol, Sender sender, int currentId, String name) {
        this.protocol = protocol;
        this.sender = sender;
        this.currentId = currentId;
        this.name = name;
    }

    public boolean isServer() {
        return this.sender == Sender.SERVER;
    }

    /**
     * The packet id on the running server's protocol, or -1 when the server has no such packet.
     */
    public int getCurrentId() {
        return this.currentId;
    }

    public boolean isSupported() {
        return this.currentId >= 0;
    }

    @Override
    public String toString() {
        return this.protocol + "." + this.sender + "." + this.name + "[0x" + Integer.toHexString(this.currentId).toUpperCase() + "]";
    }
}
