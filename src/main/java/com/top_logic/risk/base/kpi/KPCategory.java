package com.top_logic.risk.base.kpi;

import java.util.ArrayList;
import java.util.List;

/**
 * A category of KPs, which holds their groups.
 */
public class KPCategory {

	private final List<String> groups = new ArrayList<>();

	/**
	 * Adds the group with the given name.
	 */
	public synchronized void addGroup(String name) {
		groups.add(name);
	}

	/**
	 * The names of all groups of this category.
	 */
	public synchronized List<String> getAllGroups() {
		return new ArrayList<>(groups);
	}
}
