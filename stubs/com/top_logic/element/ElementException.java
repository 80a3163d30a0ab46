// Stand-in for the platform's element-layer exception.
package com.top_logic.element;

/**
 * Signals a failure in setting up or using model elements.
 */
public class ElementException extends Exception {
	// Nothing beyond Exception.
}
