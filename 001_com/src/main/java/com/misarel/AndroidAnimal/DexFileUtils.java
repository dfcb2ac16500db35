package com.misarel.AndroidAnimal;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.util.Log;

import com.misarel.android.MainActivityHolder;

import dalvik.system.DexClassLoader;
import dalvik.system.InMemoryDexClassLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Loads extra dex code at runtime and splices its elements into the host class loader so its
 * classes resolve through the normal lookup. All entry points read MainActivityHolder.ACTIVITY, so
 * they need it set before they are called.
 */
public class DexFileUtils {

  private static String TAG = "DexFileUtils";

  /**
   * Returns false on an empty path, a missing file or any reflection failure. A null path logs
   * nothing but the warning and never throws.
   */
  public static boolean loadDexFromCache_DexClassLoader(String dexPath) {

    Log.i(TAG, "loadDexFromCache_DexClassLoader begin " + dexPath);

    // 检查路径是否为空
    if (dexPath == null || dexPath.isEmpty()) {
      Log.w(TAG, "dexPath is null");
      return false;
    }

    try {
      // 获取主活动的 ClassLoader
      ClassLoader parent = MainActivityHolder.ACTIVITY.getClassLoader();

      // 从缓存中获取 DexClassLoader
      DexClassLoader dexClassLoader = getDexClassLoader(dexPath);

      if (dexClassLoader == null) {
        Log.w(TAG, "getDexClassLoader Fail! dexClassLoader is nil " + dexPath);
        return false;
      }

      // 合并 Dex Elements
      boolean result = combineDexElements(parent, dexClassLoader);

      Log.i(TAG, "loadDexFromCache_DexClassLoader end");

      return result;

    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }

  }

  public static boolean loadDexFromApk_InMemoryDexClassLoader(String dexPath) {
    Log.i(TAG, "loadDexFromApk_InMemoryDexClassLoader begin " + dexPath);

    // 检查路径是否为空
    if (dexPath == null || dexPath.isEmpty()) {
      Log.w(TAG, "dexPath is null");
      return false;
    }

    // 检查 Android 版本是否支持 InMemoryDexClassLoader
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      // This throws instead of returning false, unlike the other failure paths, so callers on
      // older devices must check the SDK level themselves.
      throw new UnsupportedOperationException("InMemoryDexClassLoader requires Android 8.0 or higher.");
    }

    try {
      // 获取主活动的 ClassLoader
      ClassLoader parent = MainActivityHolder.ACTIVITY.getClassLoader();

      // 从 APK 中获取 InMemoryDexClassLoader
      InMemoryDexClassLoader dexClassLoader = getInMemoryDexClassLoaderFromApk(dexPath);

      if (dexClassLoader == null) {
        Log.w(TAG, "getInMemoryDexClassLoaderFromApk fail!  dexClassLoader  is nil " + dexPath);
        return false;
      }

      // 合并 Dex Elements
      boolean result = combineDexElements(parent, dexClassLoader);

      // 记录日志
      Log.i(TAG, "loadDexFromApk_InMemoryDexClassLoader end");

      // 返回结果
      return result;

    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Reads the whole file into memory before loading, so nothing is written to the optimized-dex
   * directory.
   */
  public static boolean loadDexFromCache_InMemoryDexClassLoader(String dexPath) {
    Log.i(TAG, "loadDexFromCache_InMemoryDexClassLoader begin " + dexPath);

    // 检查路径是否为空
    if (dexPath == null || dexPath.isEmpty()) {
      Log.w(TAG, "dexPath is null");
      return false;
    }

    // 检查 Android 版本是否支持 InMemoryDexClassLoader
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      throw new UnsupportedOperationException("InMemoryDexClassLoader requires Android 8.0 or higher.");
    }

    try {
      // 获取主活动的 ClassLoader
      ClassLoader parent = MainActivityHolder.ACTIVITY.getClassLoader();

      // 从缓存中获取 InMemoryDexClassLoader
      InMemoryDexClassLoader dexClassLoader = getInMemoryDexClassLoaderFromCache(dexPath);

      if (dexClassLoader == null) {
        Log.w(TAG, "getInMemoryDexClassLoaderFromCache fail!  dexClassLoader  is nil " + dexPath);
        return false;
      }

      // 合并 Dex Elements
      boolean result = combineDexElements(parent, dexClassLoader);

      // 记录日志
      Log.i(TAG, "loadDexFromCache_InMemoryDexClassLoader end");

      // 返回结果
      return result;

    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Writes into a ".tmp" sibling and renames it, so a half-written copy never appears at
   * destinationPath. An existing destination is trusted as complete and returns true without being
   * compared against the asset.
   */
  public static boolean copyDexFromApkToCache(String assetFileName, String destinationPath) {
    Log.i(TAG, "copyDexFromApkToCache begin");

    // 获取 Context
    Context context = MainActivityHolder.ACTIVITY;
    AssetManager am = context.getAssets();
    File destDir = new File(destinationPath);
    File destParentDir = destDir.getParentFile();
    if (destDir.exists()) {
      Log.i(TAG, "File already exists");
      return true;
    }

    // 创建目标父目录失败时直接返回
    if (!destParentDir.exists() && !destParentDir.mkdirs()) {
      Log.w(TAG, "Failed to create destination directories.");
      return false;
    }

    Log.i(TAG, "create temp file");
    File tempFile = new File(destParentDir, destDir.getName() + ".tmp");

    try (InputStream inputStream = am.open(assetFileName);
         FileOutputStream outputStream = new FileOutputStream(tempFile)) {
      byte[] buf = new byte[1024];
      int len;
      // The loop stops on a read of zero or -1. AssetManager streams only return zero for an empty
      // buffer, so every byte is copied.
      while ((len = inputStream.read(buf)) > 0) {
        outputStream.write(buf, 0, len);
      }
      outputStream.flush();

      Log.i(TAG, "rename temp file to destFile");
      if (tempFile.renameTo(destDir)) {
        Log.i(TAG, "DEX file copied successfully.");
        return true;
      } else {
        Log.w(TAG, "Failed to rename temporary file to final destination.");
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      // 确保错误情况下临时文件被清理
      if (tempFile.exists()) {
        tempFile.delete();
      }
    }

    return false;
  }

  /**
   * Only the parent's element array is replaced. The child loader keeps its own array, and the two
   * arrays share the same element objects.
   */
  public static boolean combineDexElements(ClassLoader parent, ClassLoader dexClassLoader) {
    Log.i(TAG, "combineDexElements begin");

    // 检查两个 ClassLoader 是否为空
    if (parent == null || dexClassLoader == null) {
      Log.w(TAG, "dexClassLoader is null");
      return false;
    }

    try {

      // 获取宿主和新加载的 Dex Elements
      Object[] parentElements = DexFileUtils.getDexElements(parent);
      Object[] dexElements = DexFileUtils.getDexElements(dexClassLoader);
      if (parentElements == null || dexElements == null) {
        Log.w(TAG, "getDexElements is null");
        return false;
      }

      // 合并 Dex Elements
      int parentLength = parentElements.length;
      int dexLength = dexElements.length;
      // The array is built with the parent's runtime component type so the reflective set on the
      // typed dexElements field accepts it. A plain Object[] would fail with
      // IllegalArgumentException.
      Object[] combinedElements = (Object[]) Array.newInstance(parentElements.getClass().getComponentType(),
          parentLength + dexLength);

      // 新加载的 Dex Elements 排在前面，优先被查找
      System.arraycopy(dexElements, 0, combinedElements, 0, dexLength);
      // Example: with 2 new and 3 host elements the result is [n0, n1, h0, h1, h2], so a class
      // present in both is taken from the new dex. Calling this twice with the same loader
      // prepends the new elements again.
      System.arraycopy(parentElements, 0, combinedElements, dexLength, parentLength);
      DexFileUtils.setDexElements(parent, combinedElements);

      // 记录日志
      Log.i(TAG, "combineDexElements end");

      // 返回结果
      return true;

    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  public static DexClassLoader getDexClassLoader(String dexPath) {
    Log.i(TAG, "getDexClassLoader begin" + dexPath);

    // 检查路径是否为空
    if (dexPath == null || dexPath.isEmpty()) {
      Log.w(TAG, "dexPath is null");
      return null;
    }

    // 获取 Context
    Context context = MainActivityHolder.ACTIVITY;

    try {
      File file = new File(dexPath);
      if (!file.exists()) {
        Log.w(TAG, " file does not exist " + dexPath);
        return null;
      }
      ClassLoader parentLoader = context.getClassLoader();
      // Private app directory where DexClassLoader may place optimized output. Newer runtimes
      // ignore this argument.
      File optimizedDexOutputPath = context.getDir("dex", Context.MODE_PRIVATE);
      DexClassLoader classLoader = new DexClassLoader(file.getAbsolutePath(), optimizedDexOutputPath.getAbsolutePath(), null, parentLoader);

      // 记录日志
      Log.i(TAG, "getDexClassLoader end");

      // 返回 DexClassLoader
      return classLoader;

    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Reaches the non-public pathList.dexElements field through reflection. Any change in the
   * runtime's internal layout surfaces as NoSuchFieldException, which the callers turn into false.
   */
  public static Object[] getDexElements(ClassLoader classLoader) throws Exception {
    Class<?> baseDexClassLoaderClass = Class.forName("dalvik.system.BaseDexClassLoader");
    Field pathListField = baseDexClassLoaderClass.getDeclaredField("pathList");
    pathListField.setAccessible(true);
    Object pathList = pathListField.get(classLoader);

    Field dexElementsField = pathList.getClass().getDeclaredField("dexElements");
    dexElementsField.setAccessible(true);
    return (Object[]) dexElementsField.get(pathList);
  }

  public static void setDexElements(ClassLoader classLoader, Object[] newElements) throws Exception {
    Class<?> baseDexClassLoaderClass = Class.forName("dalvik.system.BaseDexClassLoader");
    Field pathListField = baseDexClassLoaderClass.getDeclaredField("pathList");
    pathListField.setAccessible(true);
    Object pathList = pathListField.get(classLoader);

    Field dexElementsField = pathList.getClass().getDeclaredField("dexElements");
    dexElementsField.setAccessible(true);
    dexElementsField.set(pathList, newElements);
  }

  public static InMemoryDexClassLoader getInMemoryDexClassLoaderFromApk(String dexPath) {
    // 记录日志
    Log.i(TAG, "getInMemoryDexClassLoaderFromApk begin " + dexPath);

    // 检查路径是否为空
    if (dexPath == null || dexPath.isEmpty()) {
      // 记录警告日志
      Log.w(TAG, "dexPath is null");
      return null;
    }

    // 检查 Android 版本是否支持 InMemoryDexClassLoader
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      throw new UnsupportedOperationException("InMemoryDexClassLoader requires Android 8.0 or higher.");
    }

    // 获取 Context
    Context context = MainActivityHolder.ACTIVITY;
    try {
      // 打开 APK 中的 DEX 文件
      InputStream inputStream = context.getAssets().open(dexPath);
      if (inputStream == null) {
        Log.w(TAG, "open dex file failed  " + dexPath);
        return null;
      }
      // 读取 DEX 文件到 ByteBuffer
      ByteBuffer byteBuffer = ByteBuffer.wrap(readBytes(inputStream));
      // The byte array is read fully into memory, so a large asset costs heap equal to its size.
      InMemoryDexClassLoader classLoader = new InMemoryDexClassLoader(byteBuffer, context.getClassLoader());

      // 记录日志
      Log.i(TAG, "getInMemoryDexClassLoaderFromApk end ");

      // 返回 DexClassLoader
      return classLoader;

    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }


  }

  private static byte[] readBytes(InputStream inputStream) throws IOException {
    byte[] buffer = new byte[1024];
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    int bytesRead;

    // Only the in-memory stream is closed here, and the input stream is left open for the caller.
    try (ByteArrayOutputStream autoCloseStream = byteArrayOutputStream) {
      while ((bytesRead = inputStream.read(buffer)) != -1) {
        autoCloseStream.write(buffer, 0, bytesRead);
      }
      return autoCloseStream.toByteArray();
    }
  }

  private static InMemoryDexClassLoader getInMemoryDexClassLoaderFromCache(String dexPath) {
    Log.i(TAG, "getInMemoryDexClassLoaderFromCache begin " + dexPath);

    // 检查路径是否为空
    if (dexPath == null || dexPath.isEmpty()) {
      Log.w(TAG, "dexPath is null");
      return null;
    }

    // 检查 Android 版本是否支持 InMemoryDexClassLoader
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      throw new UnsupportedOperationException("InMemoryDexClassLoader requires Android 8.0 or higher.");
    }

    // 获取 Context
    Context context = MainActivityHolder.ACTIVITY;

    try {
      File file = new File(dexPath);
      if (!file.exists()) {
        throw new IOException("Dex file not found at: " + file.getAbsolutePath());
      }

      // 读取 DEX 文件到 ByteBuffer
      ByteBuffer byteBuffer = readDexFileToByteBuffer(file);
      InMemoryDexClassLoader dexClassLoader = new InMemoryDexClassLoader(byteBuffer, context.getClassLoader());
      Log.i(TAG, "getInMemoryDexClassLoaderFromCache end ");
      // 返回 DexClassLoader
      return dexClassLoader;
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * 读取一个 DEX 文件到一个 ByteBuffer 中。
   *
   * @param file 要读取的 DEX 文件。
   * @return 一个包含 DEX 文件中数据的 ByteBuffer。
   * @throws IOException 如果读取文件时出现问题。
   */
  private static ByteBuffer readDexFileToByteBuffer(File file) throws IOException {
    try (FileInputStream fis = new FileInputStream(file)) {
      // The cast truncates files of 2 GiB or more. A single read may return fewer bytes than
      // requested, and a short read is reported as an IOException rather than retried.
      int fileSize = (int) file.length();
      byte[] dexBytes = new byte[fileSize];
      int bytesRead = fis.read(dexBytes);
      if (bytesRead != fileSize) {
        throw new IOException("Failed to read the complete dex file.");
      }
      return ByteBuffer.wrap(dexBytes);
    }
  }
}
