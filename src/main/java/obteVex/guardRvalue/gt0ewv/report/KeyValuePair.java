/*
 * Holds a string key and value fixed by the constructor; only getters are exposed, and either may
 * be null.
 */
package obteVex.guardRvalue.gt0ewv.report;

public class KeyValuePair {
    private String key;
    private String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }
}
