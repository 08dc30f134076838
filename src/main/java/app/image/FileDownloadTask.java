/*
 * Downloads a url into a target file in the background and reports the outcome, the file and the
 * originating request to a download callback. The request must be an ImageManagerImpl.LoadTask.
 * Its needReloadPic flag decides whether an existing file is replaced, and its keepInMemory flag
 * decides what is passed to NetUtils.downloadToFile.
 */
package app.image;

import java.io.File;

import app.log.Logger2;
import app.net.NetUtils;
import app.task.ImageTask;

public class FileDownloadTask extends ImageTask {
	
	public String url = "";
	public ImageManagerImpl.DownloadCallback listener;
	public File targetFile;
	public boolean success;
	public Object request;
    public String tag = "";
	public boolean overwrite = false;

	@Override
	public String getName() {
		return "X5Filedownloader";
	}

	public boolean hasTag() {
        return tag!=null && tag.length()!= 0;
    }

	@Override
	public void recycle() {
		url = "";
		listener = null;
		targetFile = null;
		request = null;
		overwrite = false;
	}

	public FileDownloadTask(String url, String path, ImageManagerImpl.DownloadCallback lst,
			Object req) {
		this.url = url;
		listener = lst;
		targetFile = new File(path);
		request = req;
		// req must be an ImageManagerImpl.LoadTask; any other type throws ClassCastException here.
		overwrite = ((ImageManagerImpl.LoadTask)req).needReloadPic;
	}

	@Override
	public void onPreExecute() {
	}

	@Override
	public void onPostExecute() {
		// The callback, logging and notify run under this task's monitor, so a thread waiting on
		// the task is woken only after the result is delivered.
		synchronized (this) {
			if (cancelled) {
				Logger2.logDebug("X5Filedownloader",
						"(postExecution) : canceled!");
				return;
			}
			if (listener != null) {
				listener.onDownloaded(success, url, targetFile, request);
				Logger2.logObject(targetFile + " downloaded. size:" + targetFile.length()
						+ " m_res:" + success);
				Logger2.logObject("will notify " + this);
				notify();
				recycle();
			}
		}
	}

	@Override
	public void doInBackground() {
		try {
			// A non-empty existing file is deleted when overwrite is set; otherwise it counts as a
			// successful download and nothing is fetched.
			if(overwrite){
				if(targetFile.exists() && targetFile.length() > 0){
					//文件存在需要删除
					targetFile.delete();
				}
			}
			else if (targetFile.exists() && targetFile.length() > 0) {
				Logger2.logDebug("Assets_manager",
						"filedownloader " + url + " local file alreay exist.");
				success = true;
				return;
			}
			File parentPath = targetFile.getParentFile();

			if (!parentPath.exists()) {
				parentPath.mkdirs();
			}

			if (!targetFile.exists()) {
				targetFile.createNewFile();
			}

			boolean keepInMemory =  ((ImageManagerImpl.LoadTask)request).keepInMemory;

			int retryNum = 0;
			// The loop repeats until the file has content and gives up after five attempts,
			// deleting a file that is still empty and reporting failure.
			while (targetFile.length() <= 0) {
				NetUtils.downloadToFile(targetFile, url, null, !keepInMemory);
				retryNum ++;
				if(retryNum >= 5 && targetFile.length() <= 0)
				{
					if(targetFile != null && targetFile.length() == 0){
						//长度为0
						targetFile.delete();
					}
					success = false;
					Logger2.logError("ExecuteTask DONE", "重试下载超过5次不在下载" + url);
					return;
				}

			}

			if(targetFile.length() == 0)
			{
				targetFile.delete();
			}
			success = true;
		} catch (Exception e) {
			e.printStackTrace();
			targetFile.delete();
			success = false;
		}
		Logger2.logObject("ExecuteTask DONE");

	}

}
