package com.top_logic.project.stem.effort.store;

import com.top_logic.knowledge.wrap.list.FastListElement;
import com.top_logic.perf.db.DBStorage;
import com.top_logic.project.stem.effort.line.EffortLine;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Keeps the values of {@link EffortLine}s per type, dimension and period. A line's values are
 * read and written under its current {@link EffortLine#getDimension1() dimension}.
 */
public class EffortStorage extends DBStorage<EffortStorage.Key, Double> {

	/**
	 * The kinds of effort values.
	 */
	public enum TYPE {
		/** Planned effort. */
		PLAN,
		/** Effort spent. */
		IST,
		/** Effort still to spend. */
		REST
	}

	/** Where a value is kept; a period is a month, counted as year * 12 + month. */
	record Key(EffortLine line, TYPE type, FastListElement dimension, int period) {
		// Values only.
	}

	private static final EffortStorage INSTANCE = new EffortStorage();

	/**
	 * The one storage of effort values.
	 */
	public static EffortStorage getInstance() {
		return INSTANCE;
	}

	/**
	 * The value of the period, or null.
	 */
	public Double getValue(EffortLine line, TYPE type, int period) {
		return read(new Key(line, type, line.getDimension1(), period));
	}

	/**
	 * Sets the value of the period; null removes it.
	 */
	public void setValue(EffortLine line, TYPE type, int period, Double value) {
		write(new Key(line, type, line.getDimension1(), period), value);
	}

	/**
	 * The values of the line and type by period.
	 */
	public SortedMap<Integer, Double> getValues(EffortLine line, TYPE type) {
		SortedMap<Integer, Double> result = new TreeMap<>();
		readAll().forEach((key, value) -> {
			if (key.line() == line && key.type() == type && key.dimension() == line.getDimension1()) {
				result.put(key.period(), value);
			}
		});
		return result;
	}

	/**
	 * Removes all values of the line and type, under every dimension.
	 */
	public void removeValues(EffortLine line, TYPE type) {
		for (Key key : readAll().keySet()) {
			if (key.line() == line && key.type() == type) {
				write(key, null);
			}
		}
	}

	/**
	 * Moves the line's values of other dimensions to its current dimension.
	 */
	public void moveValues(EffortLine line) {
		for (Map.Entry<Key, Double> entry : readAll().entrySet()) {
			Key key = entry.getKey();
			if (key.line() == line && key.dimension() != line.getDimension1()) {
				write(key, null);
				setValue(line, key.type(), key.period(), entry.getValue());
			}
		}
	}
}
