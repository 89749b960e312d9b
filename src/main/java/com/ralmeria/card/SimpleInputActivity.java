/*
 * Runs a golf score card screen with one row per hole and four score columns. Column 0 belongs to
 * the card whose id arrives as the "id" extra, and columns 1 to 3 belong to players added through
 * AddContact. Scores are typed on an in-screen keypad as "strokes/second number" and tidied when a
 * field loses focus. Network calls run on worker threads and report back through mHandler by
 * message code. On save, the card opens AddCamera and finishes. In edit mode the saved card is
 * loaded first, and the rows and player slots are filled from it.
 */
package com.ralmeria.card;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Selection;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Field;
import com.ralmeria.vo.Score;
import com.ralmeria.vo.SimpleInput;

import java.util.ArrayList;
import java.util.List;

public class SimpleInputActivity extends Activity {
	/**
	 * True while the keypad view `input` is showing; onBackPressed and X reset it.
	 */
	boolean inputing=false;
	LinearLayout lineContainer;
	List<SimpleInput> list;
	/**
	 * Scores loaded by edit_thread; index 0 is the card owner and each later index is one added
	 * player.
	 */
	List<Score> edit_list;
	int in,out;
	/**
	 * Count of added players, 0 to 3. Player slot k maps to id[k+1] and to editor column k+1.
	 */
	int num=0;
	/**
	 * id[0] is the card id from the intent, and id[1..3] are the ids of added players in slot
	 * order.
	 */
	int[] id=new int[4];
	TextView[] person=new TextView[3];
	ImageButton[] x=new ImageButton[3];
	boolean edit=false;
	/**
	 * Reacts only to the first empty player slot (tag equal to num); taps on filled or later slots
	 * do nothing.
	 */
	OnClickListener personClickListener=new OnClickListener() {
		public void onClick(View v) {
			int tag=(int) v.getTag();
			if (tag==num) {
				new AlertDialog.Builder(SimpleInputActivity.this).
				setItems(R.array.simpleinputactivity_oclick_import, new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						// First menu item picks a player via AddContact, passing the card id; the
						// answer arrives in onActivityResult with request code 0.
						case 0:
							Intent it=new Intent();
							it.setClass(SimpleInputActivity.this, AddContact.class);
							it.putExtra("kind", "lornenex");
							it.putExtra("partent_id", id[0]);
							SimpleInputActivity.this.startActivityForResult(it, 0);
							break;
						case 1:
							dialog.dismiss();
							break;
						}
					}
				}).show();
			}
		}
	};
	/**
	 * Deletes the player in slot tag on the server, using id[tag+1]. It posts code 0 with the slot
	 * on success, 1 on a null reply, or 2 with the error text.
	 */
	class delete extends Thread{
		int tag;
		public delete(int tag) {
			this.tag=tag;
		}
		@Override
		public void run() {
			super.run();
			try {
				// Slot tag is 0-based while its id sits one place later, because id[0] holds the
				// card.
				if (NetWorkGetter.score_delete(id[tag+1])!=null) {
					
					Message msg=mHandler.obtainMessage(0,tag, 0);
					mHandler.sendMessage(msg);
				}
				else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				Message msg=mHandler.obtainMessage(2,e.message.toString());
				mHandler.sendMessage(msg);
			}
			
			
		}
	}
	/**
	 * Separator between the two numbers typed into one score field.
	 */
	public static final String cut="/";
	OnClickListener deleteClickListener=new OnClickListener() {
		public void onClick(View v) {
			final int tag=(int) v.getTag();
			// Only filled slots (tag below num) can be deleted.
			if (tag<num) {
				new AlertDialog.Builder(SimpleInputActivity.this).
				setMessage("一旦删除该球友，他的成绩将同时删除，无法恢复！").
				setTitle("您是否要删除该球友？")
				.setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Without a connection the confirm button just closes the dialog and
						// nothing is deleted.
						if (NetCheckReceiver.isConn(SimpleInputActivity.this)) {
							mDialog.show(SimpleInputActivity.this);
							new delete(tag).start();
						}
						
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();						
					}
				}).create().show();
			}
		}
	};
	View input;
	
	private OnFocusChangeListener focus_listener_noIM=new OnFocusChangeListener() {
		
		public void onFocusChange(View v, boolean hasFocus) {
			// The first focused editor shows the keypad; later focus changes leave it as is.
			if (hasFocus&&!inputing) {
				input.setVisibility(View.VISIBLE);
				inputing=true;
			}
			if (hasFocus) {
				try {
					EditText temp=(EditText) v;
					// Gaining focus wipes the field, so re-entering a cell starts its score again.
					temp.setText("");
					mode1();
				} catch (Exception e) {
				}
			}
			try {
				// On losing focus the text is padded to a full pair: "" becomes "0/0", "5" becomes
				// "5/0", and "5/" becomes "5/0". A complete "5/2" is left alone.
				if (!hasFocus) {
					EditText temp=(EditText) v;	
					String str=temp.getText().toString();
					if (tool.isStrEmpty(str)) {
						str="";
					}
					if (str.length()==0) {
						temp.setText("0"+cut+"0");
					}
					else if (str.replace(cut, "").length()==str.length()) {
						temp.setText(str+cut+"0");
					}
					else if (str.substring(str.indexOf(cut)+1, str.length()).length()==0) {
						temp.setText(str+"0");
						Selection.setSelection(temp.getText(), str.length());
					}
				}
			} catch (Exception e) {
			}
			
		}
	};
	
	/**
	 * Runs worker-thread results on the UI thread and always dismisses the progress dialog first.
	 * Codes: 0 delete done (arg1 = slot), 1 generic error toast, 2 network error text, 3 save
	 * reply text then the closing dialog, 4 edit data ready.
	 */
	Handler mHandler=new Handler(){
		public void handleMessage(Message msg) {
			mDialog.dismiss(SimpleInputActivity.this);
			switch (msg.what) {
			case 0:

				delete_function(msg.arg1);
				break;
			case 1:

				mToast.error(SimpleInputActivity.this);
				break;
			case 2:
				
				mToast.show(SimpleInputActivity.this, msg.obj.toString());
				break;
			case 3:
				
				mToast.show(SimpleInputActivity.this, msg.obj.toString());
				finish_dialog();
				break;
			case 4:
				
				init_edit();
				break;

			default:
				break;
			}
			
		}
	};
	ImageButton mode1,mode2;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v2simpleinput);
		id[0]=getIntent().getIntExtra("id", 0);
		edit=getIntent().getBooleanExtra("edit", false);
		Field temp=(Field) getIntent().getSerializableExtra("field");
		in=getIntent().getIntExtra("in",0);
		out=getIntent().getIntExtra("out",0);
		list=new ArrayList<SimpleInput>();
		// The course's "out" and "in" nines come from entries of the field's chang list. Each par
		// string is split on "|", one row per value, named by course type plus a 1-based hole
		// number. The out nine comes first, then the in nine.
		if (temp!=null) {
			String[] outPars=temp.chang.get(out).par.split("\\|");
			int j;
			for (j = 0; j < outPars.length; j++) {
				list.add(new SimpleInput(temp.chang.get(out).coursetype+(j+1), outPars[j]));
			}
			String[] inPars=temp.chang.get(in).par.split("\\|");
			for (j = 0; j < inPars.length; j++) {
				list.add(new SimpleInput(temp.chang.get(in).coursetype+(j+1), inPars[j]));
			}
		}
		else {
			// Without a field, a default 18-hole layout is used with fixed par values.
			list.add(new SimpleInput("A1", 4));
			list.add(new SimpleInput("A2", 3));
			list.add(new SimpleInput("A3", 5));
			list.add(new SimpleInput("A4", 4));
			list.add(new SimpleInput("A5", 3));
			list.add(new SimpleInput("A6", 4));
			list.add(new SimpleInput("A7", 3));
			list.add(new SimpleInput("A8", 4));
			list.add(new SimpleInput("A9", 5));
			
			list.add(new SimpleInput("B1", 4));
			list.add(new SimpleInput("B2", 3));
			list.add(new SimpleInput("B3", 5));
			list.add(new SimpleInput("B4", 4));
			list.add(new SimpleInput("B5", 3));
			list.add(new SimpleInput("B6", 4));
			list.add(new SimpleInput("B7", 3));
			list.add(new SimpleInput("B8", 5));
			list.add(new SimpleInput("B9", 4));
		}
		lineContainer=(LinearLayout) findViewById(R.id.linear);
		lineContainer.removeAllViews();
		input=findViewById(R.id.input);
		input.setVisibility(View.GONE);
		int i;
		LayoutInflater mInflater = LayoutInflater.from(this);
		// One inflated row per list entry. Its ViewHolder is stored as the row's tag, and row
		// order in lineContainer matches list order, which initNum, up, down and save rely on.
		for (i = 0; i < list.size(); i++) {	
			View convertView = mInflater.inflate(R.layout.v2simpleinput_line, null);
			convertView.setTag(new ViewHolder(convertView,i));
			lineContainer.addView(convertView);
		}
		mode1=(ImageButton) findViewById(R.id.button13);
		mode2=(ImageButton) findViewById(R.id.button14);
		person[0]=(TextView) findViewById(R.id.et4);
		person[1]=(TextView) findViewById(R.id.et5);
		person[2]=(TextView) findViewById(R.id.et6);
		// Tags give each slot view its index, which the click listeners compare with num.
		for (i = 0; i < person.length; i++) {
			person[i].setTag(i);
			person[i].setOnClickListener(personClickListener);
		}
		x[0]=(ImageButton) findViewById(R.id.x4);
		x[1]=(ImageButton) findViewById(R.id.x5);
		x[2]=(ImageButton) findViewById(R.id.x6);
		for (i = 0; i < x.length; i++) {
			x[i].setTag(i);
			x[i].setOnClickListener(deleteClickListener);
		}
		// Edit mode loads the saved card first; init_edit then calls initNum. Without a connection
		// the screen starts empty even in edit mode.
		if (edit&&NetCheckReceiver.isConn(this)) {
			mDialog.show(this);
			edit_thread.start();
		}
		else {
			initNum();
		}
	}
	
	/**
	 * Holds one row's views. id is the row's position in list, used by up and down to find
	 * neighbours.
	 */
	public class ViewHolder	{
		int id;
		EditText[] editors=new EditText[4];
		TextView nameText,standardText;
		public ViewHolder(View convertView,int position) {
			id=position;
			nameText=(TextView) convertView.findViewById(R.id.et1);
			// The hole label is shown with three resource strings removed.
			nameText.setText(list.get(position).qiudonghao
					.replace(getResources().getString(R.string.simpleinputactivity_replace_forest), "")
					.replace(getResources().getString(R.string.simpleinputactivity_replace_rensai), "")
					.replace(getResources().getString(R.string.simpleinputactivity_replace_chang), ""));
			standardText=(TextView) convertView.findViewById(R.id.et2);
			standardText.setText(list.get(position).biaozhungan);
			editors[0]=(EditText) convertView.findViewById(R.id.et3);
			editors[1]=(EditText) convertView.findViewById(R.id.et4);
			editors[2]=(EditText) convertView.findViewById(R.id.et5);
			editors[3]=(EditText) convertView.findViewById(R.id.et6);
			int i;
			for (i = 0; i < editors.length; i++) {
				editors[i].setOnFocusChangeListener(focus_listener_noIM);
			}
		}		
	}
	
	protected void onPause() {
		super.onPause();
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0) {
			if (resultCode == RESULT_OK) {				
				// The chosen player fills the current empty slot, num advances, and the returned
				// id is stored at the new num, keeping slot k at id[k+1].
				person[num].setText(data.getStringExtra("name"));
				person[num].setBackgroundResource(R.drawable.v2_input_top5);
				num++;
				id[num]=data.getIntExtra("id", 0);
				initNum();
			}
		}
	}

	/**
	 * Redraws the slots from num: slot num is highlighted as the next to fill, later slots are
	 * disabled, and earlier ones show as filled. Delete buttons show only for filled slots.
	 */
	void initNum() {
		for (int i = 0; i < person.length; i++) {
			if (i==num) {
				person[num].setBackgroundResource(R.drawable.v2_input_top4);
				person[num].setClickable(true);
			}
			else if (i>num) {
				person[i].setBackgroundResource(R.drawable.v2_input_top5);
				person[i].setClickable(false);
			}
			else {
				person[i].setClickable(true);
				person[i].setBackgroundResource(R.drawable.v2_input_top5);
			}
		}
		for (int i = 0; i < x.length; i++) {
			if (i<num) {
				x[i].setVisibility(View.VISIBLE);
			}
			else {
				x[i].setVisibility(View.GONE);
			}
		}
		for (int i = 0; i < list.size(); i++) {
			final ViewHolder mViewHolder=(ViewHolder) lineContainer.getChildAt(i).getTag();
			// Column 0 is never touched here, so the owner's column stays enabled. Column j is
			// enabled only when player slot j-1 is filled; disabled columns are also cleared.
			for (int j = 1; j < mViewHolder.editors.length; j++) {
				if (j-1<num) {
					mViewHolder.editors[j].setEnabled(true);
					mViewHolder.editors[j].setBackgroundResource(R.drawable.input);
				}
				else {
					mViewHolder.editors[j].setEnabled(false);
					mViewHolder.editors[j].setBackgroundResource(R.drawable.input_hui);
					mViewHolder.editors[j].setText("");
				}
			}
		}
	}
	/**
	 * mode1 marks typing the first number; mode2 marks typing the number after the separator.
	 */
	void mode1() {
		mode1.setBackgroundResource(R.drawable.v2_input_mode1s);
		mode2.setBackgroundResource(R.drawable.v2_input_mode2);
	}
	void mode2() {
		mode1.setBackgroundResource(R.drawable.v2_input_mode1);
		mode2.setBackgroundResource(R.drawable.v2_input_mode2s);
	}
	public void X(View v){
		input.setVisibility(View.GONE);
		inputing=false;
	}
	/**
	 * Appends a keypad digit to the focused field and moves the cursor to the end. Failures are
	 * ignored, such as focus not being on an EditText.
	 */
	void add(int i) {
		View temp=getCurrentFocus();
		if (temp!=null) {
			try {
				EditText temp1=(EditText) temp;
				String str=temp1.getText().toString();
				if (tool.isStrEmpty(str)) {
					str="";
				}
				str=str+i;
				temp1.setText(str);
				Selection.setSelection(temp1.getText(), str.length());
			} catch (Exception e) {
			}
		}
	}
	void delete() {
		
	}
	public void n0(View v){
		add(0);
	}
	public void n1(View v){
		add(1);
	}
	public void n2(View v){
		add(2);
	}
	public void n3(View v){
		add(3);
	}
	public void n4(View v){
		add(4);
	}
	public void n5(View v){
		add(5);
	}
	public void n6(View v){
		add(6);
	}
	public void n7(View v){
		add(7);
	}
	public void n8(View v){
		add(8);
	}
	public void n9(View v){
		add(9);
	}
	/**
	 * Removes the last character of the focused field. Removing the separator switches the
	 * indicator back to mode1. On an empty field the substring call throws and the catch leaves it
	 * unchanged.
	 */
	public void delete(View v){
		
		View temp=getCurrentFocus();
		if (temp!=null) {
			try {
				EditText temp1=(EditText) temp;
				String str=temp1.getText().toString();
				if (tool.isStrEmpty(str)) {
					str="";
				}
				if (str.substring(str.length()-1,str.length()).equalsIgnoreCase(cut)) {
					mode1();
				}
				str=str.substring(0, str.length()-1);
				temp1.setText(str);
				Selection.setSelection(temp1.getText(), str.length());
			} catch (Exception e) {
			}
		}
		
	}
	public void up(View v){
		// The focused row is found from lineContainer's focused child and its ViewHolder tag.
		if (lineContainer.getFocusedChild()==null) {
			return;
		}
		final ViewHolder mViewHolder=(ViewHolder) lineContainer.getFocusedChild().getTag();
		int i=mViewHolder.id;
		if (i==0) {
			return;
		}
		// Editor ids repeat in every row, so matching the focused id against this row's editors
		// gives the column index.
		int focusedId=getCurrentFocus().getId();
		int j=-1;
		for (int m = 0; m < 4; m++) {			
			int editorId=mViewHolder.editors[m].getId();
			if (focusedId==editorId) {
				j=m;
				break;
			}
		}
		if (j!=-1) {
			// Focus moves to the same column one row up, and that field is cleared to take a fresh
			// score.
			EditText target=((ViewHolder)(lineContainer.getChildAt(i-1).getTag())).editors[j];
			target.requestFocus();
			target.setText("");
			mode1();
		}
	}
	public void down(View v){
		if (lineContainer.getFocusedChild()==null) {
			return;
		}
		final ViewHolder mViewHolder=(ViewHolder) lineContainer.getFocusedChild().getTag();
		int i=mViewHolder.id;
		// The last row has no row below it, so focus stays put.
		if (i==list.size()-1) {
			return;
		}
		int focusedId=getCurrentFocus().getId();
		int j=-1;
		for (int m = 0; m < 4; m++) {			
			int editorId=mViewHolder.editors[m].getId();
			if (focusedId==editorId) {
				j=m;
				break;
			}
		}
		if (j!=-1) {
			EditText target=((ViewHolder)(lineContainer.getChildAt(i+1).getTag())).editors[j];
			target.requestFocus();
			target.setText("");
			mode1();
		}
	}
	/**
	 * Keypad confirm key. If the field has no separator, it appends one (an empty field becomes
	 * "0/") and switches to mode2. Otherwise it moves to the next row as down does.
	 */
	public void finish(View v){
		View temp=getCurrentFocus();
		try {
			if (temp!=null) {
				EditText temp1=(EditText) temp;
				String str=temp1.getText().toString();
				if (tool.isStrEmpty(str)) {
					str="";
				}
				if (str.length()==0) {
					str="0";
				}
				if (str.replace(cut, "").length()==str.length()) {
					str=str+cut;
					temp1.setText(str);
					Selection.setSelection(temp1.getText(), str.length());
					mode2();
				}
				else {
					down(v);
				}
			}
		} catch (Exception e) {
		}		
	}
	@Override
	public void onBackPressed() {
		// Back first closes the keypad, and only a second press leaves the screen.
		if (inputing) {
			input.setVisibility(View.GONE);
			inputing=false;
		}
		else {
			finish();
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		
	}
	/**
	 * Closes the gap left by deleting slot tag by shifting later names, ids and score columns one
	 * place left. Example with num 3 and tag 0: names 2 and 3 move to slots 1 and 2, id[2] and
	 * id[3] move to id[1] and id[2], and columns 2 and 3 move to 1 and 2. After num-- the call to
	 * initNum disables and clears column 3.
	 */
	void delete_function(int tag) {
		for (int i = tag; i < person.length-1; i++) {
			person[i].setText(person[i+1].getText().toString());
		}
		person[person.length-1].setText("");
		for (int i = tag+1; i < id.length-1; i++) {
			id[i]=id[i+1];
		}
		for (int i = 0; i < list.size(); i++) {
			ViewHolder mViewHolder=(ViewHolder) lineContainer.getChildAt(i).getTag();
			for (int j = tag+1; j < mViewHolder.editors.length-1; j++) {
				mViewHolder.editors[j].setText(mViewHolder.editors[j+1].getText().toString());
			}
		}
		num--;
		initNum();
	}
	void finish_dialog() {
		String msg;
		// full is set by save_function before the save thread starts.
		if (full) {
			msg="恭喜您保存成绩卡成功！您可在历史成绩卡中查看它。";
		}
		else {
			msg="您的成绩卡尚未完成！未完成的成绩卡将无法计算差点！您可以在历史成绩卡中再次编辑它。";
		}
		new AlertDialog.Builder(this).setMessage(msg).setPositiveButton("确认", new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// After confirming, the card id goes on to AddCamera and this screen closes.
				Intent it=new Intent(SimpleInputActivity.this, AddCamera.class);
				it.putExtra("id", id[0]);
				startActivity(it);
				finish();
			}
		}).create().show();
		
	}
	/**
	 * Sends the built scores to the server. A non-null returned NetWorkError has its message shown
	 * through code 3 and leads to the closing dialog. A null result gives the generic error (code
	 * 1), and a thrown error gives code 2.
	 */
	class save extends Thread{
		List<Score> list;
		public save(List<Score> list) {
			this.list=list;
		}
		@Override
		public void run() {
			super.run();
			try {
				NetWorkError error=NetWorkGetter.score_save(list);
				if (error!=null) {
					Message msg=mHandler.obtainMessage(3,error.message.toString());
					mHandler.sendMessage(msg);
				}
				else {
					mHandler.sendEmptyMessage(1);	
				}
			} catch (NetWorkError e) {
				Message msg=mHandler.obtainMessage(2,e.message.toString());
				mHandler.sendMessage(msg);
			}
			
			
		}
	}
	boolean full=true;
	public void save_function(View v){
		if (NetCheckReceiver.isConn(this)) {
			// One Score per filled column: the owner plus num players.
			int count=num+1;
			full=true;
			List<Score> list=new ArrayList<Score>();
			for (int i = 0; i < count; i++) {
				Score temp=new Score();
				temp.id=id[i];
				temp.shibadong=new ArrayList<String>();
				for (int j = 0; j < this.list.size(); j++) {
					ViewHolder mViewHolder=(ViewHolder) lineContainer.getChildAt(j).getTag();
					
					// Each Score holds its column's text for every row in row order. Any empty
					// cell marks the card as not full.
					temp.shibadong.add(mViewHolder.editors[i].getText().toString());
					if (tool.isStrEmpty(temp.shibadong.get(j))) {
						full=false;
					}
				}
				list.add(temp);
			}
			mDialog.show(this);
			new save(list).start();
		}
	}
	void init_edit() {
		// The first entry is the owner, so the number of added players is one less than the list
		// size.
		num=edit_list.size()-1;
		for (int i = 0; i < edit_list.size(); i++) {
			Score temp=edit_list.get(i);
			id[i]=temp.id;
			// Only the first entry supplies the hole names and pars, and these replace the labels
			// built in onCreate.
			if (i==0) {
				((TextView) findViewById(R.id.et3)).setText(temp.username);
				for (int j = 0; j < edit_list.get(i).dong_name.size(); j++) {
					final ViewHolder mViewHolder=(ViewHolder) lineContainer.getChildAt(j).getTag();
					mViewHolder.nameText.setText(edit_list.get(i).dong_name.get(j)
							.replace(getResources().getString(R.string.simpleinputactivity_replace_forest), "")
							.replace(getResources().getString(R.string.simpleinputactivity_replace_rensai), "")
							.replace(getResources().getString(R.string.simpleinputactivity_replace_chang), ""));
				}
				for (int j = 0; j < edit_list.get(i).par.size(); j++) {
					final ViewHolder mViewHolder=(ViewHolder) lineContainer.getChildAt(j).getTag();
					mViewHolder.standardText.setText(edit_list.get(i).par.get(j));
				}
			}
			else {
				person[i-1].setText(temp.username);
			}
			// Each entry's scores fill editor column i, matching the slot-to-column mapping used
			// by save_function.
			for (int j = 0; j < temp.shibadong.size(); j++) {
				final ViewHolder mViewHolder=(ViewHolder) lineContainer.getChildAt(j).getTag();
				mViewHolder.editors[i].setText(temp.shibadong.get(j));
			}
		}
		initNum();
	}
	
	/**
	 * Started only from onCreate in edit mode. It fetches the saved card's scores by id[0] and
	 * posts code 4 on success, 1 on a null reply, or 2 with the error text.
	 */
	Thread edit_thread=new Thread(){
		@Override
		public void run() {
			try {
				edit_list=NetWorkGetter.score_edit(id[0]);
				if (edit_list!=null) {
					mHandler.sendEmptyMessage(4);
				}
				else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				Message msg=mHandler.obtainMessage(2,e.message.toString());
				mHandler.sendMessage(msg);
			}
		}
	};
	public void back(View v) {
		finish();
	}
}
