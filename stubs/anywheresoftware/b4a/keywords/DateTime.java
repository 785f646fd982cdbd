// Stand-in for the B4A runtime's DateTime keyword: ticks are milliseconds since 1970, fields in the default time zone.
// Written from the app's calls.
package anywheresoftware.b4a.keywords;

import java.util.Calendar;

public class DateTime {
    public static final long TicksPerDay = ((60 * (1000L)) * 60) * 24;
    /** When set (by a test's host glue), getNow returns it instead of the system clock. */
    public static Long fixedNow;
    private static String dateFormat = "MM/dd/yyyy";
    private static String timeFormat = "HH:mm:ss";

    public static long getNow() {
        Long fixed = fixedNow;
        return fixed != null ? fixed : System.currentTimeMillis();
    }

    public static int GetDayOfMonth(long Ticks) {
        return field(Ticks, Calendar.DAY_OF_MONTH);
    }

    public static int GetDayOfYear(long Ticks) {
        return field(Ticks, Calendar.DAY_OF_YEAR);
    }

    public static int GetHour(long Ticks) {
        return field(Ticks, Calendar.HOUR_OF_DAY);
    }

    public static int GetMinute(long Ticks) {
        return field(Ticks, Calendar.MINUTE);
    }

    private static int field(long ticks, int field) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        return c.get(field);
    }

    /** The pattern (java.text.SimpleDateFormat) that dates are shown with. */
    public static String getDateFormat() {
        return dateFormat;
    }

    public static void setDateFormat(String Pattern) {
        dateFormat = Pattern;
    }

    /** The pattern (java.text.SimpleDateFormat) that times are shown with. */
    public static String getTimeFormat() {
        return timeFormat;
    }

    public static void setTimeFormat(String Pattern) {
        timeFormat = Pattern;
    }
}
