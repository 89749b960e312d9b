/*
 * Keeps a list of contexts that share one CreatWin floating window. The first show creates the
 * window, repeated shows from the same context are ignored, and the last dismiss removes it.
 */
package com.ralmeria.tool;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class mDialog {
	static CreatWin cw = new CreatWin();
	static List<Context> list = new ArrayList<Context>();

	public static void show(Context context) {

		if (!list.contains(context)) {
			if(list.size() == 0){
				cw.createView(context);
			}
			list.add(context);
		}
	}

	public static void dismiss(Context context) {

		list.remove(context);

		if (list.size() == 0) {
			cw.removeView(context);
		}
	}

}
