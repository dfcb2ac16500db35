package com.misarel.animal.apkpatch;

public class ApkPatch {

	static {
		System.loadLibrary("bspatch");
	}
	
	//oldFile != null && newFile != null
	public static int apkpatch(final String oldApkPath,final String patchFilePath,final String outNewApkPath,
                               final long maxUncompressMemory, final String tempUncompressFilePath, final int threadNum){
		int patchResult=com.github.sisong.ApkPatch.patch(oldApkPath, patchFilePath, outNewApkPath,
                maxUncompressMemory, tempUncompressFilePath, threadNum);
		return patchResult;
	}
	
	//oldFile != null && newFile != null
	public static int bspatch(final String oldApkPath,final String patchFilePath,final String outNewApkPath){
		return cpp_bspatch(oldApkPath, patchFilePath, outNewApkPath);
	}
	
	//oldFile != null && newFile != null
	public static native int cpp_bspatch(String oldApkPath,String patchFilePath,String outNewApkPath);
	
}
