/*
 * Stand-in for net.sourceforge.zbar.ImageScanner (the ZBar barcode library's Java binding, served
 * only with ARM native libraries): scans a grey image for barcodes by handing it to ZXing
 * (com.google.zxing:core).
 */
package net.sourceforge.zbar;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/** Scans Y800 images with every barcode format ZXing reads; getResults holds the last scan. */
public class ImageScanner {
    private SymbolSet results = new SymbolSet();

    /** ZBar's per-symbology switches; every format is always on here. */
    public void setConfig(int symbol, int config, int value) {
    }

    /** Returns the number of barcodes found (0 or 1). */
    public int scanImage(Image image) {
        results = new SymbolSet();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.data, image.width,
                image.height, 0, 0, image.width, image.height, false);
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            results.add(new Symbol(result.getText()));
        } catch (ReaderException e) {
            // no barcode in the image
        }
        return results.size();
    }

    public SymbolSet getResults() {
        return results;
    }
}
