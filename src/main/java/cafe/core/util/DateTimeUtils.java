/*
 * Formats timestamps, with an optional ROC-year mode, and parses text in the fixed
 * DEFAULT_PATTERN.
 */
package cafe.core.util;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateTimeUtils {

	/** a pattern with this prefix writes the ROC (Minguo) year: the Gregorian year less 1911 */
	public static final String ROC_PREFIX = "ch_";
	public static final int ROC_YEAR_OFFSET = 1911;

	/** the date format of the Content Server */
	public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

	public static String toString(Timestamp timestamp, String pattern) {
		// The pattern must not be null; startsWith on null throws NullPointerException.
		if (pattern.startsWith(ROC_PREFIX)) {
			pattern = pattern.substring(ROC_PREFIX.length());
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(timestamp);
			Matcher year = Pattern.compile("y+").matcher(pattern);
			if (year.find()) {
				int rocYear = calendar.get(Calendar.YEAR) - ROC_YEAR_OFFSET;
				// Only the first run of y is replaced, with the ROC year zero-padded to the run's
				// length and quoted so that SimpleDateFormat prints it literally. An ROC year of
				// 109 under "yyyy" becomes '0109'.
				pattern = year.replaceFirst("'" + String.format("%0" + year.group().length() + "d", rocYear) + "'");
			}
		}
		return new SimpleDateFormat(pattern).format(timestamp);
	}

	public static Date toDate(String date) throws ParseException {
		// A new SimpleDateFormat is built on each call because instances are not thread-safe. The
		// parse is lenient and uses the default time zone.
		return new SimpleDateFormat(DEFAULT_PATTERN).parse(date);
	}
}
