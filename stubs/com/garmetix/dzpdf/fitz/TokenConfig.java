/*
 * Stand-in for com.garmetix.dzpdf.fitz.TokenConfig of the maker's build of its native PDF library,
 * which is not available. The apps hand the session token to the library here before a document
 * is loaded; the PDFBox-based stand-in needs no token, so the value is only kept.
 */
package com.garmetix.dzpdf.fitz;

public class TokenConfig {
    public static String token;
}
