package com.top_logic.project.pos;

import com.top_logic.basic.Version;

/**
 * The {@link Version} of the project pos module.
 */
public class ProjectPosVersion extends Version {

	/**
	 * The one shared instance.
	 */
	public static final ProjectPosVersion INSTANCE = new ProjectPosVersion();

	private ProjectPosVersion() {
		super("ProjectPos", "1.0");
	}
}
