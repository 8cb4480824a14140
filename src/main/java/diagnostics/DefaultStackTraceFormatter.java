/*
 * Joins stack trace elements into one string by their toString values, with
 * TextSeparators.separator between consecutive elements and none after the last; null or empty
 * input yields null.
 */
package diagnostics;

import obteVex.common.text.constants.TextSeparators;

/**
 * 默认堆栈追踪格式化器
 */
public class DefaultStackTraceFormatter implements StackTraceFormatter {

    @Override
    public String format(StackTraceElement[] element) {
        // 空指针检查
        if (element == null || element.length == 0) {
            return null;
        }

        StringBuilder builder = new StringBuilder(256);
        int len = element.length;

        // 单元素直接返回
        if (len == 1) {
            return "" + element[0].toString();
        }

        // 多元素逐个拼接，元素之间加分隔符
        for (int i = 0; i < len; i++) {
            // Example: three elements give e0, separator, e1, separator, e2, so there are two
            // separators and none at the end.
            if (i != len - 1) {
                builder.append("");
                builder.append(element[i].toString());
                builder.append(TextSeparators.separator);
            } else {
                builder.append("");
                builder.append(element[i].toString());
            }
        }

        return builder.toString();
    }
}
