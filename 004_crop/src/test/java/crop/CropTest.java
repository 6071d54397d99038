/*
 * Drives Crop.main with an input path, five numeric arguments and an output path, then reads the
 * written image back. It checks the canvas size and which pixels show the black input and which
 * show the red surround. Each input is a black 200 by 100 PNG in a temporary folder.
 */
package crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CropTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // A black image of 200 by 100 pixels.
    private File inputImage() throws Exception {
        File file = tmp.newFile("in.png");
        ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    private static void assertColour(int expected, int actual) {
        // Shifts 0, 8 and 16 pick blue, green and red, and each channel may differ by less than 40
        // to allow for JPEG loss. A failure message shows the actual colour in hex.
        for (int shift = 0; shift <= 16; shift += 8) {
            int difference = (expected >> shift & 0xFF) - (actual >> shift & 0xFF);
            assertTrue(Integer.toHexString(actual), Math.abs(difference) < 40);
        }
    }

    @Test
    public void wholeRatiosGiveTheCanvasAroundTheImage() throws Exception {
        File out = new File(tmp.getRoot(), "out.jpg");
        Crop.main(new String[] {inputImage().getPath(), "3", "1", "0.25", "0.25", "1", out.getPath()});

        // Height 100 / 1 = 100, width 100 * 3 = 300; the image starts at (75, 25).
        BufferedImage result = ImageIO.read(out);
        assertEquals(300, result.getWidth());
        assertEquals(100, result.getHeight());
        // Each sample sits six pixels from an edge of the image at (75, 25), away from JPEG
        // blurring at the boundary: (69, 31) is to its left, (81, 19) is above it and (81, 31) is
        // inside it.
        assertColour(0xFF0000, result.getRGB(5, 5));
        assertColour(0xFF0000, result.getRGB(69, 31));
        assertColour(0xFF0000, result.getRGB(81, 19));
        assertColour(0x000000, result.getRGB(81, 31));
    }

    @Test
    public void decimalRatioWritesNoFile() throws Exception {
        File out = new File(tmp.getRoot(), "out.jpg");
        // A width ratio of 1.5 here must produce no output, while the whole-number ratio 3 above
        // does.
        Crop.main(new String[] {inputImage().getPath(), "1.5", "1", "0", "0", "1", out.getPath()});
        assertFalse(out.exists());
    }
}
