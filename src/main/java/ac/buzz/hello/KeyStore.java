/*
 * Declares a vector contract over commons-math FieldElement values: a dimension, entries read and
 * written by int index, scalar and element-by-element arithmetic, dot, projection and outer
 * products, and sub-vector access. Every method is abstract, so index checks and whether a call
 * changes the receiver or returns a new KeyStore are left to each implementing class.
 */
package ac.buzz.hello;

import org.apache.commons.math3.Field;
import org.apache.commons.math3.FieldElement;

/**
 * Most operations return a KeyStore, so calls can be chained; only getData() and toArray() hand
 * back arrays.
 */
public interface KeyStore {

    Field getField();

 KeyStore copy();

 KeyStore add (KeyStore keyStore);

 KeyStore subtract (KeyStore keyStore);

 KeyStore mapAdd (FieldElement d);

 KeyStore mapAddToSelf (FieldElement d);

 KeyStore mapSubtract (FieldElement d);

 KeyStore mapSubtractToSelf (FieldElement d);

 KeyStore mapMultiply (FieldElement d);

 KeyStore mapMultiplyToSelf (FieldElement d);

 KeyStore mapDivide (FieldElement d);

 KeyStore mapDivideToSelf (FieldElement d);

 KeyStore mapInv();

 KeyStore mapInvToSelf();

 KeyStore ebeMultiply (KeyStore keyStore);

 KeyStore ebeDivide (KeyStore keyStore);

    /**
     * Deprecated, though it declares the same FieldElement array type as toArray.
     */
    @Deprecated
    FieldElement [] getData();

    FieldElement dotProduct(KeyStore keyStore);

 KeyStore projection (KeyStore keyStore);

 /**
  * The one method returning a matrix, a commons-math FieldMatrix, rather than a KeyStore or a
  * single element.
  */
 org.apache.commons.math3.linear.FieldMatrix outerProduct (KeyStore keyStore);

 FieldElement getEntry (int index);

 void setEntry (int index, FieldElement value);

 int getDimension();

 KeyStore append (KeyStore keyStore);

 KeyStore append (FieldElement d);

 KeyStore getSubVector (int index, int n);

 void setSubVector (int index, KeyStore keyStore);

 void set (FieldElement value);

 FieldElement [] toArray();

}
