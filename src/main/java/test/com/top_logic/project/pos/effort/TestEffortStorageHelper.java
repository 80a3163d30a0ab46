/*
 * Exercises EffortStorageHelper's per-period storage of plan, actual (IST) and rest values on one
 * effort line of a freshly created project. Each test opens a transaction through begin, which
 * also starts the EffortStorage against the knowledge base so stored values go out with the
 * commit. It then creates a project and a line, stores values, commits, and checks three views:
 * the line's own cached fields, sum over all periods, and getValue for one period. A plan is
 * stored as one total and spread over the periods, while IST and REST are stored per period, with
 * null clearing a period.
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
 * Test for {@link EffortStorage} to test loading and storing of Line-Values.
 */
public class TestEffortStorageHelper extends BasicEffortTest {

	public static Test suite() {
		// Collects every public test method of this class and runs them inside the POS test setup.
		Test suite = new TestSuite(TestEffortStorageHelper.class);
		return POSTestSetup.createPOSTestSetup(suite);
	}

	/**
	 * Verifies that correct values are selected while resolving periods in
	 * {@link EffortStorageHelper#getValue(EffortLine, com.top_logic.project.stem.effort.store.EffortStorage.TYPE, Date)}
	 */
	public void testDimensionChangePersistency() throws Exception {
		EffortStorage storage = EffortStorage.getInstance();
		// The storage is passed so its writes join this transaction; the project and line created
		// next are committed together with the stored values.
		Transaction t = begin(storage);
		Project project = createProject("TestEffortStorageHelper#testDimensionChangePersistency");
		Date start = project.getStartDate();
		Date end = project.getEndDate();

		// The element is looked up by name in the loaded list data; the same effort type is later
		// also set as dimension 1 of the line.
		FastListElement typeDirect = FastListElement
				.getElementByName("project.performance.type.fp.fl");
		EffortLine line = createEffortLine(project, typeDirect);

		// A plan of 1200 gives 100 per period, as checked below at start and end, while IST 200
		// and REST 50 go only into the start period.
		EffortStorageHelper.getInstance().storePlan(line, 1200d);
		EffortStorageHelper.getInstance().storeIst(line, 200d, start);
		EffortStorageHelper.getInstance().storeRest(line, 50d, start);
		commit(t);

		// A second transaction assigns dimension 1, then re-spreads the plan and recomputes the
		// values; the asserts below show that sums and per-period values are unchanged by this.
		t = begin(storage);
		line.setDimension1(typeDirect);
		EffortStorageHelper.getInstance().interpolatePlanSum(line);
		EffortStorageHelper.getInstance().updateValues(line);
		commit(t);

		assertEquals(Double.valueOf(1200d), Double.valueOf(EffortStorageHelper.getInstance().sum(
				line, EffortStorage.TYPE.PLAN)));
		assertEquals(Double.valueOf(200d), Double.valueOf(EffortStorageHelper.getInstance().sum(
				line, EffortStorage.TYPE.IST)));
		assertEquals(Double.valueOf(50d), Double.valueOf(EffortStorageHelper.getInstance().sum(
				line, EffortStorage.TYPE.REST)));

		assertEquals(Double.valueOf(100d), EffortStorageHelper.getInstance().getValue(line,
				EffortStorage.TYPE.PLAN, start));
		assertEquals(Double.valueOf(200d), EffortStorageHelper.getInstance().getValue(line,
				EffortStorage.TYPE.IST, start));
		assertEquals(Double.valueOf(50d), EffortStorageHelper.getInstance().getValue(line,
				EffortStorage.TYPE.REST, start));

		assertEquals(Double.valueOf(100d), EffortStorageHelper.getInstance().getValue(line,
				EffortStorage.TYPE.PLAN, end));
		// Nothing was stored for IST or REST in the end period, so getValue returns null rather
		// than zero.
		assertNull(EffortStorageHelper.getInstance().getValue(line, EffortStorage.TYPE.IST, end));
		assertNull(EffortStorageHelper.getInstance().getValue(line, EffortStorage.TYPE.REST, end));

		// With dimension 1 cleared, every sum reads 0 and every per-period lookup returns null,
		// for plan as well as for IST and REST.
		line.setDimension1(null);
		assertEquals(Double.valueOf(0d), Double.valueOf(EffortStorageHelper.getInstance().sum(
				line, EffortStorage.TYPE.PLAN)));
		assertEquals(Double.valueOf(0d), Double.valueOf(EffortStorageHelper.getInstance().sum(
				line, EffortStorage.TYPE.IST)));
		assertEquals(Double.valueOf(0d), Double.valueOf(EffortStorageHelper.getInstance().sum(
				line, EffortStorage.TYPE.REST)));

		assertNull(EffortStorageHelper.getInstance()
				.getValue(line, EffortStorage.TYPE.PLAN, start));
		assertNull(EffortStorageHelper.getInstance().getValue(line, EffortStorage.TYPE.IST, start));
		assertNull(EffortStorageHelper.getInstance().getValue(line, EffortStorage.TYPE.REST, start));

		assertNull(EffortStorageHelper.getInstance().getValue(line, EffortStorage.TYPE.PLAN, end));
		assertNull(EffortStorageHelper.getInstance().getValue(line, EffortStorage.TYPE.IST, end));
		assertNull(EffortStorageHelper.getInstance().getValue(line, EffortStorage.TYPE.REST, end));

	}

	/**
	 * Stores a plan value and update.
	 */
	public void testPlanValuePersistency() throws Exception {
		EffortStorage storage = EffortStorage.getInstance();
		Transaction t = begin(storage);
		Project project = createProject("TestEffortStorageHelper#testPlanValuePersistency");
		Date start = project.getStartDate();
		Date end = project.getEndDate();

		FastListElement typeDirect = FastListElement
				.getElementByName("project.performance.type.fp.fl");
		EffortLine line = createEffortLine(project, typeDirect);

		// 12000 is stored as a plan total; the asserts expect 1000 in the start period and in the
		// end period, which matches twelve equal periods for this project's date range.
		EffortStorageHelper.getInstance().storePlan(line, 12000d);
		commit(t);

		assertEquals(Double.valueOf(12000d), line.getPlanSum());
		// The day-based fields stay null after storing a plain plan amount.
		assertNull(line.getPlanSumDays());
		assertNull(line.getDayFactor());
		assertEquals(Double.valueOf(12000d), Double.valueOf(EffortStorageHelper.getInstance().sum(
				line, EffortStorage.TYPE.PLAN)));

		assertEquals(Double.valueOf(1000d), EffortStorageHelper
				.getInstance().getValue(line, EffortStorage.TYPE.PLAN, start));
		assertEquals(Double.valueOf(1000d), EffortStorageHelper
				.getInstance().getValue(line, EffortStorage.TYPE.PLAN, end));

		t = begin(storage);
		// Storing a new plan total replaces the old one rather than adding to it: 24000 gives 2000
		// per period and a plan sum of 24000.
		EffortStorageHelper.getInstance().storePlan(line, 24000d);
		commit(t);

		assertEquals(Double.valueOf(24000d), line.getPlanSum());
		assertNull(line.getPlanSumDays());
		assertNull(line.getDayFactor());
		assertEquals(Double.valueOf(24000d), Double.valueOf(EffortStorageHelper.getInstance().sum(
				line, EffortStorage.TYPE.PLAN)));

		assertEquals(Double.valueOf(2000d), EffortStorageHelper
				.getInstance().getValue(line, EffortStorage.TYPE.PLAN, start));
		assertEquals(Double.valueOf(2000d), EffortStorageHelper
				.getInstance().getValue(line, EffortStorage.TYPE.PLAN, end));
	}

	public void testIstValuePersistency() throws Exception {
		EffortStorage storage = EffortStorage.getInstance();
		Transaction t = begin(storage);
		Project project = createProject("TestEffortStorageHelper#testIstValuePersistency");
		Date start = project.getStartDate();
		Date end = project.getEndDate();

		FastListElement typeDirect = FastListElement
				.getElementByName("project.performance.type.fp.fl");
		EffortLine line = createEffortLine(project, typeDirect);

		// IST is stored for a single period; the line's cached IST sum mirrors the stored values.
		EffortStorageHelper.getInstance().storeIst(line, 100d, start);
		commit(t);

		assertEquals(Double.valueOf(100d), line.getIstSum());
		assertNull(line.getIstSumDays());
		assertNull(line.getDayFactor());
		assertEquals(Double.valueOf(100d), Double.valueOf(EffortStorageHelper.getInstance().sum(
				line, EffortStorage.TYPE.IST)));

		assertEquals(Double.valueOf(100d), EffortStorageHelper
				.getInstance().getValue(line, EffortStorage.TYPE.IST, start));
		assertNull(EffortStorageHelper.getInstance().getValue(line, EffortStorage.TYPE.IST, end));

		// A second period one month after start; IST values add up across periods, so 100 + 100
		// gives a sum of 200.
		Date sometimes = DateUtil.addMonths(start, 1);
		t = begin(storage);
		EffortStorageHelper.getInstance().storeIst(line, 100d, sometimes);
		commit(t);

		assertEquals(Double.valueOf(200d), line.getIstSum());
		assertNull(line.getIstSumDays());
		assertNull(line.getDayFactor());
		assertEquals(Double.valueOf(200d), Double.valueOf(EffortStorageHelper.getInstance().sum(
				line, EffortStorage.TYPE.IST)));

		assertEquals(Double.valueOf(100d), EffortStorageHelper
				.getInstance().getValue(line, EffortStorage.TYPE.IST, start));
		assertEquals(Double.valueOf(100d), EffortStorageHelper
				.getInstance().getValue(line, EffortStorage.TYPE.IST, sometimes));
		assertNull(EffortStorageHelper.getInstance().getValue(line, EffortStorage.TYPE.IST, end));

		// Start is overwritten with 300, the second period is cleared with null, then 100 is added
		// at end, each in its own transaction: the sum becomes 300 + 100 = 400 and the cleared
		// period reads null.
		t = begin(storage);
		EffortStorageHelper.getInstance().storeIst(line, 300d, start);
		commit(t);
		t = begin(storage);
		EffortStorageHelper.getInstance().storeIst(line, null, sometimes);
		commit(t);
		t = begin(storage);
		EffortStorageHelper.getInstance().storeIst(line, 100d, end);
		commit(t);

		assertEquals(Double.valueOf(400d), line.getIstSum());
		assertNull(line.getIstSumDays());
		assertNull(line.getDayFactor());
		assertEquals(Double.valueOf(400d), Double.valueOf(EffortStorageHelper.getInstance().sum(
				line, EffortStorage.TYPE.IST)));

		assertEquals(Double.valueOf(300d), EffortStorageHelper
				.getInstance().getValue(line, EffortStorage.TYPE.IST, start));
		assertNull(EffortStorageHelper.getInstance().getValue(line, EffortStorage.TYPE.IST,
				sometimes));
		assertEquals(Double.valueOf(100d), EffortStorageHelper
				.getInstance().getValue(line, EffortStorage.TYPE.IST, end));
	}

	public void testRestValuePersistency() throws Exception {
		EffortStorage storage = EffortStorage.getInstance();
		Transaction t = begin(storage);
		Project project = createProject("TestEffortStorageHelper#testRestValuePersistency");
		Date start = project.getStartDate();
		Date end = project.getEndDate();

		FastListElement typeDirect = FastListElement
				.getElementByName("project.performance.type.fp.fl");
		EffortLine line = createEffortLine(project, typeDirect);
		
		// Unlike IST, REST also records on the line the value and period of the latest stored
		// entry as rest actual.
		EffortStorageHelper.getInstance().storeRest(line, 100d, start);
		commit(t);

		assertEquals(Double.valueOf(100d), line.getRestActual());
		assertEquals(start, line.getRestActualPeriod());
		assertNull(line.getRestActualDays());
		assertNull(line.getDayFactor());
		assertEquals(Double.valueOf(100d), Double.valueOf(EffortStorageHelper.getInstance().sum(
				line, EffortStorage.TYPE.REST)));

		assertEquals(Double.valueOf(100d), EffortStorageHelper
				.getInstance().getValue(line, EffortStorage.TYPE.REST, start));

		Date sometimes = DateUtil.addMonths(start, 1);
		t = begin(storage);
		// Storing in a later period moves rest actual to that period (100 at sometimes), while sum
		// adds both periods to 200.
		EffortStorageHelper.getInstance().storeRest(line, 100d, sometimes);
		commit(t);

		assertEquals(Double.valueOf(100d), line.getRestActual());
		assertEquals(sometimes, line.getRestActualPeriod());
		assertNull(line.getRestActualDays());
		assertNull(line.getDayFactor());
		assertEquals(Double.valueOf(200d), Double.valueOf(EffortStorageHelper.getInstance().sum(
				line, EffortStorage.TYPE.REST)));

		assertEquals(Double.valueOf(100d), EffortStorageHelper
				.getInstance().getValue(line, EffortStorage.TYPE.REST, start));
		assertEquals(Double.valueOf(100d), EffortStorageHelper
				.getInstance().getValue(line, EffortStorage.TYPE.REST, sometimes));

		// After 300 at start, null at sometimes and 200 at end, the sum is 300 + 200 = 500 and
		// rest actual is 200 at end, the latest period holding a value.
		t = begin(storage);
		EffortStorageHelper.getInstance().storeRest(line, 300d, start);
		commit(t);
		t = begin(storage);
		EffortStorageHelper.getInstance().storeRest(line, null, sometimes);
		commit(t);
		t = begin(storage);
		EffortStorageHelper.getInstance().storeRest(line, 200d, end);
		commit(t);

		assertEquals(Double.valueOf(200d), line.getRestActual());
		assertEquals(end, line.getRestActualPeriod());
		assertNull(line.getRestActualDays());
		assertNull(line.getDayFactor());
		assertEquals(Double.valueOf(500d), Double.valueOf(EffortStorageHelper.getInstance().sum(
				line, EffortStorage.TYPE.REST)));

		assertEquals(Double.valueOf(300d), EffortStorageHelper
				.getInstance().getValue(line, EffortStorage.TYPE.REST, start));
		assertNull(EffortStorageHelper.getInstance().getValue(line, EffortStorage.TYPE.REST,
				sometimes));
		assertEquals(Double.valueOf(200d), EffortStorageHelper
				.getInstance().getValue(line, EffortStorage.TYPE.REST, end));

		// Filling the middle period again with 150 raises the sum to 650 but leaves rest actual at
		// end, since end is still the latest period with a value.
		t = begin(storage);
		EffortStorageHelper.getInstance().storeRest(line, 150d, sometimes);
		commit(t);

		assertEquals(Double.valueOf(200d), line.getRestActual());
		assertEquals(end, line.getRestActualPeriod());
		assertNull(line.getRestActualDays());
		assertNull(line.getDayFactor());
		assertEquals(Double.valueOf(650d), Double.valueOf(EffortStorageHelper.getInstance().sum(
				line, EffortStorage.TYPE.REST)));

		assertEquals(Double.valueOf(300d), EffortStorageHelper
				.getInstance().getValue(line, EffortStorage.TYPE.REST, start));
		assertEquals(Double.valueOf(150d), EffortStorageHelper
				.getInstance().getValue(line, EffortStorage.TYPE.REST, sometimes));
		assertEquals(Double.valueOf(200d), EffortStorageHelper
				.getInstance().getValue(line, EffortStorage.TYPE.REST, end));
		
		// Overwriting end with 50 makes the sum 300 + 150 + 50 = 500 and rest actual 50.
		t = begin(storage);
		EffortStorageHelper.getInstance().storeRest(line, 50d, end);
		commit(t);

		assertEquals(Double.valueOf(50d), line.getRestActual());
		assertEquals(end, line.getRestActualPeriod());
		assertNull(line.getRestActualDays());
		assertNull(line.getDayFactor());
		assertEquals(Double.valueOf(500d), Double.valueOf(EffortStorageHelper.getInstance().sum(
				line, EffortStorage.TYPE.REST)));

		assertEquals(Double.valueOf(300d), EffortStorageHelper
				.getInstance().getValue(line, EffortStorage.TYPE.REST, start));
		assertEquals(Double.valueOf(150d), EffortStorageHelper
				.getInstance().getValue(line, EffortStorage.TYPE.REST, sometimes));
		assertEquals(Double.valueOf(50d), EffortStorageHelper
				.getInstance().getValue(line, EffortStorage.TYPE.REST, end));

		// Clearing end makes rest actual fall back to the latest remaining period, sometimes with
		// 150, and the sum drops to 300 + 150 = 450.
		t = begin(storage);
		EffortStorageHelper.getInstance().storeRest(line, null, end);
		commit(t);

		assertEquals(Double.valueOf(150d), line.getRestActual());
		assertEquals(sometimes, line.getRestActualPeriod());
		assertNull(line.getRestActualDays());
		assertNull(line.getDayFactor());
		assertEquals(Double.valueOf(450d), Double.valueOf(EffortStorageHelper.getInstance().sum(
				line, EffortStorage.TYPE.REST)));

		assertEquals(Double.valueOf(300d), EffortStorageHelper
				.getInstance().getValue(line, EffortStorage.TYPE.REST, start));
		assertEquals(Double.valueOf(150d), EffortStorageHelper
				.getInstance().getValue(line, EffortStorage.TYPE.REST, sometimes));
		assertNull(EffortStorageHelper.getInstance().getValue(line, EffortStorage.TYPE.REST, end));
		
	}

}
