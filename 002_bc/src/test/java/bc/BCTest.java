/*
 * Runs BC.main and checks that the output is a canvas holding three copies of the barcode stacked
 * vertically. The reference is one Code 128 rendering with a plain 12-point Serif font and a bar
 * width of 2. The canvas must match that rendering's width and be three times its height.
 */
package bc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.File;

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
    public void stacksCopiesOnACanvasThreeBarcodesTall() throws Exception {
        File out = new File(tmp.getRoot(), "bc.jpg");
        BC.main(new String[] {"HELLO-123", out.getPath()});

        Barcode barcode = BarcodeFactory.createCode128("HELLO-123");
        barcode.setFont(new Font("Serif", Font.PLAIN, 12));
        barcode.setBarWidth(2);
        BufferedImage single = BarcodeImageHandler.getImage(barcode);
        BufferedImage written = ImageIO.read(out);
        int w = single.getWidth();
        int h = single.getHeight();
        assertEquals(w, written.getWidth());
        // Each copy adds h rows, so an h of 50 would give a 150-row canvas.
        assertEquals(3 * h, written.getHeight());
        // The last copy fills the bottom third: its bottom row matches the barcode's.
        for (int x = 0; x < w; x++) {
            // Only the low byte, the blue channel, is compared. The tolerance of 100 absorbs JPEG
            // loss but still tells black from white, which differ by 255.
            int a = written.getRGB(x, 3 * h - 1) & 0xFF;
            int b = single.getRGB(x, h - 1) & 0xFF;
            assertTrue("column " + x, Math.abs(a - b) < 100);
        }
    }
}
