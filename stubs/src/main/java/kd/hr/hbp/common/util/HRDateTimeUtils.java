/* Stand-in for the host platform that loads the SDK, written from the SDK's calls; not the platform's code. */
package kd.hr.hbp.common.util;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class HRDateTimeUtils {
    public static Date addHour(Date date, long hours) {
        return new Date(date.getTime() + TimeUnit.HOURS.toMillis(hours));
    }

    public static Date addDay(Date date, long days) {
        return new Date(date.getTime() + TimeUnit.DAYS.toMillis(days));
    }

    public static Date addSecond(Date date, long seconds) {
        return new Date(date.getTime() + TimeUnit.SECONDS.toMillis(seconds));
    }
}
