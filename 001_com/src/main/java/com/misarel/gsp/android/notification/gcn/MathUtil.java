/*
 * Hashing helpers that compute MD5 or SHA1 digests of byte arrays, UTF-8 strings or file contents
 * and render them as lowercase hex. The byte and string paths all funnel into digest, and the
 * String-returning variants format their result with toViewString.
 */
package com.misarel.gsp.android.notification.gcn;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MathUtil
{
  public static String toViewString(byte[] bytes)
  {
    StringBuffer buffer = new StringBuffer("");
    int length = bytes.length;
    // Each byte is mapped to 0..255 and written as two lowercase hex digits: -1 becomes 255,
    // giving "ff", and 10 gives "0a"; an empty array gives "".
    for (int i = 0; ; i++)
    {
      if (i >= length)
        return buffer.toString();
      int value = bytes[i];
      if (value < 0)
        value += 256;
      if (value < 16)
        buffer.append("0");
      buffer.append(Integer.toHexString(value));
    }
  }

  public static byte[] md5Bytes(byte[] bytes)
  {
    return md5Bytes(bytes, 0, bytes.length);
  }

  public static byte[] md5Bytes(byte[] bytes, int offset, int len)
  {
    return digest(bytes, offset, len, "MD5");
  }

  public static byte[] md5Bytes(String str)
  {
    try
    {
      // Hashing the string's UTF-8 encoding means the same text gives the same hash whatever the
      // platform's default charset is.
      byte[] result = md5Bytes(str.getBytes("UTF-8"));
      return result;
    }
    catch (UnsupportedEncodingException e)
    {
    }
    return null;
  }

  public static String md5(byte[] bytes)
  {
    return toViewString(md5Bytes(bytes));
  }

  public static String md5(byte[] bytes, int offset, int len)
  {
    return toViewString(md5Bytes(bytes, offset, len));
  }

  public static String md5(String str)
  {
    if (str == null)
      return null;
    return toViewString(md5Bytes(str));
  }

  public static String md5(File file)
  {
      // Returns null if the file does not exist or if opening, reading or hashing fails; once
      // opened, the stream is closed in every case.
      boolean isFile = file.exists();
      if(!isFile){
          return null;
      }
      FileInputStream fileInputStream = null;
      try {
          fileInputStream = new FileInputStream(file);
          byte[] buffer = new byte[8192];

          MessageDigest digest = MessageDigest.getInstance("MD5");

          int len;

          // The file is fed to the digest in 8192-byte chunks, so the whole file is not held in
          // memory at once.
          while ((len = fileInputStream.read(buffer)) != -1) {
              digest.update(buffer, 0, len);
          }

          String value = toViewString(digest.digest());
          return value;
      } catch (Exception e) {
          e.printStackTrace();
      } finally {
          if (fileInputStream != null) {
              try {
                  fileInputStream.close();
              } catch (IOException e) {
                  e.printStackTrace();
              }
          }
      }

      return null;
  }

  public static byte[] sha1Bytes(byte[] bytes)
  {
    return digest(bytes, 0, bytes.length, "SHA1");
  }

  public static byte[] sha1Bytes(String str)
  {
    try
    {
      byte[] result = sha1Bytes(str.getBytes("UTF-8"));
      return result;
    }
    catch (UnsupportedEncodingException e)
    {
    }
    return null;
  }

  public static String sha1(byte[] bytes)
  {
    return toViewString(sha1Bytes(bytes));
  }

  public static String sha1(String str)
  {
    return toViewString(sha1Bytes(str));
  }

  static byte[] digest(byte[] src, int offset, int len, String alg)
  {
    try
    {
      MessageDigest messageDigest = MessageDigest.getInstance(alg);
      messageDigest.update(src, offset, len);
      byte[] result = messageDigest.digest();
      return result;
    }
    catch (NoSuchAlgorithmException e)
    {
    }
    // Reached only when the algorithm name is not available, and reported as an InternalError
    // instead of a checked exception.
    throw new InternalError("not support " + alg);
  }

}
