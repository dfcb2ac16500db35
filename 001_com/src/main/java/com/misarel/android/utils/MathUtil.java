/*
 * Groups hashing, decimal arithmetic and signature-checking helpers. MD5 and SHA-1 digests of
 * bytes, UTF-8 strings or files come from digest or MessageDigest directly, and toViewString
 * renders them as lower-case hex. The arithmetic methods pass doubles through Double.toString into
 * BigDecimal and round half up, mostly to two decimals. rsaVerify checks a SHA1withRSA signature
 * against a Base64-encoded public key.
 */
package com.misarel.android.utils;

import com.misarel.gsp.android.utils.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class MathUtil {

	// hex view
	public static String toViewString(byte[] b) {
		StringBuffer sb = new StringBuffer("");
		// Each byte widens to an int in -128..127. Negatives are shifted into 0..255, and values
		// below 16 get a leading zero, so bytes {-1, 10} give "ff0a".
		for (int val : b) {
			if (val < 0) {
				val = 256 + val;
			}
			if (val < 16) {
				sb.append("0");
			}
			sb.append(Integer.toHexString(val));
		}
		return sb.toString();
	}

	public static byte[] md5Bytes(byte[] b) {
		return md5Bytes(b, 0, b.length);
	}

	public static byte[] md5Bytes(byte[] b, int offset, int len) {
		return digest(b, offset, len, "MD5");
	}

	public static byte[] md5Bytes(String data) {
		try {
			byte[] bytes = data.getBytes("UTF-8");
			return md5Bytes(bytes);
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}

	public static String md5(byte[] b) {
		byte[] md5 = md5Bytes(b);
		return toViewString(md5);
	}

	public static String md5(byte[] b, int off, int len) {
		byte[] md5 = md5Bytes(b, off, len);
		return toViewString(md5);
	}

	public static String md5(String data) {
		if (data == null) {
			return null;
		}
		byte[] md5 = md5Bytes(data);
		return toViewString(md5);
	}

	/**
	 * Returns null when the file is missing or any read or digest error occurs; once opened, the
	 * stream is closed on every path.
	 */
	public static String md5(final File file) {
		FileInputStream fis = null;
		if (!file.exists()) {
			return null;
		}

		String md5Hex = null;
		try {
			fis = new FileInputStream(file);
			byte[] buffer = new byte[8192];
			MessageDigest messagedigest = MessageDigest.getInstance("MD5");

			// Feed the file contents into the digest
			for (int i = 0; (i = fis.read(buffer)) != -1;) {
				messagedigest.update(buffer, 0, i);
			}

			// All fine. Calculate the MD5
			byte[] md5hash = messagedigest.digest();
			md5Hex = toViewString(md5hash);
			return md5Hex;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static byte[] sha1Bytes(byte[] b) {
		return digest(b, 0, b.length, "SHA1");
	}

	public static byte[] sha1Bytes(String str) {
		try {
			byte[] bytes = str.getBytes("UTF-8");
			return sha1Bytes(bytes);
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}

	public static String sha1(byte[] b) {
		return toViewString(sha1Bytes(b));
	}

	public static String sha1(String str) {
		return toViewString(sha1Bytes(str));
	}

	static byte[] digest(byte[] src, int index, int len, String alg) {
		MessageDigest md;
		try {
			md = MessageDigest.getInstance(alg);
		} catch (NoSuchAlgorithmException e) {
			// A missing algorithm surfaces as an InternalError rather than a checked exception or
			// a null result.
			throw new InternalError("not support " + alg);
		}
		md.update(src, index, len);
		return md.digest();
	}

	// 保留2位小数点，round half up
	public static double format2(double v) {
		// Double.toString gives the shortest decimal form, so 2.675 rounds to 2.68. Building the
		// BigDecimal from the double itself would see 2.67499... and give 2.67.
		BigDecimal bg = new BigDecimal(Double.toString(v));
		return bg.setScale(2, RoundingMode.HALF_UP).doubleValue();
	}

	/**
	 * 精度之乘法
	 *
	 * @param d1
	 *            double 被乘数
	 * @param d2
	 *            double 乘数
	 * @return double
	 */
	public static double multiply(double d1, double d2, int scale) {
		BigDecimal BigNm1 = new BigDecimal(Double.toString(d1));
		BigDecimal BigNm2 = new BigDecimal(Double.toString(d2));
		// multiply(1.005, 3, 2) computes exactly 3.015 and rounds it to 3.02.
		return BigNm1.multiply(BigNm2).setScale(scale, RoundingMode.HALF_UP)
				.doubleValue();
	}

	public static double sum(double d1, double d2) {
		BigDecimal bx = new BigDecimal(Double.toString(d1));
		BigDecimal by = new BigDecimal(Double.toString(d2));
		// sum and sub always round to two decimals; sum(0.1, 0.2) gives exactly 0.3.
		return bx.add(by).setScale(2, RoundingMode.HALF_UP).doubleValue();
	}

	public static double sub(double d1, double d2) {
		BigDecimal bx = new BigDecimal(Double.toString(d1));
		BigDecimal by = new BigDecimal(Double.toString(d2));
		return bx.subtract(by).setScale(2, RoundingMode.HALF_UP).doubleValue();
	}

	/**
	 * @param d1
	 *            double
	 * @param d2
	 *            double
	 * @return double
	 */
	public static double divide(double d1, double d2) {
		// 除法
		if (d1 == 0 || d2 == 0) {
			// A zero on either side returns 0, so divide(5, 0) gives 0 instead of throwing.
			return 0;
		}
		BigDecimal b1 = new BigDecimal(Double.toString(d1));
		BigDecimal b2 = new BigDecimal(Double.toString(d2));
		// Rounds the quotient to two decimals, so divide(1, 3) gives 0.33.
		return new Double(b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP)
				.doubleValue());
	}

	public static boolean rsaVerify(String checkContent, String sign,
									String publicKeyStr) {
		boolean verify = false;
		// Any exception, including an invalid key or a null argument, is printed and reported as
		// false. False can therefore mean a bad signature or a check that could not run.
		try {
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			byte[] encodedKey = Base64.decode(publicKeyStr);
			PublicKey pubKey = keyFactory
					.generatePublic(new X509EncodedKeySpec(encodedKey));
			Signature signatureC = Signature.getInstance("Sha1WithRSA");

			signatureC.initVerify(pubKey);

			// The signature is checked over the content's UTF-8 bytes, so the signer must use the
			// same encoding.
			signatureC.update(checkContent.getBytes("UTF-8"));

			verify = signatureC.verify(Base64.decode(sign));
		} catch (Exception e) {
			e.printStackTrace();
			verify = false;
		}
		return verify;
	}

}
