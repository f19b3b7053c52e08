package ac.buzz.hello;

public class CraftPlayerChangedWorldEvent {
    public double packet;
    public double nbt;
    public double vector;
    public double violation;
    public double location;
    public double material;
    public int distance;
    public double motion;
    public double block;
    public double entity;
    public boolean player;
    public int effect;
    public int potion;

    public CraftPlayerChangedWorldEvent(SelectorComponent e) {
        this.motion = (double) e.getRawX();
        this.block = (double) e.getRawY();
        this.entity = (double) e.getRawZ();
        // Raw values are divided by 32, so 64 becomes 2.0. Min and max start equal, so the box
        // begins as a point.
        this.packet = this.motion / 32.0D;
        this.vector = this.block / 32.0D;
        this.location = this.entity / 32.0D;
        this.nbt = this.packet;
        this.violation = this.vector;
        this.material = this.location;
        this.distance = 0;
        this.potion = e.getEntityId();
        this.player = true;
    }

    public CraftHangingBreakEvent packet() {
        return new CraftHangingBreakEvent((this.packet + this.nbt) / 2.0D, (this.vector + this.violation) / 2.0D, (this.location + this.material) / 2.0D);
    }

    /**
     * Widens by 0.3 on each horizontal side and raises the top by 1.8. The bottom stays put. A
     * point at (2,5,2) gives (1.7,5,1.7)–(2.3,6.8,2.3).
     */
    public CraftCreatureSpawnEvent nbt() {
        float expand = 0.3F;
        return new CraftCreatureSpawnEvent(this.packet - (double) expand, this.vector, this.location - (double) expand, this.nbt + (double) expand, this.violation + 1.8F, this.material + (double) expand);
    }
}
