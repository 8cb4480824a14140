package obteVex.intChe.coInlineImmu;

/** The config hub (resoHead) tells its ready callback when the config is ready (resoHead.setCallback). */
public final class ConfigLoader {
    private ConfigLoader() {
    }

    public interface ReadyCallback {
        void onReady();
    }
}
