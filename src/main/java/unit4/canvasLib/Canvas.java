package unit4.canvasLib;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * Canvas is the basis for all other unit4.canvasLib graphical classes.
 * Canvas represents a window with a drawing surface on which other graphical shapes can be drawn.
 *
 *
 */
public class Canvas {
    JFrame frame;
    CanvasPanel canvas;
    JPanel mainPanel = new JPanel(new BorderLayout());

    /**
     * The name of the developing center, shown in the copyright dialog.
     */
    private static final String CENTER = "מכון אלפא לדוגמה 2007.";
    
    /**
     * The development team, shown in the copyright dialog.
     */
    private static final String TEAM = "צוות הפיתוח: פרופ' ראובן אלף, שרה בית, רחל גימל, משה דלת, יוסף גימל, דוד הא ונועה וו.";

    /**
     * Create a Canvas of size 500 x 500.
     *
     * @param title
     *            title to appear in Canvas Frame.
     */
    public Canvas(String title) {
        // The default surface is 500 by 500 with a white background.
        this(title, 500, 500, Color.WHITE);
    }

    /**
     * Create a Canvas specified width and height.
     *
     * @param width
     *            the desired width for the canvas.
     * @param height
     *            the desired height for the canvas.
     */
    public Canvas(int width, int height) {
        // An empty title makes setTitle show only the fixed default caption.
        this("", width, height, Color.WHITE);
    }

    /**
     * Create a Canvas specified width and height and display a given title.
     *
     * @param title
     *            title to appear in Canvas Frame.
     * @param width
     *            the desired width for the canvas.
     * @param height
     *            the desired height for the canvas.
     * @param bgColour
     *            the desired background color for the canvas.
     */
    private Canvas(String title, int width, int height, Color bgColour) {
        // The width and height become the panel's preferred size. pack() later fits the frame
        // around it, so these sizes apply to the drawing surface, not to the window with its title
        // and menu bar.
        canvas = new CanvasPanel(bgColour, width, height);

        mainPanel.add(canvas, BorderLayout.CENTER);
        // set JFrame
        frame = new JFrame();
        setTitle(title);
        // DISPOSE_ON_CLOSE releases the window without exiting the program. After the user closes
        // the window, isOpen() returns false.
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.getContentPane().add(mainPanel);
        frame.setJMenuBar(createMenu());
        // Resizing starts disabled so the surface keeps its packed size. setResizable can turn it
        // back on.
        frame.setResizable(false);

        // pack() must come after the panel and menu bar are added, so the frame is sized to fit
        // both.
        frame.pack();
        // The frame is not shown here. The caller must call setVisible(true).
        frame.setAlwaysOnTop(true);
    }

    /**
     * Set the canvas title.
     *
     * @param title
     *            the new title for the canvas.
     */
    public void setTitle(String title) {
        // A null title and an empty title both give the default caption alone. Any other title is
        // placed before that caption.
        if (title == null || title.equals("")) {
            frame.setTitle("משטח ציור");
        } else {
            frame.setTitle(title + " - משטח ציור");
        }
    }

    public void setResizable(boolean status) {
        frame.setResizable(status);
    }

    /**
     * Set the canvas visibility and draw contents.
     *
     * @param status
     *            boolean value representing the desired visibility of the canvas
     *            (true or false)
     */
    public void setVisible(boolean status) {
        frame.setVisible(status);
    }

    /**
     * Asks if the canvas is still open or it was closed.
     *
     * @return true if the canvas is open, false otherwise.
     */
    public boolean isOpen() {
        // isDisplayable turns false once the frame is disposed, by close() or by the window's
        // close button.
        return frame.isDisplayable();
    }

    /**
     * Sleep for a specified number of milliseconds. <br>
     * This is useful when doing animation, which requires breaks.
     *
     * @param milliseconds
     *            number of milli seconds for the computer to pause.
     *
     */
    public static void delay(long milliseconds) {
        try {
            // An interrupt is printed and swallowed. The pause may end early, and the thread's
            // interrupted status stays cleared.
            Thread.sleep(milliseconds);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the canvas background colour. The default background colour of the
     * canvas is white.
     *
     * @param colour
     *            Color object, representing the desired background colour for the
     *            canvas.
     */
    public void setBackgoroundColor(Color colour) {
        canvas.setBgColor(colour);
    }

    /**
     * Return the width of the canvas.
     *
     * @return The width of the canvas.
     */
    public int getWidth() {
        // This is the drawing panel's width, not the frame's.
        return canvas.getWidth();
    }

    public int getHeight() {
        return canvas.getHeight();
    }

    public void setHighQualityGraphics(boolean status) {
        // CanvasPanel does not repaint on this call, so the change shows at the next repaint.
        canvas.setHighQualityGraphics(status);
    }

    /**
     * Close the canvas.
     */
    public void close() {
        frame.dispose();
    }

    /**
     * get the central canvas panel, this is a protected method which
     * enables retrieving from the main canvas the JPanel inside it. this way we can
     * only provide access to it from the unit4.canvasLib package.
     *
     * @return a reference to the CanvasPanel object inside this Canvas.
     */
    protected CanvasPanel getCanvas() {
        return canvas;
    }

    /**
     * Create the dropdown menu.
     */
    private JMenuBar createMenu() {
        JMenuBar menuBar = new JMenuBar();
        // Right-to-left orientation lays out the menu for right-to-left text.
        menuBar.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);

        // Glue added before the menu takes up the bar's spare width.
        menuBar.add(Box.createHorizontalGlue());

        JMenu helpMenu = new JMenu("אודות");
        helpMenu.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        // The menu font keeps its family but is made bold and one point smaller.
        helpMenu.setFont(new Font(helpMenu.getFont().getFamily(), Font.BOLD, helpMenu.getFont().getSize() - 1));
        JMenuItem menuItem = new JMenuItem("הסבר");
        menuItem.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        menuItem.setFont(new Font(menuItem.getFont().getFamily(), Font.PLAIN, menuItem.getFont().getSize() - 1));
        menuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent actionevent) {
                String explain[] = {
                        "הסבר",
                        "\n",
                        "מאפשר ציור צורות גאומטריות על משטח ציור."
                };
                showHebrewMessageDialog(frame, explain, "משטח ציור", JOptionPane.INFORMATION_MESSAGE);
            }
        });
        helpMenu.add(menuItem);

        menuItem = new JMenuItem("זכויות יוצרים");
        menuItem.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        menuItem.setFont(new Font(menuItem.getFont().getFamily(), Font.PLAIN, menuItem.getFont().getSize() - 1));

        menuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent actionevent) {
                String about[] = {
                        "זכויות יוצרים",
                        "\n",
                        CENTER,
                        TEAM,
                        "\n",
                        "תכנות: משה דלת.",
                };
                showHebrewMessageDialog(frame, about, "משטח ציור", JOptionPane.INFORMATION_MESSAGE);
            }
        });
        helpMenu.add(menuItem);

        // add(Component, Object) takes the Float as a layout constraint, not as a position. The
        // menu is appended after the glue.
        menuBar.add(helpMenu, Float.valueOf(0.0F));
        return menuBar;
    }

    /**
     * Builds one right-aligned label per string, one per grid row. The first label is bold as a
     * heading. The "\n" entries give near-empty spacer rows.
     */
    private static void showHebrewMessageDialog(Component cmp, String msg[], String title, int msgType) {
        JPanel area = new JPanel(new GridLayout(msg.length, 1));

        JLabel labels[] = new JLabel[msg.length];

        for (int i = 0; i < msg.length; ++i) {
            labels[i] = new JLabel(msg[i]);
            area.add(labels[i]);

            labels[i].setHorizontalAlignment(JLabel.RIGHT);

            if (i == 0) {
                labels[i].setFont(new Font(labels[i].getFont().getFamily(), Font.BOLD, labels[i].getFont().getSize()));
            } else {
                labels[i].setFont(new Font(labels[i].getFont().getFamily(), Font.PLAIN, labels[i].getFont().getSize()));
            }
        }

        JOptionPane.showMessageDialog(cmp, area, title, msgType);
    }

    static {
        // Runs once when the class loads, before any frame is built, so this class's Swing
        // components use the system look and feel. A failure is only logged, and the default look
        // and feel stays.
        try {
            // Set native look and feel.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
            System.err.println("Error loading L&F: " + e);
        }
    }
}
