// Stand-in for the platform's persistency layer: one in-memory knowledge base per JVM.
package com.top_logic.knowledge.service;

import java.util.ArrayList;
import java.util.List;

/**
 * Access to the one {@link KnowledgeBase}, started on first use.
 */
public class PersistencyLayer {

	private static final List<StartStopListener> LISTENERS = new ArrayList<>();

	private static KnowledgeBase knowledgeBase;

	/**
	 * Registers a listener that runs when the knowledge base starts.
	 */
	public static synchronized void addStartStopListener(StartStopListener listener) {
		LISTENERS.add(listener);
	}

	/**
	 * The knowledge base; the first call starts it and runs the registered listeners.
	 */
	public static synchronized KnowledgeBase getKnowledgeBase() {
		if (knowledgeBase == null) {
			knowledgeBase = new KnowledgeBase();
			for (StartStopListener listener : LISTENERS) {
				try {
					listener.startUp();
				} catch (Exception ex) {
					throw new IllegalStateException("Knowledge base start-up failed.", ex);
				}
			}
		}
		return knowledgeBase;
	}
}
