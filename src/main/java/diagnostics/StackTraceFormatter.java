package diagnostics;

import core.formatting.ValueFormatter;

/**
 * 堆栈追踪格式化器接口
 * 用于将堆栈追踪转换为字符串
 */
public interface StackTraceFormatter extends ValueFormatter<StackTraceElement[]> {
}
