package ac.buzz.hello;

import org.apache.commons.math3.distribution.BinomialDistribution;
import org.apache.commons.math3.exception.MathIllegalArgumentException;
import org.apache.commons.math3.exception.MathInternalError;
import org.apache.commons.math3.exception.NotPositiveException;
import org.apache.commons.math3.exception.NullArgumentException;
import org.apache.commons.math3.exception.OutOfRangeException;
import org.apache.commons.math3.exception.util.LocalizedFormats;
import org.apache.commons.math3.stat.inference.AlternativeHypothesis;

/**
 * Computes binomial test p-values and compares them against a significance level.
 */
public class BinomialTest {
	/**
	 * Returns whether the null hypothesis can be rejected at the given
	 * significance level.
	 *
	 * @param numberOfTrials number of trials
	 * @param numberOfSuccesses number of observed successes
	 * @param probability assumed probability of a single success
	 * @param alternative alternative hypothesis
	 * @param alpha significance level
	 * @return true if the p-value is below {@code alpha}
	 */
	public boolean binomialTest(int numberOfTrials,
			int numberOfSuccesses,
			double probability,
			AlternativeHypothesis alternative,
			double alpha) {
		return binomialTest(numberOfTrials,
				numberOfSuccesses,
				probability,
				alternative) < alpha;
	}
	/**
	 * Computes the p-value of a binomial test for the given alternative
	 * hypothesis.
	 *
	 * @param numberOfTrials number of trials
	 * @param numberOfSuccesses number of observed successes
	 * @param probability assumed probability of a single success
	 * @param alternative alternative hypothesis
	 * @return the p-value
	 */
	public double binomialTest(int numberOfTrials,
			int numberOfSuccesses,
			double probability,
			AlternativeHypothesis alternative){
		// Arguments are checked in this order. Zero trials with zero successes passes every check.
		if (numberOfTrials < 0){
			throw new NotPositiveException(numberOfTrials);
		}
		if (numberOfSuccesses < 0){
			throw new NotPositiveException(numberOfSuccesses);
		}
		if (probability < 0 || probability > 1) {
			throw new OutOfRangeException(probability,
					0,
					1);
		}
		if (numberOfTrials < numberOfSuccesses) {
			throw new MathIllegalArgumentException(
					LocalizedFormats.BINOMIAL_INVALID_PARAMETERS_ORDER,
					numberOfTrials,numberOfSuccesses);
		}
		if (alternative == null){
			throw new NullArgumentException();
		}
		BinomialDistribution distribution = new BinomialDistribution(null,
				numberOfTrials,
				probability);
		switch (alternative) {
		case GREATER_THAN:
			// The complement is taken at numberOfSuccesses - 1, so the observed count itself stays
			// in the upper tail.
			return 1.0 - distribution.cumulativeProbability(numberOfSuccesses - 1);
		case LESS_THAN:
			return distribution.cumulativeProbability(numberOfSuccesses);
		case TWO_SIDED:
			// Sum the probabilities of all outcomes at most as likely as the observed one
			int criticalValueLow = 0;
			// Two ends move inward from 0 and numberOfTrials. Each step adds the less likely end
			// and moves it one place.
			int criticalValueHigh = numberOfTrials;
			double pTotal = 0.0;
			do {
				double pLow = distribution.probability(criticalValueLow);
				double pHigh = distribution.probability(criticalValueHigh);
				// On a tie both ends are added and both move, so neither outcome is skipped or
				// counted twice; where the ends meet, that one outcome is added once.
				if (pLow == pHigh) {
					pTotal += criticalValueLow == criticalValueHigh ? pLow : 2 * pLow;
					criticalValueLow++;
					criticalValueHigh--;
				} else {
					if (pLow < pHigh) {
						pTotal += pLow;
						criticalValueLow++;
					} else {
						pTotal += pHigh;
						criticalValueHigh--;
					}
				}
			} while (criticalValueLow <= numberOfSuccesses && criticalValueHigh >= numberOfSuccesses);
			return pTotal;
		// Only reached by constants that none of the cases above list.
		default:
			throw new MathInternalError(
					LocalizedFormats.OUT_OF_RANGE_SIMPLE,
					alternative, AlternativeHypothesis.TWO_SIDED,
					AlternativeHypothesis.LESS_THAN);
		}
	}
}
