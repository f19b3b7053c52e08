package ac.buzz.hello;

class PlayerData extends PacketCheck {

	private final Villager vectorValue;
	private final Arrow locationArrow;
	private final Arrow violationArrow;

	PlayerData(Arrow uuid, Villager vector, Arrow rhs, Arrow accepted) {
		// The superclass gets rhs.material().
		super(rhs.material());
		this.vectorValue = vector;
		this.locationArrow = accepted;
		// Stored value is derived from rhs through uuid(uuid), not the uuid argument itself.
		this.violationArrow = rhs.uuid(uuid);
	}

	public Villager vector() {return vectorValue;}

	public Arrow location() {return locationArrow;}

	public Arrow violation() {return violationArrow;}
}
