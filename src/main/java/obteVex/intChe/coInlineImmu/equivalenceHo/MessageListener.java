/*
 * Callback that receives each hub message's id and payload on the main thread.
 */
package obteVex.intChe.coInlineImmu.equivalenceHo;

public interface MessageListener {

    void onMessage(int msgId,Object data); //接收消息的回调，将数据和消息id传递给使用者
}
