/*
 * Shows a modal about box whose whole body is one HTML-formatted label, then returns.
 */
package unit4;

import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

class Main{
  public static void main(String[] args){
    String title = "About Unit4CS";
    String appName = "<b>Unit4CS.jar</b> [ver 15.3.2016]";
    String hebrewText = "ספריית עזר לתלמידי מדעי המחשב.";
    String description = "Help Library for Computer Science students.";
    String author = "by Dana Levi (c).";

    JLabel label = new JLabel();
    Font font = new Font("Serif", Font.PLAIN, 17);
    label.setFont(font);
    // Swing renders label text as HTML only when it begins with <html>; the non-breaking spaces
    // pad the right-aligned Hebrew line away from the dialog edge.
    label.setText("<html>" + appName + "<br><br>"
        + "<div align=right><b>" + hebrewText + "</b>"
        + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
        + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</div>"
        + "<div align=left><b>" + description + "</b></div><br>"
        + author + "</html>");

    // A null parent centres the dialog on screen, and the call blocks until it closes.
    JOptionPane.showMessageDialog(null, label, title,
            JOptionPane.PLAIN_MESSAGE, null);
  }
}
