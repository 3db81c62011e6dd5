package com.ibm.gs.helpers;

import com.ibm.gs.util.dto.TimeRange;
import com.ibm.iif.ims.adapt.config.RsmConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class UtilityHelper {

	private static final String COPYRIGHT = "(C) Copyright Example Holdings 2007, 2008.";

	private static final Logger logger = Logger.getLogger(UtilityHelper.class.toString());

	/**
	 * The same configured pattern is used both to parse and to format, so start and end strings
	 * come back in the input format.
	 */
	private static final String DATE_FORMAT = new RsmConfig().getContextParameters("GenericServiceConfig").get("historicData_dateFormat");

	
	
	/**
	 * 	Calculates the start and end time based on the input data 
	 * 	
	 * @param TimeRange Input startTime is given or calculated 
	 * 
	 * @return TimeRange Contains startTime and endTime of the calculated time range
	 * 
	 * */
	public static TimeRange setRangeFromTimeRange(TimeRange timeRange) throws java.text.ParseException {

		TimeRange timeRangeOut = new TimeRange();
		// Range type 1 uses the given start plus either the given end or start + range. Any other
		// type treats start and end as offsets back from now. Example: unit 2 (hours), start 5 and
		// end 1 give now−5h to now−1h.
		if (timeRange.getRangeType() == 1) {
			// START_TIME & RANGE
			timeRangeOut.setStartTime(timeRange.getStartTime());

			if (timeRange.getEndTime() != null) {
				timeRangeOut.setEndTime(timeRange.getEndTime());
			} else {
				Calendar endCalendar = calculateCalendarRange(getCalendar(timeRange.getStartTime()), timeRange.getRange(),	timeRange.getRangeUnitType());
				timeRangeOut.setEndTime(getCalendartoString(endCalendar));
			}
		} else {
			// Offset & Range
			Calendar currentCalendar = Calendar.getInstance();
			//Negative Values
			Calendar startCalendar = calculateCalendarRange(currentCalendar, -1 * timeRange.getStart(), timeRange.getRangeUnitType());
			// currentCalendar can be reused for the end time because calculateCalendarRange works
			// on a copy.
			Calendar endCalendar = calculateCalendarRange(currentCalendar, -1 * timeRange.getEnd(), timeRange.getRangeUnitType());
			timeRangeOut.setStartTime(getCalendartoString(startCalendar));
			timeRangeOut.setEndTime(getCalendartoString(endCalendar));
		}

		if(logger.isLoggable(Level.FINE))
			logger.fine("TimeRange Set");

		return timeRangeOut;
	}

	/**
	 * 	Returns a calendar with the given parameters
	 * 	
	 * @param   Calendar		Given calendar reference 
	 * 			Range 			Range value of the calculating Calendar
	 * 			RangeUnitType   Range type
	 * 
	 * @return Calendar to calculate
	 * 
	 * */
	public static Calendar calculateCalendarRange(Calendar cal, long range, int rangeUnitType) {
		// The caller's calendar is never changed; a shifted copy is returned.
		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(cal.getTime());

		// 0 = seconds, 1 = minutes, 2 = hours, 3 = days, 4 = months, 5 = years
		switch (rangeUnitType) {
		case 0:
			// The range is cast to int, so values outside the int range wrap.
			cal1.add(Calendar.SECOND, (int) range);
			break;
		case 1:
			cal1.add(Calendar.MINUTE, (int) range);
			break;
		case 2:
			cal1.add(Calendar.HOUR_OF_DAY, (int) range);
			break;
		case 3:
			cal1.add(Calendar.DAY_OF_YEAR, (int) range);
			break;
		case 4:
			cal1.add(Calendar.MONTH, (int) range);
			break;
		case 5:
			cal1.add(Calendar.YEAR, (int) range);
			break;
		// An unknown unit returns the copy unshifted.
		default:
			logger.fine("Unknown range type. Range Type should be within 0 to 5");
			break;
		}
		return cal1;

	}
	
	
	/**
	 * 	String to Calendar converter
	 * 	
	 * @param Date String date to convert to Calendar
	 * 
	 * @return Calendar calendar with the set time of the date input
	 * 
	 * */
public static Calendar getCalendar(String dateString) throws java.text.ParseException {
	// A new formatter is created per call because SimpleDateFormat is not thread-safe.
	SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
	Calendar calendar = Calendar.getInstance();
	Date date = formatter.parse(dateString);
	calendar.setTime(date);
	return calendar;
}

	/**
	 * 	Calendar to String converter
	 * 	
	 * @param Calendar Value of the calendar to convert to a String
	 * 
	 * @return	String Date value of the Calendar
	 * 
	 * */
	public static String getCalendartoString(Calendar cal) throws java.text.ParseException {

		SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
		return formatter.format(cal.getTime());
	}
}
