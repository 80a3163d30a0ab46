package test.com.top_logic.project.stem.project;

import com.top_logic.project.stem.project.Project;
import com.top_logic.project.stem.project.ProjectRoot;

import java.util.Date;

/**
 * Creates projects for tests.
 */
public class TestUtil {

	/**
	 * A new {@link Project} with the given name and dates, in the started knowledge base.
	 */
	public static Project getNewTestProject(String name, Date start, Date end) {
		ProjectRoot.getInstance();
		return new Project(name, start, end);
	}
}
