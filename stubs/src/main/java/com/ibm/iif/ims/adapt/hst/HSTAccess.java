// Stand-in for IBM IIF com.ibm.iif.ims.adapt.hst.HSTAccess, the historian client. Written from its callers only:
// it serves the samples of historian-samples.csv (see HistorianSamples). Raw reads return the samples in the
// time range [start, end), at most the number asked, with the bounding values when asked; processed reads
// compute an aggregate (OPC HDA numbering) for each sample interval of the range from the good samples in it.
package com.ibm.iif.ims.adapt.hst;

import com.ibm.DAIS.DuplicateName;
import com.ibm.DAIS.HDA.ValueIO.MaximumNumberOfValuesExceeded;
import com.ibm.iif.ims.adapt.hst.HistorianSamples.Sample;
import com.ibm.iif.ims.adapt.hst.dto.HistoricalInformationRequestDto;
import com.ibm.iif.ims.adapt.hst.dto.HistoricalInformationRequestDtoList;
import com.ibm.iif.ims.adapt.hst.dto.HistoricalInformationResponseDto;
import com.ibm.iif.ims.adapt.hst.dto.ResultsDto;
import com.ibm.iif.ims.adapt.hst.dto.ValueTripletDto;
import com.ibm.swservices.exception.InvalidRequestException;
import com.ibm.swservices.exception.TransientException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HSTAccess {

	/** OPC HDA aggregate IDs served. */
	public static final int AVERAGE = 3, COUNT = 5, MINIMUM = 8, MAXIMUM = 10, START = 11, END = 12, RANGE = 18;

	private static final int GOOD = 192, NO_DATA = 0x00400000;

	private static final int VT_I4 = 3, VT_R8 = 5;

	/** The most values a processed read computes. */
	private static final long MAX_VALUES = 100000;

	public HSTAccess() throws TransientException {
		try {
			HistorianSamples.load();
		} catch (IOException e) {
			throw new TransientException("Historian samples not available: " + e.getMessage());
		}
	}

	public HistoricalInformationResponseDto getHistoricalInformation_Raw(HistoricalInformationRequestDtoList requests,
			int maxValues, Calendar startTime, Calendar endTime, boolean bounds)
			throws InvalidRequestException, DuplicateName, MaximumNumberOfValuesExceeded {
		List<List<Sample>> items = items(requests, startTime, endTime);
		long start = startTime.getTimeInMillis(), end = endTime.getTimeInMillis();
		ResultsDto[] results = new ResultsDto[items.size()];
		for (int i = 0; i < results.length; i++) {
			List<Sample> all = items.get(i);
			int from = firstAtOrAfter(all, start), to = firstAtOrAfter(all, end);
			if (bounds && from > 0 && (from == all.size() || all.get(from).time > start)) {
				from--;
			}
			if (bounds && to < all.size()) {
				to++;
			}
			if (maxValues > 0 && to - from > maxValues) {
				to = from + maxValues;
			}
			ValueTripletDto[] values = new ValueTripletDto[Math.max(0, to - from)];
			for (int j = 0; j < values.length; j++) {
				Sample s = all.get(from + j);
				values[j] = new ValueTripletDto(Double.valueOf(s.value), s.quality, HistorianSamples.format(s.time), s.dataType);
			}
			HistoricalInformationRequestDto request = requests.getHistoricalInformationRequestDto(i);
			results[i] = new ResultsDto(request.getInstance(), request.getProperty(), 0, values);
		}
		return new HistoricalInformationResponseDto(results);
	}

	public HistoricalInformationResponseDto getHistoricalInformation_Processed(HistoricalInformationRequestDtoList requests,
			long sampleInterval, Calendar startTime, Calendar endTime)
			throws InvalidRequestException, DuplicateName, MaximumNumberOfValuesExceeded {
		List<List<Sample>> items = items(requests, startTime, endTime);
		if (sampleInterval <= 0) {
			throw new InvalidRequestException("The sample interval must be a positive number of seconds: " + sampleInterval);
		}
		long start = startTime.getTimeInMillis(), end = endTime.getTimeInMillis(), step = sampleInterval * 1000;
		long intervals = (end - start + step - 1) / step, count = 0;
		for (int i = 0; i < items.size(); i++) {
			long[] ids = requests.getHistoricalInformationRequestDto(i).getAggregateIDs();
			if (ids == null || ids.length == 0) {
				throw new InvalidRequestException("No aggregate ID asked");
			}
			for (int k = 0; k < ids.length; k++) {
				if (ids[k] != AVERAGE && ids[k] != COUNT && ids[k] != MINIMUM && ids[k] != MAXIMUM && ids[k] != START
						&& ids[k] != END && ids[k] != RANGE) {
					throw new InvalidRequestException("Unknown aggregate ID " + ids[k]);
				}
			}
			count += intervals * ids.length;
		}
		if (count > MAX_VALUES) {
			throw new MaximumNumberOfValuesExceeded("The request asks for " + count + " values, more than " + MAX_VALUES);
		}
		List<ResultsDto> results = new ArrayList<ResultsDto>();
		for (int i = 0; i < items.size(); i++) {
			HistoricalInformationRequestDto request = requests.getHistoricalInformationRequestDto(i);
			List<Sample> all = items.get(i);
			for (long id : request.getAggregateIDs()) {
				ValueTripletDto[] values = new ValueTripletDto[(int) intervals];
				for (int n = 0; n < values.length; n++) {
					long from = start + n * step;
					List<Double> good = new ArrayList<Double>();
					for (int j = firstAtOrAfter(all, from); j < all.size() && all.get(j).time < Math.min(from + step, end); j++) {
						if ((all.get(j).quality & GOOD) == GOOD) {
							good.add(Double.valueOf(all.get(j).value));
						}
					}
					values[n] = aggregate((int) id, good, HistorianSamples.format(from));
				}
				results.add(new ResultsDto(request.getInstance(), request.getProperty(), id, values));
			}
		}
		return new HistoricalInformationResponseDto(results.toArray(new ResultsDto[results.size()]));
	}

	private static ValueTripletDto aggregate(int id, List<Double> good, String timeStamp) {
		if (id == COUNT) {
			return new ValueTripletDto(Integer.valueOf(good.size()), GOOD, timeStamp, VT_I4);
		}
		if (good.isEmpty()) {
			return new ValueTripletDto(null, NO_DATA, timeStamp, VT_R8);
		}
		double min = good.get(0), max = good.get(0), sum = 0, value;
		for (Double v : good) {
			min = Math.min(min, v);
			max = Math.max(max, v);
			sum += v;
		}
		switch (id) {
		case AVERAGE:
			value = sum / good.size();
			break;
		case MINIMUM:
			value = min;
			break;
		case MAXIMUM:
			value = max;
			break;
		case START:
			value = good.get(0);
			break;
		case END:
			value = good.get(good.size() - 1);
			break;
		default:
			value = max - min;
		}
		return new ValueTripletDto(Double.valueOf(value), GOOD, timeStamp, VT_R8);
	}

	/** Checks the request and the time range; returns the samples of each item. */
	private static List<List<Sample>> items(HistoricalInformationRequestDtoList requests, Calendar startTime,
			Calendar endTime) throws InvalidRequestException, DuplicateName {
		if (requests == null || requests.size() == 0 || startTime == null || endTime == null) {
			throw new InvalidRequestException("A historian request needs items, a start time and an end time");
		}
		if (startTime.after(endTime)) {
			throw new InvalidRequestException("The start time " + HistorianSamples.format(startTime.getTimeInMillis())
					+ " is after the end time " + HistorianSamples.format(endTime.getTimeInMillis()));
		}
		List<List<Sample>> items = new ArrayList<List<Sample>>();
		Set<String> names = new HashSet<String>();
		for (int i = 0; i < requests.size(); i++) {
			HistoricalInformationRequestDto request = requests.getHistoricalInformationRequestDto(i);
			String name = request.getInstance() + " " + request.getProperty();
			if (!names.add(name)) {
				throw new DuplicateName("Asked twice: " + name);
			}
			List<Sample> samples = HistorianSamples.of(request.getInstance(), request.getProperty());
			if (samples == null) {
				throw new InvalidRequestException("The historian has no item " + name);
			}
			items.add(samples);
		}
		return items;
	}

	private static int firstAtOrAfter(List<Sample> samples, long time) {
		int i = 0;
		while (i < samples.size() && samples.get(i).time < time) {
			i++;
		}
		return i;
	}
}
