package com.misarel.gsp.android.base.crypto;

import android.util.Base64;

import com.misarel.gsp.android.base.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * This class is deal withKeys and some decode .
 */
public class SecretUtils {
  private static Logger logger = Logger
      .getLogger(SecretUtils.class.getName());

  /**
   * get text md5.
   * 
   * @param src an text string
   * 
   * @return text md5 string
   */
  public static String getMD5Str(String src) {
    MessageDigest messageDigest = null;
    try {
      messageDigest = MessageDigest.getInstance("MD5");
      messageDigest.reset();
      messageDigest.update(src.getBytes("UTF-8"));
    } catch (NoSuchAlgorithmException e) {
      logger.e(e.getMessage(), e);
      throw new RuntimeException(e.getMessage(), e);
    } catch (UnsupportedEncodingException e) {
      logger.e(e.getMessage(), e);
    }
    byte[] byteArray = messageDigest.digest();
    StringBuffer md5StrBuff = new StringBuffer();
    for (int i = 0; i < byteArray.length; i++) {
      if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
        md5StrBuff.append("0")
            .append(Integer.toHexString(0xFF & byteArray[i]));
      } else {
        md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
      }
    }
    return md5StrBuff.toString();
  }

  /**
   * get text md5.
   * 
   * @param src an text string
   * 
   * @return text md5 byte array
   */
  public static byte[] getMD5Byte(String src) {
    MessageDigest messageDigest = null;
    try {
      messageDigest = MessageDigest.getInstance("MD5");
      messageDigest.reset();
      messageDigest.update(src.getBytes("UTF-8"));
    } catch (NoSuchAlgorithmException e) {
      logger.e(e.getMessage(), e);
      throw new RuntimeException(e.getMessage(), e);
    } catch (UnsupportedEncodingException e) {
      logger.e(e.getMessage(), e);
    }
    return messageDigest.digest();
  }

  /**
   * get bytes md5.
   * 
   * @param btyes ByteArray
   * 
   * @return  text md5 byte array
   */
  public static byte[] getBytesMD5Byte(byte[] btyes) {
    MessageDigest messageDigest;
    try {
      messageDigest = MessageDigest.getInstance("MD5");
      messageDigest.reset();
      messageDigest.update(btyes);
    } catch (NoSuchAlgorithmException e) {
      logger.e(e.getMessage(), e);
      throw new RuntimeException(e.getMessage(), e);
    }
    return messageDigest.digest();
  }

  /**
   * Builds a text form of the bytes; the result is not printed.
   * 
   * @param in The byte array
   * @param msg A label for the bytes (unused)
   */
  public static void outputByte(byte[] in, String msg) {
    String out = "";
    for (int i = 0; i < in.length; i++) {
      out = out + " " + in[i];
    }
  }

  /**
   * Encrypt the data's byte.
   * 
   * @param strkey An text string represent key
   * @param data The data's byte array
   * 
   * @return The encrypt byte array
   */
  public static byte[] encrypt(String strkey, byte[] data) {
    byte[] key = SecretUtils.getMD5Byte(strkey);
    outputByte(key, "key");

    byte[] res_Data_md5 = SecretUtils.getBytesMD5Byte(data);
    outputByte(res_Data_md5, "res_Data_md5");

    byte[] Data_L = new byte[res_Data_md5.length + data.length];
    System.arraycopy(res_Data_md5, 0, Data_L, 0, 16);
    System.arraycopy(data, 0, Data_L, 16, data.length);
    SecretUtils.outputByte(Data_L, "Data_L");

    byte[] keyBytes = new byte[8];
    System.arraycopy(key, 0, keyBytes, 0, 8);
    byte[] ivBytes = new byte[8];
    System.arraycopy(key, 8, ivBytes, 0, 8);

    outputByte(keyBytes, "keyBytes");
    outputByte(ivBytes, "ivBytes");

    try {
      DesPKCS7Encrypter encrypter = new DesPKCS7Encrypter(keyBytes, ivBytes);
      ByteArrayInputStream Data_L_in = new ByteArrayInputStream(Data_L);
      ByteArrayOutputStream des_res_out = new ByteArrayOutputStream();
      encrypter.encrypt(Data_L_in, des_res_out);
      outputByte(des_res_out.toByteArray(), "des_res");
      return des_res_out.toByteArray();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

  /**
   * Encrypt the data's byte and use base64 .
   * 
   * @param strkey An text string represent key
   * @param data The data's byte array
   * 
   * @return The encrypt text string
   */
  public static String encryptb64(String strkey, byte[] data) {
    byte[] encrypt = encrypt(strkey, data);
    if (encrypt == null) {
      return null;
    }
    return Base64.encodeToString(encrypt, Base64.DEFAULT);
  }

  /**
   * Decrypt the data's byte.
   * 
   * @param strkey An text string represent key
   * @param data The data's byte array
   * 
   * @return The decrypted byte array
   */
  public static byte[] decrypt(String strkey, byte[] data) {
    byte[] key = getMD5Byte(strkey);
    outputByte(key, "key");
    byte[] keyBytes = new byte[8];
    System.arraycopy(key, 0, keyBytes, 0, 8);
    byte[] ivBytes = new byte[8];
    System.arraycopy(key, 8, ivBytes, 0, 8);

    outputByte(keyBytes, "keyBytes");
    outputByte(ivBytes, "ivBytes");

    try {
      DesPKCS7Encrypter encrypter = new DesPKCS7Encrypter(keyBytes, ivBytes);
      outputByte(data, "data");
      ByteArrayInputStream Data_L_in = new ByteArrayInputStream(data);
      ByteArrayOutputStream des_res_out = new ByteArrayOutputStream();
      encrypter.decrypt(Data_L_in, des_res_out);

      byte[] xdata = des_res_out.toByteArray();
      outputByte(xdata, "xdata");

      byte[] res_Data_md5 = new byte[16];
      System.arraycopy(xdata, 0, res_Data_md5, 0, 16);

      outputByte(res_Data_md5, "res_Data_md5");

      byte[] res_Data = new byte[xdata.length - 16];
      System.arraycopy(xdata, 16, res_Data, 0, xdata.length - 16);
      outputByte(res_Data, "res_Data");

      byte[] data_key = SecretUtils.getBytesMD5Byte(res_Data);
      outputByte(data_key, "data_key");
      if (!MessageDigest.isEqual(data_key, res_Data_md5)) {
        return null;
      }
      return res_Data;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Decrypt the data's byte and use base64 decode .
   * 
   * @param strkey An text string represent key
   * @param data The data's byte array
   * 
   * @return The decrypted text string
   */
  public static String decryptb64(String strkey, byte[] data) {
    byte[] base64DecodeData = Base64.decode(data, Base64.DEFAULT);
    byte[] decryptData = decrypt(strkey, base64DecodeData);
    if (decryptData == null) {
      return null;
    }
    return new String(decryptData);
  }
}
