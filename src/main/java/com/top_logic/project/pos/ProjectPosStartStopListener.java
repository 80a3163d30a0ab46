package com.top_logic.project.pos;

import com.top_logic.basic.Logger;
import com.top_logic.basic.Version;
import com.top_logic.element.ElementException;
import com.top_logic.knowledge.service.StartStopListener;
import com.top_logic.knowledge.wrap.list.FastList;
import com.top_logic.project.stem.effort.line.EffortLinesFactory;
import com.top_logic.risk.base.kpi.KPFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Starts the project pos application when the knowledge base starts: installs its element
 * factories and loads its start-up data.
 */
public class ProjectPosStartStopListener implements StartStopListener {

	/** The start-up data, beside this class. */
	private static final String START_UP_DATA = "startup-data.txt";

	/**
	 * The version of the started application.
	 */
	public Version getVersion() {
		return ProjectPosVersion.INSTANCE;
	}

	/**
	 * Installs the application's element factory.
	 */
	public void setupElementFactories() throws ElementException {
		EffortLinesFactory.setInstance(new EffortLinesFactory());
	}

	@Override
	public void startUp() throws Exception {
		setupElementFactories();
		loadStartUpData();
		Logger.info("Started " + getVersion(), ProjectPosStartStopListener.class);
	}

	/**
	 * Reads rows "list type element..." into fast lists and rows "group name" into the groups of
	 * the KP root category.
	 */
	private void loadStartUpData() throws IOException {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
			ProjectPosStartStopListener.class.getResourceAsStream(START_UP_DATA), StandardCharsets.UTF_8))) {
			for (String row; (row = in.readLine()) != null;) {
				String[] words = row.trim().split("\\s+");
				if (words[0].equals("list")) {
					FastList list = FastList.createFastList(words[1]);
					for (int n = 2; n < words.length; n++) {
						list.addElement(words[n]);
					}
				} else if (words[0].equals("group")) {
					KPFactory.getRootCategory().addGroup(words[1]);
				}
			}
		}
	}
}
