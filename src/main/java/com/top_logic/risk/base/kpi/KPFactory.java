package com.top_logic.risk.base.kpi;

/**
 * Access to the KP (key performance) categories.
 */
public class KPFactory {

	private static final KPCategory ROOT_CATEGORY = new KPCategory();

	/**
	 * The root category, whose groups are loaded at start-up.
	 */
	public static KPCategory getRootCategory() {
		return ROOT_CATEGORY;
	}
}
