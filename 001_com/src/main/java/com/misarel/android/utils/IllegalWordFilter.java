/*
 * Keeps one shared, lazily created list of filter words and checks text against it. Words are
 * loaded from a file path, an app asset or any stream. Each non-blank line is trimmed and
 * lower-cased. Repeated loads append to the list, and clearFilterWords starts it over.
 * isIllegalWord lower-cases its input and reports true if any loaded word occurs anywhere inside
 * it.
 */
package com.misarel.android.utils;

import android.content.res.AssetManager;

import com.misarel.android.MainActivityHolder;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class IllegalWordFilter {

    private static  IllegalWordFilter instance = null;
    /**
     * Lower-cased, trimmed entries in load order; duplicates are kept.
     */
    private List<String> words;
    
    private IllegalWordFilter()
    {
        clearFilterWords();
    }
    
    public static IllegalWordFilter getInstance()
    {
        if (instance == null) {
            instance = new IllegalWordFilter();
        }
        return instance;
    }
    
    public void clearFilterWords()
    {
        words = new ArrayList<>();
    }
    
    public void loadWordsWithFullPath(String fullPath)
    {
        try (InputStream inStream = new FileInputStream(fullPath)) {
            // If reading throws, the stream is still closed; the exception is logged and words
            // read so far stay loaded.
            loadWordsWithInputSteam(inStream);
        } catch (IOException e) {
            LogUtils.e(getClass().getSimpleName(), "loadWordsWithAssetsFile exception:" + e.toString()
                    + ",fullPath:" + fullPath);
        }
    }
    
    /**
     * Reads with the platform default charset and skips blank or whitespace-only lines, so "  Foo
     * \n\n" adds only "foo". Closing the reader also closes inStream.
     */
    public void loadWordsWithInputSteam(InputStream inStream) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
                inStream));
        String line;
        while ((line = bufferedReader.readLine()) != null) {
            if (line.trim().length() > 0) {
                words.add(line.trim().toLowerCase());
            }
        }
        bufferedReader.close();
    }
    
    public void loadWordsWithAssetsFile(String assetsFile)
    {
        // Dereferences MainActivityHolder.ACTIVITY, so it must be set before this is called.
        AssetManager assetManager = MainActivityHolder.ACTIVITY.getAssets();
        if (assetManager != null) {
            try (InputStream inStream = assetManager.open(assetsFile)) {
                if (inStream != null) {
                    loadWordsWithInputSteam(inStream);
                }
            } catch (IOException e) {
                LogUtils.e(getClass().getSimpleName(), "loadWordsWithAssetsFile exception:" + e.toString()
                        + ",assetsFile:" + assetsFile);
            }
        }
    }
    
    /**
     * Matches substrings, not whole words: with "bad" loaded, "Badge " trims and lower-cases to
     * "badge", which contains it, so the result is true. Null input, blank input or an empty list
     * give false.
     */
    public boolean isIllegalWord(String checkWord) {
        
        if (checkWord == null) {
            return false;
        }
        checkWord = checkWord.trim();
        if(checkWord.length() == 0)
        {
            return false;
        }
        
        if(words == null || words.size() == 0)
        {
            return false;
        }
        
        checkWord = checkWord.toLowerCase();
        for (String word : words) {
            if (checkWord.contains(word)) {
                return true;
            }
        }
        return false;
    }
}
