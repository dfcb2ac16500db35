/*
 * Builds reflective Type objects for generic collections, maps, arrays and any generic class.
 * These can be passed where a Type is expected, as in AmfUtil's decode overloads. Each
 * parameterized builder first compares the class's declared type parameter count with the
 * arguments given, throwing IllegalArgumentException on a mismatch. It then wraps them in a
 * ParameterizedTypeImpl whose owner is the class's declaring class, which is null for a top-level
 * class.
 */
package jp.sellalin.common.util;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Map;

import jp.sellalin.common.util.amf.beans.GenericArrayTypeImpl;
import jp.sellalin.common.util.amf.beans.ParameterizedTypeImpl;

/**
 * 型に関するユーティリティ・クラスです。
 */
public final class TypeUtil {

	/**
	 * インスタンス化をできないようにします。
	 */
	private TypeUtil() {
	}

	/**
	 * 指定されたコレクション型と要素型を持つ{@link ParameterizedType}オブジェクトを返します。
	 * 引数で指定されたコレクション型は、型パラメータを１つだけ持つ必要があります。
	 * 
	 * @param <T> コレクション型
	 * @param collectionType コレクション型
	 * @param elementType 要素型
	 * @return {@link ParameterizedType}オブジェクト
	 */
	public static <T extends Collection<?>> ParameterizedType getCollectionType(
			Class<T> collectionType, Type elementType) {
		// A Collection subclass that fixes its element type, such as one declared as extending
		// ArrayList<String> with no parameters of its own, has zero type parameters. It is
		// rejected with "but 0".
		if (collectionType.getTypeParameters().length != 1) {
			String message = "The number of type parameters must be 1, but "
					+ collectionType.getTypeParameters().length;
			throw new IllegalArgumentException(message);
		}

		Type[] actualTypeArguments = new Type[] { elementType };
		// For example, getCollectionType(List.class, String.class) yields List<String> with a null
		// owner.
		Class<?> ownerType = collectionType.getDeclaringClass();
		ParameterizedType parameterizedType = new ParameterizedTypeImpl(
				actualTypeArguments, collectionType, ownerType);

		return parameterizedType;
	}

	/**
	 * 指定されたコンポーネント型を持つ{@link GenericArrayType}オブジェクトを返します。
	 * 
	 * @param componentType コンポーネント型
	 * @return {@link GenericArrayType}オブジェクト
	 */
	public static GenericArrayType getGenericArrayType(Type componentType) {
		// No check is done here, so any Type, including a ParameterizedType from the methods
		// above, can be the component.
		return new GenericArrayTypeImpl(componentType);
	}

	/**
	 * 指定されたマップ型、キー型、値型を持つ{@link ParameterizedType}オブジェクトを返します。
	 * 引数で指定されたマップ型は、型パラメータを2つ持つ必要があります。
	 * 
	 * @param <T> マップ型
	 * @param mapType マップ型
	 * @param keyType キー型
	 * @param valueType 値型
	 * @return {@link ParameterizedType}オブジェクト
	 */
	public static <T extends Map<?, ?>> ParameterizedType getMapType(
			Class<T> mapType, Type keyType, Type valueType) {
		// For example, HashMap.class has two parameters and passes, while a map class with its key
		// type fixed by its superclass and only a value parameter fails.
		if (mapType.getTypeParameters().length != 2) {
			String message = "The number of type parameters must be 2, but "
					+ mapType.getTypeParameters().length;
			throw new IllegalArgumentException(message);
		}

		Type[] actualTypeArguments = new Type[] { keyType, valueType };
		Class<?> ownerType = mapType.getDeclaringClass();
		ParameterizedType parameterizedType = new ParameterizedTypeImpl(
				actualTypeArguments, mapType, ownerType);

		return parameterizedType;
	}

	/**
	 * 指定された型とタイプ・パラメータを持つ{@link ParameterizedType}オブジェクトを返します。
	 * 引数で指定されたクラス型が持つタイプ・パラメータの数と、
	 * タイプ・パラメータを指定する引数の個数が一致する必要があります。
	 * 
	 * @param clazz タイプ・パラメータを持つ型
	 * @param actualTypeArguments タイプ・パラメータ
	 * @return {@link ParameterizedType}オブジェクト
	 */
	public static ParameterizedType getParameterizedType(Class<?> clazz,
			Type... actualTypeArguments) {
		int typeParameterCount = clazz.getTypeParameters().length;
		// For example, Map.Entry.class declares K and V, so exactly two arguments are needed.
		// Passing one throws "must be 2, but 1".
		if (typeParameterCount != actualTypeArguments.length) {
			String message = "The number of actual type arguments must be "
					+ typeParameterCount + ", but "
					+ actualTypeArguments.length;
			throw new IllegalArgumentException(message);
		}

		// For a nested class such as Map.Entry the owner is Map.class, so the built type carries
		// that enclosing class.
		Class<?> ownerType = clazz.getDeclaringClass();
		ParameterizedType parameterizedType = new ParameterizedTypeImpl(
				actualTypeArguments, clazz, ownerType);

		return parameterizedType;
	}
}
