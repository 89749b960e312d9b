/*
 * Serializable record of one event tied to a field through field_uid, with name, time, date and
 * content as strings. field_event_is_zhutui starts false, the logo comes as a Bitmap beside its
 * URL, and ad_fileUrl and field_event_addtime are kept as text.
 */
package com.ralmeria.vo;

import android.graphics.Bitmap;

import java.io.Serializable;

public class Fieldevent  implements Serializable{

	private static final long serialVersionUID = -7704283251088766247L;
	public int field_event_id;
	 public String field_event_name;
	 public String field_event_time;
	 public String field_event_content;
	 public String field_event_date;
	
	 //field_event_logoUrl,ad_file,field_event_addtime
	 public int field_uid;//球场id
	 
	 public boolean field_event_is_zhutui=false;


	 public Bitmap field_event_logo;
	 public String field_event_logoUrl;
	 
	 public String ad_fileUrl;
	 public String field_event_addtime;

}
