/*
 * Background thread that downloads the APK for one version, saving it as the version name plus
 * .apk, and passes HttpDownloader's int result to the callback on this same thread.
 */
package com.ralmeria.update;

public class download extends Thread {

	String app_version_file;
	String app_version_name;
	CallBack downCallBack;

	public download(String app_version_name, String app_version_file, CallBack downCallBack) {
		this.app_version_name = app_version_name;
		this.app_version_file = app_version_file;
		this.downCallBack = downCallBack;
	}

	@Override
	public void run() {
		super.run();
		int result = HttpDownloader.downloadFile(app_version_name + ".apk", app_version_file);
		downCallBack.call(result);
	}

}
