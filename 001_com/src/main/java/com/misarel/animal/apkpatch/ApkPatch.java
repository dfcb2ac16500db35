package com.misarel.animal.apkpatch;

public class ApkPatch {

	static {
		try {
			System.loadLibrary("bspatch");
		} catch (UnsatisfiedLinkError e) {
			// without it a patch fails, and the caller falls back to the full download
		}
	}
	
	//oldFile != null && newFile != null
	public static int apkpatch(final String oldApkPath,final String patchFilePath,final String outNewApkPath,
                               final long maxUncompressMemory, final String tempUncompressFilePath, final int threadNum){
		try {
			return com.github.sisong.ApkPatch.patch(oldApkPath, patchFilePath, outNewApkPath,
	                maxUncompressMemory, tempUncompressFilePath, threadNum);
		} catch (LinkageError e) {
			return -1;
		}
	}
	
	//oldFile != null && newFile != null
	public static int bspatch(final String oldApkPath,final String patchFilePath,final String outNewApkPath){
		try {
			return cpp_bspatch(oldApkPath, patchFilePath, outNewApkPath);
		} catch (LinkageError e) {
			return -1;
		}
	}
	
	//oldFile != null && newFile != null
	public static native int cpp_bspatch(String oldApkPath,String patchFilePath,String outNewApkPath);
	
}
