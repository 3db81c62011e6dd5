/*
 * UtilityHelper.setRangeFromTimeRange fills in a TimeRange. With range type 1, a missing end time
 * becomes the start time moved by the range in its unit, and a given end time stays. With range
 * type 0, both times are counted back from now. A start time not in the expected format throws
 * ParseException.
 */
package com.ibm.gs.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.gs.util.dto.TimeRange;

import java.text.ParseException;

import org.junit.Test;

/**
 * The time ranges of historical requests, in the shipped date format (yyyy-MM-dd'T'HH:mm:ss). Range units:
 * 0 seconds, 1 minutes, 2 hours, 3 days, 4 months, 5 years.
 */
public class UtilityHelperTest {

	private static TimeRange startAndRange(String start, String end, long range, int unit) {
		TimeRange timeRange = new TimeRange();
		timeRange.setRangeType(1);
		timeRange.setStartTime(start);
		timeRange.setEndTime(end);
		timeRange.setRange(range);
		timeRange.setRangeUnitType(unit);
		return timeRange;
	}

	/**
	 * This leaves the end time null so the helper must compute it, and checks that the start time
	 * comes back unchanged.
	 */
	private static String endOf(String start, long range, int unit) throws ParseException {
		TimeRange out = UtilityHelper.setRangeFromTimeRange(startAndRange(start, null, range, unit));
		assertEquals(start, out.getStartTime());
		return out.getEndTime();
	}

	@Test
	public void startTimeAndRangeGiveTheEndTime() throws ParseException {
		assertEquals("2008-01-01T00:00:45", endOf("2008-01-01T00:00:00", 45, 0));
		assertEquals("2008-01-01T00:30:00", endOf("2008-01-01T00:00:00", 30, 1));
		// 23:00 plus 2 hours crosses midnight into the next day.
		assertEquals("2008-01-02T01:00:00", endOf("2008-01-01T23:00:00", 2, 2));
		// 2008 is a leap year, so two days after February 28 is March 1, by way of February 29.
		assertEquals("2008-03-01T00:00:00", endOf("2008-02-28T00:00:00", 2, 3));
		// January 31 plus one month has no 31st to land on, so the day is clamped to the last day
		// of February, the 29th in 2008.
		assertEquals("2008-02-29T12:00:00", endOf("2008-01-31T12:00:00", 1, 4));
		// A negative range puts the end time before the start time.
		assertEquals("2007-01-31T12:00:00", endOf("2008-01-31T12:00:00", -1, 5));
	}

	@Test
	public void anEndTimeGivenIsKept() throws ParseException {
		// The end time given wins over the 30-minute range.
		TimeRange out = UtilityHelper.setRangeFromTimeRange(
				startAndRange("2008-01-01T00:00:00", "2008-01-01T00:10:00", 30, 1));
		assertEquals("2008-01-01T00:00:00", out.getStartTime());
		assertEquals("2008-01-01T00:10:00", out.getEndTime());
	}

	@Test
	public void offsetAndRangeCountBackFromNow() throws ParseException {
		TimeRange timeRange = new TimeRange();
		timeRange.setRangeType(0);
		// Start 90 and end 30 minutes before now give a span of 60 minutes.
		timeRange.setStart(90);
		timeRange.setEnd(30);
		timeRange.setRangeUnitType(1);
		// before is cut to whole seconds because the formatted times keep no milliseconds, so an
		// end time made in that same second still meets the lower bound.
		long before = System.currentTimeMillis() / 1000 * 1000;
		TimeRange out = UtilityHelper.setRangeFromTimeRange(timeRange);
		long after = System.currentTimeMillis();
		long start = UtilityHelper.getCalendar(out.getStartTime()).getTimeInMillis();
		long end = UtilityHelper.getCalendar(out.getEndTime()).getTimeInMillis();
		assertEquals(60 * 60000L, end - start);
		assertTrue(out.getEndTime(), end >= before - 30 * 60000L && end <= after - 30 * 60000L);
	}

	@Test(expected = ParseException.class)
	public void aTimeInAnotherFormatIsRefused() throws ParseException {
		UtilityHelper.setRangeFromTimeRange(startAndRange("01/01/2008 00:00", null, 30, 1));
	}
}
