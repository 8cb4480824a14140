package obteVex.util.encoding.base64;

/**
 * Базовый класс кодировщиков с выходным буфером.
 */
 abstract class BaseCoder {
    /**
     * Выходной массив.
     */
    byte[] output;

    /**
     * Количество значимых байт в выходном массиве.
     */
    int outputLength;

    /** Обработать байты из массива. */
    protected abstract boolean process(byte[] input, int offset, int length, boolean flush);

    /** Вернуть максимальное количество байт результата при заданном количестве входных байтов. */
    protected abstract int maxOutputSize(int inputLength);
}
