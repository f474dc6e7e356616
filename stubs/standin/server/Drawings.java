/*
 * Stands in for the app's own server (HttpUrlEnum.BASE_URL): the pictures and documents that
 * server would make itself. A verified company's seal is drawn as a PNG, and a seal authorisation
 * gets its agreement as a one-page PDF, and a signed contract carries its signers' pictures. Used by
 * StandInServer only.
 */
package standin.server;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

final class Drawings {

    private Drawings() {
    }

    /**
     * A round red seal, 240 px across: the company name along the upper rim, a star in the middle
     * and the credit code under it. The background stays transparent.
     */
    static byte[] sealPng(String companyName, String creditCode) {
        System.setProperty("java.awt.headless", "true");
        int size = 240;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(new Color(214, 24, 24));
        g.setStroke(new BasicStroke(8f));
        g.drawOval(6, 6, size - 12, size - 12);

        double centre = size / 2.0;
        Polygon star = new Polygon();
        for (int i = 0; i < 10; i++) {
            double radius = i % 2 == 0 ? 36 : 14;
            double angle = Math.PI / 2 + i * Math.PI / 5;
            star.addPoint((int) Math.round(centre + radius * Math.cos(angle)),
                    (int) Math.round(centre - radius * Math.sin(angle)));
        }
        g.fillPolygon(star);

        // The name runs clockwise over the top, each character turned to face the centre.
        String name = companyName == null ? "" : companyName;
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 24));
        FontMetrics metrics = g.getFontMetrics();
        double sweep = Math.min(Math.toRadians(240), Math.toRadians(22) * Math.max(1, name.length()));
        double step = name.length() > 1 ? sweep / (name.length() - 1) : 0;
        double start = -Math.PI / 2 - sweep / 2;
        for (int i = 0; i < name.length(); i++) {
            double angle = start + i * step;
            AffineTransform saved = g.getTransform();
            g.translate(centre + 88 * Math.cos(angle), centre + 88 * Math.sin(angle));
            g.rotate(angle + Math.PI / 2);
            String ch = name.substring(i, i + 1);
            g.drawString(ch, -metrics.stringWidth(ch) / 2, metrics.getAscent() / 2);
            g.setTransform(saved);
        }
        if (creditCode != null) {
            g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 13));
            metrics = g.getFontMetrics();
            g.drawString(creditCode, (int) (centre - metrics.stringWidth(creditCode) / 2), (int) centre + 62);
        }
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * One A4 page with the given lines from the top left. The text uses the predefined Chinese
     * font STSong-Light with the UniGB-UCS2-H encoding, so names in Chinese show as well as Latin
     * text; nothing is embedded and the viewer supplies the glyphs.
     */
    static byte[] textPdf(List<String> lines) {
        StringBuilder content = new StringBuilder("BT\n/F1 14 Tf\n22 TL\n60 780 Td\n");
        for (String line : lines) {
            content.append('<');
            for (char ch : (line == null ? "" : line).toCharArray()) {
                content.append(String.format("%04X", (int) ch));
            }
            content.append("> Tj T*\n");
        }
        content.append("ET\n");

        List<String> objects = new ArrayList<String>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [3 0 R] /Count 1 >>");
        objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] "
                + "/Resources << /Font << /F1 4 0 R >> >> /Contents 7 0 R >>");
        objects.add("<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H "
                + "/DescendantFonts [5 0 R] >>");
        objects.add("<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light "
                + "/CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> "
                + "/FontDescriptor 6 0 R /DW 1000 /W [1 95 500] >>");
        objects.add("<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 "
                + "/FontBBox [-25 -254 1000 880] /ItalicAngle 0 /Ascent 880 /Descent -120 "
                + "/CapHeight 880 /StemV 93 >>");
        objects.add("<< /Length " + content.length() + " >>\nstream\n" + content + "endstream");

        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.size()];
        for (int i = 0; i < objects.size(); i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        // Only ASCII goes into the file (the text is hex), so characters and bytes line up.
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * The PDF with the picture drawn into the rectangle on the page, given in points from the page's
     * top left corner as the app places tags (PDF space counts up from the crop box's bottom left).
     */
    static byte[] stamp(byte[] pdf, int pageIndex, float left, float top, float width, float height, byte[] picture) {
        try (PDDocument document = PDDocument.load(pdf)) {
            PDPage page = document.getPage(pageIndex);
            PDRectangle box = page.getCropBox();
            try (PDPageContentStream content = new PDPageContentStream(document, page, PDPageContentStream.AppendMode.APPEND, true, true)) {
                content.drawImage(PDImageXObject.createFromByteArray(document, picture, "picture"),
                        box.getLowerLeftX() + left, box.getUpperRightY() - top - height, width, height);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
