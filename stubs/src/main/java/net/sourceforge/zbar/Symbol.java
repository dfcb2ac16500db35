/*
 * Stand-in for net.sourceforge.zbar.Symbol (the ZBar barcode library's Java binding): one decoded
 * barcode.
 */
package net.sourceforge.zbar;

/** One barcode read from an image. */
public class Symbol {
    private final String data;

    Symbol(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
