// Stand-in for the platform's module version.
package com.top_logic.basic;

/**
 * The name and number of a module's version.
 */
public class Version {

	private final String name;

	private final String number;

	/**
	 * Creates a {@link Version} of the named module.
	 */
	public Version(String name, String number) {
		this.name = name;
		this.number = number;
	}

	@Override
	public String toString() {
		return name + " " + number;
	}
}
