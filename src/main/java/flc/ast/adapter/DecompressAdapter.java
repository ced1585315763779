package flc.ast.adapter;

import adaiqil.dndlql.wdoff.R;

/**
 * The decompressed files: the compress row with ids llDecompression and ivDecompressionMore.
 */
public class DecompressAdapter extends CompressAdapter {

    public DecompressAdapter() {
        super(R.layout.item_decompression);
    }
}
