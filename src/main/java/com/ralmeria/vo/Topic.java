/*
 * Serializable record of one topic post: author and avatar, text, reply and forward counts, small
 * and big photos, voice fields, replies, dateline and an optional root_topic. copy() builds a new
 * Topic from the id, text, URL and count fields and leaves its Bitmap fields and content2 at their
 * defaults.
 */
package com.ralmeria.vo;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.List;

public class Topic implements Serializable{
	
	private static final long serialVersionUID = -7806633213185136540L;
	public int tid;
	 public int uid;
	
	 public String username;
	 
	 public Bitmap touxiang;
	 public String touxiangUrl;
	
	 public String content;
	 

	 public int replys;
	 public int forwards;
	 
	 public Bitmap photo_small;
	 public String photo_smallUrl;
	 
	 public Bitmap photo_big;
	 public String photo_bigUrl;
	 
	 public String voice;
	
	 public String voice_timelong;
	 
	 public List<Reply> reply_list;
	 public String dateline;
	 
	 public String content2;
	 
	 
	 public int roottid;
	 public Topic root_topic=null;
	 
	 //复制（不含图片和content2）
	 public Topic copy(){
		 Topic temp=new Topic();
		 temp.tid=tid;
		 temp.uid=uid;
		 temp.username=username;
		 temp.touxiangUrl=touxiangUrl;
		 temp.content=content;
		 temp.replys=replys;
		 temp.forwards=forwards;
		 temp.photo_smallUrl=photo_smallUrl;
		 temp.photo_bigUrl=photo_bigUrl;
		 temp.voice=voice;
		 temp.voice_timelong=voice_timelong;
		 // The list object is shared, not duplicated, so adding or removing replies through either
		 // Topic shows in both.
		 temp.reply_list=reply_list;
		 temp.dateline=dateline;
		 temp.roottid=roottid;
		 // Copies the root by calling copy() on it, so each level of the root chain becomes a new
		 // Topic, and a null root stays null.
		 if(root_topic!=null)
		     temp.root_topic=root_topic.copy();
		 return temp;
	 }

}
