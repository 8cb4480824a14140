package evreLix.popIllinois.deleInitialization;

/**
 * Title and message of a dialog the game asks for.
 */
class NameValueMessage {
    final String name;
    final String value;

    NameValueMessage(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
