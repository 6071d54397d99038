package crop;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * Composes a fixed-aspect canvas around an image: canvas height is image height divided by scale,
 * width follows the label aspect ratio.
 */
public class Crop {
    public static void main(String[] args) {
        try {
            // 0           : input image path
            // 1, 2        : label box width, height
            // 3, 4        : offset for image, as fractions of the output size
            // 5           : scaling for image
            // 6           : output image path
            int ai = 0;
            String imgPath = args[ai++];
            int lb_w = Integer.parseInt(args[ai++]);
            int lb_h = Integer.parseInt(args[ai++]);
            float dx = Float.parseFloat(args[ai++]);
            float dy = Float.parseFloat(args[ai++]);
            float scale = Float.parseFloat(args[ai++]);
            String outPath = args[ai++];
            System.out.println(outPath);

            // Read image
            File inFile = new File(imgPath);
            BufferedImage image = ImageIO.read(inFile);

            // Get image width and height
            int img_w = image.getWidth();
            int img_h = image.getHeight();

            // label width divide by label height
            float wh = (float)lb_w / lb_h;

            // Calculate new width and height
            lb_h = (int)(img_h / scale);
            // Aspect is taken from the original label size before lb_h is overwritten; e.g. label
            // 2x1, image height 600, scale 1.5 gives 800x400.
            lb_w = (int)(lb_h * wh);
            System.out.println(lb_w);
            System.out.println(lb_h);
            
            // Initialize new image
            BufferedImage bi = new BufferedImage(lb_w, lb_h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g2 = bi.createGraphics();
            
            // Fill image with red color
            g2.setColor(Color.decode("#FF0000"));
            // Red shows wherever the image does not cover the canvas.
            g2.fillRect(0, 0, lb_w, lb_h);

            // Offsets are fractions of the canvas, so 0.1 on an 800-wide canvas shifts the image
            // 80 pixels right.
            dx = dx * lb_w;
            dy = dy * lb_h;

            // Draw image at its original size at the given offset
            g2.drawImage(image, (int)dx, (int)dy, img_w, img_h, null);

            // Write result
            File outFile = new File(outPath);
            // The canvas is TYPE_INT_RGB, with no alpha channel.
            ImageIO.write(bi, "JPEG", outFile);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }
}
