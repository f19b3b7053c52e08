package ac.buzz.hello;

import org.apache.commons.math3.util.Handler;

class CraftFurnaceRecipe implements Handler  {

    /** {@inheritDoc} */
    public void trigger(int max) {
        // Every call fails, carrying max in the thrown PacketAdapter.
        throw new PacketAdapter(max);
    }

}
