/*
 * Serializable record of one field location: name, dong, map_x and map_y kept as text, the juli
 * text, its uid and its list of Chang entries, plus an icon as Bitmap and URL.
 */
package com.ralmeria.vo;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.List;

public class Field implements Serializable{

	private static final long serialVersionUID = -2917804451271321764L;
	public int id;
	 public String fieldname;
	 public String dong;
	 public String map_x;
	 public String map_y;
	 public int fieldid;
	 public String juli;
	 
	 public int uid;
	 

	 public List<Chang> chang;
	 
	 public Bitmap icon;
	 public String iconUrl;

}
