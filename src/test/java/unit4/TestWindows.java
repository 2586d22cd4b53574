/*
 * Helpers for tests that drive Swing windows. awaitDialog polls the window list for a showing
 * dialog, and closeDialog reads that dialog's labels and disposes it on the event thread. find and
 * findShowing search component trees depth first, and paint renders a component into an image on
 * the event thread.
 */
package unit4;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Test helpers for windows: waits for the modal dialog that a call shows, finds components, and
 * paints a component into an image.
 */
public class TestWindows {

    /**
     * Waits up to 10 s for a showing dialog and returns it, or null. A modal dialog shown from
     * another thread is showing a moment before it waits for its closing, and closing it in that
     * moment would block its caller for good: the dialog is returned 300 ms after it shows.
     */
    public static JDialog awaitDialog() throws Exception {
        // 200 rounds of 50 ms make up the 10 s limit.
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing()) {
                    Thread.sleep(300);
                    // Runs an empty task on the event thread and waits for it, so events queued
                    // before it have been handled when the dialog is returned.
                    SwingUtilities.invokeAndWait(() -> { });
                    return (JDialog) w;
                }
            Thread.sleep(50);
        }
        return null;
    }

    /** Closes the next dialog and returns the text of its labels. */
    public static String closeDialog() throws Exception {
        JDialog d = awaitDialog();
        if (d == null)
            throw new AssertionError("no dialog was shown");
        String text = labels(d);
        SwingUtilities.invokeAndWait(d::dispose);
        return text;
    }

    /** The first component of the given class inside c, or null. */
    public static <T> T find(Container c, Class<T> cls) {
        // Depth first in component order: a match deeper inside an earlier child wins over a later
        // direct child.
        for (Component x : c.getComponents()) {
            if (cls.isInstance(x))
                return cls.cast(x);
            if (x instanceof Container) {
                T t = find((Container) x, cls);
                if (t != null)
                    return t;
            }
        }
        return null;
    }

    /** The first showing window's component of the given class. */
    public static <T> T findShowing(Class<T> cls) {
        for (Window w : Window.getWindows()) {
            // Windows that are not showing are skipped, so a hidden or disposed window from an
            // earlier test is not searched.
            T t = w.isShowing() ? find(w, cls) : null;
            if (t != null)
                return t;
        }
        throw new AssertionError("no showing window holds a " + cls.getSimpleName());
    }

    public static String labels(Container c) {
        StringBuilder sb = new StringBuilder();
        for (Component x : c.getComponents()) {
            // Each label's text ends with a newline. A JLabel is also a Container, so its own
            // children are searched too.
            if (x instanceof JLabel)
                sb.append(((JLabel) x).getText()).append('\n');
            if (x instanceof Container)
                sb.append(labels((Container) x));
        }
        return sb.toString();
    }

    /** The component as it paints itself now. */
    public static BufferedImage paint(Component c) throws Exception {
        // The image takes the component's current size, so the component must already be laid out
        // with a nonzero size.
        BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
        // Painting on the event thread keeps it from running alongside Swing's own painting of the
        // same component.
        SwingUtilities.invokeAndWait(() -> c.paint(img.getGraphics()));
        return img;
    }
}
