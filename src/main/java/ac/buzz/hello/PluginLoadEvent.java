package ac.buzz.hello;

import org.apache.commons.math3.ode.ParameterizedODE;

// Stands for org.apache.commons.math3.ode.ParameterizedODE (Commons Math 3.6.1).
public interface PluginLoadEvent extends ParameterizedODE {
}
