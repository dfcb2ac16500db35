/*
 * Keeps local photon files and a code patch in line with a server setting response.
 * getPhotonUpdateReq lists each local photon file and the enabled patch with their versions, and
 * sendRequest hands that request to the inherited send; the RequestEngine base then calls
 * onRequestSuccessed or onRequestFailed. On success the first setting item is decoded into a
 * PhotonFileList. Its full and incremental lists go through updatePhotonFile, which checks every
 * md5 before a single PhotonUtils.update call. Its URL list goes through updatePatch, which starts
 * at most one patch download and leaves its completion to a PatchDownloadReceiver. isInDirectory
 * checks every path built from server-supplied names before it is used.
 */
package com.tencent.photon.server;

import android.content.IntentFilter;
import android.os.Environment;
import android.util.Log;

import com.oem.superapp.mid.util.CommonUtil;
import com.oem.superapp.mid.util.LogUtil;
import com.qq.taf.jce.JceStruct;
import com.tencent.assistant.db.table.PhotonFileTable;
import com.tencent.assistant.debug.DebugManager;
import com.tencent.assistant.global.DebugFlags;
import com.tencent.assistant.global.GlobalManager;
import com.tencent.assistant.manager.DownloadManager;
import com.tencent.assistant.module.RequestEngine;
import com.tencent.assistant.patch.PatchManager;
import com.tencent.assistant.protocol.jce.SuperAppSDK.GetSettingReq;
import com.tencent.assistant.protocol.jce.SuperAppSDK.GetSettingRsp;
import com.tencent.assistant.protocol.jce.SuperAppSDK.PhotonFile;
import com.tencent.assistant.protocol.jce.SuperAppSDK.PhotonFileCheck;
import com.tencent.assistant.protocol.jce.SuperAppSDK.PhotonFileCheckList;
import com.tencent.assistant.protocol.jce.SuperAppSDK.PhotonFileList;
import com.tencent.assistant.protocol.jce.SuperAppSDK.SettingItem;
import com.tencent.assistant.utils.FileUtils;
import com.tencent.photon.utils.PhotonUtils;
import com.tencent.radio.dalvikhack.AntiLazyLoad;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PhotonUpdateEngine extends RequestEngine<Object>
{
	public PhotonUpdateEngine()
	{
		// dalvik class-verification workaround
		if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchManager.antiLazyLoadEnabled)
		{
			System.out.print(AntiLazyLoad.class);
		}
	}
	
	/**
	 * Tells whether file resolves to a path under dir, comparing canonical paths so that ".."
	 * parts and links are resolved first. For example, dir "/data/files" and file
	 * "/data/files/../x" give "/data/x", which does not start with "/data/files/", so the result
	 * is false. An IOException while resolving also gives false.
	 */
	private static boolean isInDirectory(File dir, File file)
	{
		try
		{
			String base = dir.getCanonicalPath();
			// The trailing separator stops a sibling such as "/data/files2/a" from matching
			// "/data/files". It also means dir itself never counts as inside.
			if (!base.endsWith(File.separator))
				base = base + File.separator;
			return file.getCanonicalPath().startsWith(base);
		}
		catch (IOException ex)
		{
			return false;
		}
	}

	public int sendRequest() 
	{
		Log.i("PhotonUpdateEngine", "patchCheck sendRequest");
		
		return send(getPhotonUpdateReq()); 
	}

	/**
	 * Adds the patch with type 1 only when patchInfo exists, has a positive version and a name,
	 * and is enabled; otherwise the list is left unchanged.
	 */
	private void reqAddPatch(PhotonFileCheckList fileCheckList)
	{
		if(fileCheckList == null)
			return ;
		
		PhotonFileCheck perFile = new PhotonFileCheck();
		
		if(PatchManager.getInstance().patchInfo != null
				&& PatchManager.getInstance().patchInfo.version > 0
				&& PatchManager.getInstance().patchInfo.name != null
				&& PatchManager.getInstance().patchInfo.enabled == true)
		{
			perFile.name = PatchManager.getInstance().patchInfo.name;
			perFile.version = PatchManager.getInstance().patchInfo.version;
			perFile.type = 1;
			fileCheckList.fileCheckList.add(perFile);
		}
	}
	
	/**
	 * Adds one type 0 entry, carrying name and version, for each photon file PhotonUtils reports,
	 * in its order.
	 */
	private void reqAddPhotonFile(PhotonFileCheckList fileCheckList)
	{
		if(fileCheckList == null)
			return ;
		
		List<PhotonFileTable.Entry> fileEntries = PhotonUtils.getInstance().getPhotonFiles();
		for(int i = 0; i < fileEntries.size(); i++)
		{
			PhotonFileCheck perFile = new PhotonFileCheck();
			perFile.name = fileEntries.get(i).name;
			perFile.version = fileEntries.get(i).version;
			perFile.type = 0;
			
			fileCheckList.fileCheckList.add(perFile);
		}
	}

   /**
    * Builds the request with 3 as the single type and the serialized check list as data: photon
    * files first, then the patch. If serialization throws, data is null and the request is still
    * returned.
    */
   public GetSettingReq getPhotonUpdateReq()
   {
	   DebugManager.getInstance().printUILog("开始更新光子文件");
	   
	   GetSettingReq getSettingReq = new GetSettingReq();
	   getSettingReq.typeList = new ArrayList<Integer>();
	   PhotonFileCheckList fileCheckList = new PhotonFileCheckList();
	   fileCheckList.fileCheckList = new ArrayList<PhotonFileCheck>();
	   
	   getSettingReq.typeList.add(new Integer(3));
	   reqAddPhotonFile(fileCheckList);
	   reqAddPatch(fileCheckList);
	   try
	   {
		   byte[] data = CommonUtil.jceToBytes(fileCheckList);
		   getSettingReq.data = data;
	   }
	   catch(Exception ex)
	   {
		   ex.printStackTrace();
		   getSettingReq.data = null;
	   }
	   
	   return getSettingReq;
    }
    
	/**
	 * Writes each type 0 file to a temporary name under the file dir, verifies its md5 and deletes
	 * it again. Only if every entry passes are the collected items handed to PhotonUtils.update.
	 * Any path outside the dir or any mismatch returns at once, so nothing from either list is
	 * applied.
	 */
	private void updatePhotonFile(ArrayList<PhotonFile> alllist, ArrayList<PhotonFile> incrlist)
	{
		List<PhotonUtils.UpdateItem> libs = new ArrayList<PhotonUtils.UpdateItem>();
		List<PhotonUtils.FileInfo> resources = new ArrayList<PhotonUtils.FileInfo>();
		
		String str = "全量更新文件数：";
		str += (alllist==null)?"0":Integer.toString(alllist.size());
		str += "  ";
		str +=  "增量更新文件数：";
		str += (incrlist==null)?"0":Integer.toString(incrlist.size());
		DebugManager.getInstance().printUILog(str);
		
		if(alllist!=null)
		{
			for(int i = 0; i < alllist.size(); i++)
			{
				if(alllist.get(i).type != 0)
					continue;
				
				String filemd5 = alllist.get(i).md5;
				// The md5 is appended to the name. For example, name "a.so" with md5 "abc" gives
				// fileDir + "a.soabc".
				String downloadname = CommonUtil.getFileDir() + alllist.get(i).name + filemd5;
				if (!isInDirectory(new File(CommonUtil.getFileDir()), new File(downloadname)))
				{
					return;
				}
				CommonUtil.deleteFile(downloadname);
				
				byte[] filecontent = alllist.get(i).content;
				CommonUtil.writeFile(filecontent, downloadname);
				// a checksum mismatch aborts the whole update
				if(filemd5.compareTo(FileUtils.md5(new File(downloadname)))!=0 )
				{
					return;
				}
				CommonUtil.deleteFile(downloadname);
				PhotonUtils.UpdateItem item = new PhotonUtils.UpdateItem();
				item.name = alllist.get(i).name;
				// Full-list items get their own copy of the bytes; incremental items below share
				// the response's array.
				item.content = new byte[filecontent.length];
				System.arraycopy(filecontent, 0, item.content, 0, filecontent.length);
				libs.add(item);
			}
		}
		if(incrlist!=null)
		{
			for(int i = 0; i < incrlist.size(); i++)
			{
				if(incrlist.get(i).type != 0)
					continue;
				
				String filemd5 = incrlist.get(i).md5;
				String downloadname = CommonUtil.getFileDir() + incrlist.get(i).name + filemd5;
				if (!isInDirectory(new File(CommonUtil.getFileDir()), new File(downloadname)))
				{
					return;
				}
				CommonUtil.deleteFile(downloadname);
				
				byte[] filecontent = incrlist.get(i).content;
				CommonUtil.writeFile(filecontent, downloadname);
				// a checksum mismatch aborts the whole update
				if(filemd5.compareTo(FileUtils.md5(new File(downloadname)))!=0 )
				{
					return;
				}
				CommonUtil.deleteFile(downloadname);
				PhotonUtils.FileInfo item = new PhotonUtils.FileInfo();
				item.name = incrlist.get(i).name;
				item.version = incrlist.get(i).version;
				item.content = incrlist.get(i).content;
				resources.add(item);
			}
		}
		
		PhotonUtils.getInstance().update(libs, resources);
	}

	/**
	 * Starts a download for the first entry that has type 1 or whose version equals
	 * DebugFlags.getPatchVersion(), then returns. Later entries in the list are not looked at.
	 */
	private void updatePatch(ArrayList<PhotonFile> alllist)
	{
		String str = "补丁更新数量：";
			str += (alllist==null)?"0":Integer.toString(alllist.size());
			DebugManager.getInstance().printUILog(str);
		if(alllist!=null)
		{
			for(int i = 0; i < alllist.size(); i++)
			{
				boolean needDownload = false;
				
				if (alllist.get(i).type == 1)
				{
					needDownload = true;
				}
				else if(alllist.get(i).version == DebugFlags.getPatchVersion())
				{
					needDownload = true;
				}
				
				if (needDownload)
				{
					DebugManager.getInstance().printUILog("发现有新patch");
					// For example, version 5 and name "fix" give "v5_fix", which becomes
					// "v5_fix_dex.jar". A name already ending in "dex.jar", as in "v5_p_dex.jar",
					// is kept as is.
					String patchName = "v" + Long.toString(alllist.get(i).version) + "_" + alllist.get(i).name;
					String filemd5 = alllist.get(i).md5;
					long version = alllist.get(i).version;
					String downloadname = patchName;
					
					if( downloadname.length()<=7 || !downloadname.substring(downloadname.length()-7, downloadname.length()).equals("dex.jar"))
						downloadname = downloadname + "_dex.jar";
					File dir = GlobalManager.self().getContext().getExternalFilesDir("patchcache");
					
					//通过对SD卡存在检测来判断是否有SD卡存在            
					if (!android.os.Environment.getExternalStorageState().equals(
							android.os.Environment.MEDIA_MOUNTED))
					{
						// With no mounted external storage, the name becomes the last URL segment
						// and the dir becomes the download cache. If the URL is null or splitting
						// fails, the earlier name and dir stay.
						try
						{
							String[] urlParts = alllist.get(i).url.split("/");
							downloadname = urlParts[urlParts.length-1];
							dir = Environment.getDownloadCacheDirectory();
						}
						catch(Exception ex)
						{
							ex.printStackTrace();
						}
					}
					
					File file = new File(dir, downloadname);
					// The containment check is skipped when getExternalFilesDir returned null.
					if (dir != null && !isInDirectory(dir, file))
					{
						return;
					}
					try
					{
						// File.delete removes a directory only when it is empty, so dir is removed
						// only if nothing else is in it. Exceptions are printed and ignored.
						file.delete();
						dir.delete();
					}
					catch(Exception ex)
					{
						ex.printStackTrace();
					}
					
					// If the old file could not be removed, the whole patch update stops here
					// without downloading.
					if(file.exists())
					{
						DebugManager.getInstance().printUILog("文件名已存在旧版本，跳过下载补丁");
						return;
					}
					
					long taskId = DownloadManager.getInstance().startDownload("patchcache", downloadname, alllist.get(i).url);
					DebugManager.getInstance().printUILog("开始下载新patch");
					// The receiver gets this engine, the task id, version, md5 and file name, so
					// it can match its own finished download among DOWNLOAD_COMPLETE broadcasts.
					GlobalManager.self().getContext().registerReceiver(new PatchDownloadReceiver(this, taskId, version, filemd5, downloadname), new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
					
					return;
				}
			}
		}
	}
	
	/**
	 * Acts only when ret is 0 and there is at least one setting item, and reads just the first
	 * one. Photon files are updated before the patch. Decode or update exceptions inside the try
	 * are printed and dropped.
	 */
	@Override
	protected void onRequestSuccessed(int stid,JceStruct request,JceStruct response)
	{
		Log.i("PhotonUpdateEngine", "patchCheck onRequestSuccessed");
		
		GetSettingRsp rsp = (GetSettingRsp)response;
		DebugManager.getInstance().printUILog("光子文件请求完毕");
		
		if( rsp != null )
		{
			try
			{
				if( rsp.ret == 0 && rsp.settingList != null && rsp.settingList.size() > 0 )
				{
					SettingItem settingItem = rsp.settingList.get(0);
					if( settingItem != null && settingItem.configuration != null )
					{
						PhotonFileList fileList = (PhotonFileList)CommonUtil.bytesToJce(settingItem.configuration,PhotonFileList.class);
						LogUtil.info("PhotonUpdateEngine", "patchCheck onRequestSuccessed list="+fileList.getAppendFileUrlList());
						updatePhotonFile (fileList.getAllFileConfigList(), fileList.getAppendFileConfigList());
						updatePatch (fileList.getAppendFileUrlList());
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}


	/**
	 * Logs the error code only; nothing is retried here.
	 */
	@Override
	protected void onRequestFailed(int stid,int errorCode, JceStruct request, JceStruct response)
	{
		Log.i("PhotonUpdateEngine", "patchCheck onRequestFailed");
		
		String str = "光子文件请求失败";
			str += "errorCode："+Integer.toString(errorCode);
			DebugManager.getInstance().printUILog(str);
	}
}
