/*
 * Renders a Code 128 barcode with the Barbecue library and saves a JPEG holding five overlapping
 * copies of it. The first two command-line arguments replace the default barcode text and output
 * path. One Graphics2D draws the copies onto a taller RGB canvas and is disposed before ImageIO
 * encodes that canvas. Any exception is caught, and only its message is printed.
 */
package bc;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import net.sourceforge.barbecue.Barcode;
import net.sourceforge.barbecue.BarcodeFactory;
import net.sourceforge.barbecue.BarcodeImageHandler;

public class BC {
    
    
    public static void main(String[] args) {
         
        try {
                String barcodeText = "04363600471140";
                
                if (args.length > 0) {
                    barcodeText = args[0];
                }
                
                String outfile= "/tmp/bc.jpg";
                
                if (args.length > 1) {
                    outfile = args[1];
                }
            
                System.out.println(outfile);
            
                // Text that Code 128 cannot encode fails here, and the catch below handles it.
                Barcode barcode = BarcodeFactory.createCode128(barcodeText);
                Font font = new Font("Serif", Font.PLAIN, 12);
                barcode.setFont(font);
                // Font and bar width must be set before getImage, because the rendered image size
                // depends on them.
                barcode.setBarWidth(2);
            
                BufferedImage bci = BarcodeImageHandler.getImage(barcode);
    
                int w = bci.getWidth();
                int h = bci.getHeight();
                
                int canvasHeights = 3;
                
                // Height canvasHeights*h fits the five copies below: the last starts at 2h and ends at 3h.
                // For example, h=100 gives a 300-pixel canvas with copies at 0, 50, 100, 150 and
                // 200. RGB without alpha suits JPEG output.
                BufferedImage stacked = new BufferedImage(w, canvasHeights*h, BufferedImage.TYPE_INT_RGB);
                
                Graphics2D g2 = stacked.createGraphics();
    
                // Stack overlapping copies of the barcode at half-height steps
                g2.drawImage(bci, 0, 0, w, h, null);
                // h/2 is integer division, so an odd height such as 101 places this copy at row
                // 50.
                g2.drawImage(bci, 0, h/2, w, h, null);
                g2.drawImage(bci, 0, h, w, h, null);
                g2.drawImage(bci, 0, 3*h/2, w, h, null);
                g2.drawImage(bci, 0, 2*h, w, h, null);
                g2.dispose();
            
                File outputfile = new File(outfile);
            
                // The "jpg" format name selects ImageIO's JPEG writer, which creates or overwrites
                // the file.
                ImageIO.write(stacked, "jpg", outputfile);            
                
                
        }
        catch (Exception e) {
           System.out.println(e.getMessage());
        }

        }

}
