/*
 * Package-private class that declares no fields, constructors or methods.
 */
package ac.buzz.hello;

class PlayerConfiguration {
}
