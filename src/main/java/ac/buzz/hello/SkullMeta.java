package ac.buzz.hello;

/**
 * The player settings component, created first at enable. Nothing reads from it.
 */
public class SkullMeta {
}
