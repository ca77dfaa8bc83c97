/*
 * Holds the name of one object that can be stolen.
 */
package ar.com.telrelin.carmen.entities;

public class StolenObject {
	private String name;

	public StolenObject(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
