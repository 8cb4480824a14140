/*
 * Holds a min and max pair of Double values. Both start at -1 until set, and the setters also
 * accept null.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

public class Sample
{
    private Double min = (double) -1;

    private Double max = (double) -1;

    public Double getMax() {
        return max;
    }

    public Double getMin() {
        return min;
    }

    public void setMin(Double min) {
        this.min = min;
    }

    public void setMax(Double max) {
        this.max = max;
    }
}
