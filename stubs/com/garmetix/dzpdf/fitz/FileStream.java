/*
 * Stand-in for com.garmetix.dzpdf.fitz.FileStream of the maker's build of its native PDF library,
 * which is not available: a file opened for Document.openDocument.
 */
package com.garmetix.dzpdf.fitz;

import java.io.IOException;
import java.io.RandomAccessFile;

public class FileStream {

    public RandomAccessFile file;

    /**
     * mode is a RandomAccessFile mode ("r", "rw"); a file that cannot be opened so throws.
     */
    public FileStream(String path, String mode) throws IOException {
        this.file = new RandomAccessFile(path, mode);
    }

    /**
     * Reads the whole file and closes it.
     */
    public byte[] readAll() throws IOException {
        try {
            byte[] bytes = new byte[(int) file.length()];
            file.seek(0);
            file.readFully(bytes);
            return bytes;
        } finally {
            file.close();
        }
    }
}
