/*
 * Package-private class with no fields, methods or behaviour of its own.
 */
package ac.buzz.hello;

class NodeList {
}
