package core.formatting;

/**
 * 通用值格式化器接口
 * 将对象转换为字符串表示
 */
public interface ValueFormatter<T> {

    /**
     * 格式化值
     * @param value 要格式化的值
     * @return 格式化后的字符串
     */
    String format(T value);
}
