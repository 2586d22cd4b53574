package unit4.hanoiLib;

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
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * The whole window is built and shown in the constructor; run only starts the animation.
 */
class HanoiTowersThread extends Thread implements Runnable{

    //The towers part of the screen.
    HanoiTowersAnimation hta;
    //The text area below the towers.
    JTextArea txtArea = new JTextArea();
    //The main frame of the program.
    private JFrame frame;
    //The first line of the credits.
    private static final String CENTER = "מכון לדוגמה 2007.";
    //The second line of the credits, the development team.
    private static final String TEAM =
            "צוות הפיתוח: פלוני אלמוני, ישראל ישראלי ופלונית אלמונית.";

    /**
     * builds the window of the program: the towers animation, the text area and the menu.
     * @param ht the towers data passed to the animation.
     * @param auto whether the program solves the problem or the user plays.
     * @param delay the delay of the animation of solving the problem.
     */
    public HanoiTowersThread(HanoiTowers ht, boolean auto, int delay)
    {
        // Create the text area and the animation
        txtArea.setFont(new Font("Courier",Font.PLAIN,14));
        // With no row count set, the initial text of six newlines gives the text area a preferred
        // height of about seven lines.
        txtArea.setText("\n\n\n\n\n\n");
        txtArea.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        txtArea.setEditable(false);
        txtArea.setBackground(Color.lightGray);
        // The animation is initialized before it is added to the frame.
        hta = new HanoiTowersAnimation(auto, ht,txtArea);
        hta.init();

        //title of the frame according to the mode.
        if (auto)
            frame = new JFrame("מצב סימולציה - מגדלי הנוי");
        else
            frame = new JFrame("מצב משחק - מגדלי הנוי");

        //Place the animation and the text area in the frame.
        // The text area is shown inside a scroll pane in view, placed below the animation.
        JScrollPane scroll = new JScrollPane(txtArea);
        scroll.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        JPanel view = new JPanel(new GridLayout(1,1));
        view.add(scroll);
        // "Center" and "South" are BorderLayout positions, the default layout of the content pane.
        frame.getContentPane().add(hta,"Center");
        frame.getContentPane().add(view,"South");

        // Set the size and other visual properties of the frame.
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);  // Closing the window by selecting the small X
        // Fixed size, since the frame is not resizable below.
        frame.setSize(615, 420);
        frame.setJMenuBar(createMenu());
        // null centers the frame on the screen.
        frame.setLocationRelativeTo(null);
        frame.setResizable(false);
        frame.setFocusable(true);
        frame.setAlwaysOnTop(true);

        // Display the whole scene
        frame.setVisible(true);

        // Mode and delay are set on the animation after the frame is visible.
        hta.setAuto(auto);
        hta.setAnimationDelay(delay);


        //Shows a short message about the current mode.
        if (auto)
        {
            String[] msg = {"מגדלי הנוי - מצב סימולציה", "להתחלת הסימולציה לחצו על הכפתור..."};
            // The dialog is modal, so the constructor returns only after the user closes it.
            showHebrewMessageDialog(frame, msg , "מגדלי הנוי" , JOptionPane.INFORMATION_MESSAGE);
        }
        else
        {
            String[] msg = {"מגדלי הנוי - מצב משחק", "השתמשו בעכבר כדי לגרור דיסקית מעמוד לעמוד."};
            showHebrewMessageDialog(frame, msg , "מגדלי הנוי" , JOptionPane.INFORMATION_MESSAGE);
        }
    }
	
	public void run()
	{
		// Starts the animation from this thread.
		hta.start();
	}

    /**
     * Creates the upper menu bar and its content.
     * @return the menu.
     */
    private JMenuBar createMenu() {
        // Creates a MenuBar that displays Hebrew text.
        JMenuBar menuBar = new JMenuBar();  // Creates full bar
        menuBar.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);  // Set the display from right to left
        // Push the menus to the right side of the bar
        menuBar.add( Box.createHorizontalGlue() );

        final JMenu helpMenu = new JMenu("אודות");  // Creates a new Menu in Hebrew
        helpMenu.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);  // Set the display
        // Font to be smaller than that appears in the default
        helpMenu.setFont(new Font(helpMenu.getFont().getFamily(), Font.BOLD, helpMenu.getFont().getSize() - 1 ));

        JMenuItem menuItem;
        menuItem = new JMenuItem("הסבר");  // Creates a new menu item
        menuItem.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);  // Set the display
        // Font to be smaller than that appears in the default
        menuItem.setFont(new Font(menuItem.getFont().getFamily(), Font.PLAIN, menuItem.getFont().getSize() - 1 ));
        menuItem.addActionListener( new ActionListener() {
        /**
         * shows the explanation dialog.
         * @param actionevent the menu action event.
         */
      @Override
	public void actionPerformed(ActionEvent actionevent) {
            String[] explain = {"הסבר" , "\n" , "מאפשר לשחק או לבצע סימולציה במגדלי הנוי."};
            showHebrewMessageDialog(frame, explain , "מגדלי הנוי" , JOptionPane.INFORMATION_MESSAGE);
          }
        });
        helpMenu.add(menuItem);
        menuItem = new JMenuItem("זכויות יוצרים");  // Creates a new menu item
        menuItem.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);  // Set the display
        // Font to be smaller than that appears in the default
        menuItem.setFont(new Font(menuItem.getFont().getFamily(), Font.PLAIN, menuItem.getFont().getSize() - 1 ));
        menuItem.addActionListener( new ActionListener() {
            /**
         * shows the credits dialog.
         * @param actionevent the menu action event.
         */
          @Override
		public void actionPerformed(ActionEvent actionevent) {
            String[] about = {"זכויות יוצרים" , "\n" , CENTER , TEAM , "\n" , "תכנות: ישראל ישראלי."};
            showHebrewMessageDialog(frame, about , "מגדלי הנוי" , JOptionPane.INFORMATION_MESSAGE);
        } });
        helpMenu.add(menuItem);
        menuBar.add(helpMenu, Float.valueOf(0));
        return menuBar;
    }

    /**
     * Shows a message dialog with right aligned lines, the first line in bold.
     * @param cmp the parent component of the dialog.
     * @param msg the lines of the message.
     * @param title the title of the dialog.
     * @param msgType the JOptionPane message type.
     */
    private static void showHebrewMessageDialog(Component cmp, String[] msg, String title, int msgType)
    {
        // One grid row per line. Entries of "\n" show as empty rows that space the text.
        JPanel area = new JPanel(new GridLayout(msg.length,1));
        JLabel[] labels = new JLabel[msg.length];
        for (int i = 0; i < msg.length; i++) {
            labels[i] = new JLabel(msg[i]);
            area.add(labels[i]);
            labels[i].setHorizontalAlignment(SwingConstants.RIGHT);
            // Only the first line is bold, acting as a heading.
            if (i == 0) {
                labels[i].setFont(new Font(labels[i].getFont().getFamily(), Font.BOLD, labels[i].getFont().getSize()));
            }
            else
                labels[i].setFont(new Font(labels[i].getFont().getFamily(), Font.PLAIN, labels[i].getFont().getSize()));
        }


        // Modal: returns once the dialog is dismissed.
        JOptionPane.showMessageDialog(cmp, area, title, msgType);
    }
}
