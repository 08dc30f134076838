/*
 * Computes MD5 digests of a string or of a file's contents as 32-character lowercase hex, logging
 * and returning null on any failure.
 */
package app.popup;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.security.MessageDigest;

public class Md5Utils {

  /**
   * 将字符串转换为 对应的Md5码
   * 不足32位时前面补零
   */
  public static String md5(String data) {
    try {
      MessageDigest md = MessageDigest.getInstance("MD5");
      // getBytes() uses the platform default charset, so non-ASCII text hashes according to that
      // charset.
      md.update(data.getBytes());
      // Signum 1 keeps the 16-byte digest positive; toString(16) drops leading zeros, so a digest
      // starting with byte 0x0a gives 31 chars and the loop pads it back to "0a...".
      BigInteger pass = new BigInteger(1, md.digest());

      StringBuilder pass2 = new StringBuilder(pass.toString(16));
      while (pass2.length() < 32) {
        pass2.insert(0, "0");
      }

      return pass2.toString();
    } catch (Exception e) {
      Logger2.error("md5File err: " + e.toString());
    }

    return null;
  }

  public static String md5File(File inputFile) {
    RandomAccessFile randomAccessFile = null;
    try {
      // The file is read in 2 MiB chunks so large files are hashed without loading them whole.
      int length = 2 * 1024 * 1024;
      byte[] buffer = new byte[length];

      MessageDigest md = MessageDigest.getInstance("MD5");
      randomAccessFile = new RandomAccessFile(inputFile, "r");

      int len;
      while ((len = randomAccessFile.read(buffer)) != -1) {
        md.update(buffer, 0, len);
      }

      BigInteger pass = new BigInteger(1, md.digest());

      StringBuilder pass2 = new StringBuilder(pass.toString(16));
      while (pass2.length() < 32) {
        pass2.insert(0, "0");
      }

      return pass2.toString();
    } catch (Exception e) {
      Logger2.error("md5File err: " + e.toString());
    }

    finally {
      try {
        CloseableUtils.close(randomAccessFile);
      } catch (IOException e) {
        Logger2.error("md5File closeIO err: " + e.toString());
      }
    }
    return null;
  }
}
