// Stand-in for the platform's fast lists: named lists of a type, kept in memory.
package com.top_logic.knowledge.wrap.list;

import java.util.ArrayList;
import java.util.List;

/**
 * A typed list of {@link FastListElement}s.
 */
public class FastList {

	private static final List<FastList> LISTS = new ArrayList<>();

	private final String type;

	private FastList(String type) {
		this.type = type;
	}

	/**
	 * Creates and keeps a new, empty list of the given type.
	 */
	public static synchronized FastList createFastList(String type) {
		FastList list = new FastList(type);
		LISTS.add(list);
		return list;
	}

	/**
	 * Adds a new element with the given name.
	 */
	public FastListElement addElement(String name) {
		return new FastListElement(name);
	}

	/**
	 * All lists of the given type.
	 */
	public static synchronized List<FastList> getListsForType(String type) {
		List<FastList> result = new ArrayList<>();
		for (FastList list : LISTS) {
			if (list.type.equals(type)) {
				result.add(list);
			}
		}
		return result;
	}
}
