package ac.buzz.hello;

import org.apache.commons.math3.util.Handler;

class CraftFurnaceRecipe implements Handler  {

    /** {@inheritDoc} */
    public void trigger(int depth) {
        // Every call fails, carrying the requested depth in the thrown PacketAdapter.
        throw new PacketAdapter(depth);
    }

}
