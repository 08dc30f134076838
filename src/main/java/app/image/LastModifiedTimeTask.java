package app.image;

import java.net.HttpURLConnection;
import java.net.URLConnection;

import app.log.Logger2;
import app.net.NetUtils;
import app.task.ImageTask;

/**
 * Task that queries the Last-Modified time of a url.
 */
public class LastModifiedTimeTask extends ImageTask {

	public String url;

	public ImageManagerImpl.SizeCallback callback;

	public long lastModified;

	public ImageManagerImpl.LoadTask options;

	/**
	 * Creates a new <code>LastModifiedTimeTask</code> instance.
	 *
	 * @param url       the url to query
	 * @param callback  receives the result
	 * @param options   the load request passed back to the callback
	 */
	public LastModifiedTimeTask(String url, ImageManagerImpl.SizeCallback callback, ImageManagerImpl.LoadTask options) {
		this.url = url;
		this.callback = callback;
		lastModified = 0;
		this.options = options;
	}

	@Override
	public String getName() {
		return "X5UrlLastModifiedTimeGetter";
	}

	@Override
	public void recycle() {
		url = "";
		callback = null;
		lastModified = 0;
		options = null;
	}

	@Override
	public void onPreExecute() {
	}

	@Override
	public void onPostExecute() {
		// The lock is held so that notify() is legal.
		synchronized (this) {
			if (cancelled) {
				Logger2.logDebug("X5Filedownloader",
						"(postExecution) : canceled!");
				return;
			}
			Logger2.logDebugJoined("X5UrlLastModifiedTimeGetter", "m_siteUrl:", url);
			// callback must be non-null. It also receives 0 when the query failed.
			callback.onSizeQueried(url, lastModified, options);
			Logger2.logObject("will notify " + this);
			notify();
			recycle();
		}
	}

	@Override
	public void doInBackground() {
		URLConnection connection = null;
		try {
			connection = NetUtils.openConnection(url, true);
			// getHeaderFieldDate returns the default, here the current value of 0, when the header
			// is absent or unparsable.
			lastModified = connection.getHeaderFieldDate("Last-Modified",
					lastModified);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (connection instanceof HttpURLConnection) {
				((HttpURLConnection) connection).disconnect();
			}
		}
		Logger2.logObject("ExecuteTask DONE");
	}

}
