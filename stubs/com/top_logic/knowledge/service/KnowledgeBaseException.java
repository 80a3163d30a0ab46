// Stand-in for the platform's knowledge-base exception.
package com.top_logic.knowledge.service;

/**
 * Signals a failure of the knowledge base.
 */
public class KnowledgeBaseException extends Exception {
	// Nothing beyond Exception.
}
