package com.top_logic.project.stem.project;

import java.util.Date;

/**
 * A report on the status of a {@link Project}, created at the given date.
 */
public record StatusReport(Project project, Date date) {
	// Values only.
}
