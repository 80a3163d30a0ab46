package test.com.top_logic.project.pos.effort;

import com.top_logic.basic.DateUtil;
import com.top_logic.knowledge.service.CommitHandler;
import com.top_logic.knowledge.service.KnowledgeBase;
import com.top_logic.knowledge.service.KnowledgeBaseException;
import com.top_logic.knowledge.service.PersistencyLayer;
import com.top_logic.knowledge.service.Transaction;
import com.top_logic.knowledge.wrap.list.FastListElement;
import com.top_logic.perf.db.DBStorage;
import com.top_logic.project.stem.effort.line.EffortLine;
import com.top_logic.project.stem.effort.line.EffortLinesFactory;
import com.top_logic.project.stem.project.Project;

import java.util.Collections;
import java.util.Date;

import test.com.top_logic.basic.BasicTestCase;
import test.com.top_logic.project.stem.project.TestUtil;

/**
 * Basic class to implement tests for efforts.
 */
public abstract class BasicEffortTest extends BasicTestCase {

	/**
	 * Opens a knowledge-base transaction. If a storage is given, it is also bound to the same
	 * knowledge base through its CommitHandler view. With null, only the transaction is started.
	 * The cast fails if the knowledge base is not a CommitHandler.
	 */
	protected Transaction begin(DBStorage storage) {
		KnowledgeBase kb = PersistencyLayer.getKnowledgeBase();
		Transaction t = kb.beginTransaction();
		if (storage != null) {
			storage.begin((CommitHandler) kb);
		}
		return t;
	}

	/**
	 * @param name
	 *            @see TestUtil#getNewTestProject(String, Date, Date)
	 * @return a {@link Project} with a correct status (a
	 *         {@link Project#createStatusReport() status report} exists)
	 * @throws Exception
	 */
	protected Project createProject(String name) throws Exception {
		// This range spans twelve monthly periods, and the effort tests rely on it. For example, a
		// plan of 12000 comes out as 1000 per period.
		Date start = DateUtil.createDate(2012, 6, 1);
		Date end = DateUtil.createDate(2013, 5, 30);
		Project project = TestUtil.getNewTestProject(name, start, end);
		project.createStatusReport();
		return project;
	}

	protected void commit(Transaction t) throws KnowledgeBaseException {
		t.commit();
	}
	
	/**
	 * Callers must continue with the returned transaction, because the one passed in has already
	 * been committed.
	 */
	protected Transaction commitBegin(DBStorage storage, Transaction t) throws KnowledgeBaseException {
		t.commit();
		return begin(storage);
	}

    /**
     * Creates a line for the project with the given effort type
     * 
     * @param project
     *        The project for the line
     * @param effortType
     *        The effort-type for the line.
     * @return A newly created {@link EffortLine} for a {@link Project} with the
     *         given effort-type. This {@link EffortLine} has not yet been
     *         committed.
     */
	protected EffortLine createEffortLine(Project project, FastListElement effortType) {
        EffortLine line = EffortLinesFactory.getInstance().newEffortLine();
		line.setPspElement(project);
		// The effort type is list-valued, so the single type is wrapped in a one-element list.
		line.setEffortType(Collections.singletonList(effortType));
		// Setting the PSP element alone must make the line appear in the project's effort lines,
		// even before any commit.
		assertTrue(project.getEffortLines().contains(line));
		return line;
    }
}
