package jp.sellalin.common.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;

import jp.sellalin.common.util.amf.AmfDecoder;
import jp.sellalin.common.util.amf.AmfDecoderOption;
import jp.sellalin.common.util.amf.AmfEncoder;
import jp.sellalin.common.util.amf.AmfEncoderOption;

/**
 * AMF形式でデータをシリアライズおよびデシリアライズするためのユーティリティ・クラスです。
 */
public final class AmfUtil {

	/**
	 * インスタンス化をできないようにします。
	 */
	private AmfUtil() {
	}

	/**
	 * 指定されたAMFのバイナリ表現をJavaオブジェクトに変換して返します。
	 * 
	 * @param input 入力元となるAMFのバイナリ表現
	 * @return Javaオブジェクト
	 * @exception RuntimeException 変換に失敗した時にスローされます
	 */
	@SuppressWarnings("unchecked")
	public static Object decode(InputStream input) {
		return decode(input, Object.class);
	}

	/**
	 * 指定されたAMFのバイナリ表現をJavaオブジェクトに変換して返します。
	 * 
	 * @param <T> 戻り値となるJavaオブジェクトの型
	 * @param input 入力元となるAMFのバイナリ表現
	 * @param clazz 戻り値となるJavaオブジェクトの型を示す{@link Class}オブジェクト
	 * @return Javaオブジェクト
	 * @exception RuntimeException 変換に失敗した時にスローされます
	 */
	public static <T> T decode(InputStream input, Class<? extends T> clazz) {
		return decode(input, (Type) clazz);
	}

	/**
	 * 指定されたAMFのバイナリ表現をJavaオブジェクトに変換して返します。
	 * 
	 * @param <T> 戻り値となるJavaオブジェクトの型
	 * @param input 入力元となるAMFのバイナリ表現
	 * @param clazz 戻り値となるJavaオブジェクトの型を示す{@link Class}オブジェクト
	 * @param options 設定
	 * @return Javaオブジェクト
	 * @exception RuntimeException 変換に失敗した時にスローされます
	 */
	public static <T> T decode(InputStream input, Class<? extends T> clazz,
			AmfDecoderOption options) {
		return decode(input, (Type) clazz, options);
	}

	/**
	 * 指定されたAMFのバイナリ表現をJavaオブジェクトに変換して返します。
	 * 
	 * @param <T> 戻り値となるJavaオブジェクトの型
	 * @param input 入力元となるAMFのバイナリ表現
	 * @param type 戻り値となるJavaオブジェクトの型を示す{@link Type}オブジェクト
	 * @return Javaオブジェクト
	 * @exception RuntimeException 変換に失敗した時にスローされます
	 */
	@SuppressWarnings("unchecked")
	public static <T> T decode(InputStream input, Type type) {
		try {
			AmfDecoder decoder = new AmfDecoder(input);
			return (T) decoder.readObject(type);
		} catch (IOException e) {
			throw new RuntimeException("Failed to decode.", e);
		}
	}

	/**
	 * 指定されたAMFのバイナリ表現をJavaオブジェクトに変換して返します。
	 * 
	 * @param <T> 戻り値となるJavaオブジェクトの型
	 * @param input 入力元となるAMFのバイナリ表現
	 * @param type 戻り値となるJavaオブジェクトの型を示す{@link Type}オブジェクト
	 * @param options 設定
	 * @return Javaオブジェクト
	 * @exception RuntimeException 変換に失敗した時にスローされます
	 */
	@SuppressWarnings("unchecked")
	public static <T> T decode(InputStream input, Type type,
			AmfDecoderOption options) {
		try {
			AmfDecoder decoder = new AmfDecoder(input, options);
			return (T) decoder.readObject(type);
		} catch (IOException e) {
			throw new RuntimeException("Failed to decode.", e);
		}
	}

	/**
	 * 指定されたAMFのバイナリ表現をJavaオブジェクトに変換して返します。
	 * 
	 * @param input 入力元となるAMFのバイナリ表現
	 * @param options 設定
	 * @return Javaオブジェクト
	 * @exception RuntimeException 変換に失敗した時にスローされます
	 */
	public static Object decode(InputStream input, AmfDecoderOption options) {
		return decode(input, Object.class, options);
	}

	/**
	 * 指定されたAMFのバイナリ表現をJavaオブジェクトに変換して返します。
	 * 
	 * @param input 入力元となるAMFのバイナリ表現
	 * @return Javaオブジェクト
	 * @exception RuntimeException 変換に失敗した時にスローされます
	 */
	public static Object decode(byte[] input) {
		return decode(new ByteArrayInputStream(input), Object.class);
	}

	/**
	 * 指定されたAMFのバイナリ表現をJavaオブジェクトに変換して返します。
	 * 
	 * @param <T> 戻り値となるJavaオブジェクトの型
	 * @param input 入力元となるAMFのバイナリ表現
	 * @param clazz 戻り値となるJavaオブジェクトの型を示す{@link Class}オブジェクト
	 * @return Javaオブジェクト
	 * @exception RuntimeException 変換に失敗した時にスローされます
	 */
	public static <T> T decode(byte[] input, Class<? extends T> clazz) {
		return decode(input, (Type) clazz);
	}

	/**
	 * 指定されたAMFのバイナリ表現をJavaオブジェクトに変換して返します。
	 * 
	 * @param <T> 戻り値となるJavaオブジェクトの型
	 * @param input 入力元となるAMFのバイナリ表現
	 * @param clazz 戻り値となるJavaオブジェクトの型を示す{@link Class}オブジェクト
	 * @param options 設定
	 * @return Javaオブジェクト
	 * @exception RuntimeException 変換に失敗した時にスローされます
	 */
	public static <T> T decode(byte[] input, Class<? extends T> clazz,
			AmfDecoderOption options) {
		return decode(input, (Type) clazz, options);
	}

	/**
	 * 指定されたAMFのバイナリ表現をJavaオブジェクトに変換して返します。
	 * 
	 * @param <T> 戻り値となるJavaオブジェクトの型
	 * @param input 入力元となるAMFのバイナリ表現
	 * @param type 戻り値となるJavaオブジェクトの型を示す{@link Type}オブジェクト
	 * @return Javaオブジェクト
	 * @exception RuntimeException 変換に失敗した時にスローされます
	 */
	public static <T> T decode(byte[] input, Type type) {
		return decode(new ByteArrayInputStream(input), type);
	}

	/**
	 * 指定されたAMFのバイナリ表現をJavaオブジェクトに変換して返します。
	 * 
	 * @param <T> 戻り値となるJavaオブジェクトの型
	 * @param input 入力元となるAMFのバイナリ表現
	 * @param type 戻り値となるJavaオブジェクトの型を示す{@link Type}オブジェクト
	 * @param options 設定
	 * @return Javaオブジェクト
	 * @exception RuntimeException 変換に失敗した時にスローされます
	 */
	public static <T> T decode(byte[] input, Type type,
			AmfDecoderOption options) {
		return decode(new ByteArrayInputStream(input), type, options);
	}

	/**
	 * 指定されたAMFのバイナリ表現をJavaオブジェクトに変換して返します。
	 * 
	 * @param input 入力元となるAMFのバイナリ表現
	 * @param options 設定
	 * @return Javaオブジェクト
	 * @exception RuntimeException 変換に失敗した時にスローされます
	 */
	public static Object decode(byte[] input, AmfDecoderOption options) {
		return decode(new ByteArrayInputStream(input), Object.class, options);
	}

	/**
	 * 指定されたJavaオブジェクトをAMFのバイナリ表現に変換して出力します。
	 * 
	 * @param output 出力先
	 * @param object Javaオブジェクト
	 * @exception RuntimeException 変換に失敗した時にスローされます
	 */
	public static void encode(OutputStream output, Object object) {
		try {
			AmfEncoder encoder = new AmfEncoder(output);
			encoder.writeObject(object);
		} catch (IOException e) {
			throw new RuntimeException("Failed to encode.", e);
		}
	}

	/**
	 * 指定されたJavaオブジェクトをAMFのバイナリ表現に変換して出力します。
	 * 
	 * @param output 出力先
	 * @param object Javaオブジェクト
	 * @param options 設定
	 * @exception RuntimeException 変換に失敗した時にスローされます
	 */
	public static void encode(OutputStream output, Object object,
			AmfEncoderOption options) {
		try {
			AmfEncoder encoder = new AmfEncoder(output, options);
			encoder.writeObject(object);
		} catch (IOException e) {
			throw new RuntimeException("Failed to encode.", e);
		}
	}

	/**
	 * 指定されたJavaオブジェクトをAMFのバイナリ表現に変換して返します。
	 * 
	 * @param object Javaオブジェクト
	 * @return AMFのバイナリ表現
	 * @exception RuntimeException 変換に失敗した時にスローされます
	 */
	public static byte[] encode(Object object) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		encode(output, object);
		return output.toByteArray();
	}

	/**
	 * 指定されたJavaオブジェクトをAMFのバイナリ表現に変換して返します。
	 * 
	 * @param object Javaオブジェクト
	 * @param options 設定
	 * @return AMFのバイナリ表現
	 * @exception RuntimeException 変換に失敗した時にスローされます
	 */
	public static byte[] encode(Object object, AmfEncoderOption options) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		encode(output, object, options);
		return output.toByteArray();
	}
}
