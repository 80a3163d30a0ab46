package com.top_logic.project.stem.project;

import com.top_logic.project.stem.effort.line.EffortLine;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A project, running from its start date to its end date, with its effort lines.
 */
public class Project {

	private final String name;

	private final Date startDate;

	private final Date endDate;

	private final List<EffortLine> effortLines = new ArrayList<>();

	private final List<StatusReport> statusReports = new ArrayList<>();

	/**
	 * Creates a {@link Project} with the given name and dates.
	 */
	public Project(String name, Date startDate, Date endDate) {
		this.name = name;
		this.startDate = startDate;
		this.endDate = endDate;
	}

	/**
	 * The first day of the project.
	 */
	public Date getStartDate() {
		return startDate;
	}

	/**
	 * The last day of the project.
	 */
	public Date getEndDate() {
		return endDate;
	}

	/**
	 * The effort lines whose PSP element this project is.
	 */
	public List<EffortLine> getEffortLines() {
		return effortLines;
	}

	/**
	 * Creates a new status report of this project as of now, and keeps it.
	 */
	public StatusReport createStatusReport() {
		StatusReport report = new StatusReport(this, new Date());
		statusReports.add(report);
		return report;
	}
}
