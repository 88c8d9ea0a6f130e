/*
 * Immutable holder for one region name; empty when the id is unknown.
 */
package cn.com.tx.aus.dao.domain;

public class LocationDo {
	private String name;

	public LocationDo(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
