/*
 * Holds one area from JsonGetDistrict_list: its name and its city names.
 */
package com.ralmeria.BMWticket;

import java.util.List;

public class Province {
	public String name;
	/**地方*/
	public List<String> city;
}
