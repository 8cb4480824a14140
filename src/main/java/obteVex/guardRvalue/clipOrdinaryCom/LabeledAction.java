package obteVex.guardRvalue.clipOrdinaryCom;

public class LabeledAction {
    public LoaderAction action;
    public ZeroValueFunction valueFunction;
    public String label;
}
