package com.top_logic.project.stem.effort.line;

import com.top_logic.knowledge.wrap.list.FastListElement;
import com.top_logic.project.stem.project.Project;

import java.util.Date;
import java.util.List;

/**
 * A line of efforts of a project: its plan, IST and REST sums; the values per period are kept in
 * the effort storage.
 */
public class EffortLine {

	private Project pspElement;

	private List<FastListElement> effortType;

	private FastListElement dimension1;

	private Double planSum;

	private Double istSum;

	private Double restActual;

	private Date restActualPeriod;

	EffortLine() {
		// Created by the EffortLinesFactory.
	}

	/**
	 * The project this line belongs to.
	 */
	public Project getPspElement() {
		return pspElement;
	}

	/**
	 * Sets the project, and adds this line to its effort lines.
	 */
	public void setPspElement(Project project) {
		pspElement = project;
		project.getEffortLines().add(this);
	}

	/**
	 * Sets the effort types of this line.
	 */
	public void setEffortType(List<FastListElement> types) {
		effortType = types;
	}

	/**
	 * The dimension under which values are booked and read.
	 */
	public FastListElement getDimension1() {
		return dimension1;
	}

	/**
	 * @see #getDimension1()
	 */
	public void setDimension1(FastListElement dimension) {
		dimension1 = dimension;
	}

	/**
	 * The planned effort of the whole line.
	 */
	public Double getPlanSum() {
		return planSum;
	}

	/**
	 * @see #getPlanSum()
	 */
	public void setPlanSum(Double sum) {
		planSum = sum;
	}

	/**
	 * The sum of the IST values.
	 */
	public Double getIstSum() {
		return istSum;
	}

	/**
	 * @see #getIstSum()
	 */
	public void setIstSum(Double sum) {
		istSum = sum;
	}

	/**
	 * The REST value of the latest period that has one.
	 */
	public Double getRestActual() {
		return restActual;
	}

	/**
	 * The period of {@link #getRestActual()}.
	 */
	public Date getRestActualPeriod() {
		return restActualPeriod;
	}

	/**
	 * Sets the actual REST value and its period.
	 */
	public void setRestActual(Double value, Date period) {
		restActual = value;
		restActualPeriod = period;
	}

	/**
	 * The plan sum in days; null, since no value is given in days.
	 */
	public Double getPlanSumDays() {
		return null;
	}

	/**
	 * The IST sum in days; null, since no value is given in days.
	 */
	public Double getIstSumDays() {
		return null;
	}

	/**
	 * The actual REST value in days; null, since no value is given in days.
	 */
	public Double getRestActualDays() {
		return null;
	}

	/**
	 * The factor from days to the line's unit; null, since no value is given in days.
	 */
	public Double getDayFactor() {
		return null;
	}
}
