/*
 * Mutable holder for one level row. DBManager fills it from the level table, and MainActivity
 * writes code 2 into it to open a level.
 */
package app.telrilin.fkfy.bean;

/**
 * A level of the list: its name and its code (0 locked, non-zero open).
 */
public class SetImage {
	private String name;
	private int code;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}
}
