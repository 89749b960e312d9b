/*
 * Adds static view helpers and a fixed route into the member area to AppTestBase. Each view helper
 * looks the id up on the given activity and casts it, so an id that names another kind of view
 * fails with ClassCastException.
 */
package com.ralmeria.user;


import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.ralmeria.AppTestBase;
import com.ralmeria.WelcomeActivity;
import com.ralmeria.member.HomeMemberActivity;


/** Helpers for the account and member-area tests: type into a field, read a text, open the member area logged in. */
public abstract class AccountTestBase extends AppTestBase {



	protected static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	protected static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}


	/** Starts as the phone does (the welcome screen sets the parsers' messages), logs in as 张三, opens the member area. */
	protected static HomeMemberActivity memberArea() throws Exception {
		start(WelcomeActivity.class);
		login();
		return start(HomeMemberActivity.class);
	}

}
