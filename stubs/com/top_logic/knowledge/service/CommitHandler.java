// Stand-in for the platform's commit handler.
package com.top_logic.knowledge.service;

/**
 * Runs actions when the current transaction commits.
 */
public interface CommitHandler {

	/**
	 * Runs the given action once, when the current transaction commits.
	 */
	void addCommitAction(Runnable action);
}
