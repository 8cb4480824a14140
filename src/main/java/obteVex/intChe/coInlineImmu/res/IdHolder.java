package obteVex.intChe.coInlineImmu.res;

/**
 * Класс ресурсов без идентификаторов.
 */
public final class IdHolder {

    private IdHolder() { /* Инициализация невозможна */ }


}
