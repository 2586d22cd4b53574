/*
 * Checks Canvas shapes by painting the canvas panel into an image and reading pixels: inside each
 * shape shows its color, and points outside stay white. Emptying, moving, hiding, layering and
 * background changes are then read back the same way. A second test clicks the help menu items and
 * reads the dialogs they show.
 */
package unit4.canvasLib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import unit4.TestWindows;

class CanvasTest {

    private static void assertPixel(BufferedImage img, int x, int y, Color expected) {
        // Alpha is masked off, so only red, green and blue are compared.
        assertEquals(expected.getRGB() & 0xFFFFFF, img.getRGB(x, y) & 0xFFFFFF, "pixel " + x + "," + y);
    }

    @Test
    void shapesAreDrawnMovedHiddenAndRaised() throws Exception {
        Canvas c = new Canvas(300, 200);
        c.setVisible(true);
        // exact colours, without antialiased edges
        c.setHighQualityGraphics(false);
        assertEquals(300, c.getWidth());
        Circle circle = new Circle(c, 50, 50, 20, Color.RED);
        Rectangle rect = new Rectangle(c, 100, 20, 40, 30, Color.BLUE);
        Triangle triangle = new Triangle(c, 200, 20, 40, 40, Color.GREEN);
        new Line(c, 10, 150, 290, 150, Color.BLACK);
        Lable lable = new Lable(c, 20, 190, "WWW", Color.MAGENTA);
        lable.setFontSize(20);

        BufferedImage img = TestWindows.paint(c.getCanvas());
        assertPixel(img, 50, 50, Color.RED);
        // 50,75 lies 25 below the center, beyond the outline that the later check finds 20 to the
        // right at 70,50.
        assertPixel(img, 50, 75, Color.WHITE);
        assertPixel(img, 120, 35, Color.BLUE);
        assertPixel(img, 200, 50, Color.GREEN);
        assertPixel(img, 185, 25, Color.WHITE);
        assertPixel(img, 150, 150, Color.BLACK);
        int magenta = 0;
        // Counts magenta pixels in the rows from y 170 to 190. The label is placed at y 190, so
        // its text shows here only if it is drawn above that point.
        for (int x = 20; x < 70; x++)
            for (int y = 170; y < 191; y++)
                if ((img.getRGB(x, y) & 0xFFFFFF) == (Color.MAGENTA.getRGB() & 0xFFFFFF))
                    magenta++;
        assertTrue(magenta > 20, "the label's text is drawn above its point");

        circle.empty();
        img = TestWindows.paint(c.getCanvas());
        // After empty() the center shows the background, while the outline at 70,50 stays red.
        assertPixel(img, 50, 50, Color.WHITE);
        assertPixel(img, 70, 50, Color.RED);

        circle.fill(Color.RED);
        circle.moveTo(250, 120);
        rect.moveBy(0, 50);
        triangle.setVisible(false);
        // Created after the circle moves to 250,120, so it covers the circle there until the
        // layering calls below.
        Rectangle over = new Rectangle(c, 240, 110, 20, 20, Color.YELLOW);
        img = TestWindows.paint(c.getCanvas());
        assertPixel(img, 50, 50, Color.WHITE);
        assertPixel(img, 120, 85, Color.BLUE);
        assertPixel(img, 120, 35, Color.WHITE);
        assertPixel(img, 200, 50, Color.WHITE);
        assertPixel(img, 250, 120, Color.YELLOW);

        // 5,5 is covered by no shape, so it shows the background color.
        c.setBackgoroundColor(Color.CYAN);
        assertPixel(TestWindows.paint(c.getCanvas()), 5, 5, Color.CYAN);

        // Raising the circle puts it over the later yellow rectangle; raising the rectangle again
        // restores the first order.
        circle.bringToTop();
        assertPixel(TestWindows.paint(c.getCanvas()), 250, 120, Color.RED);
        over.bringToTop();
        assertPixel(TestWindows.paint(c.getCanvas()), 250, 120, Color.YELLOW);

        assertTrue(c.isOpen());
        c.close();
        assertFalse(c.isOpen());
    }

    @Test
    void helpMenuShowsTheExplanation() throws Exception {
        Canvas c = new Canvas("menu");
        c.setVisible(true);
        // c.frame is read directly, since the test shares the canvasLib package.
        JMenu help = TestWindows.find(c.frame.getJMenuBar(), JMenu.class);
        assertEquals("אודות", help.getText());
        // Clicked through invokeLater, so the modal dialog blocks the event thread and not the
        // test thread, which then waits for the dialog and closes it.
        SwingUtilities.invokeLater(() -> help.getItem(0).doClick());
        assertTrue(TestWindows.closeDialog().contains("מאפשר ציור צורות גאומטריות על משטח ציור."));
        SwingUtilities.invokeLater(() -> help.getItem(1).doClick());
        assertTrue(TestWindows.closeDialog().contains("זכויות יוצרים"));
        c.close();
    }
}
