// Stand-in for the platform's transaction.
package com.top_logic.knowledge.service;

/**
 * A transaction of a {@link KnowledgeBase}.
 */
public class Transaction {

	private final KnowledgeBase knowledgeBase;

	Transaction(KnowledgeBase knowledgeBase) {
		this.knowledgeBase = knowledgeBase;
	}

	/**
	 * Commits, which runs the actions registered with the knowledge base.
	 */
	public void commit() throws KnowledgeBaseException {
		knowledgeBase.commit();
	}
}
