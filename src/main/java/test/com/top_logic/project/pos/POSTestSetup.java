package test.com.top_logic.project.pos;

import com.top_logic.knowledge.service.PersistencyLayer;
import com.top_logic.project.pos.ProjectPosStartStopListener;

import junit.extensions.TestSetup;
import junit.framework.Test;

/**
 * Runs a suite with the {@link ProjectPosStartStopListener} registered, so that the knowledge base
 * starts the application when it first starts.
 */
public class POSTestSetup extends TestSetup {

	private static boolean registered;

	private POSTestSetup(Test test) {
		super(test);
	}

	/**
	 * Wraps the given suite.
	 */
	public static Test createPOSTestSetup(Test suite) {
		return new POSTestSetup(suite);
	}

	@Override
	protected void setUp() throws Exception {
		synchronized (POSTestSetup.class) {
			if (!registered) {
				PersistencyLayer.addStartStopListener(new ProjectPosStartStopListener());
				registered = true;
			}
		}
	}
}
