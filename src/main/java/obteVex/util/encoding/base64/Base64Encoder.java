package obteVex.util.encoding.base64;

/**
 * Потоковый кодировщик Base64: неполные тройки входных байт
 * сохраняются между вызовами.
 */
class Base64Encoder extends BaseCoder {


    private static final byte[] STANDARD_ALPHABET = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',
            'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P',
            'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X',
            'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f',
            'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n',
            'o', 'p', 'q', 'r', 's', 't', 'u', 'v',
            'w', 'x', 'y', 'z', '0', '1', '2', '3',
            '4', '5', '6', '7', '8', '9', '+', '/'
    };


    private static final byte[] URL_SAFE_ALPHABET = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',
            'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P',
            'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X',
            'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f',
            'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n',
            'o', 'p', 'q', 'r', 's', 't', 'u', 'v',
            'w', 'x', 'y', 'z', '0', '1', '2', '3',
            '4', '5', '6', '7', '8', '9', '-', '_'
    };


    /** Число 4-символьных групп в одной строке. */
    static final int LINE_LENGTH = 19;

    final boolean padding;
    final boolean wrap;
    final boolean crlf;


    private final byte[] alphabet;


    private final byte[] tailBuffer;
    int tail;


    private int lineLeft;

    /**
     * Конструктор
     *
     * @param flags  флаги, определяющие алфавит, режим добавления '=' и оборачивания
     * @param output ссылка на выходной массив
     */
    Base64Encoder(int flags, byte[] output) {
        this.output = output;
        this.padding = (flags & 1) == 0; // NO_PADDING
        this.wrap = (flags & 2) == 0;    // NO_WRAP
        this.crlf = (flags & 4) != 0;    // CRLF
        this.alphabet = ((flags & 8) == 0) ? STANDARD_ALPHABET : URL_SAFE_ALPHABET; // URL_SAFE
        this.tailBuffer = new byte[2];
        this.tail = 0;
        this.lineLeft = wrap ? LINE_LENGTH : -1;
    }

    /**
     * Максимальный размер выходного буфера для заданной длины входа.
     */
    @Override
    public int maxOutputSize(int inputLength) {
        // Оценка с запасом
        return ((inputLength * 8) / 5) + 10;
    }

    /**
     * Кодирует входные данные.
     */
    @Override
    public boolean process(byte[] input, int offset, int count, boolean flush) {
        final byte[] local_alphabet = this.alphabet;
        final byte[] local_output = this.output;
        int local_ol = 0;
        int local_line_length = this.lineLeft; // сколько групп ещё поместится в текущую строку
        int input_end = offset + count;
        int t = this.tail;          // число байт, оставшихся с прошлого вызова
        int v = -1;                 // -1: блок из остатка не собран

        // Обработка оставшихся байт из tail на предыдущем вызове, если он был не пуст
        switch (t) {
            case 1:
                if (offset + 2 <= input_end) {
                    // Один байт из остатка и два байта входа
                    v = ((this.tailBuffer[0] & 0xff) << 16) |
                            ((input[offset++] & 0xff) << 8) |
                            (input[offset++] & 0xff);
                    t = 0;
                }
                break;
            case 2:
                if (offset + 1 <= input_end) {
                    // Два байта из остатка и один байт входа
                    v = ((this.tailBuffer[0] & 0xff) << 16) |
                            ((this.tailBuffer[1] & 0xff) << 8) |
                            (input[offset++] & 0xff);
                    t = 0;
                }
                break;
        }

        if (v != -1) {
            // Блок из остатка собран – записываем 4 символа
            local_output[local_ol++] = local_alphabet[0x3f & (v >> 18 )];
            local_output[local_ol++] = local_alphabet[0x3f & (v >> 12 )];
            local_output[local_ol++] = local_alphabet[0x3f & (v >> 6 )];
            local_output[local_ol++] = local_alphabet[0x3f & v];
            local_line_length--;
            if (local_line_length == 0) {
                if (crlf) local_output[local_ol++] = '\r';
                local_output[local_ol++] = '\n';
                local_line_length = LINE_LENGTH;
            }
        }
        // Основной цикл: по 3 входных байта на 4 символа
        while (offset + 3 <= input_end) {
            // объединяем в v 3 байта
            v = ((input[offset] & 0xff) << 16)
                    | ((input[offset + 1] & 0xff) << 8)
                    | (input[offset + 2] & 0xff);
            // четыре группы по 6 бит
            local_output[local_ol++] = local_alphabet[(v >> 18) & 0x3f];
            local_output[local_ol++] = local_alphabet[(v >> 12) & 0x3f];
            local_output[local_ol++] = local_alphabet[(v >> 6) & 0x3f];
            local_output[local_ol++] = local_alphabet[v & 0x3f];
            offset += 3;
            local_line_length--;
            if (local_line_length == 0) {
                if (crlf) local_output[local_ol++] = '\r';
                local_output[local_ol++] = '\n';
                local_line_length = LINE_LENGTH;
            }
        }



        // Завершение: дописываем неполный последний блок
        if (flush) {
            if (offset - t == input_end - 1) {
                // остался один байт: два символа и, при padding, "=="
                int t2 = 0;
                if (t > 0) v = this.tailBuffer[t2++] & 0xff;
                else v = input[offset++] & 0xff;

                v <<= 4;
                t = t - t2;
                local_output[local_ol++] = local_alphabet[(v >> 6) & 0x3f];
                local_output[local_ol++] = local_alphabet[v & 0x3f];
                if (padding) {
                    local_output[local_ol++] = '=';
                    local_output[local_ol++] = '=';
                }
                if (wrap) {
                    if (crlf) local_output[local_ol++] = '\r';
                    local_output[local_ol++] = '\n';
                }

            } else if (offset - t == input_end - 2) {
                // осталось два байта: три символа и, при padding, "="
                int t2 = 0;
                if (t > 0) v = this.tailBuffer[t2++] & 0xff;
                else v = input[offset++] & 0xff;
                if (t > 1) v = (v << 8) | (tailBuffer[t2++] & 0xff);
                else v = (v << 8) | (input[offset++] & 0xff);
                v <<= 2;
                t = t - t2;
                local_output[local_ol++] = local_alphabet[(v >> 12) & 0x3f];
                local_output[local_ol++] = local_alphabet[(v >> 6) & 0x3f];
                local_output[local_ol++] = local_alphabet[v & 0x3f];
                if (padding) {
                    local_output[local_ol++] = '=';
                }
                if (wrap) {
                    if (crlf) local_output[local_ol++] = '\r';
                    local_output[local_ol++] = '\n';
                }
            } else if (wrap && local_ol > 0 && local_line_length != LINE_LENGTH) {
                // Закрываем последнюю неполную строку
                if (crlf) local_output[local_ol++] = '\r';
                local_output[local_ol++] = '\n';
            }
        } else {
            // Сохраняем 1–2 оставшихся байта до следующего вызова
            if (offset == input_end - 1) {
                this.tailBuffer[t++] = input[offset];
            } else if (offset == input_end - 2) {
                this.tailBuffer[t++] = input[offset];
                this.tailBuffer[t++] = input[offset + 1];
            }
        }
        this.outputLength = local_ol;
        this.tail = t;                      // сохраняем состояние
        this.lineLeft = local_line_length;   // сохраняем остаток длины строки
        return true;
    }
}
