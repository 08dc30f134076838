/*
 * Performs blocking HTTP GET and POST requests and file downloads over URLConnection. doGet and
 * doPost read the whole response body into memory and return it with the status code in an
 * HttpResult. Any IOException yields CODE_FAILED, with the exception text as the body. The three
 * download methods all end in downloadFileToDir, which streams into a timestamp-prefixed temporary
 * file in the target directory and renames it to the final name only after the whole body was
 * written.
 */
package app.popup;

import android.net.Uri;
import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class HttpUtils {

  /**
   * Pairs a status with a body: code is the HTTP status on success, or CODE_FAILED (-1) when an
   * IOException was caught, in which case body holds the exception text rather than a server
   * response.
   */
  public static class HttpResult {

    public static final int HTTP_OK = 200;

    public int code;
    public String body;

    public HttpResult(int code, String body) {
      this.code = code;
      this.body = body;
    }
  }

  public static final int CODE_FAILED = -1;
  public static final int CODE_OK = 0;

  public static HttpResult doGet(Uri uri) {
    InputStream input = null;
    ByteArrayOutputStream output = null;
    try {
      URL url = new URL(uri.toString());

      HttpURLConnection conn = (HttpURLConnection) url.openConnection();
      conn.setRequestMethod("GET");

      //获取输入流
      input = conn.getInputStream();

      // Reached only after getInputStream succeeded; a status of 400 or above makes it throw, so
      // such responses land in the catch and return CODE_FAILED.
      byte[] buffer = new byte[4096];
      int length;
      output = new ByteArrayOutputStream();
      while ((length = input.read(buffer)) > 0) {
        output.write(buffer, 0, length);
      }

      output.flush();
      // output.toString() decodes the bytes with the platform default charset, not with any
      // charset the response names.
      return new HttpResult(conn.getResponseCode(), output.toString());
    } catch (IOException e) {
      Logger2.error("doGet failed: " + e.toString());
      return new HttpResult(CODE_FAILED, e.toString());
    } finally {
      try {
        CloseableUtils.close(input, output);
      } catch (IOException e) {
        Logger2.error("doGet, closeIO failed: " + e.toString());
      }
    }
  }

  public static HttpResult doPost(Uri uri, String body) {
    InputStream input = null;
    ByteArrayOutputStream output = null;
    try {
      URL url = new URL(uri.toString());

      HttpURLConnection conn = (HttpURLConnection) url.openConnection();

      conn.setRequestMethod("POST");
      conn.setDoOutput(true);// 开启输出流
      conn.setDoInput(true);// 开启输入流
      conn.setUseCaches(false);

      conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");

      // The body is written after connect(), and the writer is closed in its own finally so the
      // request is complete before getInputStream asks for the reply.
      conn.connect();

      Writer out = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(), "UTF-8"));
      try {
        out.write(body);
      } finally {
        try {
          CloseableUtils.close(out);
        } catch (IOException e) {
          Logger2.error("doPost, close writer failed: " + e.toString());
        }
      }

      input = conn.getInputStream();

      byte[] buffer = new byte[4096];
      int length;
      output = new ByteArrayOutputStream();
      while ((length = input.read(buffer)) > 0) {
        output.write(buffer, 0, length);
      }

      output.flush();
      return new HttpResult(conn.getResponseCode(), output.toString());
    } catch (IOException e) {
      Logger2.error("doPost failed: " + e.toString());
      return new HttpResult(CODE_FAILED, e.toString());
    } finally {
      try {
        CloseableUtils.close(input, output);
      } catch (IOException e) {
        Logger2.error("doPost, closeIO failed: " + e.toString());
      }
    }
  }

  public static boolean downloadFile(Uri uri, File outFile) {
    // getParent() is null for a bare name such as "a.png", which downloadFileToDir rejects as an
    // empty directory and answers with false.
    return downloadFileToDir(uri, outFile.getParent(), outFile.getName());
  }

  public static boolean downloadFileToPath(Uri uri, String outPath) {
    File outFile = new File(outPath);
    return downloadFile(uri, outFile);
  }

  /**
   * Returns true only when the full body was written and renamed to outDir/outFileName; a null
   * uri, an empty directory or name, or a directory that cannot be created all return false before
   * any network access.
   */
  public static boolean downloadFileToDir(Uri uri, String outDir, String outFileName) {
    if (uri == null) {
      Logger2.error("downloadFile failed: uri is null!");
      return false;
    }

    if (TextUtils.isEmpty(outDir)) {
      Logger2.error("downloadFile failed: outDir is empty!");
      return false;
    }

    if (TextUtils.isEmpty(outFileName)) {
      Logger2.error("downloadFile failed: fileName is empty!");
      return false;
    }

    File dir = new File(outDir);
    if (!dir.exists()) {
      if (!dir.mkdirs()) {
        Logger2.error("downloadFile failed: can not mkdirs dir");
        return false;
      }
    }

    InputStream input = null;
    FileOutputStream output = null;
    File tmpFile = null;
    try {
      URL url = new URL(uri.toString());
      URLConnection conn = url.openConnection();
      input = conn.getInputStream();

      // tmp file
      tmpFile = new File(outDir, System.currentTimeMillis() + outFileName);
      // The temporary name is the current millisecond count followed by the file name, e.g. 12345
      // and "a.png" give "12345a.png", so a partial download never sits at the final path.
      if (tmpFile.exists()) {
        tmpFile.delete();
      }
      if (!tmpFile.createNewFile()) {
        Logger2.error("downloadFile failed: can not create tmpFile");
        return false;
      }

      output = new FileOutputStream(tmpFile);
      byte[] buffer = new byte[4096];
      int length;
      while ((length = input.read(buffer)) > 0) {
        output.write(buffer, 0, length);
      }
      output.flush();
    } catch (IOException e) {
      Logger2.error("downloadFile failed: " + e.toString());
      // A partial temporary file is removed so a failed download leaves nothing behind; the
      // finally block still closes both streams before false is returned.
      if (tmpFile != null && tmpFile.exists()) {
        tmpFile.delete();
      }
      return false;
    } finally {
      try {
        CloseableUtils.close(input, output);
      } catch (IOException e) {
        Logger2.error("closeIO failed: " + e.toString());
      }
    }

    // tmpFile is non-null here, since every path that leaves it null returns from inside the
    // catch.
    if (!tmpFile.exists()) {
      return false;
    }

    // After a successful rename the temp path no longer exists.
    // Otherwise the delete removes the downloaded copy and false is returned.
    if (!tmpFile.renameTo(new File(outDir, outFileName))) {
      tmpFile.delete();
      return false;
    }
    return true;
  }

}
