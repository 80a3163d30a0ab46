package com.top_logic.project.stem.effort.line;

/**
 * Creates {@link EffortLine}s; the application installs it at start-up.
 */
public class EffortLinesFactory {

	private static EffortLinesFactory instance;

	/**
	 * The factory installed at start-up.
	 */
	public static EffortLinesFactory getInstance() {
		return instance;
	}

	/**
	 * Installs the factory that {@link #getInstance()} answers.
	 */
	public static void setInstance(EffortLinesFactory factory) {
		instance = factory;
	}

	/**
	 * A new, empty {@link EffortLine}.
	 */
	public EffortLine newEffortLine() {
		return new EffortLine();
	}
}
