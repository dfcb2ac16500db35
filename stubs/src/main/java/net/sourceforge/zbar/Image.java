/*
 * Stand-in for net.sourceforge.zbar.Image (the ZBar barcode library's Java binding, served only
 * with ARM native libraries): an image handed to ImageScanner.
 */
package net.sourceforge.zbar;

/** A width by height image in a four-character format; only "Y800" (8-bit grey) is read. */
public class Image {
    final int width;
    final int height;
    final String format;
    byte[] data;

    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
