/*
 * Tests how EffortStorageHelper maps dates to monthly periods and how removing a REST value resets
 * a line's actual REST. Each test creates a line on a new project, stores values in two steps
 * within transactions bound to the effort storage, then checks the line's sums and stored values.
 */
package test.com.top_logic.project.pos.effort;

import com.top_logic.basic.DateUtil;
import com.top_logic.knowledge.service.Transaction;
import com.top_logic.knowledge.wrap.list.FastListElement;
import com.top_logic.project.stem.effort.EffortStorageHelper;
import com.top_logic.project.stem.effort.line.EffortLine;
import com.top_logic.project.stem.effort.store.EffortStorage;
import com.top_logic.project.stem.project.Project;

import java.util.Date;

import junit.framework.Test;
import junit.framework.TestSuite;

import test.com.top_logic.project.pos.POSTestSetup;

/**
 * Test for the period rules of {@link EffortStorageHelper} that {@link TestEffortStorageHelper}
 * does not reach.
 */
public class TestEffortPeriods extends BasicEffortTest {

	public static Test suite() {
		// Registers the start-up listener before any test starts the knowledge base, so the
		// application's factory and start-up data are in place.
		return POSTestSetup.createPOSTestSetup(new TestSuite(TestEffortPeriods.class));
	}

	private EffortLine createLine(String name) throws Exception {
		Project project = createProject(name);
		// getElementByName answers null for a name no fast-list element was created with.
		return createEffortLine(project, FastListElement.getElementByName("project.performance.type.fp.fl"));
	}

	/**
	 * Any day of a month stands for that month's period.
	 */
	public void testDateStandsForMonth() throws Exception {
		EffortStorage storage = EffortStorage.getInstance();
		Transaction t = begin(storage);
		EffortLine line = createLine("TestEffortPeriods#testDateStandsForMonth");
		Date start = line.getPspElement().getStartDate();
		EffortStorageHelper.getInstance().storeIst(line, 100d, start);
		t = commitBegin(storage, t);
		// Month 6 is July, counted from 0; the assertions expect the project to start in July
		// 2012, so this overwrites the same period and the IST sum is 50, not 150.
		EffortStorageHelper.getInstance().storeIst(line, 50d, DateUtil.createDate(2012, 6, 15));
		commit(t);

		assertEquals(Double.valueOf(50d), line.getIstSum());
		assertEquals(Double.valueOf(50d), EffortStorageHelper.getInstance().getValue(line,
			EffortStorage.TYPE.IST, start));
	}

	/**
	 * Removing the only REST period leaves no actual REST.
	 */
	public void testRemoveLastRest() throws Exception {
		EffortStorage storage = EffortStorage.getInstance();
		Transaction t = begin(storage);
		EffortLine line = createLine("TestEffortPeriods#testRemoveLastRest");
		Date start = line.getPspElement().getStartDate();
		EffortStorageHelper.getInstance().storeRest(line, 100d, start);
		t = commitBegin(storage, t);
		// Null at the actual REST period, with no other REST values left, makes storeRest clear
		// both the actual value and its period.
		EffortStorageHelper.getInstance().storeRest(line, null, start);
		commit(t);

		assertNull(line.getRestActual());
		assertNull(line.getRestActualPeriod());
		assertEquals(Double.valueOf(0d), Double.valueOf(EffortStorageHelper.getInstance().sum(
			line, EffortStorage.TYPE.REST)));
	}
}
