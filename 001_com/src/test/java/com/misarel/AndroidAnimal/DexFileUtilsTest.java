package com.misarel.AndroidAnimal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.misarel.hellolua.MainActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import dalvik.system.DexClassLoader;
import dalvik.system.PathClassLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DexFileUtilsTest {

    @Test
    public void aDexFromTheAssetsIsCopiedAndPutFirstInTheLoadersPath() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        File dest = new File(main.getCacheDir(), "dex/plugin.dex");

        assertTrue(DexFileUtils.copyDexFromApkToCache("plugin.dex", dest.getPath()));
        byte[] asset;
        try (InputStream in = main.getAssets().open("plugin.dex")) {
            asset = in.readAllBytes();
        }
        assertArrayEquals(asset, Files.readAllBytes(dest.toPath()));
        assertFalse(new File(dest.getPath() + ".tmp").exists());

        DexClassLoader plugin = DexFileUtils.getDexClassLoader(dest.getPath());
        // on a device the app's loader is a dex path loader like this one
        File appDex = new File(main.getCacheDir(), "app.dex");
        Files.write(appDex.toPath(), asset);
        PathClassLoader app = new PathClassLoader(appDex.getPath(), main.getClassLoader());
        Object appElement = DexFileUtils.getDexElements(app)[0];

        assertTrue(DexFileUtils.combineDexElements(app, plugin));
        Object[] combined = DexFileUtils.getDexElements(app);
        assertEquals(2, combined.length);
        assertTrue(combined[0].toString().contains(dest.getPath()));
        assertSame(appElement, combined[1]);
    }

    @Test
    public void aNullOrMissingDexLoadsNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(DexFileUtils.loadDexFromCache_DexClassLoader(null));
        assertFalse(DexFileUtils.loadDexFromCache_InMemoryDexClassLoader(""));
        assertNull(DexFileUtils.getDexClassLoader("/no/such/plugin.dex"));
        assertFalse(DexFileUtils.loadDexFromCache_DexClassLoader("/no/such/plugin.dex"));
        assertFalse(DexFileUtils.loadDexFromApk_InMemoryDexClassLoader("no_such.dex"));
        assertFalse(DexFileUtils.copyDexFromApkToCache("no_such.dex", new File(main.getCacheDir(), "none/x.dex").getPath()));
    }
}
