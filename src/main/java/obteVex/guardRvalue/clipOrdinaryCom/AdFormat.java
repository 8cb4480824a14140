package obteVex.guardRvalue.clipOrdinaryCom;

/**
 * State of the ad registry (symbolDatabaseBorder.resolveState) and the show orders the managers compare it with.
 */
public enum AdFormat {
    ENABLED, CACHED, DEFAULT, READY, IGNORE_AVAILABILITY, SEQUENTIAL, WATERFALL, QUEUED, ROTATING, FIXED,
    FORMAT_PRIMARY, FORMAT_SECONDARY
}
