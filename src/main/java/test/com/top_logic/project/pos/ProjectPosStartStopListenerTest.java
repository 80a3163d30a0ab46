/*
 * Checks that starting the POS application leaves the knowledge base with the expected checklists
 * and KPI groups, and that the start/stop listener reports the POS version. suite() wraps both
 * tests in the POS test setup, and main runs that suite from the command line with logging sent to
 * standard output. A nested subclass overrides the listener's getVersion and setupElementFactories
 * as public methods that only call super, so the test can call them directly.
 */
package test.com.top_logic.project.pos;

import com.top_logic.basic.Logger;
import com.top_logic.basic.Version;
import com.top_logic.element.ElementException;
import com.top_logic.knowledge.wrap.list.FastList;
import com.top_logic.project.pos.ProjectPosStartStopListener;
import com.top_logic.project.pos.ProjectPosVersion;
import com.top_logic.project.stem.project.ProjectRoot;
import com.top_logic.risk.base.kpi.KPFactory;

import java.util.List;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

import test.com.top_logic.basic.BasicTestCase;

/**
 * TestCase for {@link ProjectPosStartStopListener}.
 */
public class ProjectPosStartStopListenerTest extends BasicTestCase {

    /**
     * Create a new {@link ProjectPosStartStopListenerTest}.
     * 
     * @param aName Name of the Test.
     */
    public ProjectPosStartStopListenerTest(String aName) {
        super(aName);
    }

    public void testStartup() throws Exception {
        // provokes KB startup
        ProjectRoot.getInstance();

        // The expected counts of 4 planning checklists, 2 finished checklists and 5 KPI groups are
        // fixed by the data present after startup, so they must change whenever that data does.
        List theLists = FastList.getListsForType("planningChecklist");
        assertEquals(4, theLists.size());
        theLists = FastList.getListsForType("finishedChecklist");
        assertEquals(2, theLists.size());
        assertEquals(5, KPFactory.getRootCategory().getAllGroups().size());
    }

    public void testVersion() throws Exception {
        // The nested subclass is used so getVersion can be called from the test. assertSame
        // requires the very ProjectPosVersion singleton, not an equal copy.
        TProjectPosStartStopListener ppssl = new TProjectPosStartStopListener();
        assertSame(ProjectPosVersion.INSTANCE, ppssl.getVersion());
    }

    static class TProjectPosStartStopListener extends ProjectPosStartStopListener {
        @Override
        public Version getVersion() {
            return super.getVersion();
        }

        @Override
        public void setupElementFactories() throws ElementException {
            super.setupElementFactories();
        }
    }

    public static Test suite() {
        TestSuite suite = new TestSuite("ProjectPosStartStopListenerTest");
        suite.addTest(new ProjectPosStartStopListenerTest("testStartup"));
        suite.addTest(new ProjectPosStartStopListenerTest("testVersion"));

        return POSTestSetup.createPOSTestSetup(suite);
    }

    /**
     * Main for manual testing.
     * 
     * @param args ignored
     */
    public static void main(String[] args) {
        Logger.configureStdout();
        TestRunner.run(suite());
    }

}
