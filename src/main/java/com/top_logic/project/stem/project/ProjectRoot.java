package com.top_logic.project.stem.project;

import com.top_logic.knowledge.service.PersistencyLayer;

/**
 * The root of all projects.
 */
public class ProjectRoot {

	private static final ProjectRoot INSTANCE = new ProjectRoot();

	private ProjectRoot() {
		// Singleton.
	}

	/**
	 * The one project root; the first call starts the knowledge base.
	 */
	public static ProjectRoot getInstance() {
		PersistencyLayer.getKnowledgeBase();
		return INSTANCE;
	}
}
