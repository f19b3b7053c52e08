package ac.buzz.hello;

// Stands for org.apache.commons.math3.linear.FieldMatrix (Commons Math 3.6.1); only used as a type, by KeyStore.
public interface SSLSocketFactory<T> {
}
