// Not an IBM class: the samples behind the stand-ins of the historian (HSTAccess) and of the real-time access
// layer (com.ibm.iif.rtaccess.adapter.RTAccessUtil), read from historian-samples.csv shipped with the stand-ins.
// A line is: instance URI,property,time stamp (yyyy-MM-dd'T'HH:mm:ss, server local time),value,OPC quality,data type.
package com.ibm.iif.ims.adapt.hst;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HistorianSamples {

	public static final String FILE = "historian-samples.csv";

	private static final String TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

	/** One sample; time in milliseconds. */
	public static final class Sample {
		public final long time;
		public final double value;
		public final int quality;
		public final int dataType;

		Sample(long time, double value, int quality, int dataType) {
			this.time = time;
			this.value = value;
			this.quality = quality;
			this.dataType = dataType;
		}
	}

	/** Read by load(); none of it changes afterwards. */
	private static volatile Map<String, List<Sample>> samples;

	private HistorianSamples() {
	}

	/**
	 * Only for the stand-ins made after a load() that succeeded.
	 * 
	 * @return the samples of an instance and property in time order, null when the file has none
	 */
	public static List<Sample> of(String instance, String property) {
		return samples.get(instance + "," + property);
	}

	/** Reads the file once; the stand-ins that serve samples call it when they are made. */
	public static synchronized void load() throws IOException {
		if (samples == null) {
			samples = read();
		}
	}

	public static String format(long time) {
		return new SimpleDateFormat(TIME_FORMAT).format(new java.util.Date(time));
	}

	private static Map<String, List<Sample>> read() throws IOException {
		InputStream in = HistorianSamples.class.getClassLoader().getResourceAsStream(FILE);
		if (in == null) {
			throw new IOException(FILE + " is not on the class path");
		}
		Map<String, List<Sample>> read = new HashMap<String, List<Sample>>();
		SimpleDateFormat parser = new SimpleDateFormat(TIME_FORMAT);
		parser.setLenient(false);
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		try {
			String line;
			int number = 0;
			while ((line = reader.readLine()) != null) {
				number++;
				if (line.trim().length() == 0 || line.startsWith("#")) {
					continue;
				}
				String[] f = line.split(",");
				try {
					Sample sample = new Sample(parser.parse(f[2].trim()).getTime(), Double.parseDouble(f[3].trim()),
							Integer.parseInt(f[4].trim()), Integer.parseInt(f[5].trim()));
					String key = f[0].trim() + "," + f[1].trim();
					if (!read.containsKey(key)) {
						read.put(key, new ArrayList<Sample>());
					}
					read.get(key).add(sample);
				} catch (ParseException | RuntimeException e) {
					throw new IOException(FILE + " line " + number + " is not a sample: " + line, e);
				}
			}
		} finally {
			reader.close();
		}
		for (List<Sample> list : read.values()) {
			list.sort(Comparator.comparingLong(s -> s.time));
		}
		return read;
	}
}
