package obteVex.guardRvalue.clipOrdinaryCom;

/**
 * State of the ad registry (symbolDatabaseBorder.resolveState): ENABLED (the game set priorities), CACHED (the
 * config holds priorities) or DEFAULT (none). The readers name the same three states their own way: the aliases
 * below. The two states with priorities take the ranking of switched-on entries; in DEFAULT every entry takes part.
 */
public enum AdFormat {
    ENABLED, CACHED, DEFAULT;

    public static final AdFormat FORMAT_PRIMARY = ENABLED;
    public static final AdFormat QUEUED = ENABLED;
    public static final AdFormat SEQUENTIAL = ENABLED;
    public static final AdFormat FORMAT_SECONDARY = CACHED;
    public static final AdFormat ROTATING = CACHED;
    public static final AdFormat WATERFALL = CACHED;
    public static final AdFormat READY = DEFAULT;
    public static final AdFormat IGNORE_AVAILABILITY = DEFAULT;
    public static final AdFormat FIXED = DEFAULT;
}
