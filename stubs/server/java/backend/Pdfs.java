package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.multipdf.PDFMergerUtility;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

/**
 * The documents' PDFs, kept among the stored files. No CJK font is here: the text is set in
 * Helvetica, and each character it can't encode is written as \\uXXXX (so "签" reads "\\u7B7E").
 */
final class Pdfs {
    private static final float MARGIN = 50, SIZE = 11, LEADING = 16;
    private static final float TOP = PDRectangle.A4.getHeight() - MARGIN, WIDTH = PDRectangle.A4.getWidth() - 2 * MARGIN;
    /** Keeps PDFBox from warning that Helvetica is drawn with a fallback font here (held: JUL keeps loggers weakly). */
    private static final Logger QUIET = Logger.getLogger("org.apache.pdfbox");

    static {
        QUIET.setLevel(Level.SEVERE);
    }

    private final Backend backend;

    Pdfs(Backend backend) {
        this.backend = backend;
    }

    /** An A4 PDF of the title and the lines (wrapped, on as many pages as they need); its stored path. */
    String make(String title, List<String> lines) {
        try (PDDocument document = new PDDocument()) {
            PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
            PDType1Font bold = new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD);
            PDPageContentStream content = page(document);
            float y = TOP;
            for (String row : rows(bold, 16, title)) {
                y = show(content, bold, 16, y, row);
            }
            y -= LEADING;
            for (String line : lines) {
                for (String row : rows(font, SIZE, line)) {
                    if (y < MARGIN) {
                        content.close();
                        content = page(document);
                        y = TOP;
                    }
                    y = show(content, font, SIZE, y, row);
                }
            }
            content.close();
            return save(document);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Draws the signature picture (PNG bytes) at the bottom right of the stored PDF's last page;
     * the signed copy is stored under a new path, which is returned (the unsigned PDF stays).
     */
    String sign(String path, byte[] png) {
        try (PDDocument document = Loader.loadPDF(backend.read(path))) {
            PDPage page = document.getPage(document.getNumberOfPages() - 1);
            PDImageXObject image = PDImageXObject.createFromByteArray(document, png, "signature");
            float width = 150, height = width * image.getHeight() / image.getWidth();
            try (PDPageContentStream content = new PDPageContentStream(document, page,
                    PDPageContentStream.AppendMode.APPEND, true, true)) {
                content.drawImage(image, page.getMediaBox().getWidth() - MARGIN - width, MARGIN, width, height);
            }
            return save(document);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The stored PDFs one after the other in a new stored PDF; its path. */
    String merge(List<String> paths) {
        try (PDDocument merged = new PDDocument()) {
            List<PDDocument> parts = new ArrayList<>();
            try {
                for (String path : paths) {
                    PDDocument part = Loader.loadPDF(backend.read(path));
                    parts.add(part);
                    new PDFMergerUtility().appendDocument(merged, part);
                }
                return save(merged);
            } finally {
                for (PDDocument part : parts) {
                    part.close();
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private String save(PDDocument document) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        document.save(out);
        return backend.store(out.toByteArray(), "pdf");
    }

    private static PDPageContentStream page(PDDocument document) throws IOException {
        PDPage page = new PDPage(PDRectangle.A4);
        document.addPage(page);
        return new PDPageContentStream(document, page);
    }

    /** Shows the row at height y; the height of the next row. */
    private static float show(PDPageContentStream content, PDType1Font font, float size, float y, String row)
            throws IOException {
        content.beginText();
        content.setFont(font, size);
        content.newLineAtOffset(MARGIN, y);
        content.showText(row);
        content.endText();
        return y - size - 5;
    }

    /** The text in rows that fit the page, each character the font can't encode written as \\uXXXX. */
    private static List<String> rows(PDType1Font font, float size, String text) throws IOException {
        List<String> rows = new ArrayList<>();
        StringBuilder row = new StringBuilder();
        for (char c : text.toCharArray()) {
            String piece;
            try {
                font.encode(String.valueOf(c));
                piece = String.valueOf(c);
            } catch (IllegalArgumentException e) {
                piece = String.format("\\u%04X", (int) c);
            }
            if (row.length() > 0 && font.getStringWidth(row + piece) * size / 1000 > WIDTH) {
                rows.add(row.toString());
                row.setLength(0);
            }
            row.append(piece);
        }
        rows.add(row.toString());
        return rows;
    }
}
