/*
 * A FileProvider subclass that adds no members of its own.
 */
package com.misarel.AndroidAnimal.ads.mgis;

import androidx.core.content.FileProvider;

public class MBFileProvider extends FileProvider {
}
