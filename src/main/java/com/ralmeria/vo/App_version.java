/*
 * Plain record of one released app version, where app_version_is_important starts false unless
 * set.
 */
package com.ralmeria.vo;

public class App_version {
	
	
	public String app_version_name;
	public String app_version_content;
	public String app_version_type;
	public String app_version_file;
	public String app_version_addtime;
	public int app_version_number;
	public boolean app_version_is_important=false;

}
