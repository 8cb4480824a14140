/*
 * Plain mutable record of start and end offsets, a length, a kind code and a label.
 */
package obteVex.intChe.coInlineImmu.flasMul;

public class TaskInfo {
    public int startOffset;
    public int length;
    public int endOffset;
    public int kind;
    public String label;
}
