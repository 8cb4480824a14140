package evreLix.popIllinois.deleInitialization;

public interface SelectionListener {

    /**
     * 监听EditText输入框光标位置变化
     *
     * @param selStart // 光标开始位置
     * @param selEnd   // 光标结束位置
     */
    void onSelectionChanged(int selStart, int selEnd);
}
