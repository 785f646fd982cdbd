package anywheresoftware.b4a.keywords;

public class DateTime {
    public static final long TicksPerDay = ((60 * (1000L)) * 60) * 24;
    public static String getDateFormat() { return null; }
    public static int GetDayOfMonth(long Ticks) { return 0; }
    public static int GetDayOfYear(long Ticks) { return 0; }
    public static int GetHour(long Ticks) { return 0; }
    public static int GetMinute(long Ticks) { return 0; }
    public static long getNow() { return 0; }
    public static String getTimeFormat() { return null; }
    public static void setDateFormat(String Pattern) { }
    public static void setTimeFormat(String Pattern) { }
}
