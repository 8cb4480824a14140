package obteVex.intChe.coInlineImmu.events;

/**
 * Simple data holder describing an ad unit.
 */
public class AdUnitInfo {
    public String network;
    public String adUnitId;
    public String adFormat;
}
