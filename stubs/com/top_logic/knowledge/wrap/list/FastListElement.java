// Stand-in for the platform's fast-list elements.
package com.top_logic.knowledge.wrap.list;

import java.util.HashMap;
import java.util.Map;

/**
 * An element of a {@link FastList}, found by its unique name.
 */
public class FastListElement {

	private static final Map<String, FastListElement> BY_NAME = new HashMap<>();

	FastListElement(String name) {
		synchronized (BY_NAME) {
			BY_NAME.put(name, this);
		}
	}

	/**
	 * The element with the given name, or null.
	 */
	public static FastListElement getElementByName(String name) {
		synchronized (BY_NAME) {
			return BY_NAME.get(name);
		}
	}
}
