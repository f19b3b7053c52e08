/*
 * Runtime class annotation read by the SubCommand constructor for a subcommand's name, permission,
 * description and console flag; usage is not read there.
 */
package org.syronex.anticheat.command;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = ElementType.TYPE)
@Retention(value = RetentionPolicy.RUNTIME)
public @interface NBT {

    /**
     * Packet.execute compares this with the lowercased first argument using equals, so a name
     * containing capitals can never be matched.
     */
    String name();

    String usage() default "";

    String permission();

    String description();

    boolean consoleAllowed() default false;
}
