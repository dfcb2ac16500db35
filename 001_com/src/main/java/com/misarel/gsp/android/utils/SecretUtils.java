/*
 * Wraps byte payloads in an integrity-checked DES envelope keyed by a passphrase string. encrypt
 * puts the 16-byte MD5 of the payload in front of it and derives an 8-byte key and an 8-byte IV
 * from the MD5 of the passphrase's UTF-8 bytes. It then passes the result to DesPKCS7Encrypter.
 * decrypt repeats the same derivation, decrypts, splits the digest off, and returns the payload
 * only when a freshly computed MD5 matches. The b64 variants add Base64 on top, and cipher
 * failures come back as null instead of exceptions.
 */
package com.misarel.gsp.android.utils;

import android.util.Base64;

import com.misarel.gsp.android.base.crypto.DesPKCS7Encrypter;
import com.misarel.gsp.android.base.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SecretUtils {
	private static Logger logger = Logger.getLogger(SecretUtils.class.getName());

	//生成MD5摘要
	private static String getMD5Str(String str) {
        MessageDigest messageDigest = null;
        try {
            // If no MD5 provider is found, the whole process ends with exit code -1 and the method
            // never returns. A UTF-8 encoding failure is only logged and printed.
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            logger.e("NoSuchAlgorithmException",e);
            System.out.println("NoSuchAlgorithmException caught!");
            System.exit(-1);
        } catch (UnsupportedEncodingException e){
        	logger.e("UnsupportedEncodingException",e);
        	e.printStackTrace();        	
        }
        byte[] byteArray = messageDigest.digest();      
        StringBuffer md5StrBuff = new StringBuffer();  
        for (int i = 0; i < byteArray.length; i++) {           
            // Masking with 0xFF turns the signed byte into 0..255 so toHexString sees no sign
            // extension. Single-digit results get a leading zero: byte 10 gives "a" and then "0a",
            // and byte -1 gives "ff". The 16 digest bytes therefore always yield 32 lowercase hex
            // characters.
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)  
            	md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));  
                else  
                	md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));  
        }  
        return md5StrBuff.toString();
    }
	
	//生成MD5摘要的字节数组
	private static byte[] getMD5Byte(String str) {
        MessageDigest messageDigest = null;
        try {
            // Runs the same digest steps as getMD5Str but returns the raw 16 digest bytes. encrypt
            // and decrypt split these bytes into the DES key and IV.
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            logger.e("NoSuchAlgorithmException",e);
            System.out.println("NoSuchAlgorithmException caught!");
            System.exit(-1);
        } catch (UnsupportedEncodingException e){
        	logger.e("UnsupportedEncodingException",e);
        	e.printStackTrace();        	
        }
       return messageDigest.digest();
    }
	
	//生成byte数组的MD5摘要
	private static byte[] getBytesMD5Byte(byte[] btyes) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            // Hashes raw bytes with no charset step, so only the MD5 lookup can fail here. It
            // builds the prefix in encrypt and re-checks it in decrypt.
            messageDigest.update(btyes);
        } catch (NoSuchAlgorithmException e) {
            logger.e("NoSuchAlgorithmException",e);
            System.out.println("NoSuchAlgorithmException caught!");
            System.exit(-1);
        }
       return messageDigest.digest();
    }
	
	// 测试用
	public static void outputByte(byte[] in, String msg){
		int i=0;
		String s = "";
		// Appends each signed byte in decimal after a space, so {1, -2} logs as msg + " 1 -2".
		for (i = 0; i < in.length; i++){
			s += " ";
			s += in[i];
		}
		logger.d(msg + s);
	}
    // 加密
	public static byte[] encrypt(String strkey,byte[] data){
		logger.d("encrypt start");
		// The passphrase's 16-byte MD5 is the only key material. Bytes 0-7 become the DES key and
		// bytes 8-15 the IV, so a given passphrase always yields the same key and IV.
		byte[] key = getMD5Byte(strkey);
		logger.d("key len = " + key.length);
		// 产生数据的摘要，并合并
		String res_Data = new String(data);
		
		logger.d("res_Data = " + res_Data);
		byte[] res_Data_md5 = getBytesMD5Byte(data);
		outputByte(res_Data_md5,"res_Data_md5");
		// The layout is digest first, then payload. A 5-byte payload gives a 21-byte buffer, with
		// the MD5 in indexes 0-15 and the data in 16-20. decrypt depends on exactly this 16-byte
		// prefix.
		byte[] Data_L = new byte[res_Data_md5.length + data.length];
		System.arraycopy(res_Data_md5, 0, Data_L, 0, 16);
		System.arraycopy(data, 0, Data_L, 16, data.length);		
		outputByte(Data_L,"Data_L");
		
		// 生成前缀
		byte[] keyBytes = new byte[8];
        System.arraycopy(key, 0, keyBytes, 0, 8);
        
        byte[] ivBytes = new byte[8];
        System.arraycopy(key, 8, ivBytes, 0, 8);
        logger.d("keyBytes len = " + keyBytes.length);
        logger.d("ivBytes len = " + ivBytes.length);
		// DES加密
        try {
			// Any exception from the cipher or the streams is logged and turned into a null
			// result.
			DesPKCS7Encrypter encrypt = new DesPKCS7Encrypter(keyBytes,ivBytes);
	        ByteArrayInputStream fis = new ByteArrayInputStream(Data_L);
	    	ByteArrayOutputStream  fos =new ByteArrayOutputStream ();
	        encrypt.encrypt(fis, fos);
	        outputByte(fos.toByteArray(),"des_res");
	        return fos.toByteArray();
		} catch (Exception e) {
			logger.e("SecretUtils ", e);
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Returns null when encrypt fails. Base64.DEFAULT inserts line breaks into long output, and
	 * the DEFAULT decoding in decryptb64 accepts them.
	 */
	public static String encryptb64(String strkey,byte[] data){
		byte[] encrypt_res = encrypt(strkey, data);
		if (encrypt_res == null) return null;
		return Base64.encodeToString(encrypt_res,Base64.DEFAULT);
	}
	public static byte[] decrypt(String strkey,byte[] data){
		logger.d("decrypt start");
		// The key and IV must be derived exactly as encrypt derives them, otherwise the digest
		// check below fails and null is returned.
		byte[] key = getMD5Byte(strkey);
		logger.d("data.length = " + data.length);
		// 生成前缀
		byte[] keyBytes = new byte[8];
        System.arraycopy(key, 0, keyBytes, 0, 8);
        byte[] ivBytes = new byte[8];
        System.arraycopy(key, 8, ivBytes, 0, 8);
        // DES解密
        try {
			DesPKCS7Encrypter encrypt = new DesPKCS7Encrypter(keyBytes,ivBytes);
			outputByte(data,"data");
	        ByteArrayInputStream fis = new ByteArrayInputStream(data);
	    	ByteArrayOutputStream  fos =new ByteArrayOutputStream();
	    	// 获得解密数据放入缓存区
	        encrypt.decrypt(fis, fos);
	        byte[] xdata = fos.toByteArray();
	        outputByte(xdata, "xdata");
	        // 分离数据和摘要
	        byte[] res_Data_md5 = new byte[16];
	        // If the decrypted buffer is shorter than 16 bytes, these copies throw and the catch
	        // below returns null. Exactly 16 bytes yields an empty payload, which is still checked
	        // against the MD5 of zero bytes.
	        System.arraycopy(xdata, 0, res_Data_md5, 0, 16);
	        outputByte(res_Data_md5, "res_Data_md5");
	        logger.d("res_Data_md5 len = " + res_Data_md5.length);
	        
	        byte[] res_Data = new byte[xdata.length - 16];
	        System.arraycopy(xdata, 16, res_Data, 0, xdata.length - 16);
	        outputByte(res_Data, "res_Data");
	        logger.d("res_Data len = " + res_Data.length);
	        
	        // 获得数据的摘要
	        byte[] data_key = getBytesMD5Byte(res_Data);
	        outputByte(data_key, "data_key");
	        // isEqual compares every byte. On a mismatch the method returns null instead of the
	        // unverified payload.
	        if (!MessageDigest.isEqual(data_key, res_Data_md5)) {
	        	logger.d("res_Data_md5 does not match data_key");
	        	return null;
	        }
	        
	        return res_Data;
		} catch (Exception e) {
			logger.e("SecretUtils ", e);
			e.printStackTrace();
		}
		return null;
	}
	public static String decryptb64(String strkey,byte[] data){
		logger.d("decryptb64 data.length" + data.length);
		// Base64 decoding runs outside the try in decrypt, so malformed Base64 throws from here
		// instead of producing null.
		byte[] str_b64 = Base64.decode(data,Base64.DEFAULT);
		logger.d("decryptb64 str_b64 length = " + str_b64.length);
		byte[] decrypt_res = decrypt(strkey, str_b64);
		if (decrypt_res == null) return null;
		// The bytes are decoded with the platform default charset, not the UTF-8 used for the
		// passphrase.
		return new String(decrypt_res);
	}
}
