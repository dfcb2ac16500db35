/*
 * Keeps one process-wide Downloader that init creates on first call and getDownloader hands out.
 * Each init call reapplies the config to ConfigStore, using the default when null, and registers
 * the config provider again. getDownloader fails with HalleyException until init has run.
 */
package com.tencent.halley.downloader;

import com.tencent.halley.DownloaderConfig;
import com.tencent.halley.common.HalleyException;
import com.tencent.halley.downloader.config.ConfigStore;
import com.tencent.halley.downloader.registry.ConfigProvider;
import com.tencent.halley.downloader.registry.ConfigRegistry;

public class DownloaderFactory
{
    private static Downloader downloader = null;

    public static void init(final DownloaderConfig config)
    {
        ConfigStore.apply(config == null ? DownloaderConfig.DEFAULT_DOWNLOADERCONFIG : config);
        if (downloader == null)
        {
            downloader = new Downloader();
        }
        
        ConfigRegistry.register(ConfigProvider.get());
    }

    public static Downloader getDownloader()
    {
        if (downloader == null)
        {
            // HalleyException is thrown without being declared on this method
            throw DownloaderFactory.<RuntimeException>sneakyThrow(new HalleyException(
                    "Downloader is not inited, call HalleyAgent#init and make sure Class DownloaderFactory was not obfused."));
        }
        return downloader;
    }

    /**
     * Lets getDownloader throw the checked HalleyException without declaring it. The cast to T is
     * unchecked and erased, so the exception passes through as is. The RuntimeException return
     * type only lets callers write "throw".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
