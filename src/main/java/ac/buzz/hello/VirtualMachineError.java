package ac.buzz.hello;

// Stands for an unidentified library interface: the super-interface of RegisteredListener, which has no users.
public interface VirtualMachineError {
}
