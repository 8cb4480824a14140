/*
 * Second counts for a minute, an hour and a day: 60, 3600 and 86400.
 */
package obteVex.intChe.coInlineImmu.util;

public interface TimeConstants {
    int ONE = 1;
    int SECONDS_PER_MINUTE = ONE * 60;
    int SECONDS_PER_HOUR =
            SECONDS_PER_MINUTE * 60;
    int SECONDS_PER_DAY = SECONDS_PER_HOUR * 24;
}
