/*
 * Mutable holder for one log event, with timestamp, level, tag and message all set together by the
 * constructor.
 */
package obteVex.guardRvalue.gt0ewv.report;

class EventRecord {
    long timestamp;
    int level;
    String tag;
    String message;

    EventRecord(long timestamp, int level, String tag, String message) {
        this.timestamp = timestamp;
        this.level = level;
        this.tag = tag;
        this.message = message;
    }
}
