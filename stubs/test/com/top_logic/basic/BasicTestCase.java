// Stand-in for the platform's base test case.
package test.com.top_logic.basic;

import junit.framework.TestCase;

/**
 * Base class of the application's test cases.
 */
public abstract class BasicTestCase extends TestCase {

	/**
	 * Creates a test case without a name.
	 */
	public BasicTestCase() {
		super();
	}

	/**
	 * Creates the test case that runs the named test method.
	 */
	public BasicTestCase(String name) {
		super(name);
	}
}
