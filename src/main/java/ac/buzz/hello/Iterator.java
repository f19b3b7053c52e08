package ac.buzz.hello;

// Stands for org.apache.commons.math3.ode.FieldEquationsMapper (Commons Math 3.6.1). Only used as a type:
// the Field step interpolators take it and pass it on.
public class Iterator {
}
