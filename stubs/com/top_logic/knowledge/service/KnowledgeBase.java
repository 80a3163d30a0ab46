// Stand-in for the platform's knowledge base: keeps the actions of the open transaction.
package com.top_logic.knowledge.service;

import java.util.ArrayList;
import java.util.List;

/**
 * The knowledge base, which is also the {@link CommitHandler} of its transactions.
 */
public class KnowledgeBase implements CommitHandler {

	private final List<Runnable> commitActions = new ArrayList<>();

	/**
	 * Starts a new {@link Transaction}.
	 */
	public Transaction beginTransaction() {
		return new Transaction(this);
	}

	@Override
	public void addCommitAction(Runnable action) {
		commitActions.add(action);
	}

	void commit() {
		for (Runnable action : commitActions) {
			action.run();
		}
		commitActions.clear();
	}
}
