/*
 * Builds one-page PDFs in memory with PDFBox, one left open and one encrypted so that its
 * permissions forbid changes. It hands each of them, plus a byte string that is not a PDF, to
 * MuPDFCore and checks what canSign returns, along with the password and signature flags.
 */
package com.calvalix.pdfdesign.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;

/**
 * Picking a local PDF for a contract checks it with MuPDFCore.canSign: 401 when the PDF's own
 * permissions forbid changing it, 402 when it cannot be read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MuPDFCoreTest {

    /**
     * Returns the saved bytes of a new one-page PDF. When canModify is false, the document is
     * first protected with an owner password and an access permission that forbids modification.
     */
    private static byte[] makePdf(boolean canModify) throws Exception {
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            if (!canModify) {
                AccessPermission permission = new AccessPermission();
                permission.setCanModify(false);
                doc.protect(new StandardProtectionPolicy("owner", "", permission));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.save(out);
            return out.toByteArray();
        }
    }

    @Test
    public void canSignRejectsForbiddenAndUnreadablePdfs() throws Exception {
        MuPDFCore open = new MuPDFCore(makePdf(true), "pdf");
        assertFalse(open.needsPassword());
        assertFalse(open.hasSignature());
        assertEquals(0, open.canSign());
        open.close();

        MuPDFCore forbidden = new MuPDFCore(makePdf(false), "pdf");
        assertFalse(forbidden.needsPassword());
        assertEquals(401, forbidden.canSign());
        forbidden.close();

        // Plain text cannot be parsed as a PDF, so the test expects the unreadable code 402.
        assertEquals(402, new MuPDFCore("not a pdf".getBytes("UTF-8"), "pdf").canSign());
    }
}
