package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.reflect.StructureModifier;

public class ChatModifier extends SpawnReason
{

    private java.lang.String stringValue;
    private int secondInt;
    private int thirdInt;
    private int firstInt;

    @Override
    public void packet(PacketEvent event, PacketContainer packet) {
        this.stringValue = packet.getStrings().read(0);
        StructureModifier<java.lang.Integer> integers = packet.getIntegers();
        this.secondInt = integers.read(1);
        this.thirdInt = integers.read(2);
        this.firstInt = integers.read(0);
    }

    public java.lang.String packet() {
        return this.stringValue;
    }

    public int nbt() {
        return this.secondInt;
    }

    public int vector() {
        return this.thirdInt;
    }

    public int violation() {
        return this.firstInt;
    }

}
