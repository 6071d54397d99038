/*
 * Renders the given text as a Code 128 barcode and saves it as a JPEG image. The first and second
 * command-line arguments, when present, replace the default text and output path.
 */
package bc;

import java.awt.Font;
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

            String outfile = "/home/user/bc.jpg";
            
            if (args.length > 1) {
                outfile = args[1];
            }
            
            System.out.println(outfile);

            Barcode barcode = BarcodeFactory.createCode128(barcodeText);

            Font font = new Font("Serif", Font.PLAIN, 12);
            barcode.setFont(font);
            // Sets the width of the narrowest bar, which scales the whole image width.
            barcode.setBarWidth(2);

            BufferedImage bci = BarcodeImageHandler.getImage(barcode);
            
            File outputfile = new File(outfile);
            ImageIO.write(bci, "jpg", outputfile);

        } catch (Exception e) {
            // Any failure, such as text Code 128 cannot encode or an unwritable path, only prints
            // its message, and main returns normally.
            System.out.println(e.getMessage());
        }
    }
}
