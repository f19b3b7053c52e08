package ac.buzz.hello;

/**
 * Reads the server's relative-move-and-look packet: the same fields as the relative move
 * (ClickEvent), whose look bytes nothing reads.
 */
public class HoverEvent extends ClickEvent {
}
