/*
 * Holds the five string fields that AppStateStore parses from its storage file and writes back to
 * it; the counts are kept as decimal text and are parsed only by the store when it increments
 * them. toString renders install id, launch count, prompt count and token, each followed by a
 * quote character, and leaves the version out.
 */
package obteVex.intChe.coInlineImmu.store;

import codec.StringDecryptor;

public class UsageRecord {
    //安装标识
    private String installId;
    /**
     * Launch count as decimal text; null until it is loaded or set.
     */
    private String launchCount;

    private String promptCount;

    //标识
    private String token;
    /**
     * Stored version code as text; when it is empty, loadRecord treats the load as a first run and
     * resets the prompt count.
     */
    private String version;

    public void setToken(String token) {
        this.token = token;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPromptCount() {
        return promptCount;
    }

    public void setLaunchCount(String launchCount) {
        this.launchCount = launchCount;
    }

    public void setInstallId(String installId) {
        this.installId = installId;
    }

    public String getLaunchCount() {
        return launchCount;
    }

    public String getVersion() {
        return version;
    }

    public void setPromptCount(String promptCount) {
        this.promptCount = promptCount;
    }

    public String getInstallId() {
        return installId;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 35, new byte[]{}) + installId + '\'' + StringDecryptor.decodeWithSeedLead((byte) 35, new byte[]{}, new byte[]{}) + launchCount + '\'' + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 35, new byte[]{}) + promptCount + '\'' + StringDecryptor.decodeWithSeedLead((byte) 35, new byte[]{}, new byte[]{}) + token + '\'' +
                '}';
    }
}
