package core.reporting;

/**
 * 事件监听器接口
 */
public interface EventListener {

    /**
     * 事件回调
     * @param eventName 事件名称
     * @param eventType 事件类型
     * @param payload 事件载荷
     */
    void onEvent(String eventName, Integer eventType, String payload);
}
