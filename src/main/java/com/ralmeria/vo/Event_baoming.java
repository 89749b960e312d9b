/*
 * Describes one sign-up form field: its key, label, input kind and length cap, with type_more
 * listing extra strings for it.
 */
package com.ralmeria.vo;

import java.util.List;

public class Event_baoming {
	
	public String name;//名字,
	public String name_cn;//名字中文,
	public String type;//类型text-文本，radio-单选，checkbox-多选,select-下拉选择
	public int max_size;//最多字数
	
	public List<String> type_more;

}
