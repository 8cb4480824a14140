package obteVex.util.encoding.base64;

/**
 * Кодирование и декодирование Base64.
 */
public final class Base642 {

    /** Флаги по умолчанию (стандартный алфавит, padding, переводы строк). */
    public static final int DEFAULT = 0x00000000;
    /** Без padding ('='). */
    public static final int NO_PADDING = 0x00000001;
    /** Без переводов строк. */
    public static final int NO_WRAP = 0x00000002;
    /** При кодировании использовать \r\n. */
    private static final int CRLF = 0x00000004;
    /** URL-safe алфавит (-_ вместо +/). */
    private static final int URL_SAFE = 0x00000008;

    /** Запрещённый - приватный конструктор. */
    private Base642() {
    }

    /**
     * Декодировать массив байт.
     */
    public static byte[] decode(byte[] str, int flags) {
        return decodeInternal(str, 0, str.length, flags);
    }

    /** Кодировать байтовый массив входа. */
    private static byte[] encodeInternal(byte[] input, int offset, int len, int flags) {
        final Base64Encoder coder = new Base64Encoder(flags, null);

        // --- Вычисляем размер выходного массива с учётом padding ---
        // Базовый размер: каждые 3 байта → 4 символа
        int output_length = len / 3 * 4;
        if (coder.padding) {
            // При наличии padding остаток добавляется полным блоком (4 символа за 1..2 байта)
            if (len % 3 > 0) {
                output_length += 4;
            }
        } else {
            // Без padding: остаток 1 байт → 2 символа, 2 байта → 3 символа
            switch (len % 3) {
                case 1:
                    output_length += 2;
                    break;
                case 2:
                    output_length += 3;
                    break;
            }
        }

        // Добавляем место под перевод строк, если включён wrap и входных данных > 0
        // Количество строк: ceil(len / 57) => (len-1)/57+1
        if (coder.wrap && len > 0) {
            int lines = (len - 1) / (3 * Base64Encoder.LINE_LENGTH) + 1;
            output_length += lines * (coder.crlf ? 2 : 1);  // каждый перевод = 1 или 2 символа
        }

        coder.output = new byte[output_length];
        coder.process(input, offset, len, true);

        return coder.output;
    }


    /**
     * Декодировать строку (байты в кодировке по умолчанию).
     */
    public static byte[] decode(String str, int flags) {
        return decode(str.getBytes(), flags);
    }

    /** Кодировать строку (байты в кодировке по умолчанию). */
   public static byte[] encode(String input, int flags) {
        return encode(input.getBytes(), flags);
    }

    /** Кодировать байтовый массив входа. */
    public static byte[] encode(byte[] input, int flags) {
        return encodeInternal(input, 0, input.length, flags);
    }

    /** Декодировать байтовый массив. */
    private static byte[] decodeInternal(byte[] input, int offset, int input_length, int flags) {
        // Выходной буфер – 3/4 от длины входа; лишнее обрезается ниже.
        final Base64Decoder decoder = new Base64Decoder(flags, new byte[input_length * 3 / 4]);

        if (!decoder.process(input, offset, input_length, true)) {
            throw new IllegalArgumentException("");
        }

        // Если buffer заполнен полностью, можно вернуть его, иначе скопировать часть
        if (decoder.outputLength == decoder.output.length) {
            return decoder.output;
        }

        byte[] temp = new byte[decoder.outputLength];
        System.arraycopy(decoder.output, 0, temp, 0, decoder.outputLength);
        return temp;
    }
}
