/*
 * Public-field holder grouping an action, a value function and a label.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

public class LabeledAction {
    public LoaderConsumer action;
    public ZeroValueFunction valueFunction;
    public String label;
}
