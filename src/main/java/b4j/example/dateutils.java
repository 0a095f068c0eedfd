/*
 * B4J static code module DateUtils: PeriodBetween splits the time between two tick values (ms) into years .. seconds.
 */
package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class dateutils {
public static dateutils mostCurrent = new dateutils();
public static BA ba = new FxBA("b4j.example", "b4j.example.dateutils", null);
static {
ba.loadHtSubs(dateutils.class);
if (ba.getClass().getName().endsWith("ShellBA")) {
ba.raiseEvent2(null, true, "SHELL", false);
ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.dateutils", ba);
}
}
public static Class<?> getObject() {
return dateutils.class;
}
public static anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Initialize sets every count to zero and marks the object as initialized.
 */
public static class _period{
public boolean IsInitialized;
public int Years;
public int Months;
public int Days;
public int Hours;
public int Minutes;
public int Seconds;
public void Initialize() {
IsInitialized = true;
Years = 0;
Months = 0;
Days = 0;
Hours = 0;
Minutes = 0;
Seconds = 0;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
public static String  _process_globals() throws Exception{
return "";
}
// Whole units from the largest down, each counted from the start moved on by the larger ones (local time).
public static b4j.example.dateutils._period  _periodbetween(long _start,long _end) throws Exception{
// Both instants become local wall-clock times, so days and months follow the local calendar rather
// than fixed 24-hour blocks.
java.time.ZoneId _z = java.time.ZoneId.systemDefault();
java.time.LocalDateTime _t = java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(_start),_z);
java.time.LocalDateTime _e = java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(_end),_z);
// The order matters: largest unit first, so each later count covers only what the larger units
// left.
java.time.temporal.ChronoUnit[] _units = {java.time.temporal.ChronoUnit.YEARS,java.time.temporal.ChronoUnit.MONTHS,java.time.temporal.ChronoUnit.DAYS,java.time.temporal.ChronoUnit.HOURS,java.time.temporal.ChronoUnit.MINUTES,java.time.temporal.ChronoUnit.SECONDS};
int[] _v = new int[_units.length];
for (int i = 0; i < _units.length; i++) {
// until gives whole units, truncating the remainder. If end is before start, the counts come out
// zero or negative.
_v[i] = (int) _t.until(_e,_units[i]);
// Moves the start forward by the units just counted. Example: a gap of 90061000 ms with no clock
// change gives 0 years, 0 months, 1 day, 1 hour, 1 minute and 1 second.
_t = _t.plus(_v[i],_units[i]);
}
_period _p = new _period();
_p.Initialize();
_p.Years = _v[0];
_p.Months = _v[1];
_p.Days = _v[2];
_p.Hours = _v[3];
_p.Minutes = _v[4];
_p.Seconds = _v[5];
return _p;
}
}
