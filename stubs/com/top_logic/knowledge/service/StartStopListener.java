// Stand-in for the platform's start/stop listener of the knowledge base.
package com.top_logic.knowledge.service;

/**
 * Is called by the {@link PersistencyLayer} when the knowledge base starts.
 */
public interface StartStopListener {

	/**
	 * Called once the knowledge base has been created.
	 */
	void startUp() throws Exception;
}
