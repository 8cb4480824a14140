package obteVex.intChe.coInlineImmu.events;

/**
 * Data holder for ad impression information.
 */
public class AdImpressionData {
    public String network;
    public Object adObject;
    public double revenue;
    public String currency;
    public String adUnitId;
    public String adFormat;
}
