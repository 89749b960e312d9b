/*
 * TabHost subclass that adds only a constructor taking a Context.
 */
package com.ralmeria.tool;

import android.content.Context;
import android.widget.TabHost;

public class MyTabHost extends TabHost {  
	public MyTabHost(Context context) {  
        super(context);  
    }  
}
