package obteVex.intChe.coInlineImmu.res;

/**
 * Ресурсные идентификаторы.
 */
public final class ResourceIds {
    public static int resourceId = 0x7f0600ee;

    private ResourceIds() { // Защита от инстанцирования
    }
}
