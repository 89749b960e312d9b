/*
 * Plain record of one score entry: who posted it, the sais event and field, the dong names, par,
 * score, pars and tuigan lists, and its comments as Topic entries. Entries nest through tongzu, a
 * list of further Score_list objects, while tongzu_num is a separate count that nothing here keeps
 * in step with that list.
 */
package com.ralmeria.vo;

import android.graphics.Bitmap;

import java.util.List;

public class Score_list {
	
	public int id;//积分标识,
	public int tid;//话题的标识（普通话题不用此字段）
	public int uid;//用户标识,
	public int fuid;
	public String realname;//用户的昵称或姓名,
	
	
	public Bitmap uploadimg_small;//头像
	public String uploadimg_smallUrl;
	public String uploadimgUrl;//路径
	
	
	public String addtime;//最后一洞的添加时间,
	public String datetime;//最后一洞的添加时间（格式为三天前，今天时和）,
	
	public int sais_id;//活动标识,
	public String sais_name;//活动名,
	public String field_name;
	
	public List<String> dong_names;//球场的洞的名字
	public List<String> par;
	public List<String> score;//[自己的话这里直接显示的总杆数，其他
	//人只能看到当前洞之前的（包括当前的）总杆数（和后面的总状态是一致的,
	public List<String> pars;
	public List<String> tuigan;
	public int tongzu_num;
	public String total_score;//总状态（如+5，-2，2等）自己时为总杆数,
	
	public List<Score_list> tongzu;
	public List<Topic> list_pinglun;//评论列表,
	
	
	/**
	 * Starts false on each new instance, and nothing in this class changes it.
	 */
	public boolean is_edit=false;

}
