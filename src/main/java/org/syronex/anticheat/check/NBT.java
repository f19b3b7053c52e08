/*
 * Stages a check can be in; Check.isViolating only lets RELEASE checks reach punishment.
 */
package org.syronex.anticheat.check;

public enum NBT {

    RELEASE, EXPERIMENTAL, DEV
}
