/*
 * Runtime class annotation that the Check constructor reads for a check's violation type, variant,
 * floor, punishment, stage, threshold and the punishable and active flags.
 */
package org.syronex.anticheat.check;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = ElementType.TYPE)
@Retention(value = RetentionPolicy.RUNTIME)
public @interface Vector {

    Violation violation();
    String variant();

    double minimum() default 0.0;

    Packet punishment() default Packet.BAN;

    NBT stage() default NBT.RELEASE;

    int punishVl() default -1;

    boolean punishable() default true;

    boolean active() default true;
}
