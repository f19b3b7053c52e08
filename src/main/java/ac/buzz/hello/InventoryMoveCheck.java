package ac.buzz.hello;

import java.text.NumberFormat;

/**
 * packet and nbt each come with and without a leading double times. vector through distance also
 * take an optional InventoryMoveCheck.
 */
public interface InventoryMoveCheck extends ExploitCheck {
    InventoryMoveCheck vector();

    double violation();

    double location();

    double material();

    double distance();

    InventoryMoveCheck packet(InventoryMoveCheck a);

    InventoryMoveCheck packet(double times, InventoryMoveCheck a);

    InventoryMoveCheck nbt(InventoryMoveCheck a);

    InventoryMoveCheck nbt(double times, InventoryMoveCheck a);

    InventoryMoveCheck motion();

    InventoryMoveCheck block();

    InventoryMoveCheck packet(double base);

    boolean entity();

    double vector(InventoryMoveCheck a);

    double violation(InventoryMoveCheck a);

    double location(InventoryMoveCheck a);

    double material(InventoryMoveCheck a);

    double distance(InventoryMoveCheck a);

    java.lang.String packet(NumberFormat format);
}
