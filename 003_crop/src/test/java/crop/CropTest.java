/*
 * Drives Crop.main with an input path, five numeric arguments and an output path, then reads the
 * written image back. It checks the image's size and which pixels show the black input and which
 * show the red surround. Each input is a black 200 by 100 PNG in a temporary folder.
 */
package crop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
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
    public void decimalRatiosGiveTheCanvasAroundTheImage() throws Exception {
        File out = new File(tmp.getRoot(), "out.jpg");
        Crop.main(new String[] {inputImage().getPath(), "1.5", "1", "0.25", "0.5", "0.8", out.getPath()});

        // Height 100 / 0.8 = 125, width 125 * 1.5 = 187; the image starts at (46, 62).
        BufferedImage result = ImageIO.read(out);
        assertEquals(187, result.getWidth());
        assertEquals(125, result.getHeight());
        // Each sample sits six pixels from an edge of the image at (46, 62), to stay clear of JPEG
        // blurring at the boundary: (40, 68) is to its left, (52, 56) is above it and (52, 68) is
        // inside it.
        assertColour(0xFF0000, result.getRGB(5, 5));
        assertColour(0xFF0000, result.getRGB(40, 68));
        assertColour(0xFF0000, result.getRGB(52, 56));
        assertColour(0x000000, result.getRGB(52, 68));
    }

    @Test
    public void tooFewArgumentsWriteNothing() throws Exception {
        File in = inputImage();
        Crop.main(new String[] {in.getPath(), "1.5", "1"});
        // A listing that holds only in.png shows that neither the output nor any other file was
        // created.
        assertArrayEquals(new String[] {"in.png"}, tmp.getRoot().list());
    }
}
