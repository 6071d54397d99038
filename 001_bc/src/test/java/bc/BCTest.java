/*
 * Runs BC.main with a text and an output path, then checks the written file against a Code 128
 * barcode that Barbecue renders directly with a plain 12-point Serif font and a bar width of 2.
 * Only the dimensions and the JPEG signature are compared, because lossy encoding rules out
 * matching pixels exactly. A second case checks that empty text creates no file at all.
 */
package bc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import net.sourceforge.barbecue.Barcode;
import net.sourceforge.barbecue.BarcodeFactory;
import net.sourceforge.barbecue.BarcodeImageHandler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BCTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesTheBarcodeAsJpeg() throws Exception {
        File out = new File(tmp.getRoot(), "bc.jpg");
        BC.main(new String[] {"HELLO-123", out.getPath()});

        Barcode barcode = BarcodeFactory.createCode128("HELLO-123");
        barcode.setFont(new Font("Serif", Font.PLAIN, 12));
        barcode.setBarWidth(2);
        BufferedImage expected = BarcodeImageHandler.getImage(barcode);
        BufferedImage written = ImageIO.read(out);
        assertEquals(expected.getWidth(), written.getWidth());
        assertEquals(expected.getHeight(), written.getHeight());
        byte[] bytes = Files.readAllBytes(out.toPath());
        // Every JPEG begins with the bytes FF D8, and joining them big-endian gives 0xFFD8.
        assertEquals("JPEG start of image", 0xFFD8, (bytes[0] & 0xFF) << 8 | (bytes[1] & 0xFF));
    }

    @Test
    public void emptyTextWritesNoFile() {
        File out = new File(tmp.getRoot(), "bc.jpg");
        BC.main(new String[] {"", out.getPath()});
        assertFalse(out.exists());
    }
}
