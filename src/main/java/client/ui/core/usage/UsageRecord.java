/*
 * A plain holder for the five usage values that AppRecordStore parses from and writes to its
 * record file. Every value, including the counters and the version code, is kept as a String.
 * AppRecordStore parses the counters with Integer.valueOf when it needs to increment them.
 */
package client.ui.core.usage;

public class UsageRecord {
    private String firstSeen;
    private String launchCount;
    private String sessionCount;
    private String lastSeen;
    private String version;

    public void setLastSeen(String lastSeen) {
        this.lastSeen = lastSeen;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSessionCount() {
        return sessionCount;
    }

    public void setLaunchCount(String launchCount) {
        this.launchCount = launchCount;
    }

    public void setFirstSeen(String firstSeen) {
        this.firstSeen = firstSeen;
    }

    public String getLaunchCount() {
        return launchCount;
    }

    public String getVersion() {
        return version;
    }

    public void setSessionCount(String sessionCount) {
        this.sessionCount = sessionCount;
    }

    public String getFirstSeen() {
        return firstSeen;
    }

    public String getLastSeen() {
        return lastSeen;
    }

    @Override
    public String toString() {
        // Builds a text of decoded labels and quoted values for firstSeen, launchCount,
        // sessionCount and lastSeen. version is not part of this text.
        return app.codec.StringDecoders.decodeString(new byte[]{}, (byte) -50, new byte[]{}) +
                firstSeen + "'" + app.codec.StringDecoders
                .decodeReordered((byte) -50, new byte[]{}, new byte[]{}) + launchCount +
                "'" + app.codec.StringDecoders.decodeTrailing(new byte[]{}, new byte[]{},
                                                              (byte) -50) + sessionCount + "'" +
                app.codec.StringDecoders
                        .decodeReordered((byte) -50, new byte[]{}, new byte[]{}) + lastSeen +
                "'}";
    }
}
