package obteVex.intChe.coInlineImmu.events;

/**
 * Simple data holder for ad revenue information.
 */
public class AdRevenueData {
    public String network;
    public double revenue;
    public String currency;
    public String placement;
    public String adFormat;
}
