package ac.buzz.hello;

import org.apache.commons.math3.exception.TooManyEvaluationsException;
import org.apache.commons.math3.util.Incrementor;

class CraftFurnaceRecipe implements Incrementor.MaxCountExceededCallback  {

    /** {@inheritDoc} */
    public void trigger(int max) {
        // Every call fails, carrying max in the thrown TooManyEvaluationsException.
        throw new TooManyEvaluationsException(max);
    }

}
