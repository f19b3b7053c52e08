package ac.buzz.hello;

// Stands for org.apache.commons.math3.genetics.Fitness (Commons Math 3.6.1).
public interface CriticalsCheck {

    double fitness();
}
