/*
 * Records audio from the microphone into one fixed file on external storage, plays it back,
 * deletes it, and hands its path back as the activity result. The record and play buttons each
 * flip a boolean on every tap, so taps alternate between start and stop. The start methods flip it
 * again when they fail. Play and clear can be clicked only while a clip exists: onCreate enables
 * them when the file is already there, stopRecording enables them, and the clear button disables
 * them. finish(View) returns "filepath" with RESULT_OK when the file exists and RESULT_CANCELED
 * otherwise.
 */
package com.ralmeria.member.weibo;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.ralmeria.R;
import com.ralmeria.tool.mToast;

import java.io.File;
import java.io.IOException;

public class RecordActivity extends Activity {
	private static final String LOG_TAG = "AudioRecord";
	/**
	 * Set in onCreate and used as the single recording path by every start, clear and finish step.
	 */
	private static String mFileName = null;

	private Button mRecordButton = null;
	private MediaRecorder mRecorder = null;

	private Button mPlayButton = null;
	private MediaPlayer   mPlayer = null;
	private Button mClearButton= null;

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Leaving the screen while recording or playing frees the microphone and the player.
		if (mRecorder != null) mRecorder.release();
		if (mPlayer != null) mPlayer.release();
		super.onDestroy();
	}
	/**
	 * true means the next tap on the record button starts recording. It is flipped after every
	 * tap, and flipped back when recording can't start.
	 */
	boolean mStartRecording = true;
	View.OnClickListener recordClicker = new View.OnClickListener() {
		public void onClick(View v) {
			// onRecord gets the value before the flip: true starts recording, and the label then
			// changes to the stop text.
			onRecord(mStartRecording);
			if (mStartRecording) {
				((Button)v).setText(getResources().getString(R.string.recordactivity_startrecording_stop));
			} else {
				((Button)v).setText(getResources().getString(R.string.recordactivity_startrecording));
			}
			mStartRecording = !mStartRecording;
		}
	};

	private void onRecord(boolean start) {
		if (start) {
			startRecording();
		} else {
			stopRecording();
		}
	}

	boolean mStartPlaying = true;
	View.OnClickListener playClicker = new View.OnClickListener() {
		public void onClick(View v) {
			// Same pattern as recording: true starts playback and the icon switches to the stop
			// image.
			onPlay(mStartPlaying);
			if (mStartPlaying) {
				((Button)v).setBackgroundResource(R.drawable.record_play_stop);
			} else {
				((Button)v).setBackgroundResource(R.drawable.record_play_play);
			}
			mStartPlaying = !mStartPlaying;
		}
	};

	private void onPlay(boolean start) {
		if (start) {
			startPlaying();
		} else {
			stopPlaying();
		}
	}

	private void startPlaying() {
		mPlayer = new MediaPlayer();
		// When a clip plays to its end, the icon is reset and the toggle is flipped as a tap
		// would, so the next tap starts playback again.
		mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mPlayButton.setBackgroundResource(R.drawable.record_play_play);
				mStartPlaying = !mStartPlaying;
			}
		});
		try {
			mPlayer.setDataSource(mFileName);
			mPlayer.prepare();
			mPlayer.start();
		} catch (IOException e) {
			// The clip can't be played: the player is dropped and the toggle flipped here, so the
			// click's own flip leaves it set to start playing on the next tap.
			Log.e(LOG_TAG, "prepare() failed");
			mPlayer.release();
			mPlayer = null;
			mStartPlaying = !mStartPlaying;
		}
	}

	private void stopPlaying() {
		// This is reached only when the toggle says playback is running, which follows a
		// successful startPlaying, so mPlayer is set.
		mPlayer.stop();
		mPlayer.release();
		mPlayer = null;
	}

	private void startRecording() {
		File file=new File(mFileName);
		// An existing clip is deleted first, so each new recording replaces the previous one.
		if(file.exists()) file.delete();
		mRecorder = new MediaRecorder();
		// MediaRecorder needs this order: audio source, then output format, then output file and
		// encoder, all before prepare.
		mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		mRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
		mRecorder.setOutputFile(mFileName);
		mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

		try {
			mRecorder.prepare();
			mRecorder.start();
			mToast.show(this, getResources().getString(R.string.recordactivity_startrecording));
		} catch (IOException e) {
			// Nothing records: the recorder is dropped and the toggle flipped here, so the click's
			// own flip leaves it set to start recording on the next tap.
			Log.e(LOG_TAG, "prepare() failed");
			mRecorder.release();
			mRecorder = null;
			mStartRecording = !mStartRecording;
		}
	}

	private void stopRecording() {
		// This is reached only after a successful startRecording, so mRecorder is set. Stopping
		// leaves a finished clip, which is why play and clear are enabled here.
		mRecorder.stop();
		mRecorder.release();
		mRecorder = null;
		mPlayButton.setClickable(true);
		mPlayButton.setBackgroundResource(R.drawable.record_play_play);
		
		mClearButton.setClickable(true);
		mClearButton.setBackgroundResource(R.drawable.record_clrear_clear);
	}
	
	View.OnClickListener clearClicker = new View.OnClickListener() {
		public void onClick(View v) {
			// Deleting the file changes only the buttons. Neither toggle is touched.
			File file=new File(mFileName);
			if(file.exists()) file.delete();
			mPlayButton.setClickable(false);
			mPlayButton.setBackgroundResource(R.drawable.record_play_none);
			
			mClearButton.setClickable(false);
			mClearButton.setBackgroundResource(R.drawable.record_clear_none);
		}
	};
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.record);
		mFileName = Environment.getExternalStorageDirectory().getAbsolutePath();
		// The path is the external storage root plus a fixed subfolder and file name.
		mFileName += "/clubapp/audiorecord.mp3";

		mRecordButton = (Button)findViewById(R.id.menu2);
		mRecordButton.setOnClickListener(recordClicker);
		
		mPlayButton = (Button)findViewById(R.id.menu4);
		mPlayButton.setOnClickListener(playClicker);
		
		mClearButton=(Button) findViewById(R.id.menu3);
		mClearButton.setOnClickListener(clearClicker);
		
		// A clip left from an earlier visit makes play and clear usable right away.
		File file=new File(mFileName);
		if(file.exists()){
			mPlayButton.setClickable(true);
			mPlayButton.setBackgroundResource(R.drawable.record_play_play);
			
			mClearButton.setClickable(true);
			mClearButton.setBackgroundResource(R.drawable.record_clrear_clear);
		}
	}
	public void finish(View v){
		File file=new File(mFileName);
		// The result reports the clip only if the file exists at the moment the screen is closed.
		if(file.exists()){
			Log.d("录音", mFileName);
			Intent data=new Intent();
			data.putExtra("filepath", mFileName);
			setResult(RESULT_OK, data);
		}else {
			setResult(RESULT_CANCELED, null);
			Log.d("录音", "cancle");
		}
		finish();
	}
}
