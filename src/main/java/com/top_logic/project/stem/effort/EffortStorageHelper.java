package com.top_logic.project.stem.effort;

import com.top_logic.basic.DateUtil;
import com.top_logic.project.stem.effort.line.EffortLine;
import com.top_logic.project.stem.effort.store.EffortStorage;
import com.top_logic.project.stem.effort.store.EffortStorage.TYPE;
import com.top_logic.project.stem.project.Project;

import java.util.Calendar;
import java.util.Date;
import java.util.SortedMap;

/**
 * Stores and reads the values of {@link EffortLine}s in the {@link EffortStorage}, and keeps the
 * line's sums up to date. A line's periods are the months of its project; a date stands for the
 * month that holds it.
 */
public class EffortStorageHelper {

	private static final EffortStorageHelper INSTANCE = new EffortStorageHelper();

	/**
	 * The one helper.
	 */
	public static EffortStorageHelper getInstance() {
		return INSTANCE;
	}

	/**
	 * Replaces the line's plan, spread evenly over its periods.
	 */
	public void storePlan(EffortLine line, double plan) {
		line.setPlanSum(plan);
		interpolatePlanSum(line);
	}

	/**
	 * Spreads the line's plan sum again over its periods, under its current dimension.
	 */
	public void interpolatePlanSum(EffortLine line) {
		EffortStorage storage = EffortStorage.getInstance();
		storage.removeValues(line, TYPE.PLAN);
		Double plan = line.getPlanSum();
		if (plan != null) {
			Project project = line.getPspElement();
			int first = period(project.getStartDate());
			int last = period(project.getEndDate());
			for (int period = first; period <= last; period++) {
				storage.setValue(line, TYPE.PLAN, period, plan / (last - first + 1));
			}
		}
	}

	/**
	 * Books all the line's stored values again under its current dimension.
	 */
	public void updateValues(EffortLine line) {
		EffortStorage.getInstance().moveValues(line);
	}

	/**
	 * Sets the IST value of the date's period; null removes it.
	 */
	public void storeIst(EffortLine line, Double value, Date date) {
		EffortStorage.getInstance().setValue(line, TYPE.IST, period(date), value);
		line.setIstSum(sum(line, TYPE.IST));
	}

	/**
	 * Sets the REST value of the date's period; null removes it. The line's actual REST follows
	 * the latest period that has a value.
	 */
	public void storeRest(EffortLine line, Double value, Date date) {
		EffortStorage storage = EffortStorage.getInstance();
		int period = period(date);
		storage.setValue(line, TYPE.REST, period, value);
		Date actualPeriod = line.getRestActualPeriod();
		if (value != null) {
			if (actualPeriod == null || period >= period(actualPeriod)) {
				line.setRestActual(value, date);
			}
		} else if (actualPeriod != null && period == period(actualPeriod)) {
			SortedMap<Integer, Double> values = storage.getValues(line, TYPE.REST);
			if (values.isEmpty()) {
				line.setRestActual(null, null);
			} else {
				int latest = values.lastKey();
				line.setRestActual(values.get(latest), DateUtil.createDate(latest / 12, latest % 12, 1));
			}
		}
	}

	/**
	 * The sum of the line's values of the type; 0 when there are none.
	 */
	public double sum(EffortLine line, TYPE type) {
		double sum = 0;
		for (Double value : EffortStorage.getInstance().getValues(line, type).values()) {
			sum += value;
		}
		return sum;
	}

	/**
	 * The line's value of the type in the date's period, or null.
	 */
	public Double getValue(EffortLine line, TYPE type, Date date) {
		return EffortStorage.getInstance().getValue(line, type, period(date));
	}

	private static int period(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH);
	}
}
