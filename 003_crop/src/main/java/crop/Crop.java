package crop;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class Crop {
// arguments: <input image> <width ratio> <height ratio> <dx> <dy> <scale> <output image>
  public static void main(String args[]) {
    // Any failure, including too few arguments, prints its message and writes no output file.
    try {

      int ai = 0;
      String imgPath = args[ai++];
      float lb_w = Float.parseFloat(args[ai++]);
      float lb_h = Float.parseFloat(args[ai++]);
      float dx = Float.parseFloat(args[ai++]);
      float dy = Float.parseFloat(args[ai++]);
      float scale = Float.parseFloat(args[ai++]);
      String outPath = args[ai++];

      System.out.println(outPath);
	  File inFile = new File(imgPath);
	  BufferedImage image = ImageIO.read(inFile);
	  int img_w = image.getWidth();
	  int img_h = image.getHeight();

      float wh = lb_w / lb_h;

      // Crop height is the image height divided by scale, and width follows the ratio: a 1000 px
      // tall image with scale 2 and ratio 16:9 gives 500 by 888. Scale 0 or a height ratio of 0
      // yields zero or huge sizes.
      int crop_h = (int)(img_h / scale);
      int crop_w = (int)(crop_h * wh);

      System.out.println(crop_w);
      System.out.println(crop_h);

      // define a new image into which the source image is copied
      BufferedImage bi = new BufferedImage(crop_w, crop_h,
                             BufferedImage.TYPE_INT_RGB);

      // prepare for painting
      Graphics2D g2 = bi.createGraphics();

      // set background
      g2.setColor(Color.decode("#FF0000"));
      g2.fillRect(0,0,crop_w,crop_h);

      // dx and dy are fractions of the crop size; the source image is drawn
      // unscaled at that offset, anything outside the crop area is cut off

      dx = dx * crop_w;
      dy = dy * crop_h;

      // Drawing at a positive offset leaves the red background showing; negative offsets shift the
      // image left or up.
      g2.drawImage(image, (int)dx, (int)dy, img_w, img_h, null);

      // save the result in outPath
	  File outFile = new File(outPath);
	  ImageIO.write(bi, "JPEG", outFile);

    } catch(Exception e) { System.out.println(e.getMessage()); }
  }
}
