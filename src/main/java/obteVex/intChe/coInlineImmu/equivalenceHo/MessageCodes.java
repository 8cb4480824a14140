/*
 * Integer ids passed as msgId to MessageHub.sendMessage, which arrive unchanged in
 * MessageListener.onMessage. The values run from 1 to 7, plus 10 and 11.
 */
package obteVex.intChe.coInlineImmu.equivalenceHo;

public class MessageCodes {
    public static final int MSG_CLOSE = 11;

    public static final int MSG_OPEN = 10;

    public static final int MSG_REGISTER = 2;

    public static final int MSG_RETRY = 6;

    public static final int MSG_CANCEL = 7;

    public static final int MSG_START = 1;

    public static final int MSG_PAUSE = 4;

    public static final int MSG_RESUME = 5;

    public static final int MSG_UPDATE = 3;
}
