package org.syronex.anticheat.check;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Read by reflection in the Check constructor, so it must keep runtime retention.
 */
@Target(value = ElementType.TYPE)
@Retention(value = RetentionPolicy.RUNTIME)
public @interface Vector {

    Violation packet();
    String nbt();

    double vector() default 0.0;

    Packet violation() default Packet.BAN;

    NBT location() default NBT.RELEASE;

    /**
     * The default -1 means the check never counts as violating.
     */
    int material() default -1;

    boolean distance() default true;

    boolean motion() default true;
}
